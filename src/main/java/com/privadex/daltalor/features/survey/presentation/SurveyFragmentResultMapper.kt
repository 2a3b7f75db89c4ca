/*
 * Turns survey submission outcomes into toast effects: a MessageResponse from the server becomes a
 * success toast carrying its text, and a Message becomes an error toast.
 */
package com.privadex.daltalor.features.survey.presentation

import com.privadex.daltalor.features.survey.data.response.MessageResponse
import com.daltalor.design.models.ToastMessage
import com.daltalor.design.models.ToastMessageType
import com.daltalor.shared.models.Message

class SurveyFragmentResultMapper {

    fun toUiSubmitSurveyEffect(data: MessageResponse): SurveyUiEffect {
        return SurveyUiEffect.ShowMessage(
            ToastMessage(
                message = Message(data.message),
                type = ToastMessageType.SUCCESS
            )
        )
    }

    /**
     * Shares its name with the success mapping above; Kotlin picks this overload when the argument
     * is a Message.
     */
    fun toUiSubmitSurveyEffect(message: Message): SurveyUiEffect {
        return SurveyUiEffect.ShowMessage(
            ToastMessage(
                message = message,
                type = ToastMessageType.ERROR
            )
        )
    }
}
