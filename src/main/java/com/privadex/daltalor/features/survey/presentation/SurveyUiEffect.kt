/*
 * One-off survey events; the fragment shows each ShowMessage as a toast.
 */
package com.privadex.daltalor.features.survey.presentation

import com.daltalor.design.models.ToastMessage

sealed class SurveyUiEffect {
    data class ShowMessage(val message: ToastMessage) : SurveyUiEffect()
}
