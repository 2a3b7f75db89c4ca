/*
 * Two stateless singleton events; as data objects they get readable toString output and equality
 * by type.
 */
package com.privadex.daltalor.features.orderdetails.presentation

/**
 * Back presses on the pay web view: from checkout the pending pre-pay order is kept, otherwise it is dropped.
 */
sealed interface OrderDetailsEvent {
    data object KeepPrePayObject : OrderDetailsEvent
    data object BackPress : OrderDetailsEvent
}
