/*
 * Shows a maintenance screen whose only action is a retry. It inflates its own layout, leaves
 * network and server error callbacks empty and ignores the back button, so the user stays here
 * until the retry path moves them on.
 */
package com.privadex.daltalor.features.maintenance

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.core.BaseActivity
import com.privadex.daltalor.core.arch.DummyViewModel
import com.privadex.daltalor.core.error.ErrorUiModel
import com.privadex.daltalor.databinding.ActivityMaintenanceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceActivity : BaseActivity<ViewBinding, DummyViewModel>() {

    override val viewModel by viewModel<DummyViewModel>()
    override fun controllerId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "Try again" refetches the flag; the delegate leaves this screen once it is off.
        (_binding as? ActivityMaintenanceBinding)?.btTryAgain?.setOnClickListener { maintenanceDelegate.onStart(this) }
    }

    override fun showNetworkError(error: ErrorUiModel) {

    }

    override fun showServerError(error: ErrorUiModel) {

    }

    override fun hideErrorViews() {

    }

    /**
     * The body is empty and super is not called, so pressing back does nothing on this screen.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }

    override fun inflate(inflater: LayoutInflater): ViewBinding {
        return ActivityMaintenanceBinding.inflate(inflater)
    }

}
