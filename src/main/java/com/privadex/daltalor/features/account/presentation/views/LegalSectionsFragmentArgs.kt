/*
 * Holds the one required string argument for the legal sections screen. fromBundle rebuilds it
 * from the fragment's arguments Bundle, rejecting a missing or null value.
 */
package com.privadex.daltalor.features.account.presentation.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class LegalSectionsFragmentArgs(
    val legalSectionType: String,
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalSectionsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = LegalSectionsFragmentArgs::class.java.classLoader
            val __legalSectionType : String?
            if (bundle.containsKey("legal_section_type")) {
                __legalSectionType = bundle.getString("legal_section_type")
                if (__legalSectionType == null) {
                    throw IllegalArgumentException("Argument \"legal_section_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"legal_section_type\" is missing and does not have an android:defaultValue")
            }
            return LegalSectionsFragmentArgs(__legalSectionType)
        }
    }
}
