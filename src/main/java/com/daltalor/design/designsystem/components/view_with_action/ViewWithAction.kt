package com.daltalor.design.designsystem.components.view_with_action

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.daltalor.design.R
import com.daltalor.design.designsystem.foundation.buttons.Buttons
import com.daltalor.design.designsystem.foundation.buttons.ButtonsSizes
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.daltalor.shared.models.NetworkError

/**
 * A composable that displays a view with an error message and an optional action button.
 *
 * The retry button is shown only when the error allows a retry.
 *
 * @param modifier The modifier to apply to this layout.
 * @param error The [NetworkError] to display.
 * @param function The action to perform when the user clicks the button.
 *
 * @see NetworkError
 * @see NetworkError.NoConnection
 * @see NetworkError.TimeOut
 */
@Composable
fun ViewWithAction(
    modifier: Modifier = Modifier,
    error: NetworkError,
    function: () -> Unit = {}
) {
    // The error's title and message body are resolved with the Context, so it is read here in
    // composition.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Delegates to the GeneralView overload. A null actionText, when retry is disabled, drops
        // both the button and its spacer.
        ViewWithAction(
            view = GeneralView(
                title = error.title.getValue(context),
                description = error.messageBody.getValue(context),
                actionText = if (error.isRetryEnabled)stringResource(R.string.retry) else null,
                imageRes = when(error){
                    is NetworkError.NoConnection,is NetworkError.TimeOut-> R.drawable.ic_no_connection
                    else-> R.drawable.ic_alert
                }
            ),
            function = function
        )
    }

}

/**
 * A composable that displays a view with an optional image, title, description and action button.
 *
 * @param view The [GeneralView] to display.
 * @param function The action to perform when the user clicks the button.
 *
 * @see GeneralView
 */
@Composable
fun ViewWithAction(
    view: GeneralView,
    function: () -> Unit = {}
) {
    // This column takes no modifier. Sizing and centring come from the caller, as the error
    // overload does.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Inside run, this is the drawable id. A null imageRes skips the image and its 20dp gap
        // together.
        view.imageRes?.run {
        Image(
            painter = painterResource(id = this),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(Dimensions.dp_20dp))
        }
        view.title?.let {
            Text(
                text = it,
                color = LocalColors.current.textPrimaryColor,
                textAlign = TextAlign.Center,
                style = LocalTypographies.current.bold18sp
            )
        }
        // The gap appears only when both texts are non-empty. An empty but non-null title or
        // description still gets a Text below, just without this spacer.
        if (!view.title.isNullOrEmpty() && !view.description.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(Dimensions.dp_10dp))
        }
        view.description?.let {
            Text(
                text = it,
                color = LocalColors.current.textDescriptionColor,
                textAlign = TextAlign.Center,
                style = LocalTypographies.current.light14sp
            )
        }
        // The spacer is inside let, so no trailing gap is added when there is no button.
        view.actionText?.let {
            Spacer(modifier = Modifier.height(Dimensions.dp_20dp))
            Buttons.Primary(
                text = null,
                textString = it,
                sizes = ButtonsSizes.medium(),
                onClick = function
            )
        }

    }
}
