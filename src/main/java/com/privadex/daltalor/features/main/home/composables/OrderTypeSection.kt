/*
 * Lays out the order-type picker above a description of the selected type, full width and aligned
 * top-start. The caller owns the selected OrderType: the row only reports a new choice through
 * onOrderTypeChange, and both children show the new type only after the caller recomposes with it.
 * Count, title and subtitle go straight to the description's on-demand parameters. The preview
 * renders SCHEDULED with all three null.
 */
package com.privadex.daltalor.features.main.home.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.daltalor.design.designsystem.theme.Dimensions
import com.privadex.daltalor.domain.models.OrderType

@Composable
fun OrderTypeSection(
    orderType: OrderType,
    onOrderTypeChange: (OrderType) -> Unit,
    count: Int?,
    title: String?,
    subtitle: String?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OrderTypeRow(
            orderType = orderType,
            onOrderTypeChange = { type ->
                // Only notify when the selection actually changes
                if (type != orderType) {
                    onOrderTypeChange(type)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        )
        Spacer(Modifier.height(Dimensions.dp_14dp))
        OrderTypeDescription(
            orderType = orderType,
            onDemandSla = count,
            onDemandFrom = title,
            onDemandTo = subtitle,
        )
    }
}


@Preview
@Composable
fun OrderTypeSectionPreview() {
    OrderTypeSection(
        orderType = OrderType.SCHEDULED,
        onOrderTypeChange = {

        },
        count = null,
        title = null,
        subtitle = null
    )
}
