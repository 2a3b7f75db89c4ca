/*
 * Holds the one banner_title navigation argument for the recommended-products screen. It converts
 * that argument to and from a Bundle or a SavedStateHandle, always under the same "banner_title"
 * key. Both readers require the key to be present but accept a null value for it.
 */
package com.privadex.daltalor.features.main.recommendedproducts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecommendedProductsFragmentArgs(
    val bannerTitle: String?
) : NavArgs {
    /**
     * putString stores the key even when bannerTitle is null, so fromBundle reads it back as null
     * instead of throwing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("banner_title", this.bannerTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("banner_title", this.bannerTitle)
        return result
    }

    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): RecommendedProductsFragmentArgs {
            // The class loader is set before any value is read, so unparcelling the bundle
            // resolves this app's classes.
            bundle.classLoader = RecommendedProductsFragmentArgs::class.java.classLoader
            // Declared without a value because one branch assigns it and the other throws.
            val __bannerTitle : String?
            if (bundle.containsKey("banner_title")) {
                __bannerTitle = bundle.getString("banner_title")
            } else {
                // An absent key fails here, while a key that is present with a null value yields a
                // null bannerTitle.
                throw IllegalArgumentException("Required argument \"banner_title\" is missing and does not have an android:defaultValue")
            }
            return RecommendedProductsFragmentArgs(__bannerTitle)
        }

        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RecommendedProductsFragmentArgs {
            val __bannerTitle : String?
            if (savedStateHandle.contains("banner_title")) {
                // The value is read through the handle's index operator, with the type taken from
                // the String? declaration.
                __bannerTitle = savedStateHandle["banner_title"]
            } else {
                throw IllegalArgumentException("Required argument \"banner_title\" is missing and does not have an android:defaultValue")
            }
            return RecommendedProductsFragmentArgs(__bannerTitle)
        }
    }
}
