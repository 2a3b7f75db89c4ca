/*
 * Resolves OrderDetailsViewModel through Koin, stored in the activity's ViewModelStore under the
 * activity's Koin scope. Qualifier, extras producer and parameters are fixed as null, so
 * resolution uses only the defaults.
 */
package com.privadex.daltalor.features.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.orderdetails.presentation.OrderDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivityOrderDetailsViewModelProvider(
    private val activity: ComponentActivity,
) : () -> OrderDetailsViewModel {
    private val qualifier: Qualifier? = null
    private val extrasProducer: (() -> CreationExtras)? = null
    private val parameters: (() -> ParametersHolder)? = null

    /**
     * Because extrasProducer is always null, the activity's default creation extras are passed. No
     * key is given.
     */
    override fun invoke(): OrderDetailsViewModel =
        resolveViewModel(
            OrderDetailsViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke()
                ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters,
        )
}
