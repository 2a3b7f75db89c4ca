/*
 * Rebuilds the sheet's two navigation arguments from a Bundle, and navArgs() in
 * DeliverySegmentationSheet reads them through fromBundle. Both keys must be present or an
 * IllegalArgumentException is thrown, although the list key may still map to a null array.
 */
package com.privadex.daltalor.features.checkout.sheet

import android.os.Bundle
import androidx.navigation.NavArgs
import com.privadex.daltalor.features.cart.presentation.DeliverySegmentationUiModel

data class DeliverySegmentationSheetArgs(
    val onDemandDeliveryFee: Float  ,
    val deliverySegmentationList : Array<DeliverySegmentationUiModel>?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliverySegmentationSheetArgs {
            // Entries in the parcelable array need this class loader to be restored as
            // DeliverySegmentationUiModel.
            bundle.setClassLoader(DeliverySegmentationSheetArgs::class.java.classLoader)
            val __onDemandDeliveryFee : Float?
            if (bundle.containsKey("on_demand_delivery_fee")) {
                __onDemandDeliveryFee = bundle.getFloat("on_demand_delivery_fee")
            } else {
                throw IllegalArgumentException("Required argument \"on_demand_delivery_fee\" is missing and does not have an android:defaultValue")
            }
            val __deliverySegmentationList: Array<DeliverySegmentationUiModel>?
            if (bundle.containsKey("delivery_segmentation_list")) {
                // A null or non-array value gives a null list. Each element is cast, so an entry
                // of any other type throws ClassCastException.
                __deliverySegmentationList = (bundle.getParcelableArray("delivery_segmentation_list") as? Array<*>)?.map { it as DeliverySegmentationUiModel }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"delivery_segmentation_list\" is missing and does not have an android:defaultValue")
            }
            return DeliverySegmentationSheetArgs(__onDemandDeliveryFee,__deliverySegmentationList)
        }
    }
}
