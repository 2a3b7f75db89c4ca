/*
 * Exposes a fixed string as content; the path argument is not read.
 */
package com.privadex.daltalor.utils

class MockResponseFileReader(path: String) {

    val content: String

    init {
        content = "string"
    }
}
