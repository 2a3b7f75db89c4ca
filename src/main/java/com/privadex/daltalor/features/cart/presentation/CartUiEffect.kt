/*
 * Defines the closed set of one-off effects the cart presentation layer emits for the screen to
 * act on, such as errors, navigation, dialogs and address changes.
 */
package com.privadex.daltalor.features.cart.presentation

import com.privadex.daltalor.features.location.presentation.accesslocation.models.SetAddressResponseUIModel
import com.daltalor.shared.models.Message

sealed interface CartUiEffect{
  data class ErrorCheckOutClick(val title:Message, val desc:Message):CartUiEffect
  data class NavigateToLoginScreen(val loginKey: String): CartUiEffect
  data class ShowError(val message: Message): CartUiEffect
  data object ShowRegionUnAvailableDialog: CartUiEffect
  data object WarningDeliverNowClickedMixedProduct: CartUiEffect
  data class DefaultAddressChanged(val savedAddress: SetAddressResponseUIModel): CartUiEffect
  /**
   * Carries an Int resource id and a single String argument, unlike ShowError, which carries a
   * Message.
   */
  data class AddProductFailed(val resId: Int, val args: String) : CartUiEffect
}
