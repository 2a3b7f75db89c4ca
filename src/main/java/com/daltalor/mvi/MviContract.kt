/*
 * Public aliases are non-null Any, which suits the Compose bounds; the internal erased aliases are
 * nullable Any for the collectors.
 */
package com.daltalor.mvi

/**
 * Any non-null type can be a screen's state, intent or side effect, as the Compose extensions' bounds allow.
 */
typealias MviState = Any
typealias MviIntent = Any
typealias MviSideEffect = Any

/** Erased state, intent and side effect types of the internal state collectors. */
internal typealias State = Any?
internal typealias UiEvent = Any?
internal typealias SideEffect = Any?
