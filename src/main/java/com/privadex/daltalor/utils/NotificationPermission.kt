package com.privadex.daltalor.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

fun isNotificationPermissionEnabled(context: Context): Boolean {

    // POST_NOTIFICATIONS exists only from API 33; earlier, the app's notification switch decides.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
          PackageManager.PERMISSION_GRANTED
    } else {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}

fun goToNotificationSettings(context: Context) {
    // The per-app notification settings screen needs API 26 or higher.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(intent)
    } else {
        // below android O, opening notification settings is not possible
    }
}

// for devices below Tiramisu (33) we always have notification permission granted
fun mustGetNotificationPermission(): Boolean {
    // True means notifications need a runtime request on this device.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

/**
 * Asks for POST_NOTIFICATIONS where it is a runtime permission and not yet granted; a refusal runs onDeniedPermission.
 */
fun notificationPermission(activity: FragmentActivity, onDeniedPermission: () -> Unit) {
    if (!mustGetNotificationPermission() || isNotificationPermissionEnabled(activity)) return
    PermissionX.init(activity).permissions(Manifest.permission.POST_NOTIFICATIONS)
        .request(NotificationPermissionResultCallback(activity, onDeniedPermission, 1))
}
