/*
 * Carries the two navigation arguments for the product images screen, the image array and the
 * position to open on, and moves them into and out of a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write under the keys "PRODUCT_DETAILS_IMAGES" and "selected_position", and
 * fromBundle and fromSavedStateHandle read the same keys back. Both readers throw
 * IllegalArgumentException when either key is absent or holds null, so a caller must always supply
 * both values.
 */
package com.privadex.daltalor.features.main.productdetails.views

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.main.categoryproducts.models.ImageListResponseUiModel

data class ProductImagesFragmentArgs(
    val PRODUCTDETAILSIMAGES: Array<ImageListResponseUiModel>,
    val selectedPosition: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The typed array is stored as a parcelable array; fromBundle undoes this by casting each
        // element back.
        result.putParcelableArray("PRODUCT_DETAILS_IMAGES", this.PRODUCTDETAILSIMAGES as Array<out Parcelable>)
        result.putInt("selected_position", this.selectedPosition)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Unlike toBundle, the array goes into the handle as-is, with no cast to a Parcelable
        // array.
        result.set("PRODUCT_DETAILS_IMAGES", this.PRODUCTDETAILSIMAGES)
        result.set("selected_position", this.selectedPosition)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductImagesFragmentArgs {
            // Setting the class loader lets the Bundle rebuild ImageListResponseUiModel objects
            // when the parcelable array is read.
            bundle.setClassLoader(ProductImagesFragmentArgs::class.java.classLoader)
            val __PRODUCT_DETAILS_IMAGES : Array<ImageListResponseUiModel>
            if (bundle.containsKey("PRODUCT_DETAILS_IMAGES")) {
                val tmpPRODUCT_DETAILS_IMAGES = bundle.getParcelableArray("PRODUCT_DETAILS_IMAGES")
                if (tmpPRODUCT_DETAILS_IMAGES != null) {
                    // The array comes back typed as Parcelable, so each element is cast into a new
                    // array of the same length; three stored images give a new three-element
                    // array.
                    __PRODUCT_DETAILS_IMAGES = Array(tmpPRODUCT_DETAILS_IMAGES.size) {
                        tmpPRODUCT_DETAILS_IMAGES[it] as ImageListResponseUiModel}
                } else {
                    throw IllegalArgumentException("Argument \"PRODUCT_DETAILS_IMAGES\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"PRODUCT_DETAILS_IMAGES\" is missing and does not have an android:defaultValue")
            }
            val __selectedPosition : Int
            if (bundle.containsKey("selected_position")) {
                // getInt is only reached after containsKey passes, so a missing key throws instead
                // of becoming 0.
                __selectedPosition = bundle.getInt("selected_position")
            } else {
                throw IllegalArgumentException("Required argument \"selected_position\" is missing and does not have an android:defaultValue")
            }
            // selectedPosition is not checked against the array length here; it passes through
            // exactly as stored.
            return ProductImagesFragmentArgs(__PRODUCT_DETAILS_IMAGES, __selectedPosition)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProductImagesFragmentArgs {
            val __PRODUCT_DETAILS_IMAGES :
                    Array<ImageListResponseUiModel>?
            if (savedStateHandle.contains("PRODUCT_DETAILS_IMAGES")) {
                val tmpPRODUCT_DETAILS_IMAGES =
                    savedStateHandle.get<Array<Parcelable>>("PRODUCT_DETAILS_IMAGES")
                if (tmpPRODUCT_DETAILS_IMAGES != null) {
                    __PRODUCT_DETAILS_IMAGES = Array(tmpPRODUCT_DETAILS_IMAGES.size) {
                        tmpPRODUCT_DETAILS_IMAGES[it] as ImageListResponseUiModel}
                } else {
                    throw IllegalArgumentException("Argument \"PRODUCT_DETAILS_IMAGES\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"PRODUCT_DETAILS_IMAGES\" is missing and does not have an android:defaultValue")
            }
            val __selectedPosition : Int?
            if (savedStateHandle.contains("selected_position")) {
                __selectedPosition = savedStateHandle["selected_position"]
                // The handle returns a nullable Int, so a stored null has to be rejected
                // explicitly before building the non-null field.
                if (__selectedPosition == null) {
                    throw IllegalArgumentException("Argument \"selected_position\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selected_position\" is missing and does not have an android:defaultValue")
            }
            return ProductImagesFragmentArgs(__PRODUCT_DETAILS_IMAGES, __selectedPosition)
        }
    }
}
