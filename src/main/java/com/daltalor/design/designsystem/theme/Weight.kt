/*
 * Declares an empty singleton object that has no members at all.
 */
package com.daltalor.design.designsystem.theme

object Weight
