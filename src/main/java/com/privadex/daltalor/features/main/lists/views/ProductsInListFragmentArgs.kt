/*
 * Carries one required argument, a ListsUIModel stored under the key "list_model", for use as
 * navigation arguments. toBundle and toSavedStateHandle write the model, and fromBundle and
 * fromSavedStateHandle read it back and rebuild the class, so both sides must use the same key.
 * Storage tries Parcelable first, then Serializable, and throws UnsupportedOperationException if
 * the model type is neither. Reading throws IllegalArgumentException when the key is absent or
 * holds null.
 */
package com.privadex.daltalor.features.main.lists.views

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.main.lists.models.ListsUIModel
import java.io.Serializable

data class ProductsInListFragmentArgs(
  val listModel: ListsUIModel,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the instance, so every call takes the same branch;
    // Parcelable wins if the model implements both.
    if (Parcelable::class.java.isAssignableFrom(ListsUIModel::class.java)) {
      result.putParcelable("list_model", this.listModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListsUIModel::class.java)) {
      result.putSerializable("list_model", this.listModel as Serializable)
    } else {
      throw UnsupportedOperationException(ListsUIModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ListsUIModel::class.java)) {
      result.set("list_model", this.listModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListsUIModel::class.java)) {
      result.set("list_model", this.listModel as Serializable)
    } else {
      throw UnsupportedOperationException(ListsUIModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductsInListFragmentArgs {
      // The class loader is set before reading so the stored model class can be loaded when the
      // bundle's contents are unparcelled.
      bundle.setClassLoader(ProductsInListFragmentArgs::class.java.classLoader)
      val __listModel : ListsUIModel?
      if (bundle.containsKey("list_model")) {
        if (Parcelable::class.java.isAssignableFrom(ListsUIModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ListsUIModel::class.java)) {
          // A non-null value of another type under this key fails on this cast with
          // ClassCastException, before the null check below is reached.
          __listModel = bundle.get("list_model") as ListsUIModel?
        } else {
          throw UnsupportedOperationException(ListsUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__listModel == null) {
          throw IllegalArgumentException("Argument \"list_model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"list_model\" is missing and does not have an android:defaultValue")
      }
      return ProductsInListFragmentArgs(__listModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProductsInListFragmentArgs {
      val __listModel : ListsUIModel?
      if (savedStateHandle.contains("list_model")) {
        if (Parcelable::class.java.isAssignableFrom(ListsUIModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ListsUIModel::class.java)) {
          // Unlike fromBundle, no class loader is set here; the typed get returns the stored
          // object, and then the same null and missing-key checks apply.
          __listModel = savedStateHandle.get<ListsUIModel?>("list_model")
        } else {
          throw UnsupportedOperationException(ListsUIModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__listModel == null) {
          throw IllegalArgumentException("Argument \"list_model\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"list_model\" is missing and does not have an android:defaultValue")
      }
      return ProductsInListFragmentArgs(__listModel)
    }
  }
}
