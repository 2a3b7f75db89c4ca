/*
 * Draws the given input fields in a column with 25 dp between them. Before drawing, it stores the
 * same list in the passed FormState so that code holding the state can reach the fields.
 */
package com.daltalor.design.designsystem.template.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltalor.design.designsystem.template.form.inputField.InputField

@Composable
fun Form(
    modifier: Modifier = Modifier,
    state: FormState,
    fields: List<InputField<*>>
) {
    // This runs on every composition, so the state always holds the latest list. FormState.fields
    // is a plain var, so this write does not trigger recomposition.
    state.fields = fields

    // An empty list gives an empty column with no Content calls.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = 25.dp
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the last field is told it is the last one.
        fields.forEachIndexed { index, field ->
            field.Content(
                isLast = index == fields.lastIndex
            )
        }
    }
}
