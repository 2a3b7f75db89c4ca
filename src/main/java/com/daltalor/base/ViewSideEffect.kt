package com.daltalor.base

/**
 * Base class for View Side Effects.
 *
 * Represents an effect that should happen outside the scope of the View.
 * View Side Effect can be used to trigger one time events that may NOT be handled by a single [ViewState].
 */
interface ViewSideEffect
