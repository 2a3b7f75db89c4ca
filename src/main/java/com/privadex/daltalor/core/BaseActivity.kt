/*
 * Gives each screen activity a shared startup. It inflates the view binding, points the shared
 * Navigator at this activity's nav host, builds a full-screen progress dialog, tags Adjust with
 * the language, attaches the maintenance observer and blocks rooted devices with a dialog.
 * Subclasses supply the binding, view model, nav host id and error views. onResume reclaims the
 * Navigator and reapplies the language, and onDestroy clears the binding and dialog references.
 */
package com.privadex.daltalor.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

import com.adjust.sdk.Adjust
import com.scottyab.rootbeer.RootBeer
import com.privadex.daltalor.R
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.delegates.MaintenanceDelegate
import com.privadex.daltalor.core.error.ErrorUiModel
import com.privadex.daltalor.utils.extensions.setUpLanguage
import com.daltalor.navigation.Navigator

import org.koin.android.ext.android.inject

abstract class BaseActivity<T : ViewBinding, V : MviViewModel<*, *, *>> : AppCompatActivity() {

    private var progressDialog: AlertDialog? = null
    /**
     * Set in onCreate and cleared in onDestroy, so binding reads null outside that window.
     */
    var _binding: T? = null
    val binding: T? get() = _binding

    val navigator: Navigator by inject()

    lateinit var maintenanceDelegate: MaintenanceDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this._binding = inflate(this.layoutInflater)
        // The non-null assertion holds because inflate's return type T is non-null.
        setContentView(_binding!!.root)

        // Ensure this Activity owns Navigation for this screen.
        resolveActivityNavController()?.let { navigator.navController = it }

        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setView(null)
        alertDialogBuilder.setView(R.layout.progress_bar_layout)
        progressDialog = alertDialogBuilder.create()
        // The window is stretched to full screen with a transparent background and a light dim, so
        // the spinner layout covers the screen.
        progressDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        progressDialog?.window?.setDimAmount(0.1f)
        progressDialog?.setCancelable(false)
        progressDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)


        // Any language value other than "en" is reported to Adjust as "Arabic".
        val language = viewModel.getSyncedLanguageUseCase()
        Adjust.addGlobalCallbackParameter(
            "language",
            if (language == "en") "English" else "Arabic"
        )


        maintenanceDelegate = MaintenanceDelegate(this)
        // A new delegate is created and registered on each onCreate so it follows this activity's
        // lifecycle events.
        lifecycle.addObserver(maintenanceDelegate)


        //rooting.


        val isRooted = RootBeer(this).isRooted
        // The dialog cannot be cancelled, so the only way out is OK, which closes this activity
        // and the others below it in the task through finishAffinity.
        if (isRooted) {
            // we found indication of root
            val alertDialogBuilder =
                AlertDialog.Builder(this, R.style.RoundedCornersDialog)
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setMessage(R.string.rooted_message)
            alertDialogBuilder.setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                finishAffinity() // Close all activities
            }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
    }


    override fun onDestroy() {
        // The references are dropped before the superclass call so no binding or dialog stays held
        // by a destroyed activity.
        this._binding = null
        this.progressDialog = null
        super.onDestroy()
    }

    @IdRes
    abstract fun controllerId(): Int

    override fun onResume() {
        super.onResume()
        // Another activity may have taken the shared Navigator while this one was paused. It is
        // reassigned on each resume whenever it differs.
        resolveActivityNavController()?.let { activityController ->
            if (navigator.navController != activityController) {
                navigator.navController = activityController
            }
        }
        // The language is read and applied again on every resume, not only at creation.
        val language = viewModel.getSyncedLanguageUseCase()
        setUpLanguage(this, language)
    }

    private fun resolveActivityNavController(): NavHostController? {
        val navHostId = controllerId()
        // An id of 0 means there is no nav host, so onCreate and onResume leave the Navigator
        // untouched.
        if (navHostId == 0) return null

        // A missing fragment, or one that is not a NavHostFragment, yields null instead of
        // throwing.
        val navHostFragment = supportFragmentManager.findFragmentById(navHostId) as? NavHostFragment
        return navHostFragment?.navController as NavHostController?
    }

    abstract val viewModel: V

    abstract fun inflate(layoutInflater: LayoutInflater): T
    abstract fun showServerError(errorUiModel: ErrorUiModel)

    abstract fun showNetworkError(errorUiModel: ErrorUiModel)

    abstract fun hideErrorViews()

    /**
     * Show is skipped when the dialog is already visible, while a hide request calls cancel even
     * if it is not showing. Any exception is printed and swallowed.
     */
    fun showProgressDialog(isShowDialog: Boolean) {
        try {
            progressDialog?.let {
                if (isShowDialog && !it.isShowing) {
                    it.show()
                } else if (!isShowDialog) {
                    it.cancel()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
