/*
 * Base class for bottom sheet dialogs that inflate a subclass-supplied view binding, get a view
 * model, and pass loading and error states to the host activity. onAttach keeps the host when it
 * is a BaseActivity, onCreateDialog builds a dialog that opens expanded and hides the keyboard on
 * dismiss or cancel, and onCreateView asks the subclass for its binding. onViewCreated then sets
 * the view model before starting the observers that read it. The binding lives only until
 * onDestroyView.
 */
package com.privadex.daltalor.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import co.aldarix.sdk.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privadex.daltalor.features.main.MainActivity
import es.dmoral.toasty.Toasty
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
abstract class BaseRoundCornerBottomSheetDialogFragment<BINDING : ViewBinding, V : BaseViewModel<*>> :
    BottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; reading binding outside that span throws
     * because of the !! in its getter.
     */
    private var _binding: BINDING? = null
    val binding: BINDING get() = _binding!!
    lateinit var mViewModel: V
    /**
     * Stays null when the host is not a BaseActivity, so the null-safe loading calls below then do
     * nothing.
     */
    private var baseActivity: BaseActivity<*, *>? = null

    abstract fun onBind(inflater: LayoutInflater, container: ViewGroup?): BINDING

    /**
     * Only the class of the returned object is used, as the ViewModelProvider key in
     * initViewModel; the instance itself is replaced.
     */
    abstract fun getViewModel(): V

    override fun onAttach(context: Context) {
        if (context is BaseActivity<*, *>) {
            this.baseActivity = context
        }
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        // The show listener runs once the dialog is shown, when the design_bottom_sheet container
        // can be found; if it is missing, sizing and expanding are skipped.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // Size the sheet, then open it expanded
                setupFullHeight(bottomSheet)

                // Expanded so the sheet opens at full size instead of its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = true
            }
        }
        // Add a dismiss listener to ensure keyboard is closed
        dialog.setOnDismissListener {
            // Force hide keyboard
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }

        // Add a cancel listener to ensure keyboard is closed
        dialog.setOnCancelListener {
            // Force hide keyboard
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        return dialog
    }


    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Assigned before the root is read below, since binding throws while this is null.
        _binding = onBind(inflater, container)
        // Add click listener to root view
        _binding?.root?.setOnClickListener {
            // Hide keyboard
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * Makes the sheet container WRAP_CONTENT so it takes the height of its content; subclasses can
     * override to pick another height.
     */
    open fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Hides the keyboard only when the activity has a focused view, and always returns true.
     */
    open fun onTouchEvent(event: MotionEvent?): Boolean {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus != null) imm.hideSoftInputFromWindow(
            requireActivity().currentFocus?.windowToken, 0
        )
        return true
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: the observers read the lateinit mViewModel.
        initViewModel()
        isLoadingObserver()
        networkConnectionObserver()
    }

    private fun hideWhiteLoading() = baseActivity!!.hideWhiteLoading()

    private fun initViewModel() {
        mViewModel = getViewModel()
        // NewInstanceFactory builds the class through its no-arg constructor, and the provider
        // keeps one instance per fragment across view recreation.
        mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[mViewModel::class.java] as V
    }

    private fun isLoadingObserver() {
        // Both flags go to the same showProgressDialog with the emitted value.
        mViewModel.isLoading.observe(viewLifecycleOwner) {
            baseActivity?.showProgressDialog(it)
        }

        mViewModel.isLoadingWhiteBg.observe(viewLifecycleOwner) {
            baseActivity?.showProgressDialog(it)
        }
    }

    private fun networkConnectionObserver() {
        // For each pair, second true shows a toast; otherwise first toggles the MainActivity
        // no-network view, e.g. (true, false) shows it and (false, false) hides it.
        mViewModel.dataResources.noNetworkConnectionObserver.observe(viewLifecycleOwner) {
            Timber.d("network_connection=====failed")
            hideWhiteLoading()
            hideLoading()
            if (it.second) Toasty.error(
                requireContext(), getString(R.string.network_issue_message), Toast.LENGTH_LONG, false
            ).show()
            else {
                (activity as? MainActivity)?.binding?.apply {
                    noNetworkView.visibility = if (it.first) View.VISIBLE else View.GONE
                    btTryAgain.setOnClickListener {
                    }
                }
            }
        }

        // Observed with the fragment as owner rather than viewLifecycleOwner; the pair is handled
        // the same way as for network errors.
        mViewModel.dataResources.serverErrorObserver.observe(this) {
            Timber.d("server_error===failed")
            hideWhiteLoading()
            hideLoading()
            if (it.second) Toasty.error(
                requireContext(), "server error", Toast.LENGTH_LONG, false
            ).show()
            else {
                (activity as? MainActivity)?.binding?.apply {
                    serverErrorView.visibility = if (it.first) View.VISIBLE else View.GONE
                    btServerErrorTryAgain.setOnClickListener {
                    }
                }
            }
        }

    }

    /**
     * With a null context or view it does nothing; otherwise it uses the root view's token.
     */
    fun Fragment.hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.rootView?.windowToken, 0)
    }

    fun showLoading() {
        baseActivity?.showLoading()

    }

    fun showWhiteLoading() {
        baseActivity?.showWhiteLoading()
    }

    fun hideLoading() {
        baseActivity?.hideLoading()
    }

}
