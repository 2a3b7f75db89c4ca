/*
 * Rebuilds the results screen's five navigation arguments from a Bundle, reading each key in turn
 * and throwing IllegalArgumentException at the first one that is absent or, for the String and
 * array values, stored as null. No defaults are applied, so a caller either gets a fully populated
 * instance or an exception.
 */
package com.privadex.daltalor.features.productsearch

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because idsList is an Array, the generated equals and hashCode compare it by reference, so two
 * instances holding equal ids in different arrays are not equal.
 */
data class ProductSearchResultsFragmentArgs(
    val keyWord: String,
    val keyWordId: String,
    val orderId: String,
    val orderType: Boolean,
    val idsList: Array<String>
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSearchResultsFragmentArgs {
            // Sets the class loader before any key is read so the bundle can unparcel its contents
            // with this app's classes.
            bundle.setClassLoader(ProductSearchResultsFragmentArgs::class.java.classLoader)
            val __key_word : String?
            if (bundle.containsKey("key_word")) {
                // getString returns null both for a missing key and for a stored null, so
                // containsKey is checked first to tell the two cases apart and report each with
                // its own message.
                __key_word = bundle.getString("key_word")
                if (__key_word == null) {
                    throw IllegalArgumentException("Argument \"key_word\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_word\" is missing and does not have an android:defaultValue")
            }
            val __key_word_id : String?
            if (bundle.containsKey("key_word_id")) {
                __key_word_id = bundle.getString("key_word_id")
                if (__key_word_id == null) {
                    throw IllegalArgumentException("Argument \"key_word_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_word_id\" is missing and does not have an android:defaultValue")
            }
            val __order_id : String?
            if (bundle.containsKey("order_id")) {
                __order_id = bundle.getString("order_id")
                if (__order_id == null) {
                    throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }
            val __order_type : Boolean
            if (bundle.containsKey("order_type")) {
                // getBoolean returns false for a missing key, so the containsKey check is the only
                // guard here, and there is no null case for this primitive.
                __order_type = bundle.getBoolean("order_type")
            } else {
                throw IllegalArgumentException("Required argument \"order_type\" is missing and does not have an android:defaultValue")
            }
            val __ids_list : Array<String>?
            if (bundle.containsKey("ids_list")) {
                // If the key holds a value that is not a String array, getStringArray returns
                // null, so a wrong type ends in the null-value error below.
                __ids_list = bundle.getStringArray("ids_list")
                if (__ids_list == null) {
                    throw IllegalArgumentException("Argument \"ids_list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ids_list\" is missing and does not have an android:defaultValue")
            }
            // Values are passed by position; the three String parameters share a type, so
            // reordering the constructor would swap them without any compile error.
            return ProductSearchResultsFragmentArgs(__key_word, __key_word_id, __order_id,
                    __order_type, __ids_list)
        }
    }
}
