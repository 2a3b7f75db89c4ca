package com.daltalor.domain.usecases.app_config

/**
 * Contract for replacing the stored app config from a base URL. It suspends, so callers need a
 * coroutine.
 */
interface ISetAppConfigUseCase {
    suspend operator fun invoke(baseUrl: String)
}
