/*
 * A base bottom sheet inflates the subclass's binding and forwards the view model's loading and
 * error LiveData to the hosting BaseActivity. It also sizes the sheet when it starts. The activity
 * reference lives from onAttach to onDetach, and the binding from onCreateView to onDestroyView.
 * Both are null outside those windows, so read them as nullable.
 */
package com.privadex.daltalor.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privadex.daltalor.core.arch.MviViewModel
import com.daltalor.navigation.Navigator
import org.koin.android.ext.android.inject

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {
    protected var baseActivity: BaseActivity<*, *>? = null

    protected var _binding: T? = null
    val binding: T? get() = _binding

    abstract val viewModel: MviViewModel<*, *, *>

    val navigator: Navigator by inject()

    abstract fun onBind(inflater: LayoutInflater, container: ViewGroup?): T?

    override fun onAttach(context: Context) {
        // A host that is not a BaseActivity leaves baseActivity null, so the loading and error
        // observers then do nothing.
        if (context is BaseActivity<*, *>) baseActivity = context
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If onBind returns null, no view is created.
        _binding = onBind(inflater, container)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends these observers at onDestroyView, so a recreated
        // view does not stack duplicate observers.
        viewModel.loading.observe(viewLifecycleOwner) { baseActivity?.showProgressDialog(it) }
        viewModel.showNetworkError.observe(viewLifecycleOwner) { baseActivity?.showNetworkError(it) }
        viewModel.showServerError.observe(viewLifecycleOwner) { baseActivity?.showServerError(it) }
    }

    override fun onStart() {
        super.onStart()
        // The sheet container exists only once the dialog is shown, hence onStart. Subclasses
        // override setupFullHeight to change the height.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let(::setupFullHeight)
    }

    /** Sizes the sheet's container once the dialog is shown; the default keeps it wrapping its content. */
    open fun setupFullHeight(bottomSheet: View) {
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    fun setLoading(isLoading: Boolean) = viewModel.setLoading(isLoading)

    fun hideKeyboard(fragment: Fragment = this) {
        // Any fragment can be passed. A fragment without a context skips the call.
        val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(fragment.view?.rootView?.windowToken, 0)
    }

    override fun onDestroyView() {
        // The binding holds the view hierarchy, and the fragment can outlive its view, so it is
        // cleared here.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Dropping the activity reference after detach avoids holding onto an activity the
        // fragment no longer belongs to.
        baseActivity = null
        super.onDetach()
    }
}
