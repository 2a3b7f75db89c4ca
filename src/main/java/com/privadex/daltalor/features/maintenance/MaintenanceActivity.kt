package com.privadex.daltalor.features.maintenance

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.core.BaseActivity
import com.privadex.daltalor.core.arch.DummyViewModel
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.error.ErrorUiModel
import com.privadex.daltalor.databinding.ActivityMaintenanceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceActivity : BaseActivity() {

    /**
     * This view model exists only to satisfy BaseActivity.
     */
    private val viewModel by viewModel<DummyViewModel>()
    override fun controllerId(): Int {
        return 0
    }

    override fun getViewModel(): MviViewModel {
       return viewModel
    }

    override fun showNetworkError(error: ErrorUiModel) {

    }

    override fun showServerError(error: ErrorUiModel) {

    }

    override fun hideErrorViews() {

    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }

    override fun inflate(inflater: LayoutInflater): ViewBinding {
        return ActivityMaintenanceBinding.inflate(inflater)
    }

}
