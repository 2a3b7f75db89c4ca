/*
 * Maps an integer selector to a fragment-bound action. 0 returns a ProductsImageAdapter whose
 * clicks call handleRvProductImageListClick, and any other value calls that handler at once and
 * returns Unit.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views

import com.privadex.daltalor.features.orderdetails.presentation.adapters.ProductsImageAdapter

class OrderDetailsAction(private val fragment: OrderDetailsFragment, private val _v: Int) : () -> Any {
  override fun invoke(): Any {
    with(fragment) {
      return when (_v) {
        // Adapter for the product images within the order
        0 -> ProductsImageAdapter {
          handleRvProductImageListClick()
        }

        else -> {
          handleRvProductImageListClick()
          Unit
        }
      }
    }
  }
}
