/*
 * Resolves the product main actions view model through Koin each time it is invoked. It takes the
 * view model store from the owner producer and uses the given creation extras, or the fragment's
 * default extras when none are supplied. It resolves within the fragment's Koin scope with the
 * optional qualifier and parameters. The store passed in decides the view model's lifetime.
 */
package com.privadex.daltalor.features.main.productdetails.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.privadex.daltalor.features.main.productactions.ProductMainActionsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductMainActionsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: ParametersDefinition?
) : Function0<ProductMainActionsViewModel> {
    override fun invoke(): ProductMainActionsViewModel {
        // Owner and extras producers run on each call, not at construction, so their values
        // reflect the moment of resolution; the null key lets Koin pick the default store key.
        val result =
            ProductMainActionsViewModel::class.resolveViewModel(
                ownerProducer().viewModelStore,
                null,
                extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
                qualifier,
                fragment.getKoinScope(),
                parameters
            )
        return result
    }
}
