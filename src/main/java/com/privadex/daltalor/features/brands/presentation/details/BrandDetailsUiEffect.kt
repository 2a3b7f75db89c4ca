/*
 * One-off outcomes for brand details; the interface is not sealed, so a when over its cases needs
 * an else branch.
 */
package com.privadex.daltalor.features.brands.presentation.details

interface BrandDetailsUiEffect {
    data class ProductAddedToCart(
        val productId: Int,
        val quantity: Double,
    ): BrandDetailsUiEffect

    data class AddProductFailed(
        val resId: Int,
        val args: String,
    ): BrandDetailsUiEffect

    data class NavigateToLoginScreen(
        val loginKey: String,
    ): BrandDetailsUiEffect
}
