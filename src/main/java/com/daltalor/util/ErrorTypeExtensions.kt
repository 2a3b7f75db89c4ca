/*
 * Branches on NETWORK versus every other ErrorType and takes a close callback.
 */
package com.daltalor.util

import com.daltalor.model.network.ErrorType

fun ErrorType.getDialog(
    closePressed: () -> Unit
) =
    when (this) {
        ErrorType.NETWORK -> {

        }

        else -> {

        }
    }
