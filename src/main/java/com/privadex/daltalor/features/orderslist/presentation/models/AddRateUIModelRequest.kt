/*
 * Holds the values for one rating: an order id, a numeric rate, a free-text note and the ids of
 * the chosen reasons. All are mutable fields that start at 0, an empty string and an empty list.
 * Equality, hashing and toString cover all four fields.
 */
package com.privadex.daltalor.features.orderslist.presentation.models

class AddRateUIModelRequest {
    var orderId: Int = 0
    var rate: Int = 0
    var rateNote: String = ""
    var rateListId: List<Int> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddRateUIModelRequest) return false

        if (orderId != other.orderId) return false
        if (rate != other.rate) return false
        if (rateNote != other.rateNote) return false
        if (rateListId != other.rateListId) return false

        return true
    }

    /**
     * Folds the fields in with result = 31 * result + h, so equal requests hash alike. rateListId
     * adds its list hash, which depends on element order, so [1, 2] and [2, 1] differ.
     */
    override fun hashCode(): Int {
        var result = orderId
        result = 31 * result + rate
        result = 31 * result + rateNote.hashCode()
        result = 31 * result + rateListId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddRateUIModelRequest(orderId=$orderId, rate=$rate, rateNote=$rateNote, rateListId=$rateListId)"
    }

}
