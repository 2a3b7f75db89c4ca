/*
 * Holds the one required brand_id string argument for the brand details screen and converts it to
 * and from a Bundle or a SavedStateHandle. The two factories check that the key is present and
 * non-null before building the data class. toBundle and toSavedStateHandle write the same key
 * back, so reading either result with its matching factory gives an equal instance.
 */
package com.privadex.daltalor.features.main.brands.views

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BrandsDetailsFragmentArgs(
    val brandId: String,
): NavArgs {

    companion object {

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrandsDetailsFragmentArgs {
            // A missing key and a null value are rejected separately, each with
            // IllegalArgumentException, so the message shows which precondition failed.
            if(savedStateHandle.contains("brand_id") != true) throw IllegalArgumentException("Required argument \"brand_id\" is missing and does not have an android:defaultValue");
            val brandId = savedStateHandle.get<String>("brand_id") ?: throw IllegalArgumentException("Argument \"brand_id\" is marked as non-null but was passed a null value");
            return BrandsDetailsFragmentArgs(
                brandId,
            );
        }


        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandsDetailsFragmentArgs {
            // Points the bundle at this class's loader before any key is read.
            bundle.classLoader = BrandsDetailsFragmentArgs::class.java.classLoader;
            if(bundle.containsKey("brand_id") != true) throw IllegalArgumentException("Required argument \"brand_id\" is missing and does not have an android:defaultValue");
            val brandId = bundle.getString("brand_id") ?: throw IllegalArgumentException("Argument \"brand_id\" is marked as non-null but was passed a null value.");
            return BrandsDetailsFragmentArgs(
                brandId,
            )
        }


    }

    fun toBundle(): Bundle {
        val bundle = Bundle();
        bundle.putString("brand_id",this.brandId);
        return bundle;
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle();
        savedStateHandle.set("brand_id",this.brandId);
        return savedStateHandle;
    }

}
