package com.daltalor.design.utils.request_permissions.model

import androidx.annotation.StringRes

/**
 * Custom dialog parameters
 */
internal data class DialogParams(
    @StringRes val title: Int = 0,
    @StringRes val message: Int = 0,
    @StringRes val positiveButtonText: Int = 0,
    @StringRes val negativeButtonText: Int = 0,
    val isCancelable: Boolean = false,
)
