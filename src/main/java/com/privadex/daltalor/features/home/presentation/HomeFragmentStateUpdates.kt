/*
 * Numerically selected reducers and callbacks for the home screen. Reducer selectors take the
 * current HomeUiState and return a changed copy, so the caller must use the returned value; the
 * input is never mutated. Selectors 0 and 7 only cast their argument, while 8 and 9 cast it and
 * log it. Any selector outside 0 to 18 hides the survey.
 */
package com.privadex.daltalor.features.home.presentation

import com.google.android.gms.location.LocationSettingsResponse
import com.privadex.daltalor.features.home.presentation.models.OrderTypeData
import timber.log.Timber

// State updates and callbacks used by HomeFragment, selected by classId
class HomeFragmentStateUpdates(private val classId: Int) : Function1<Any?, Any?> {
    /**
     * Branches that take a HomeUiState return a copy with one flag changed. The other branches
     * return Unit. A wrong argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        // The cast is the only work, so this callback ignores its OrderTypeData.
        0 -> { val data = p1 as OrderTypeData; Unit }
        // Selectors 1, 3, 4, 6, 14, 16, 17 and 18 all only clear isLoading.
        1 -> (p1 as HomeUiState).copy(isLoading = false)
        2 -> (p1 as HomeUiState).copy(isLocationGranted = false)
        3 -> (p1 as HomeUiState).copy(isLoading = false)
        4 -> (p1 as HomeUiState).copy(isLoading = false)
        // Selector 5 grants location and selector 2 revokes it; no other field changes.
        5 -> (p1 as HomeUiState).copy(isLocationGranted = true)
        6 -> (p1 as HomeUiState).copy(isLoading = false)
        7 -> { val response = p1 as LocationSettingsResponse; Unit }
        // Failures are only logged here. The UI state is left unchanged.
        8 -> { val e = p1 as Throwable; Timber.e("home_api==send${e}"); Unit }
        9 -> { val e = p1 as Throwable; Timber.e("home_api==click${e}"); Unit }
        // Only lastTimeOfOrder is cleared, to an empty list rather than null. Every other field is
        // kept.
        10 -> { val state = p1 as HomeUiState; state.copy(lastTimeOfOrder = emptyList()) }
        // Selectors 11, 12, 13 and 15 only set isLoading.
        11 -> (p1 as HomeUiState).copy(isLoading = true)
        12 -> (p1 as HomeUiState).copy(isLoading = true)
        13 -> (p1 as HomeUiState).copy(isLoading = true)
        14 -> (p1 as HomeUiState).copy(isLoading = false)
        15 -> (p1 as HomeUiState).copy(isLoading = true)
        16 -> (p1 as HomeUiState).copy(isLoading = false)
        17 -> (p1 as HomeUiState).copy(isLoading = false)
        18 -> (p1 as HomeUiState).copy(isLoading = false)
        else -> (p1 as HomeUiState).copy(showSurvey = false)
    }
}
