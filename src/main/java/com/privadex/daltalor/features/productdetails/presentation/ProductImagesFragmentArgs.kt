/*
 * Holds the image viewer's two navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads the image array under "PRODUCT_DETAILS_IMAGES" and the start index under
 * "selected_position". It throws IllegalArgumentException when either key is missing or when the
 * array is null.
 */
package com.privadex.daltalor.features.productdetails.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.products.presentation.models.ImageListResponseUiModel

data class ProductImagesFragmentArgs(
  val PRODUCTDETAILSIMAGES: Array<ImageListResponseUiModel>,
  val selectedPosition: Int
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductImagesFragmentArgs {
      // Setting the class loader lets the Bundle unparcel ImageListResponseUiModel objects from
      // the app's classes.
      bundle.classLoader = ProductImagesFragmentArgs::class.java.classLoader
      val __PRODUCTDETAILSIMAGES : Array<ImageListResponseUiModel>?
      if (bundle.containsKey("PRODUCT_DETAILS_IMAGES")) {
        val __array = bundle.getParcelableArray("PRODUCT_DETAILS_IMAGES")
        __PRODUCTDETAILSIMAGES = if (__array != null) {
            // getParcelableArray returns Array<Parcelable>, so each element is cast into a typed
            // array. An element of any other type throws ClassCastException.
            Array(__array.size) {
                __array[it] as ImageListResponseUiModel
            }
        } else {
            null
        }
        if (__PRODUCTDETAILSIMAGES == null) {
            throw IllegalArgumentException("Argument \"PRODUCT_DETAILS_IMAGES\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"PRODUCT_DETAILS_IMAGES\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("selected_position")) {
        val selectedPosition : Int
        // The index is taken as stored, with no range check against the array size.
        selectedPosition = bundle.getInt("selected_position")
        return ProductImagesFragmentArgs(__PRODUCTDETAILSIMAGES, selectedPosition)
      } else {
        throw IllegalArgumentException("Required argument \"selected_position\" is missing and does not have an android:defaultValue")
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductImagesFragmentArgs) return false
      if (PRODUCTDETAILSIMAGES != other.PRODUCTDETAILSIMAGES) return false
      if (selectedPosition != other.selectedPosition) return false
      return true
  }

  @Suppress("UNCHECKED_CAST")
  override fun hashCode(): Int {
    // The array's content hash is combined with the position using a multiplier of 31. For
    // example, a content hash of 10 and a position of 3 give 31 * 10 + 3 = 313.
    var result = PRODUCTDETAILSIMAGES.contentHashCode()
    result = 31 * result + selectedPosition
    return result
  }
}
