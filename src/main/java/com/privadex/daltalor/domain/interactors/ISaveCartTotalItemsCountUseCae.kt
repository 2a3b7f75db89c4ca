/*
 * Contract that suspends while it hands over the cart's total item count.
 */
package com.privadex.daltalor.domain.interactors

interface ISaveCartTotalItemsCountUseCae {
    suspend operator fun invoke(totalItemsCount:Int)
}
