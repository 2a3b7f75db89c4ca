/*
 * Runs one callback on a single permission outcome, chosen by classId.
 */
package com.privadex.daltalor.utils

import android.content.Context
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Result of the POST_NOTIFICATIONS request: classId 0 runs [callback] when it is granted, 1 when it is denied.
 */
class NotificationPermissionResultCallback(
    val context: Context,
    private val callback: () -> Unit,
    private val classId: Int
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Example: classId 1 with allGranted false gives false == false, so the callback runs; any
        // classId other than 0 acts like 1.
        if (allGranted == (classId == 0)) callback()
    }
}
