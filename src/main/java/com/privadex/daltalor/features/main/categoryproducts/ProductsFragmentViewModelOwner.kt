package com.privadex.daltalor.features.main.categoryproducts

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment itself as the owner of its view model.
 */
class ProductsFragmentViewModelOwner(
    internal val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        // Returning the fragment scopes the view model to it rather than its activity.
        return fragment
    }
}
