/*
 * Injectable singleton that holds only a Context, which must be assigned before it is read.
 */
package com.privadex.daltalor.utils

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileManager
    @Inject
    constructor() {
        lateinit var context: Context



    }
