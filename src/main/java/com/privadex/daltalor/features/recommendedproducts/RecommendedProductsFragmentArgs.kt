/*
 * Rebuilds the recommended products screen's navigation arguments from a Bundle. fromBundle
 * requires the banner_title key to be present.
 */
package com.privadex.daltalor.features.recommendedproducts

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RecommendedProductsFragmentArgs(
    val bannerTitle: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecommendedProductsFragmentArgs {
            bundle.setClassLoader(RecommendedProductsFragmentArgs::class.java.getClassLoader())
            // Only the key's presence is checked, so a key stored with a null value gives a null
            // bannerTitle instead of an exception.
            val bannerTitle = if (bundle.containsKey("banner_title")) {
                bundle.getString("banner_title")
            } else {
                throw IllegalArgumentException("Required argument \"banner_title\" is missing and does not have an android:defaultValue")
            }
            return RecommendedProductsFragmentArgs(bannerTitle)
        }
    }

}
