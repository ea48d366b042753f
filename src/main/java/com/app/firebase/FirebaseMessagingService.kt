/*
 * Shows incoming push messages as system notifications that open HomeActivity. onMessageReceived
 * takes the title and body from the notification payload and passes them to sendNotification. On
 * Android O and newer, sendNotification first creates the high-importance channel if it is
 * missing. On older versions, which have no channels, it sets high priority on the builder
 * instead. Both paths attach the same vibration pattern and the same tap intent.
 */
package com.app.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import com.app.home.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import com.wind.anyhide.R

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // notification is null for data-only messages, which post nothing; a missing title or
        // body shows as empty.
        val title = remoteMessage.notification?.title
        val body = remoteMessage.notification?.body
        if (remoteMessage.notification != null) sendNotification(title.orEmpty(), body.orEmpty(), applicationContext)

    }

    /**
     * Left empty, so nothing is shown or fetched again when pending messages are dropped on the
     * server side.
     */
    override fun onDeletedMessages() {}
    /**
     * The channel id comes from a string resource, so the created channel and both builders share
     * one id.
     */
    fun sendNotification(title: String, body: String, context: Context) {
        val channelId = context.getString(R.string.notification_channel_id)
        var notificationBuilder: NotificationCompat.Builder
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as
                NotificationManager
        if (android.os.Build.VERSION.SDK_INT >=
            android.os.Build.VERSION_CODES.O
        ) {
            val importance = NotificationManager.IMPORTANCE_HIGH //Set the importance level
            // The channel is created only once, so the importance and vibration set here apply
            // only on first creation; later calls reuse the existing channel as it stands.
            if (manager.getNotificationChannel(channelId) == null) {
                val notificationChannel = NotificationChannel(channelId, "abc", importance)
                notificationChannel.enableVibration(true)
                // Values alternate wait and vibrate durations in milliseconds, starting with a 100
                // ms wait, then 200 ms of vibration, and so on, for 2800 ms in total.
                notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500,
                    400, 300, 200, 400)
                manager.createNotificationChannel(notificationChannel)
            }
            notificationBuilder = NotificationCompat.Builder(context, channelId)
            val intent = Intent(context, HomeActivity::class.java)
            // CLEAR_TOP together with SINGLE_TOP reuses a HomeActivity already at the top of the
            // task, delivering the intent to onNewIntent instead of creating a new instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, 0)
            notificationBuilder.setContentTitle(title) //Set the title
            notificationBuilder.setSmallIcon(R.drawable.logo) //Set the icon
            notificationBuilder
                .setContentText(body) //Set the text
                .setColor(Color.WHITE) //Set the color of the small icon
                .setAutoCancel(true) //Set automatic dismissal
                .setContentIntent(pendingIntent) //Sets the contentIntent that this Notification can be launched
            // From O onward, vibration is governed by the channel's pattern, so this builder value
            // matters only on devices below O.
            notificationBuilder.setVibrate(longArrayOf(100, 200, 300, 400,
                500, 400, 300, 200, 400)) //Set vibration parameters
        } else {
            notificationBuilder = NotificationCompat.Builder(context, channelId)
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, 0)
            notificationBuilder.setContentTitle(title) //Set the title
            notificationBuilder.setSmallIcon(R.drawable.logo) //Set the icon
            notificationBuilder
                .setContentText(body) //Set the text
                .setColor(Color.WHITE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH) //Set the priority of notification
            notificationBuilder.setVibrate(
                longArrayOf(
                    100, 200, 300, 400, 500,
                    400, 300, 200, 400
                )
            ) //Set vibration
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking beside it.
        manager.notify(0, notificationBuilder.build()) //Send notification
    }
}
