/*
 * Contract for a non-suspending language update that takes no arguments and returns nothing.
 */
package com.privadex.daltalor.domain.interactors

interface IUpdateCurrentLanguageUseCase {
    operator  fun invoke()
}
