package com.privadex.daltalor.core.arch

/**
 * Intermediate abstract ViewModel with untyped state, events and actions.
 *
 * The initial state is a plain placeholder object.
 */
abstract class BaseMviViewModel : MviViewModel<Any, Any, Any>(Any())
