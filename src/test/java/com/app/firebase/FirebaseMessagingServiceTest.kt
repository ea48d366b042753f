/*
 * Calls FirebaseMessagingService.onMessageReceived directly with RemoteMessages built from
 * bundles, then reads what it posted through the shadow NotificationManager: the title, the text
 * and the Home intent behind the notification. A message with no notification part must post
 * nothing.
 */
package com.app.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.app.home.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    @Test
    fun messageShowsANotificationThatOpensHome() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // RemoteMessage reads its notification part from the gcm.n.* keys; the second test's
        // bundle has none of them and carries data only.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Vault")
            putString("gcm.n.body", "3 items hidden")
        })

        service.onMessageReceived(message)

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Vault", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("3 items hidden", notification.extras.getString(Notification.EXTRA_TEXT))
        // The content PendingIntent's shadow keeps the intent it wraps, so its component shows
        // which screen a tap opens.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opens.component!!.className)
    }

    /** A data-only message posts nothing, and a notification with a title and no body is still shown. */
    @Test
    fun messagesWithoutANotificationOrABody() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("count", "3") }))
        assertEquals(0, shadowOf(manager).allNotifications.size)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Vault")
        }))
        // There is still exactly one notification in all, so the data-only message above added
        // none.
        assertEquals("Vault", shadowOf(manager).allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}
