/*
 * Declares a class with an empty companion object and no members.
 */
package com.privadex.daltalor.data.prefs

class SharedPrefKeys {
    companion object
}
