/*
 * Maps backend order status ids to named states; since ordinals and ids differ, lookups by id go
 * through fromValue.
 */
package com.privadex.daltalor.features.orderdetails.domain

/**
 * Order status by the backend's status id. Declaration order matters: OrdersTypeAdapter picks icons by ordinal.
 */
enum class OrderStatus(val value: Int) {
    CREATED(10),
    CANCELED(11),
    IN_DELIVERY(12),
    INVOICE(13),
    DELIVERED(14),
    RECEIVED(6),
    SUCCEEDED(31),
    NOT_COMPLETED(32),
    ASSIGNED(7),
    CONFIRMED(9),
    FAILED(30),
    REFUNDED(1),
    WAITING_FOR_REVIEW(2),
    WAITING_FOR_CONTROL(4),
    WAITING_FOR_COLLECTION(8),
    IN_PROGRESS(3),
    RETURNED(5);

    companion object {
        /**
         * Searches all entries in order; a null or unknown id returns null instead of throwing.
         */
        fun fromValue(value: Int?): OrderStatus? = entries.firstOrNull { it.value == value }
    }
}
