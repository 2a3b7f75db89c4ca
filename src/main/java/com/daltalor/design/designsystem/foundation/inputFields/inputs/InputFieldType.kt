/*
 * Lists the two input field variants: FILLED, then OUTLINED.
 */
package com.daltalor.design.designsystem.foundation.inputFields.inputs

enum class InputFieldType {
    FILLED,
    OUTLINED
}
