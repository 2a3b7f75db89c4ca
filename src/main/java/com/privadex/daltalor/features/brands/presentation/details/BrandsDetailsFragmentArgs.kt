/*
 * Rebuilds the brand details screen's navigation argument from a Bundle. The argument is required
 * and must not be null.
 */
package com.privadex.daltalor.features.brands.presentation.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrandsDetailsFragmentArgs(
  val brandId: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrandsDetailsFragmentArgs {
      // The class loader is set before any value is read from the Bundle.
      bundle.setClassLoader(BrandsDetailsFragmentArgs::class.java.classLoader)
      val __brandId : String?
      if (bundle.containsKey("brand_id")) {
        __brandId = bundle.getString("brand_id")
        if (__brandId == null) {
          throw IllegalArgumentException("Argument \"brand_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"brand_id\" is missing and does not have an android:defaultValue")
      }
      return BrandsDetailsFragmentArgs(brandId = __brandId)
    }
  }
}
