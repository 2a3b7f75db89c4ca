/*
 * Sealed marker type for favorites screen actions, declaring no members.
 */
package com.privadex.daltalor.features.favorites

sealed interface FavoriteProductsUiActions
