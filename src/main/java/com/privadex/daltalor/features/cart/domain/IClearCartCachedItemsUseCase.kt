/*
 * Contract for wiping the locally cached cart, invoked as an operator.
 */
package com.privadex.daltalor.features.cart.domain

interface IClearCartCachedItemsUseCase {
    suspend operator fun invoke()
}
