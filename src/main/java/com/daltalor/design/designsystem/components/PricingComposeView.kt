/*
 * Hosts the PricingView composable inside a classic Android View. Callers push values through
 * render, which writes them into Compose state. Content reads that state inside AppTheme, so each
 * render call recomposes with the new values.
 */
package com.daltalor.design.designsystem.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import com.daltalor.design.designsystem.theme.AppTheme
import com.daltalor.util.localization.LocaleManager

class PricingComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs, 0) {

    private var isRtlState by mutableStateOf(false)
    private var priceState by mutableStateOf("")
    private var oldPriceState by mutableStateOf("")
    /**
     * Stored as a composable lambda because theme styles can only be read during composition; null
     * falls back to pricingTextStyle.
     */
    private var textStyleState by mutableStateOf<(@Composable () -> TextStyle)?>(null)

    init {
        // Disposes the composition when the view tree's lifecycle is destroyed, not when the view
        // is detached.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
    }

    /**
     * A null price becomes an empty string. isRtl defaults to true only when the app language is
     * "ar", and that default is checked on each call.
     */
    fun render(
        price: String?,
        oldPrice: String = "",
        isRtl: Boolean = LocaleManager.appLanguage == "ar",
        textStyleProvider: @Composable (() -> TextStyle)? = null,
    ) {
        isRtlState = isRtl
        priceState = price.orEmpty()
        oldPriceState = oldPrice
        textStyleState = textStyleProvider
    }

    @Composable
    override fun Content() = AppTheme {
        // The style lambda is invoked here, inside AppTheme, so it can read theme values.
        val textStyle = rememberUpdatedState(textStyleState).value?.invoke() ?: pricingTextStyle
        PricingView(
            isRtl = isRtlState,
            price = priceState,
            oldPrice = oldPriceState,
            textStyle = textStyle,
        )
    }
}
