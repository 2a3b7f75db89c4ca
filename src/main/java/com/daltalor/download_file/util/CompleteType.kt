/*
 * Marks how a download finished: COMPLETED or ERROR.
 */
package com.daltalor.download_file.util

enum class CompleteType {
    COMPLETED,
    ERROR
}
