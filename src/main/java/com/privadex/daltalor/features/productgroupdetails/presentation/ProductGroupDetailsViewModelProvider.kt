/*
 * Resolves ProductGroupViewModel through Koin on each call. The view model is kept in the
 * ViewModelStore of the owner from ownerProducer, and the fragment's Koin scope is used.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductGroupDetailsViewModelProvider(
    private val fragment: Fragment,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ProductGroupViewModel> {

    /**
     * A null qualifier selects the unqualified ProductGroupViewModel definition.
     */
    private val qualifier: Qualifier? = null

    private val extrasProducer: (() -> CreationExtras)? = null

    private val parameters: (() -> ParametersHolder)? = null

    /**
     * Because extrasProducer is always null, the fragment's default creation extras are used, and
     * no parameters are passed.
     */
    override fun invoke(): ProductGroupViewModel =
        resolveViewModel(
            ProductGroupViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            qualifier = qualifier,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
}
