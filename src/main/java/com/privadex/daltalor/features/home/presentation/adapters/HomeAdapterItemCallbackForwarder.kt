/*
 * Routes one Any-typed item callback to the matching HomeAdapter callback, so a single class can
 * be handed to every row type that reports product or banner taps. Each call reads the adapter
 * property afresh, and a null property drops the event.
 */
package com.privadex.daltalor.features.home.presentation.adapters

import com.privadex.daltalor.features.home.presentation.models.BannersResponseUIModel
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

internal class HomeAdapterItemCallbackForwarder(
    public val adapter: HomeAdapter,
    public val classId: Int,
) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?) {
    // classId fixes both the argument type and the callback. A mismatched argument throws
    // ClassCastException at the cast.
    when (classId) {
      // Product group and featured product list callbacks
      0, 1 -> {
        val product = p1 as ProductUIModel
        adapter.favoriteProduct?.invoke(product)
      }
      // Ids 2 and 4 both add the product to a list.
      2, 4 -> {
        val product = p1 as ProductUIModel
        adapter.addProductToList?.invoke(product)
      }
      // Ids 3 and 5 both open the product; any other id, negative ones included, reaches the
      // banner branch.
      3, 5 -> {
        val product = p1 as ProductUIModel
        adapter.selectProduct?.invoke(product)
      }
      // Three- and two-slice banner rows
      else -> {
        // A null banner is accepted, and its id then arrives as the string "null".
        val banner = p1 as BannersResponseUIModel?
        adapter.slugSelectedType?.invoke(
            banner?.objectType?.type,
            banner?.objectType?.id,
            banner?.type,
            banner?.objectType?.url,
            banner?.id.toString(),
        )
      }
    }
  }
}
