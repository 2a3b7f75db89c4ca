/*
 * Holds the sheet's navigation arguments, made from a Bundle by reading the "list_title" key. An
 * absent key gives the empty default, which the sheet treats as create mode.
 */
package com.privadex.daltalor.features.lists.sheets

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AddEditListSheetArgs(val listTitle: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditListSheetArgs {
            // This lets the bundle unpack its values with this class's loader.
            bundle.classLoader = AddEditListSheetArgs::class.java.classLoader
            return AddEditListSheetArgs(
                if (bundle.containsKey("list_title")) {
                    // The key can be present but hold null; that case throws instead of falling
                    // back to the empty default.
                    bundle.getString("list_title")
                        ?: throw IllegalArgumentException("Argument \"list_title\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }

    /**
     * Equality, hashing and the string form all depend only on listTitle.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddEditListSheetArgs) return false
        if (listTitle != other.listTitle) return false
        return true
    }

    override fun hashCode(): Int {
        return listTitle.hashCode()
    }

    override fun toString(): String {
        return "AddEditListSheetArgs(listTitle=$listTitle)"
    }


}
