/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package com.privadex.daltalor.features.main.productsearch

import androidx.fragment.app.Fragment

public class ProductSearchResultsFragmentFragmentSupplier1(
    private val fragment: Fragment,
) : Function0<Fragment> {
  public override fun invoke(): Fragment = fragment
}
