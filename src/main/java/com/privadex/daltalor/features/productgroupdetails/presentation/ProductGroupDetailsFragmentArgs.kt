/*
 * Rebuilds the product group details screen's navigation argument from a Bundle, raising an
 * exception when the banner key is absent.
 */
package com.privadex.daltalor.features.productgroupdetails.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.home.presentation.models.PageBannerResponseUIModel
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ProductGroupDetailsFragmentArgs(
	val productGroupBannerModel: PageBannerResponseUIModel?
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ProductGroupDetailsFragmentArgs {
			// The Bundle needs the app's class loader to unmarshal the stored banner model;
			// otherwise reading it can fail with a class-not-found error.
			bundle.classLoader = ProductGroupDetailsFragmentArgs::class.java.classLoader
			return ProductGroupDetailsFragmentArgs(
				productGroupBannerModel =
				if (bundle.containsKey("product_group_banner_model")) {
					// This check is about the model class, not the stored value, so it gives the
					// same result on every call.
					if (Parcelable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java) ||
						Serializable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java)
					) {
						// A key that is present but holds null yields a null banner, while a value
						// of another type fails this cast with ClassCastException.
						bundle["product_group_banner_model"] as PageBannerResponseUIModel?
					}
					else {
						throw UnsupportedOperationException(PageBannerResponseUIModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
					}
				}
				else {
					// The key must be present even when its value is null.
					throw java.lang.IllegalArgumentException("Required argument \"product_group_banner_model\" is missing and does not have an android:defaultValue")
				}
			)
		}
	}
}
