/*
 * Shows the two order-type options side by side and reports taps to the caller. OrderTypeRow keeps
 * no selection of its own. Each card's selected flag is derived from orderType, and a tap only
 * invokes onOrderTypeChange. The highlight therefore moves only after the caller passes the new
 * value back in.
 */
package com.privadex.daltalor.features.main.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.privadex.daltalor.R
import com.daltalor.design.designsystem.theme.Dimensions
import com.privadex.daltalor.domain.models.OrderType

@Composable
fun OrderTypeRow(
    orderType: OrderType,
    onOrderTypeChange: (OrderType) -> Unit,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Max sizes the row to its tallest card, and each card's fillMaxHeight then
    // stretches it to that height, so both cards stay equal even when one label wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.dp_12dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both cards carry a weight of 1, so the width left after the 12dp gap is split evenly
        // between them.
        OrderTypeCard(
            selected = (orderType == OrderType.SCHEDULED),
            text = stringResource(R.string.scheduled),
            icon = R.drawable.ic_scheduled,
            onClick = {
                onOrderTypeChange(OrderType.SCHEDULED)
            },
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f, fill = true),
        )
        OrderTypeCard(
            selected = (orderType == OrderType.ON_DEMAND),
            text = stringResource(R.string.on_demand),
            icon = R.drawable.ic_on_demand_thunderbolt,
            onClick = {
                onOrderTypeChange(OrderType.ON_DEMAND)
            },
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f, fill = true),
        )
    }
}

@Composable
@Preview
private fun OrderTypeRowPreview() {
    // The empty callback means taps in the preview never change which card is selected.
    OrderTypeRow(
        orderType = OrderType.SCHEDULED,
        onOrderTypeChange = {

        }
    )
}
