/*
 * Models one time slot for display as a plain class with hand-written value semantics.
 * copy(isSelected) derives a new slot that differs only in its selection. equals, hashCode and
 * toString all cover the same fourteen properties, so a selected slot and its unselected twin
 * compare unequal. A composable helper at the end builds the default price text style from the
 * current theme locals.
 */
package com.privadex.daltalor.features.checkout.models

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * isSelected is the only var, and it feeds hashCode, so changing it on an instance already stored
 * in a hash set or map breaks lookups; deriving a new instance through copy avoids that.
 */
class TimeResponseUiModel(
    val id: String? = null,
    val fromTime: String? = null,
    val toTime: String? = null,
    val capacity: String? = null,
    val price: String? = null,
    val slotCutoff: String? = null,
    val shippingCost: String? = null,
    val availableCapacity: Boolean? = null,
    val canOrder: Boolean? = null,
    val freeShipping: Boolean? = null,
    val timeAvailable: Boolean? = null,
    var isSelected: Boolean? = false,
    val isSohour: Boolean? = null,
    val sohourMessage: String? = null

) {


    /**
     * Passes every other property through unchanged and replaces only isSelected; passing null
     * gives a slot whose selection equals neither true nor false.
     */
    fun copy(isSelected: Boolean?) : TimeResponseUiModel{
        return TimeResponseUiModel(
            id = id,
            fromTime = fromTime,
            toTime = toTime,
            capacity = capacity,
            price = price,
            slotCutoff = slotCutoff,
            shippingCost = shippingCost,
            availableCapacity = availableCapacity,
            canOrder = canOrder,
            freeShipping = freeShipping,
            timeAvailable = timeAvailable,
            isSelected = isSelected,
            isSohour = isSohour,
            sohourMessage = sohourMessage
        )
    }

    /**
     * Returns true at once for the same reference and false for null or any other type; otherwise
     * the null-safe != checks make two null properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeResponseUiModel) return false
        if (id != other.id) return false
        if (fromTime != other.fromTime) return false
        if (toTime != other.toTime) return false
        if (capacity != other.capacity) return false
        if (price != other.price) return false
        if (slotCutoff != other.slotCutoff) return false
        if (shippingCost != other.shippingCost) return false
        if (availableCapacity != other.availableCapacity) return false
        if (canOrder != other.canOrder) return false
        if (freeShipping != other.freeShipping) return false
        if (timeAvailable != other.timeAvailable) return false
        // Because selection is part of equality, a copy with isSelected flipped is not equal to
        // its source.
        if (isSelected != other.isSelected) return false
        if (isSohour != other.isSohour) return false
        if (sohourMessage != other.sohourMessage) return false
        return true
    }

    /**
     * Folds the same properties in the same order as equals, with multiplier 31 and null mapped to
     * 0, so equal objects hash equally; with only id set, the result is id.hashCode() times 31 to
     * the 13th power, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (fromTime?.hashCode() ?: 0)
        result = 31 * result + (toTime?.hashCode() ?: 0)
        result = 31 * result + (capacity?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (slotCutoff?.hashCode() ?: 0)
        result = 31 * result + (shippingCost?.hashCode() ?: 0)
        result = 31 * result + (availableCapacity?.hashCode() ?: 0)
        result = 31 * result + (canOrder?.hashCode() ?: 0)
        result = 31 * result + (freeShipping?.hashCode() ?: 0)
        result = 31 * result + (timeAvailable?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (isSohour?.hashCode() ?: 0)
        result = 31 * result + (sohourMessage?.hashCode() ?: 0)
        return result
    }


    /**
     * Null properties print as the literal text null.
     */
    override fun toString(): String {
        return "TimeResponseUiModel(id=$id, fromTime=$fromTime, toTime=$toTime, capacity=$capacity, price=$price, slotCutoff=$slotCutoff, shippingCost=$shippingCost, availableCapacity=$availableCapacity, canOrder=$canOrder, freeShipping=$freeShipping, timeAvailable=$timeAvailable, isSelected=$isSelected, isSohour=$isSohour, sohourMessage=$sohourMessage)"
    }
}

/**
 * Reads composition locals, so it can only be called from a composable; it uses the medium font
 * from LocalEnglishForcedTypographies and the theme's description text color, at a fixed 16 sp.
 */
@Composable
fun getDefaultPriceTextStyle() = TextStyle(
    fontFamily = LocalEnglishForcedTypographies.current.medium,
    color = LocalColors.current.textDescriptionColor,
    fontSize = 16.sp
)
