/*
 * Holds the single required navigation argument, a non-null String stored under the key
 * "legal_section_type". toBundle and toSavedStateHandle write that key. fromBundle and
 * fromSavedStateHandle read it back and throw IllegalArgumentException when the key is missing or
 * its value is null. Both the writing and reading sides must use the same key string.
 */
package com.privadex.daltalor.features.main.account.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LegalSectionsFragmentArgs(
  val legalSectionType: kotlin.String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("legal_section_type", this.legalSectionType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["legal_section_type"] = this.legalSectionType
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LegalSectionsFragmentArgs {
      // The class loader is set before any read from the bundle.
      bundle.setClassLoader(LegalSectionsFragmentArgs::class.java.classLoader)
      val __legalSectionType : kotlin.String?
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

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LegalSectionsFragmentArgs {
      val __legalSectionType : kotlin.String?
      if (savedStateHandle.contains("legal_section_type")) {
        // The generic get is inferred as String? from the declared type, so a value of another
        // type under this key would fail the cast.
        __legalSectionType = savedStateHandle["legal_section_type"]
        if (__legalSectionType == null) {
          throw IllegalArgumentException("Argument \"legal_section_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"legal_section_type\" is missing and does not have an android:defaultValue")
      }
      // After the null check, smart casting lets the String? value pass as the non-null
      // constructor parameter.
      return LegalSectionsFragmentArgs(__legalSectionType)
    }
  }
}
