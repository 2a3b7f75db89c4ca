package com.privadex.daltalor.core.arch

/**
 * ViewModel without dependencies that ignores every action.
 */
class DummyViewModel : MviViewModel<Any, Any, Any>(Any()) {
    /**
     * Every action is accepted and discarded without error.
     */
    override fun handleActions(action: Any) = Unit
}
