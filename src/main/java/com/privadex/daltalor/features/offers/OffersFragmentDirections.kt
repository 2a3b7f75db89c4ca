package com.privadex.daltalor.features.offers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privadex.daltalor.R

class OffersFragmentDirections private constructor() {
  data class ActionOffersFragmentToAddProductToListSheet(
    val productId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_offersFragment_to_addProductToListSheet

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The "product_id" key must match the argument name declared for this destination in the
      // navigation graph.
      result.putInt("product_id", this.productId)
      return result
    }
  }

  companion object
}
