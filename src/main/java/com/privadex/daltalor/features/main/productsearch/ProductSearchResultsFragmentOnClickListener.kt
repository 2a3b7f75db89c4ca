/*
 * Routes a view click to one of eight fragment handlers. The handler is picked by the index fixed
 * at construction, so one listener class serves several views.
 */
package com.privadex.daltalor.features.main.productsearch

import android.view.View

public class ProductSearchResultsFragmentOnClickListener(
    private val fragment: ProductSearchResultsFragment,
    private val classId: Int,
) : View.OnClickListener {
  public override fun onClick(view: View) {
    // Indices 0 to 6 each have their own handler. Any other index, such as 7 or -1, falls through
    // to the last handler.
    when (classId) {
      0 -> fragment.initializeListenerLambda0(view)
      1 -> fragment.initializeListenerLambda1(view)
      2 -> fragment.initializeListenerLambda2(view)
      3 -> fragment.initializeListenerLambda3(view)
      4 -> fragment.initializeListenerLambda4(view)
      5 -> fragment.initializeListenerLambda5(view)
      6 -> fragment.initializeListenerLambda6(view)
      else -> fragment.initializeListenerLambda7(view)
    }
  }
}
