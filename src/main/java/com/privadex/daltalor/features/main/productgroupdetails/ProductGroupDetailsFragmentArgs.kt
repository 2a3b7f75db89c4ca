/*
 * Carries one navigation argument, a nullable banner model, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "product_group_banner_model". The write methods pick
 * Parcelable or Serializable storage by checking the model's class rather than the value, so every
 * call takes the same branch. The read methods accept the value only when that key is present.
 * Writing and reading must use the same key for a round trip to rebuild an equal instance.
 */
package com.privadex.daltalor.features.main.productgroupdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.main.home.models.PageBannerResponseUIModel
import java.io.Serializable

public data class ProductGroupDetailsFragmentArgs(
  public val productGroupBannerModel: PageBannerResponseUIModel?,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a model class that implements both interfaces is always
    // stored as Parcelable. A null model is stored as null under the key rather than left out.
    if (Parcelable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java)) {
      result.putParcelable("product_group_banner_model", this.productGroupBannerModel as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java)) {
      result.putSerializable("product_group_banner_model", this.productGroupBannerModel as
          Serializable?)
    } else {
      throw UnsupportedOperationException(PageBannerResponseUIModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java)) {
      result.set("product_group_banner_model", this.productGroupBannerModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java)) {
      result.set("product_group_banner_model", this.productGroupBannerModel as Serializable?)
    } else {
      throw UnsupportedOperationException(PageBannerResponseUIModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductGroupDetailsFragmentArgs {
      // Sets the loader the Bundle uses to rebuild Parcelable values, so the app's model class can
      // be found when the value is read.
      bundle.setClassLoader(ProductGroupDetailsFragmentArgs::class.java.classLoader)
      val __productGroupBannerModel : PageBannerResponseUIModel?
      if (bundle.containsKey("product_group_banner_model")) {
        if (Parcelable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java) ||
            Serializable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java)) {
          // The stored value is cast directly, so a non-null value of another type under this key
          // fails with ClassCastException.
          __productGroupBannerModel = bundle.get("product_group_banner_model") as
              PageBannerResponseUIModel?
        } else {
          throw UnsupportedOperationException(PageBannerResponseUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product_group_banner_model\" is missing and does not have an android:defaultValue")
      }
      return ProductGroupDetailsFragmentArgs(__productGroupBannerModel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProductGroupDetailsFragmentArgs {
      val __productGroupBannerModel : PageBannerResponseUIModel?
      if (savedStateHandle.contains("product_group_banner_model")) {
        if (Parcelable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java) ||
            Serializable::class.java.isAssignableFrom(PageBannerResponseUIModel::class.java)) {
          // Reads the value as toSavedStateHandle stored it, with the same presence rule as
          // fromBundle.
          __productGroupBannerModel =
              savedStateHandle.get<PageBannerResponseUIModel?>("product_group_banner_model")
        } else {
          throw UnsupportedOperationException(PageBannerResponseUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product_group_banner_model\" is missing and does not have an android:defaultValue")
      }
      return ProductGroupDetailsFragmentArgs(__productGroupBannerModel)
    }
  }
}
