/*
 * Hands a side effect to _effect through its suspending send.
 */
package com.daltalor.base

suspend fun BaseViewModel<ViewState, ViewEvent, ViewSideEffect>.sendEffect(effectValue: ViewSideEffect) {
    _effect.send(effectValue)
}
