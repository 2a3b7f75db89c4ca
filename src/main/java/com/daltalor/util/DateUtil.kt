/*
 * Declares a singleton object that has no members.
 */
package com.daltalor.util

object DateUtil {
}
