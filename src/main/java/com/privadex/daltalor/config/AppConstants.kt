/*
 * Declares an empty singleton object with no members of its own.
 */
package com.privadex.daltalor.config

object AppConstants
