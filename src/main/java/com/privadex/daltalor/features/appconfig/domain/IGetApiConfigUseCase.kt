/*
 * Single-method contract for reading the API configuration, usable as a lambda.
 */
package com.privadex.daltalor.features.appconfig.domain

import com.daltalor.shared.models.ApiConfig

fun interface IGetApiConfigUseCase {
    operator fun invoke(): ApiConfig
}
