/*
 * Passes the cart's total item count straight to SessionService. Nothing is checked, so zero or
 * negative counts go through as given.
 */
package com.privadex.daltalor.domain.interactors

import com.daltalor.preferences.session.SessionService

class SaveCartTotalItemsCountUseCae(
    private val sessionService: SessionService
) : ISaveCartTotalItemsCountUseCae {

    override suspend fun invoke(totalItemsCount: Int) {
        sessionService.setCartTotalItemsCount(totalItemsCount)
    }
}
