/*
 * Shows the message extracted from a failed address update and turns off the loading indicator.
 */
package com.privadex.daltalor.features.main.home

import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.utils.extractErrorMessage

private fun HomeViewModel.handleUpdateAddressError(e: Throwable) {
    errorObserver.value = DaltalorApp.application.extractErrorMessage(e)
    showLoadingObserver.value = false
}
