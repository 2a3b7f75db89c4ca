/*
 * Contract for applying a new host URL; the call may suspend.
 */
package com.privadex.daltalor.features.appconfig.domain

interface ISetApiConfigUseCase {
    suspend operator fun invoke(hostUrl: String)
}
