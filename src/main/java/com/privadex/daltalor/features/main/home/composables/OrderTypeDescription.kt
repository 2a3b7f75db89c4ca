/*
 * Builds the hint line shown under an order-type choice, made of an icon followed by a message.
 * OrderTypeDescription reads the Android Context from composition and passes it, with its inputs,
 * to getDescriptionMessage, which picks and formats string resources. The composable holds no
 * state and redraws from whatever values the caller passes.
 */
package com.privadex.daltalor.features.main.home.composables

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.privadex.daltalor.R
import com.daltalor.design.designsystem.theme.Dimensions
import com.daltalor.design.designsystem.theme.LocalTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors
import com.privadex.daltalor.domain.models.OrderType

@Composable
fun OrderTypeDescription(
    orderType: OrderType,
    onDemandSla: Int?,
    onDemandFrom: String?,
    onDemandTo: String?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Recomputed on every recomposition; because the text comes from resources, it follows the
    // current locale.
    val descriptionMessage = getDescriptionMessage(context, orderType, onDemandSla, onDemandFrom, onDemandTo)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the message text.
        Image(painter = painterResource(id = R.drawable.ic_exclamation_circle), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimensions.dp_2dp))
        Text(
            text = descriptionMessage,
            style = LocalTypographies.current.regular14sp,
            color = LocalColors.current.textDescriptionColor
        )
    }
}

@Composable
@Preview
private fun OrderTypeDescriptionPreview() {
    OrderTypeDescription(
        orderType = OrderType.ON_DEMAND,
        onDemandSla = 10,
        onDemandFrom = null,
        onDemandTo = null
    )
}

/**
 * Any order type other than SCHEDULED gets the on-demand wording.
 */
private fun getDescriptionMessage(
    context: Context,
    orderType: OrderType,
    onDemandSla: Int?,
    onDemandFrom: String?,
    onDemandTo: String?
) : String {
    if (orderType == OrderType.SCHEDULED) {
        return context.getString(R.string.string_choose_order_type_scheduled_description)
    }

    // A null, zero or negative SLA falls back to the generic on-demand text; with 10, as in the
    // preview, the value 10 is formatted into the SLA placeholder instead.
    val slaTimeMessage = if (onDemandSla != null && onDemandSla > 0) {
        context.getString(R.string.string_choose_date_and_time_placeholder_sla, onDemandSla)
    } else {
        context.getString(R.string.string_choose_order_type_on_demand_description)
    }

    // The from–to window is added only when both ends are non-empty; if either end is null or
    // empty, the window is dropped entirely.
    val fromToTime = if (!onDemandFrom.isNullOrEmpty() && !onDemandTo.isNullOrEmpty()) {
        context.getString(R.string.string_choose_date_and_time_placeholder_from_to, onDemandFrom, onDemandTo)
    } else {
        ""
    }

    return "$slaTimeMessage $fromToTime"
}
