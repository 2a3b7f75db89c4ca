/*
 * Provides MainViewModel on demand by handing the activity's ViewModelStore and Koin scope to
 * Koin's resolver, which reuses a stored instance when one exists.
 */
package com.privadex.daltalor.features.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [MainViewModel] from Koin for the given activity.
 */
class MainActivityViewModelDefault1(private val activity: ComponentActivity) :
    Lambda<MainViewModel>(0), Function0<MainViewModel> {
    /**
     * All three stay null: no qualifier, no parameters, and the activity's default creation
     * extras.
     */
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras?)? = null
    private val parameters: (() -> ParametersHolder)? = null

    override fun invoke(): MainViewModel {
        // The null argument is the key, so the store's default key for MainViewModel applies.
        return resolveViewModel(
            MainViewModel::class, activity.viewModelStore, null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras, qualifier,
            activity.getKoinScope(), parameters
        )
    }
}
