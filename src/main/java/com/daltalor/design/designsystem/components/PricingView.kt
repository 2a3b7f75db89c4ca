/*
 * Draws a price row made of a currency label taken from a string resource, the price, and an
 * optional struck-through old price. The row keeps this order even in right-to-left locales, and
 * isRtl only picks the side the row hugs. All styles read colors and English-forced fonts from
 * composition locals, so each getter has to run inside composition.
 */
package com.daltalor.design.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltalor.design.R
import com.daltalor.design.designsystem.theme.LocalEnglishForcedTypographies
import com.daltalor.design.designsystem.theme.color_scheme.LocalColors

@Composable
fun PricingView(
    isRtl: Boolean,
    price: String,
    oldPrice: String = "",
    textStyle: TextStyle = getPricingTextStyle(),
    currencyResId: Int = R.string.sar // Default is SAR but can be passed as a parameter
) {
    val context = LocalContext.current
    // Forcing left-to-right keeps the currency ahead of the number, because under an inherited
    // right-to-left direction the Row would lay its children out in reverse order.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // This part of layout will always left to right.
        Row(
            modifier = Modifier.wrapContentWidth(
                if (isRtl) Alignment.End else Alignment.Start
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The currency keeps the caller's size and color but switches to the claudion font at
            // normal weight. Because the row centers vertically, the 2dp top padding nudges the
            // currency down relative to the price.
            Text(
                text = context.getString(currencyResId),
                style = textStyle.copy(
                    fontFamily = LocalEnglishForcedTypographies.current.claudion,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier.padding(top = 2.dp)
            )
            Spacer(modifier = Modifier.width(3.dp))
            Text(
                text = price,
                style = textStyle
            )
            // With an empty oldPrice, which is the default, neither the spacer nor the
            // struck-through text is emitted, so the row ends at the price.
            if (oldPrice.isNotEmpty()) {
                Spacer(modifier = Modifier.width(6.dp))
                // The old price ignores textStyle and always uses 12sp and the label color, so a
                // caller's style never reaches it.
                Text(
                    text = oldPrice,
                    style = TextStyle(
                        textDecoration = TextDecoration.LineThrough,
                        fontSize = 12.sp,
                        fontFamily = LocalEnglishForcedTypographies.current.medium
                    ),
                    color = LocalColors.current.labelColor,
                )
            }
        }
    }
}

@Composable
fun getPricingRedTextStyle(): TextStyle {
    return TextStyle(
        color = LocalColors.current.primaryColor,
        fontSize = 13.sp,
        fontFamily = LocalEnglishForcedTypographies.current.semiBold
    )
}

@Composable
fun getPricingTextStyle(): TextStyle {
    return TextStyle(
        color = LocalColors.current.textPrimaryColor,
        fontSize = 14.sp,
        fontFamily = LocalEnglishForcedTypographies.current.bold
    )
}

/**
 * Without these JvmName annotations, the JVM getters would be named getPricingRedTextStyle and
 * getPricingTextStyle. Those names and signatures clash with the functions above.
 */
val pricingRedTextStyle: TextStyle
    @Composable @JvmName("pricingRedTextStyle") get() = getPricingRedTextStyle()

val pricingTextStyle: TextStyle
    @Composable @JvmName("pricingTextStyle") get() = getPricingTextStyle()
