/*
 * Pairs a piece of text with an optional action run on click.
 */
package com.privadex.daltalor.utils.extensions

data class ClickableText(
        val text: String?,
        val onClickAction: (() -> Unit)?
)
