/*
 * A state reducer that replaces the on-demand store data in a copy of HomeUiState and leaves every
 * other field as it was.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.home.presentation.models.OnDemandStoreData

internal class OnDemandStoreStateLambda(
    private val enabled: Boolean,
    private val storeId: Int?,
    private val primary: String?,
    private val secondary: String?
) : (HomeUiState) -> HomeUiState {
    /**
     * storeId lands in sla, and primary and secondary land in from and to; null values pass
     * through as they are.
     */
    override fun invoke(state: HomeUiState): HomeUiState =
        state.copy(
            onDemandStoreData = OnDemandStoreData(
                isStoreOnDemand = enabled,
                sla = storeId,
                from = primary,
                to = secondary
            )
        )
}
