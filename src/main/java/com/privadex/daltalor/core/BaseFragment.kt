/*
 * Connects a view binding and an MVI view model to the hosting BaseActivity. onCreateView inflates
 * the binding. onViewCreated subscribes to the view model's loading and error streams and forwards
 * each to the host's progress dialog or error views. onDestroyView resets loading and error state
 * before releasing the binding. The host is held between onAttach and onDetach, and subclasses
 * supply inflate and viewModel.
 */
package com.privadex.daltalor.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.utils.extensions.setUpLanguage
import com.daltalor.navigation.Navigator
import es.dmoral.toasty.Toasty
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class BaseFragment<T : ViewBinding, V : MviViewModel<*, *, *>> : Fragment() {
    /**
     * Set in onAttach only when the host is a BaseActivity; otherwise every forwarding call here
     * does nothing.
     */
    protected var baseActivity: BaseActivity<*, *>? = null

    /**
     * Non-null only from onCreateView until onDestroyView, so binding reads null outside that
     * window.
     */
    var _binding: T? = null
    val binding: T? get() = _binding

    abstract val viewModel: V

    val navigator: Navigator by inject()

    abstract fun inflate(inflater: LayoutInflater): T

    fun Fragment.hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            val token = view?.rootView?.windowToken
            imm.hideSoftInputFromWindow(token, 0)
        }
    }

    public fun clearActionBarReference() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
    }

    final override fun onAttach(context: Context) {
        if (context is BaseActivity<*, *>) {
            baseActivity = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = inflate(inflater)
        _binding?.root?.setOnClickListener { hideKeyboard() }
        return _binding?.root
    }

    override fun onDestroyView() {
        val host = activity as? AppCompatActivity
        // Posted so the support action bar is cleared on a later main-thread pass rather than
        // during teardown.
        _binding?.root?.post { host?.setSupportActionBar(null) }
        viewModel.clearRetryApiCallsQueue()
        viewModel.hideErrorViews()
        observeLoadingState() // observer for end loader
        hideLoading()
        baseActivity?.showProgressDialog(false)
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Screen name: %s", this::class.simpleName)
        // Reapplied on each resume so the activity's locale follows the view model's synced
        // language whenever the screen returns.
        val language = viewModel.getSyncedLanguageUseCase()
        activity?.setUpLanguage(language, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeLoadingState()
        // Bound to viewLifecycleOwner, so these observers stop with the view and are not stacked
        // when the view is recreated.
        viewModel.showErrorMessage.observe(viewLifecycleOwner, ::showError)
        viewModel.showNetworkError.observe(viewLifecycleOwner) {
            baseActivity?.showNetworkError(it)
        }
        viewModel.showServerError.observe(viewLifecycleOwner) {
            baseActivity?.showServerError(it)
        }
        viewModel.hideErrorViews.observe(viewLifecycleOwner) {
            baseActivity?.hideErrorViews()
        }
    }

    private fun observeLoadingState() {
        viewModel.loading.observe(viewLifecycleOwner) {
            baseActivity?.showProgressDialog(it)
        }
    }

    fun openIntroActivity(key: String) {
        val intent = Intent(requireContext(), IntroActivity::class.java)
        // The key serves as both the extra's name and its value, so the receiver can check for the
        // extra by name.
        intent.putExtra(key, key)
        requireContext().startActivity(intent)
    }

    fun showLoading() {
        // Routed through the view model so the loading observer drives the host's progress dialog.
        viewModel.setLoading(true)
    }

    fun hideLoading() {
        viewModel.setLoading(false)
    }

    fun showError(message: String) {
        // The final false turns off Toasty's icon on this long error toast.
        Toasty.error(requireContext(), message, Toast.LENGTH_LONG, false).show()
    }
}
