/*
 * Handles incoming FCM pushes and token refreshes. Pushes from MoEngage go to its SDK, unless a
 * stored preference turns them off. Other pushes are dropped if they have no notification block.
 * If the notification has a body, it becomes a local notification whose tap opens IntroActivity or
 * MainActivity with order extras. Every such push then sends a local "ORDER_DETAILS_RECEIVER"
 * broadcast. A new token is stored in the session and handed to MoEngage and Adjust.
 */
package com.privadex.daltalor.features.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.prefs.AppSharedPreference
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.main.MainActivity
import com.daltalor.preferences.session.SessionService
import java.util.concurrent.atomic.AtomicInteger
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    /**
     * The lazy lookup resolves SessionService from Koin on first use, which happens in onNewToken,
     * not when the service is created.
     */
    private val sessionService by lazy {
        KoinJavaComponent.get<SessionService>(SessionService::class.java)
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.e("fcm_message" + remoteMessage.data)
        val data = remoteMessage.data
        val notification = remoteMessage.notification
        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(data))
        {

            // A missing OFFERS_NOTIFICATIONS key reads as false, so MoEngage pushes are passed on
            // unless the flag has been stored as true.
            val mMessagePrefs =  AppSharedPreference(this, "pref_key")
            // Offers notifications are only forwarded when the user has not opted out
            if (!mMessagePrefs.mPrefs.getBoolean("OFFERS_NOTIFICATIONS", false)) {
                MoEFireBaseHelper.getInstance().passPushPayload(this, data)
            }
        }
        else
        {
            // Data-only pushes stop here, with neither a local notification nor the order
            // broadcast.
            if (notification == null) {
                return
            }
            // Only a null title falls back to the app name; an empty title is kept as it is.
            val sharedTitle = notification.title ?: getString(R.string.app_name)

            val message: String?
            if (!notification.body.isNullOrEmpty()) {
                message = notification.body!!
                // Missing or empty values get defaults: for example, data {order_id: "42"} gives
                // the extras order_id "42", refund_id "" and order_status "0".
                var orderId = "0"
                if (!data["order_id"].isNullOrEmpty()) {
                    orderId = data["order_id"]!!
                }
                var refundId = ""
                if (!data["refund_id"].isNullOrEmpty()) {
                    refundId = data["refund_id"]!!
                }
                var orderStatus = "0"
                if (!data["order_status"].isNullOrEmpty()) {
                    orderStatus = data["order_status"]!!
                }
                // Any non-empty value counts as in stock, so the string "false" also gives true.
                val isProductInStock = !data["product_in_stock"].isNullOrEmpty()
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                val intent: Intent
                val application = application as DaltalorApp
                // The launch target depends on DaltalorApp.wasInBackground: true opens
                // IntroActivity, false opens MainActivity.
                if (application.wasInBackground) {
                    intent = Intent(this, IntroActivity::class.java)
                } else {
                    intent = Intent(this, MainActivity::class.java)
                }
                intent.putExtra("order_id", orderId)
                intent.putExtra("refund_id", refundId)
                intent.putExtra("order_status", orderStatus)
                intent.putExtra("product_in_stock", isProductInStock)
                // CLEAR_TOP reuses the target activity if it is already in the task and finishes
                // the activities above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. The
                // notification's own id as request code keeps each push's intent and extras apart.
                val notificationId = notificationIds.incrementAndGet()
                // FLAG_ONE_SHOT means this PendingIntent can be sent only once, so a second tap
                // cannot fire it again.
                val pendingIntent: PendingIntent = PendingIntent.getActivity(
                    this, notificationId /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )

                val sharedBody = message

                val adminChannelName = getString(R.string.app_name)

                // "notify_001" must match the channel id created below; on Android O and later,
                // the channel decides how the notification is shown.
                val notificationBuilder =
                    NotificationCompat.Builder(this, "notify_001")
                val builder =
                    notificationBuilder.setSmallIcon(R.drawable.ic_stat_release)
                        .setAutoCancel(true)
                        .setSound(uri).setContentIntent(pendingIntent)
                        .setContentTitle(sharedTitle)
                        .setContentText(sharedBody)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(sharedBody))

                // This runs on every push. Creating a channel that already exists does not reset
                // the importance the user chose.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            "notify_001",
                            adminChannelName,
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                    )
                }
                // The counter value is used both as the notification id and as the request code
                // above, so a new push never replaces an earlier one.
                notificationManager.notify(notificationId /* ID of notification */, builder.build())
            }

            // The broadcast carries the raw data values, which may be null, not the defaulted
            // extras used for the notification.
            val intent = Intent()
            Timber.d("order_id====================" + data["order_id"])
            intent.putExtra("order_id", data["order_id"])
            intent.putExtra("refund_id", data["refund_id"])
            intent.action = "ORDER_DETAILS_RECEIVER"
            val broadcastManager = LocalBroadcastManager.getInstance(this)
            broadcastManager.sendBroadcast(intent)
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("refreshed FCM token == $token")
        val fcmToken = token
        // The token is saved to the session before the SDKs get it, so the stored value is set
        // even if a later call throws.
        sessionService.fcmToken = fcmToken
        MoEFireBaseHelper.getInstance().passPushToken(this, fcmToken)
        Adjust.setPushToken(fcmToken, this)
    }

    companion object {
        // One counter for the process, so each push gets its own notification instead of replacing the last.
        private val notificationIds = AtomicInteger(0)
    }
}
