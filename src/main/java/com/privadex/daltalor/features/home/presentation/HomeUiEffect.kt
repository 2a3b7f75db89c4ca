/*
 * Models one-shot outcomes sent back to the home screen: an error, a favourite or cart change, a
 * saved address, a failed add, a login prompt or a survey to show.
 */
package com.privadex.daltalor.features.home.presentation

import androidx.annotation.StringRes
import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel

sealed interface HomeUiEffect {
    data class ShowError(val error: Throwable) : HomeUiEffect
    data class ProductAddedToFavourites(val productId: Int) : HomeUiEffect
    data class ProductRemovedFromFavourites(val productId: Int) : HomeUiEffect
    data class AddToCartModel(val productId: Int, val quantity: Double) : HomeUiEffect
    data class AddressUiSaved(val savedAddress: SetAddressResponseUIModel) :
        HomeUiEffect

    data class AddProductFailed(@param:StringRes val resId : Int, val args: String) : HomeUiEffect

    data class LoginRequired(val navDestinationKey: String) : HomeUiEffect

    data object ShowSurvey : HomeUiEffect
}
