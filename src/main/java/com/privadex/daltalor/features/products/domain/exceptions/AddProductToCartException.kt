/*
 * Add-to-cart failure that holds a string resource id and the argument text for its message.
 */
package com.privadex.daltalor.features.products.domain.exceptions

import androidx.annotation.StringRes
import com.privadex.daltalor.R

data class AddProductToCartException(
    @StringRes val resId: Int,
    val args:String
):Throwable(){
    companion object{
        /**
         * Shared generic failure with empty args, used when the action is missing or unknown.
         */
        val Default= AddProductToCartException(R.string.something_went_wrong, "")
    }
}
