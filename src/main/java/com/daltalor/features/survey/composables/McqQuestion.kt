/*
 * Shows a yes/no question as the question text, a fixed Dimensions.dp_50dp gap, and then a
 * RadioGroup of two items. The items are built inside remember with no keys, so their labels are
 * read from string resources only at first composition. Selection is not held here: the caller
 * passes selectedId in and receives picked ids through onItemSelected.
 */
package com.daltalor.features.survey.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.daltalor.design.designsystem.foundation.radio_group.RadioGroup
import com.daltalor.design.designsystem.foundation.radio_group.RadioItemUI
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.daltalor.features.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun McqQuestion(
    text: String,
    onItemSelected: (question: Int) -> Unit,
    selectedId: Int? = null,
    modifier: Modifier = Modifier,
) {
    val context: Context = LocalContext.current
    // Yes has id 1 and no has id 0, so onItemSelected reports one of these two values and
    // selectedId should use the same ones.
    val items: MutableState<ImmutableList<RadioItemUI>> = remember {
        mutableStateOf(
            value = persistentListOf(
                RadioItemUI(id = 1, label = context.getString(R.string.yes)),
                RadioItemUI(id = 0, label = context.getString(R.string.no)),
            ),
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = text,
            color = LocalColors.current.textDescriptionColor,
            style = LocalTypographies.current.medium20sp,
        )
        Spacer(modifier = Modifier.height(height = Dimensions.dp_50dp))
        RadioGroup(
            items = items.value,
            onItemSelected = onItemSelected,
            selectedId = selectedId,
        )
    }
}
