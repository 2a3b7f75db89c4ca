/*
 * Shows a survey invitation as a modal dialog whose visibility depends only on the caller's
 * openDialog flag, because the composable keeps no state of its own. The close icon and the
 * platform dismiss request both call dismiss, and the main button calls openLink. None of them
 * hides the dialog directly, so the caller must set openDialog to false to remove it.
 */
package com.privadex.daltalor.features.home.presentation.survey_dialog

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun SurveyDialog(openDialog: Boolean, openLink: () -> Unit, dismiss: () -> Unit) {

    // The outer Column is emitted even when openDialog is false, so it still fills the width and
    // adds 24dp of vertical padding (12 above and 12 below) to the parent layout.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        Log.e("zxc", "$openDialog")
        if (openDialog) {
            // onDismissRequest fires on a back press or a tap outside the card. The lambda only
            // forwards to dismiss, so the dialog stays on screen until the caller recomposes with
            // openDialog false.
            Dialog(onDismissRequest = {dismiss()}) {
                Card(
                    modifier = Modifier.padding(12.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = ProviderBackgroundColor
                    ),
                ) {
                    // CenterEnd pins the close button to the card's trailing edge, above the
                    // centred text block.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        IconButton(onClick = { dismiss() }) {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = "",
                                tint = Color.Black
                            )
                        }
                    }

                    Column(
                        modifier = Modifier
                            .padding(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Please participate in our survey.",
                            style = MediumTitleTextStyle.copy(fontWeight = FontWeight.Bold),
                            color = Color.Black,
                            modifier = Modifier.padding(bottom = 12.dp)
                        )
                        Text(
                            text = "The survey takes only 3 minutes",
                            style = BasicTextStyle,
                            color = Color.Black,
                            modifier = Modifier.padding(bottom = 24.dp)
                        )
                        // The button calls openLink only and never dismiss, so the caller decides
                        // whether the dialog closes after the link opens.
                        DrawableButton(
                            title = "ALMOST DONE",
                            backgroundColor = ColorPrimary,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp),
                            onClick = { openLink() }
                        )
                    }
                }
            }
        }
    }
}
