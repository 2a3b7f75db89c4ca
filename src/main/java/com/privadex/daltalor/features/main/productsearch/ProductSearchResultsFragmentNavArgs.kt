/*
 * Supplies a fragment's argument bundle as a no-argument function.
 */
package com.privadex.daltalor.features.main.productsearch

import android.os.Bundle

import androidx.fragment.app.Fragment

public class ProductSearchResultsFragmentNavArgs(
    private val fragment: Fragment,
) : Function0<Bundle> {
  /**
   * The arguments are read at each call rather than at construction, and a fragment with no
   * arguments makes the call throw.
   */
  public override fun invoke(): Bundle = fragment.arguments ?: throw
      IllegalStateException("Fragment ${fragment} has null arguments")
}
