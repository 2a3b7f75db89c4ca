/*
 * Lists the navigation requests that AppUriNavigator emits for collectors.
 */
package com.privadex.daltalor.config

sealed interface NavActions {
    data class OpenBrowserWithUrl(val url: String) : NavActions
    data object OpenOffers : NavActions
    data object OpenCategoriesList : NavActions
}
