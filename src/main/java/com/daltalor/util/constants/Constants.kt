/*
 * Groups shared constants under one object.
 */
package com.daltalor.util.constants

object Constants {

    /**
     * Inclusive range, so lengths 2 and 26 both pass an in check.
     */
    val ALLOWED_LENGTH_RANGE = 2..26

    object Form

    object RegexPatterns
}
