/*
 * Holds an input field's two states, NORMAL and ERROR.
 */
package com.daltalor.design.designsystem.foundation.inputFields.util

enum class State {
    NORMAL,
    ERROR
}
