/*
 * Declares ButtonsColors as an object with no members, so it only names a namespace.
 */
package com.daltalor.design.designsystem.foundation.buttons

object ButtonsColors
