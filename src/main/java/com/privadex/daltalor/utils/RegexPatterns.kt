/*
 * Declares an empty singleton object with no members.
 */
package com.privadex.daltalor.utils

object RegexPatterns {
}
