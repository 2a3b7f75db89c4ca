/*
 * Moves three arguments, an order id, an order index and a nullable product model, between a typed
 * object and a Bundle or SavedStateHandle, using the keys "order_id", "order_index" and
 * "product_model". The writers choose how to store the model by testing whether ProductUIModel as
 * a class implements Parcelable or Serializable, and the readers repeat that test before casting
 * the stored value back. All three keys must be present when reading, even though the model itself
 * may be null. A missing key or a null id throws IllegalArgumentException.
 */
package com.privadex.daltalor.features.main.orderdetails.views.replacement

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import java.io.Serializable

/**
 * productModel is nullable, yet its key is still written and required, so null is carried through
 * as a stored null rather than by leaving the key out.
 */
data class ReplaceProductFragmentArgs(
    val orderId: String,
    val orderIndex: Int,
    val productModel: ProductUIModel?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        result.putInt("order_index", this.orderIndex)
        // The test is on the class, not on productModel, so every call takes the same branch, and
        // a class implementing neither interface throws here even when productModel is null.
        if (Parcelable::class.java.isAssignableFrom(ProductUIModel::class.java)) {
            // A null productModel still stores the key with a null value, which fromBundle
            // accepts.
            result.putParcelable("product_model", this.productModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductUIModel::class.java)) {
            result.putSerializable("product_model", this.productModel as Serializable?)
        } else {
            throw UnsupportedOperationException(ProductUIModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("order_id", this.orderId)
        result.set("order_index", this.orderIndex)
        if (Parcelable::class.java.isAssignableFrom(ProductUIModel::class.java)) {
            result.set("product_model", this.productModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductUIModel::class.java)) {
            result.set("product_model", this.productModel as Serializable?)
        } else {
            throw UnsupportedOperationException(ProductUIModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplaceProductFragmentArgs {
            bundle.setClassLoader(ReplaceProductFragmentArgs::class.java.classLoader)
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
                // getInt returns a primitive, so no null check is possible here; a value of
                // another type under this key reads as 0.
                __orderIndex = bundle.getInt("order_index")
            } else {
                throw IllegalArgumentException("Required argument \"order_index\" is missing and does not have an android:defaultValue")
            }
            val __productModel : ProductUIModel?
            if (bundle.containsKey("product_model")) {
                if (Parcelable::class.java.isAssignableFrom(ProductUIModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductUIModel::class.java)) {
                    // Bundle.get returns the stored object whichever way it was written, so one
                    // cast covers both the Parcelable and Serializable cases. A stored null stays
                    // null: orderId "A1", orderIndex 2 and a null model round-trip to an equal
                    // object.
                    __productModel =
                            bundle.get("product_model") as ProductUIModel?
                } else {
                    throw UnsupportedOperationException(ProductUIModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_model\" is missing and does not have an android:defaultValue")
            }
            return ReplaceProductFragmentArgs(__orderId, __orderIndex, __productModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReplaceProductFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("order_id")) {
                __orderId = savedStateHandle["order_id"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            // Int? is used because the handle can hold null under this key, which a non-null index
            // must reject.
            val __orderIndex : Int?
            if (savedStateHandle.contains("order_index")) {
                __orderIndex = savedStateHandle["order_index"]
                if (__orderIndex == null) {
                    throw IllegalArgumentException("Argument \"order_index\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_index\" is missing and does not have an android:defaultValue")
            }
            val __productModel : ProductUIModel?
            if (savedStateHandle.contains("product_model")) {
                if (Parcelable::class.java.isAssignableFrom(ProductUIModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductUIModel::class.java)) {
                    // A stored null is accepted here, matching the nullable productModel field.
                    __productModel = savedStateHandle["product_model"]
                } else {
                    throw UnsupportedOperationException(ProductUIModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_model\" is missing and does not have an android:defaultValue")
            }
            // __orderId and __orderIndex are smart-cast to non-null after the checks above, which
            // the constructor requires.
            return ReplaceProductFragmentArgs(__orderId, __orderIndex, __productModel)
        }
    }
}
