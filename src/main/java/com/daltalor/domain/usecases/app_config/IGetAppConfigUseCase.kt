package com.daltalor.domain.usecases.app_config

import com.daltalor.model.data.AppConfig

/**
 * Contract for reading the current AppConfig, called like a function through operator invoke.
 */
interface IGetAppConfigUseCase {
    operator fun invoke(): AppConfig
}
