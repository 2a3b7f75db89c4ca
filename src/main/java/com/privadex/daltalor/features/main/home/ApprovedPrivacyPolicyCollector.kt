/*
 * Flow collector that ignores each emitted value and writes a flag to shared preferences under the
 * key OFFERS_NOTIFICATIONS.
 */
package com.privadex.daltalor.features.main.home

import kotlinx.coroutines.flow.FlowCollector

class ApprovedPrivacyPolicyCollector<T>(

    private val model: HomeViewModel,
    private val isOffersNotificationsEnabled: Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        model.homeRepo.sharedPreference.let {
            // The stored value is inverted, so passing true saves false.
            it.saveBoolean("OFFERS_NOTIFICATIONS", !isOffersNotificationsEnabled)

        }

    }
}
