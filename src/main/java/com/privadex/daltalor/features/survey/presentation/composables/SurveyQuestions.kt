/*
 * Shows a survey one question at a time and hands all confirmed answers to onSubmit after the last
 * question. Answers are kept in a saveable map keyed by question id. The page index picks which
 * question is drawn. Each time the index changes, the page's answer and notes state is rebuilt
 * from that map, so edits stay local until Back or Next copies them into the map. A scrolling area
 * holds the progress header and the question, and the navigation row stays fixed below it.
 */
package com.privadex.daltalor.features.survey.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.privadex.daltalor.R
import com.privadex.daltalor.features.survey.presentation.models.AnswersUI
import com.privadex.daltalor.features.survey.presentation.models.QuestionType
import com.privadex.daltalor.features.survey.presentation.models.QuestionUI
import com.privadex.daltalor.features.survey.presentation.models.SelectedAnswerUI
import com.daltalor.design.designsystem.foundation.buttons.Buttons
import com.daltalor.design.designsystem.foundation.buttons.ButtonsSizes
import com.daltalor.design.designsystem.theme.Dimensions

import kotlinx.collections.immutable.ImmutableList

/**
 * questions must be non-empty, because questions[index] is read on the first composition while
 * index is 0.
 */
@Composable
fun SurveyQuestions(
    questions: ImmutableList<QuestionUI>,
    onSubmit: (Map<Int, SelectedAnswerUI>) -> Unit,
    modifier: Modifier = Modifier
) {
    // The saver copies the map into a HashMap when saving and back into a mutable map when
    // restoring. The map is not snapshot state, so writing to it does not recompose anything by
    // itself. Its contents are only read again when a change of index re-keys the remembered state
    // below.
    val answers = rememberSaveable(
        saver = Saver<MutableMap<Int, SelectedAnswerUI>, HashMap<Int, SelectedAnswerUI>>(
            save = { HashMap(it) },
            restore = { it.toMutableMap() }
        )
    ) { mutableMapOf<Int, SelectedAnswerUI>() }
    // Zero-based position in questions; it is kept across recreation along with the answers map.
    var index by rememberSaveable { mutableIntStateOf(0) }
    // Keyed by index, so moving from the second to the third question seeds this from the map
    // entry for the third question's id. That value is null if the question was never confirmed,
    // which keeps the primary button disabled.
    val answer: MutableState<AnswersUI?> = remember(index) { mutableStateOf(answers[questions[index].id]?.answer) }
    // Falls back to an empty string when the current question has no saved entry.
    val notes: MutableState<String> = remember(index) { mutableStateOf(answers[questions[index].id]?.notes.orEmpty()) }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the question area the remaining height and lets it scroll, so the
        // button row below stays visible.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimensions.dp_20dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Survey progress
            SurveyProgress(
                modifier = Modifier.padding(top = Dimensions.dp_30dp),
                currentQuestionIndex = index + 1,
                totalQuestions = questions.size
            )
            Spacer(Modifier.height(Dimensions.dp_35dp))
            // UNKNOWN goes to the numerical layout and every other type goes to the
            // multiple-choice layout. Both write into the same answer and notes state.
            when (questions[index].questionType) {
                QuestionType.UNKNOWN -> NumericalQuestion(
                    questionUI = questions[index],
                    notes = notes.value,
                    onNotesChange = { notes.value = it },
                    onItemSelected = { answer.value = it },
                    selectedAnswer = answer.value
                )

                else -> McqQuestion(
                    questionUI = questions[index],
                    notes = notes.value,
                    onNotesChange = { notes.value = it },
                    onItemSelected = { answer.value = it },
                    selected = answer.value
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimensions.dp_20dp,
                    vertical = Dimensions.dp_30dp
                ),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.dp_20dp),
            verticalAlignment = Alignment.Top
        ) {
            // Back button
            if (index > 0) {
                // Saves the current page only if an answer is chosen; otherwise any earlier entry
                // for this question is left as it was. It then steps back one page.
                Buttons.Secondary(
                    modifier = Modifier.weight(1f),
                    text = R.string.button_back_label,
                    sizes = ButtonsSizes.large(),
                    onClick = {
                        answer.value?.let { answeredQuestion ->
                            answers[questions[index].id] = SelectedAnswerUI(
                                questionId = questions[index].id,
                                answer = answeredQuestion,
                                notes = notes.value
                            )
                        }
                        if (index > 0) index--
                    }
                )
            }
            // With 5 questions, indexes 0 to 3 show Next and index 4 shows Submit. The button is
            // enabled only once an answer is chosen, so every click stores the current page before
            // advancing. On the last page, the map passed to onSubmit therefore already holds the
            // final answer.
            Buttons.Primary(
                modifier = Modifier.weight(1f),
                text = if (index < questions.size - 1) R.string.button_next_label else R.string.button_submit_label,
                enabled = answer.value != null,
                sizes = ButtonsSizes.large(),
                onClick = {
                    answer.value?.let { answeredQuestion ->
                        answers[questions[index].id] = SelectedAnswerUI(
                            questionId = questions[index].id,
                            answer = answeredQuestion,
                            notes = notes.value
                        )
                    }
                    if (index < questions.size - 1) index++
                    else onSubmit.invoke(answers)
                }
            )
        }
    }
}
