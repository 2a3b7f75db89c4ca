/*
 * Renders one multiple-choice survey question: its text, a radio group built from its answers and,
 * if the question allows notes, a multi-line notes field. The selected answer and the notes text
 * come in from the caller. Taps and edits go back out through the callbacks, so the caller must
 * pass the new values back in before the screen shows them.
 */
package com.privadex.daltalor.features.survey.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.privadex.daltalor.R
import com.privadex.daltalor.features.survey.presentation.models.AnswersUI
import com.privadex.daltalor.features.survey.presentation.models.QuestionUI
import com.daltalor.design.designsystem.foundation.inputFields.InputField
import com.daltalor.design.designsystem.foundation.inputFields.inputs.InputFieldType
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig
import com.daltalor.design.designsystem.foundation.radio_group.RadioGroup
import com.daltalor.design.designsystem.foundation.radio_group.RadioItemUI
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

import kotlinx.collections.immutable.toImmutableList

@Composable
fun McqQuestion(
    questionUI: QuestionUI,
    notes: String,
    onNotesChange: (String) -> Unit,
    onItemSelected: (AnswersUI) -> Unit,
    selected: AnswersUI?,
    modifier: Modifier = Modifier
) {
    // The radio items are rebuilt only when questionUI changes as a remember key, so a
    // recomposition from typing notes or changing the selection reuses the same immutable list.
    // Each item wraps the AnswersUI itself, which matches the type that onItemSelected takes.
    val radioButtons by remember(questionUI) {
        mutableStateOf(
            questionUI.answers.map { answer ->
                RadioItemUI(
                    item = answer,
                    label = answer.label
                )
            }.toImmutableList()
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = questionUI.question,
            style = LocalTypographies.current.medium20sp,
            color = LocalColors.current.textDescriptionColor
        )

        Spacer(modifier = Modifier.height(Dimensions.dp_50dp))

        // selected is nullable and is handed over unchanged, so this code never decides which
        // answer counts as chosen.
        RadioGroup(
            items = radioButtons,
            onClick = onItemSelected,
            selectedItem = selected,
        )

        // If hasNotes is false, neither the spacer nor the field is composed, and notes and
        // onNotesChange go unused.
        if (questionUI.hasNotes) {
            Spacer(modifier = Modifier.height(Dimensions.dp_20dp))
            // The field is configured with singleLine false and maxLines 5, and it shows exactly
            // the notes value the caller supplies.
            InputField(
                modifier = Modifier,
                value = notes,
                onValueChange = onNotesChange,
                inputFieldConfig = InputFieldConfig(
                    label = stringResource(R.string.notes),
                    placeholder = stringResource(R.string.enter),
                    singleLine = false,
                    maxLines = 5
                ),
                inputFieldType = InputFieldType.FILLED
            )
        }
    }
}
