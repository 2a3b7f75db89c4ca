/*
 * Names the two sides, LEFT and RIGHT, for button icons.
 */
package com.daltalor.design.designsystem.foundation.buttons

enum class IconSide {
    LEFT,
    RIGHT
}
