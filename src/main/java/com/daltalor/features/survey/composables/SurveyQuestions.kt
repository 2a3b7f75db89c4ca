/*
 * Runs a survey one question at a time: it stores each answer in a saved state map keyed by
 * question id and hands the whole map to onSubmit after the last question. The current index and
 * the answers both survive configuration changes. A derived flag keeps the Next/Finish button
 * disabled until the current question has an answer. MCQ and RATE questions are drawn by their own
 * composables, which write back into the same map. The question list must not be empty, because
 * index 0 is read at once.
 */
package com.daltalor.features.survey.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.daltalor.design.designsystem.foundation.buttons.ButtonSizes
import com.daltalor.design.designsystem.foundation.buttons.Buttons
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.features.survey.R
import com.daltalor.features.survey.models.QuestionType
import com.daltalor.features.survey.models.QuestionUI

import kotlinx.collections.immutable.ImmutableList

@Composable
fun SurveyQuestions(
    questions: ImmutableList<QuestionUI>,
    onSubmit: (Map<Int, Int>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Zero-based position in questions; it only moves forward, one step per button click.
    var currentQuestionIndex by rememberSaveable { mutableIntStateOf(0) }
    // Answers are keyed by question id and survive configuration changes
    val answers = rememberSaveable(
        saver = Saver<SnapshotStateMap<Int, Int>, List<Pair<Int, Int>>>(
            save = { it.toList() },
            restore = { it.toMutableStateMap() }
        )
    ) { mutableStateMapOf() }

    // Keying on answers.size rebuilds the derived state when a new question id gets its first
    // answer. Changing an existing answer leaves the size and the null check unchanged, so no
    // rebuild is needed then.
    val isNextEnabled by remember(currentQuestionIndex, answers.size) {
        derivedStateOf {
            answers[questions[currentQuestionIndex].id] != null
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimensions.dp_20dp, vertical = 0.dp)

        ) {

            // Shows a one-based position; for example, index 2 of five questions displays 3 of 5.
            SurveyProgress(
                current = currentQuestionIndex + 1,
                total = questions.size,
                modifier = Modifier.padding(top = Dimensions.dp_30dp)
            )

            Spacer(modifier = Modifier.height(Dimensions.dp_35dp))

            val q = questions[currentQuestionIndex]
            when (q.questionType) {
                QuestionType.MCQ -> {
                    // Selecting an option overwrites the entry for the current question's id, so
                    // each question keeps at most one answer. The lambda reads the index when it
                    // runs, not when it was created.
                    McqQuestion(
                        text = q.question,
                        selectedId = answers[q.id],
                        onItemSelected = { selected ->
                            answers[questions[currentQuestionIndex].id] = selected
                        }
                    )
                }

                QuestionType.RATE -> {
                    // Works the same way as the MCQ branch: the rating is stored under the current
                    // question's id and shown as the selection.
                    RateQuestion(
                        question = q.question,
                        selectedId = answers[q.id]
                    ) { rating ->
                        answers[questions[currentQuestionIndex].id] = rating
                    }
                }
            }
        }

        val textStyle = LocalTypographies.current.medium18sp
        val iconTextStyle = LocalTypographies.current.medium18sp
        val iconSize = 24.dp
        val buttonPadding = PaddingValues(
            horizontal = Dimensions.dp_20dp,
            vertical = Dimensions.dp_17dp
        )
        // ButtonSizes is rebuilt only when one of these keys changes.
        val buttonSizes = remember(
            textStyle,
            iconTextStyle,
            iconSize,
            buttonPadding
        ) {
            ButtonSizes(
                text = textStyle,
                iconText = iconTextStyle,
                iconSize = iconSize,
                padding = buttonPadding
            )
        }
        // With three questions, indexes 0 and 1 show Next and index 2 shows Finish; the same
        // comparison in onClick picks between advancing and submitting.
        Buttons.Primary(
            text = if (currentQuestionIndex < questions.size - 1) R.string.next else R.string.finish,
            sizes = buttonSizes,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.dp_20dp, vertical = Dimensions.dp_30dp),
            isEnabled = isNextEnabled,
            onClick = {
                if (currentQuestionIndex < questions.size - 1) {
                    currentQuestionIndex += 1
                } else {
                    // Passes the snapshot state map itself rather than a copy. Its keys are
                    // question ids and its values are the chosen ids or ratings.
                    onSubmit(
                        answers
                    )
                }
            }
        )
    }
}
