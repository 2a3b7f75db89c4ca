package com.privadex.daltalor.features.main.categoryproducts

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment's navigation arguments, failing if none were set.
 */
class ProductsFragmentNavArgsLambda(
    internal val fragment: Fragment
) : Lambda<Bundle>(0), () -> Bundle {

    override fun invoke(): Bundle {
        // Missing arguments fail at first read with IllegalStateException instead of yielding an
        // empty Bundle.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
