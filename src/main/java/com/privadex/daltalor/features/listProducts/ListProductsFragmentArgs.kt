/*
 * Rebuilds the list products screen's arguments from a Bundle and returns them only when a
 * non-null ListsUIModel is stored under the "list_model" key.
 */
package com.privadex.daltalor.features.listProducts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.lists.models.ListsUIModel
import java.io.Serializable

data class ListProductsFragmentArgs(
  val listModel: ListsUIModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ListProductsFragmentArgs {
      // The class loader is set before reading so the Bundle can unpack the ListsUIModel class.
      bundle.setClassLoader(ListProductsFragmentArgs::class.java.classLoader)
      val __listModel : ListsUIModel?
      if (bundle.containsKey("list_model")) {
        // A Bundle can hold the model only as Parcelable or Serializable, so any other type throws
        // UnsupportedOperationException before the value is read.
        if (Parcelable::class.java.isAssignableFrom(ListsUIModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ListsUIModel::class.java)) {
          __listModel = bundle.get("list_model") as ListsUIModel?
        } else {
          throw UnsupportedOperationException(ListsUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value fails like a missing key, with IllegalArgumentException,
        // so the returned args always hold a model.
        if (__listModel == null) {
          throw IllegalArgumentException("Argument \"list_model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"list_model\" is missing and does not have an android:defaultValue")
      }
      return ListProductsFragmentArgs(__listModel)
    }
  }
}
