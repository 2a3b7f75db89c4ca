package com.privadex.daltalor.features.home.presentation

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.moengage.core.disableSdk
import com.moengage.core.enableSdk
import com.privadex.daltalor.features.lists.models.ListsUIModel

// Stores the default map location given as latitude and longitude strings.
fun defaultLocationCallback(viewModel: HomeViewModel): (String, String) -> Unit =
    { lat: String, lng: String ->
        viewModel.defaultLocation = LatLng(lat.toDouble(), lng.toDouble())
    }

// Reports the privacy policy choice and turns the MoEngage SDK on or off accordingly.
fun approvedPrivacyPolicy(fragment: HomeFragment): (Boolean, Boolean) -> Unit =
    { policyApproved: Boolean, trackingAllowed: Boolean ->
        fragment.viewModel.onAction(
                fragment,
                HomeUiAction.ApprovedPrivacyPolicy(policyApproved, trackingAllowed)
        )
        val context = fragment.requireContext()
        if (trackingAllowed) {
            // SDK state follows trackingAllowed alone; policyApproved only goes into the action.
            enableSdk(context)
        } else {
            disableSdk(context)
        }
    }

// Marks the product as added to a list and caches its current state.
fun listSelectionResultListener(fragment: HomeFragment): (String, Bundle) -> Unit =
    { _: String, res: Bundle ->
        val productId = res.getInt("product_id")
        val selectedList = res.getParcelableArrayList<ListsUIModel>("selected_lists")?.firstOrNull { it.isAdd }
        val clickedProduct =
                fragment.viewModel.state.pageBanners.flatMap { it.bannersListResponseUIModel.orEmpty().flatMap { it.productResponseUIModelList.orEmpty() } }
                    .firstOrNull { it.id == productId }
        if (clickedProduct != null) {
            // Only the first list with isAdd set counts; if there is none, the product is shown as
            // not in any list. Unknown product ids are ignored.
            fragment.homeAdapter.addProductToList(clickedProduct.id, selectedList != null)
            // The cached entry keeps the product's current quantity and favorite flag alongside
            // the new list state.
            fragment.viewModel.onAction(
                    fragment,
                    HomeUiAction.CacheProduct(
                            clickedProduct.id,
                            clickedProduct.cartProductQuantity,
                            clickedProduct.isFavorite,
                            selectedList != null
                    )
            )
        }
    }

/**
 * Shows the confirmation dialog only when the result says submitted; a missing flag counts as not
 * submitted.
 */
fun surveySubmittedResultListener(fragment: HomeFragment): (String, Bundle) -> Unit =
    { _: String, bundle: Bundle ->
        if (bundle.getBoolean("is_survey_submitted", false)) {
            fragment.surveySubmittedDialog.show()
        }
    }
