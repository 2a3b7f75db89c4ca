/*
 * Renders a survey question answered by picking one option from a horizontal row of tappable
 * squares, with an optional free-text notes field below. NumericalQuestion lays out the question
 * text, the row and the labels for the two ends of the scale. NumericalRow draws one NumericalItem
 * per answer. The composables keep no state of their own: the caller supplies the selected answer
 * and the notes text, and taps and typing are passed back through onItemSelected and
 * onNotesChange, so the caller must update those values for the screen to change.
 */
package com.privadex.daltalor.features.survey.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.privadex.daltalor.R
import com.privadex.daltalor.features.survey.presentation.models.AnswersUI
import com.privadex.daltalor.features.survey.presentation.models.QuestionUI
import com.daltalor.design.designsystem.foundation.inputFields.InputField
import com.daltalor.design.designsystem.foundation.inputFields.inputs.InputFieldType
import com.daltalor.design.designsystem.foundation.inputFields.util.InputFieldConfig
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws a fixed 50dp rounded square with its label centered. The selected flag sets both the fill
 * colour and the text colour, so a selected and an unselected item differ only in colour.
 */
@Composable
fun NumericalItem(
    selected: Boolean,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(size = Dimensions.dp_50dp)
            .background(
                color = LocalColors.current.let {
                    if (selected)
                        it.primaryColor
                    else it.disabledBackgroundColor
                },
                shape = RoundedCornerShape(Dimensions.dp_5dp)
            ).clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = label,
            style = LocalTypographies.current.medium15sp,
            color = LocalColors.current.let {
                if (selected)
                    it.textSecondaryColor
                else it.disabledColor
            },
            modifier = Modifier.align(Alignment.Center)
        )
    }
}


/**
 * Selection and notes are hoisted: this composable only displays selectedAnswer and notes as
 * given.
 */
@Composable
fun NumericalQuestion(
    questionUI: QuestionUI,
    notes: String,
    onNotesChange: (String) -> Unit,
    onItemSelected: (AnswersUI) -> Unit,
    selectedAnswer: AnswersUI?,
    modifier: Modifier = Modifier,
) {
    Column (
        modifier = modifier,
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = questionUI.question,
            style = LocalTypographies.current.medium20sp,
            color = LocalColors.current.textDescriptionColor
        )
        Spacer(
            modifier = Modifier.height(height = Dimensions.dp_50dp)
        )
        // Centered horizontally within the Column, while the question text and end labels stay
        // start-aligned.
        NumericalRow(selectedAnswer, questionUI.answers, onItemSelected, Modifier.align(Alignment.CenterHorizontally))
        Spacer(
            modifier = Modifier.height(height = Dimensions.dp_12dp)
        )
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.not_at_all_likely),
                style = LocalTypographies.current.regular14sp,
                color = LocalColors.current.textDescriptionColor
            )
            // This weighted spacer takes the leftover width of the full-width Row, so the second
            // label sits at the right edge and the first at the left.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.complete_listed),
                style = LocalTypographies.current.regular14sp,
                color = LocalColors.current.textDescriptionColor
            )
        }
        // The notes field appears only when hasNotes is true. Otherwise notes and onNotesChange
        // are accepted but not used.
        if (questionUI.hasNotes) {
            Spacer(
                modifier = Modifier.height(height = Dimensions.dp_20dp)
            )
            InputField(
                modifier = Modifier,
                value = notes,
                onValueChange = onNotesChange,
                inputFieldConfig = InputFieldConfig(
                    label = stringResource(id = R.string.comments_label),
                    placeholder = stringResource(id = R.string.comments_text),
                    singleLine = false,
                    maxLines = 5
                ),
                inputFieldType = InputFieldType.FILLED
            )
        }
    }
}


@Composable
fun NumericalRow(
    selectedAnswer: AnswersUI?,
    list: ImmutableList<AnswersUI>,
    onItemSelected: (AnswersUI) -> Unit,
    modifier: Modifier = Modifier
){
    Row (
        modifier = modifier
            .horizontalScroll(
                state = rememberScrollState()
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = Dimensions.dp_15dp,
        ),
        verticalAlignment = Alignment.CenterVertically
    ){
        list.forEach {
            // Items are matched by label, not by object identity, so any answers sharing a label
            // are highlighted together. With a null selectedAnswer, nothing is highlighted. For
            // example, if the selected answer's label is 7, only the item labelled 7 shows the
            // primary colour.
            val isSelected = it.label == selectedAnswer?.label
            NumericalItem(
                selected = isSelected,
                label = it.label,
                onClick = { onItemSelected(it) }
            )
        }
    }
}
