/*
 * A one-time survey side effect that carries a toast message for the fragment to show.
 */
package com.daltalor.features.survey

import com.daltalor.base.ViewSideEffect
import com.daltalor.design.models.ToastMessage

internal sealed class SurveyEffect : ViewSideEffect {
    data class ShowMessage(val message: ToastMessage) : SurveyEffect()
}
