/*
 * Declares an empty singleton object with no members at all.
 */
package com.daltalor.download_file.util

object Constant
