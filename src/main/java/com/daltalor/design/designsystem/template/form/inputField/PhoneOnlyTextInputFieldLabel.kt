/*
 * Composes a Text showing the phone string resource; being internal, it is usable only inside this
 * module.
 */
package com.daltalor.design.designsystem.template.form.inputField

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.privadex.daltalor.R

@Composable
internal fun PhoneOnlyTextInputFieldLabel() {
    Text(stringResource(id = R.string.phone))
}
