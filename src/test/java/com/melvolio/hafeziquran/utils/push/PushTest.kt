package com.melvolio.hafeziquran.utils.push

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvolio.hafeziquran.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PushTest {
    private val url = "https://site-a.example/quran/?type=hafizi_android"

    @Test
    fun thePushScreenShowsTheUrl() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PushNotificationActivity::class.java)
            .putExtra("url", url)
        val activity = Robolectric.buildActivity(PushNotificationActivity::class.java, intent).setup().get()

        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
