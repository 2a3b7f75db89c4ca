/*
 * Publishes replacement products with their remaining time and ends loading.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.data.models.responses.OrderReplacementResponse
import com.privadex.daltalor.features.products.presentation.models.mapToProductUIModel
import kotlin.Pair

fun OrderDetailsViewModel.showOrderReplacement(it: OrderReplacementResponse) {
        // Null or empty items yield null, which leaves the observer unchanged.
        val productList = it.items?.map { productItem ->
            productItem.mapToProductUIModel()
        }?.takeIf { list -> list.isNotEmpty() }

        productList?.let { list ->
            val remainingTime = it.remainingTime ?: 0L
            orderReplacementResponseObserver.value = Pair(list, remainingTime)
        }
        // Loading ends even when nothing was published.
        setLoading(false)
    }
