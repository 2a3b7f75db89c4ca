/*
 * Contract for clearing the cart, reporting the outcome as a Result.
 */
package com.privadex.daltalor.features.cart.domain

interface IClearCartUseCase {
    suspend operator fun invoke(): Result<Any>
}
