/*
 * Tests the push path. The messaging service is built through Robolectric and given a
 * RemoteMessage, and the one notification it posts is read back from the shadow
 * NotificationManager. The tap target depends on the data: a url entry leads to
 * PushNotificationActivity with that url, and no url leads to SplashActivity. A message without a
 * notification part takes its title and body from its data. The last test checks that the push
 * screen loads its url extra into its WebView.
 */
package com.melvolio.hafeziquran.utils.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.melvolio.hafeziquran.R
import com.melvolio.hafeziquran.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PushTest {
    private val url = "https://site-a.example/quran/?type=hafizi_android"

    private fun deliver(
        data: Map<String, String>,
        part: RemoteMessage.Notification? = RemoteMessage.Notification("Title", "Body", null)
    ): Notification {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(data, part))
        // single() fails the test unless exactly one notification was posted.
        return shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun aMessageWithAUrlOpensThePushScreenWithIt() {
        val notification = deliver(mapOf("url" to url))

        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent wrapped by the PendingIntent, so the tap target and its extras
        // can be checked.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushNotificationActivity::class.java.name, intent.component?.className)
        assertEquals(url, intent.getStringExtra("url"))
    }

    @Test
    fun aMessageWithoutAUrlOpensTheSplash() {
        val notification = deliver(emptyMap())

        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun aDataOnlyMessageShowsTheTitleAndBodyOfItsData() {
        // With no notification part, the shown title and body come from the data keys title and
        // body.
        val notification = deliver(mapOf("title" to "Title", "body" to "Body"), part = null)

        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Body", notification.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun thePushScreenShowsTheUrl() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PushNotificationActivity::class.java)
            .putExtra("url", url)
        val activity = Robolectric.buildActivity(PushNotificationActivity::class.java, intent).setup().get()

        // The WebView gets the url unchanged, query string included.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
