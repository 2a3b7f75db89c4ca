/*
 * Lists every request the home screen's presentation layer can send as one sealed type, so a
 * handler can match it exhaustively with when. Payload-free requests are data objects; the rest
 * are data classes carrying the inputs for one operation, such as a cart request, product ids,
 * quantities or analytics id lists.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.products.domain.AddToCartRequest
import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

sealed interface HomeUiAction {
    data object LoadHomeUiData : HomeUiAction
    data object RefreshHomeUiData : HomeUiAction

    data object GetDeliveryAddressList : HomeUiAction
    data object GetAppConfig : HomeUiAction
    data class ApprovedPrivacyPolicy(val approvedPrivacyPolicy: Boolean,val isOffersNotificationsEnabled: Boolean) :
        HomeUiAction

    data object GetTotalItemsCount : HomeUiAction

    data class AddProductToCart(val addToCartRequest: AddToCartRequest) : HomeUiAction
    /**
     * Only hashCode and toString are overridden; equals stays generated over the same four fields,
     * so equal instances still share a hash.
     */
    data class CacheProduct(val productId: Int, val quantity: Double, val isFavorite: Boolean,val addedToList: Boolean) :
        HomeUiAction {
        // Hash and string list isFavorite before quantity, unlike the constructor order
        override fun hashCode(): Int =
            ((productId * 31 + isFavorite.hashCode()) * 31 + quantity.hashCode()) * 31 + addedToList.hashCode()

        override fun toString(): String =
            "CacheProduct(productId=$productId, isFavorite=$isFavorite, quantity=$quantity, addedToList=$addedToList)"
    }

    data class AddProductToFavorite(
        val productId: Int,
        val cartProductQuantity: Double,
        val isAdd: Boolean
    ) :
        HomeUiAction

    /**
     * Has the same fields as AddProductToFavorite; only the type tells the two apart.
     */
    data class RemoveProductFromFavorites(
        val productId: Int,
        val cartProductQuantity: Double,
        val isAdd: Boolean
    ) : HomeUiAction

    data class SendViewEvent(val listOfIds: List<String>): HomeUiAction
    data class SendClickEvent(val listOfIds: List<String>): HomeUiAction

    data object DismissSurvey : HomeUiAction

    data class AddProductToList(val product: ProductUIModel) : HomeUiAction

   data class SetOrderType(val orderType: String): HomeUiAction
}
