/*
 * An empty interface that declares no members for implementers to provide.
 */
package com.privadex.daltalor.domain.interactors

interface IGetHomeDataUseCase {
}
