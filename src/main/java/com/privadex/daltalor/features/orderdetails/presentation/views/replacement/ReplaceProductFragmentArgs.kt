/*
 * Rebuilds the replace-product screen's navigation arguments from a Bundle: order id, order index
 * and product model, each of which must be present as a key. A missing key throws
 * IllegalArgumentException, and so does a null order id, while the product model may be null.
 */
package com.privadex.daltalor.features.orderdetails.presentation.views.replacement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel
import java.io.Serializable

data class ReplaceProductFragmentArgs(
  val orderId: String,
  val orderIndex: Int,
  val productModel: ProductUIModel?,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReplaceProductFragmentArgs {
      bundle.classLoader = ReplaceProductFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getString("order_id")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }
      val __orderIndex : Int
      if (bundle.containsKey("order_index")) {
        // The key check comes first because getInt alone would return 0 for a missing key.
        __orderIndex = bundle.getInt("order_index")
      } else {
        throw IllegalArgumentException("Required argument \"order_index\" is missing and does not have an android:defaultValue")
      }
      val __productModel : ProductUIModel?
      if (bundle.containsKey("product_model")) {
        // Having the key is not enough: ProductUIModel must be Parcelable or Serializable, or the
        // read throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ProductUIModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductUIModel::class.java)) {
          // A stored null passes through, giving a null productModel.
          __productModel = bundle.get("product_model") as ProductUIModel?
        } else {
          throw UnsupportedOperationException(ProductUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product_model\" is missing and does not have an android:defaultValue")
      }
      return ReplaceProductFragmentArgs(__orderId, __orderIndex, __productModel)
    }
  }
}
