/*
 * Draws the welcome screen: a white box holding a background image, with a column on top
 * containing the logo and two full-width buttons. It keeps no state of its own. Each button simply
 * calls the lambda the caller passed in, so the caller decides what a tap does. Button fill colors
 * come from the LocalColors palette, while the button text colors are fixed.
 */
package com.privadex.daltalor.features.auth.presentation.loginwelcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privadex.daltalor.R
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

/**
 * Both callbacks are passed straight to the buttons' onClick, so a tap runs the caller's lambda
 * with no extra handling here.
 */
@Composable
fun LoginWelcomeContent(
    onLoginSignUpClick: () -> Unit,
    onBrowseAsGuestClick: () -> Unit
) {
    // Reads the palette from the composition local at this point in the tree, so the button fills
    // follow whatever LocalColors provides to this screen.
    val colors = LocalColors.current

    // The white rectangle fill sits under the background image, so any area the image does not
    // cover stays white.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopCenter
    ) {
        // Background image
        Image(
            painter = painterResource(id = R.drawable.white_background),
            contentDescription = null
        )

        // Content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, end = 24.dp, top = 375.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The column's fixed 375dp top padding pushes this logo down the screen, and
            // fillMaxWidth stretches it across the width left after the 24dp side padding.
            Image(
                painter = painterResource(id = R.drawable.daltalor_logo),
                contentDescription = "Daltalor Logo",
                modifier = Modifier.fillMaxWidth()
            )
            // Leaves a 75dp gap between the logo and the first button.
            Spacer(modifier = Modifier.height(75.dp))

            // The primary action, filled with the palette's deepLightGreen on a square 48dp-high
            // shape.
            Button(
                onClick = onLoginSignUpClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(containerColor = colors.deepLightGreen)
            ) {
                // The text color is fixed to white rather than taken from the palette.
                Text(text = stringResource(id = R.string.login_sign_up), color = Color.White, fontSize = 16.sp)
            }

            // A 16dp gap separates the two buttons.
            Spacer(modifier = Modifier.height(16.dp))

            // The secondary action uses the palette's input-field border color as its fill, with
            // dark gray text.
            Button(
                onClick = onBrowseAsGuestClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(containerColor = colors.inputFieldBorderColor)
            ) {
                Text(text = stringResource(id = R.string.guest_browse_as_guest), color = Color.DarkGray, fontSize = 16.sp)
            }
        }
    }
}
