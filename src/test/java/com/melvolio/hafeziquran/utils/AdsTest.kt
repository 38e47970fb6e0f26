/*
 * Tests when ads may appear: more than five recorded app opens are needed, and each paid remove
 * flag turns off only its own kind of ad. The first test asks the two predicates directly. The
 * others go through the real paths: the interstitial is shown in a plain activity and seen as a
 * Robolectric dialog, and the banner is read from a screen's banner container. Every test shares
 * two inputs, the open count written through PrefManager and the remove flags written through
 * Utils.putBoolean.
 */
package com.melvolio.hafeziquran.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.quran_params.canShowBannerAd
import com.dorrovia.tos.common.quran_params.canShowInterstitialAd
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ads.InterstitialAdUtils
import com.melvolio.hafeziquran.R
import com.melvolio.hafeziquran.utils.push.PushNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
class AdsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The interstitial held in InterstitialAdUtils is cleared before each test, so no ad from
        // an earlier test is on hand when showAd runs.
        InterstitialAdUtils.iAd = null
    }

    /**
     * Writes the count straight into PrefManager, so the ad rules see that many opens without the
     * app being launched.
     */
    private fun opens(count: Int) {
        PrefManager(context).appOpenCount = count
    }

    @Test
    fun adsAreOnlyAfterTheFifthOpenAndEachKindOffOncePaid() {
        // Boundary case: at 5 opens neither ad is allowed and at 6 both are, so ads need strictly
        // more than five opens.
        opens(5)
        assertFalse(canShowInterstitialAd())
        assertFalse(canShowBannerAd())

        opens(6)
        assertTrue(canShowInterstitialAd())
        assertTrue(canShowBannerAd())

        // Setting the interstitial remove flag leaves the banner allowed; only the banner flag
        // turns the banner off.
        Utils.putBoolean(context, "hafizi_quran_remove_interstitial_add", true)
        assertFalse(canShowInterstitialAd())
        assertTrue(canShowBannerAd())
        Utils.putBoolean(context, "hafizi_quran_remove_banner_add", true)
        assertFalse(canShowBannerAd())
    }

    private fun showInterstitial() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        InterstitialAdUtils.loadAdvertisement(activity)
        // Runs what the load posted to the main looper before showAd is called.
        ShadowLooper.idleMainLooper()
        InterstitialAdUtils.showAd(activity)
    }

    @Test
    fun theInterstitialShowsAfterTheFifthOpen() {
        opens(6)
        showInterstitial()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun noInterstitialWhenPaid() {
        opens(6)
        Utils.putBoolean(context, "hafizi_quran_remove_interstitial_add", true)
        showInterstitial()
        // A null latest dialog means no dialog was built at all in this test, so the paid flag has
        // to stop the ad before any dialog exists.
        assertNull(ShadowDialog.getLatestDialog())
    }

    private fun bannerVisibility(): Int {
        // The banner is read from PushNotificationActivity's layout; the url extra matches how
        // PushTest starts that screen.
        val intent = Intent(context, PushNotificationActivity::class.java).putExtra("url", "https://site-a.example")
        val activity = Robolectric.buildActivity(PushNotificationActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // The banner is taken as the first child of the container, and its visibility is the
        // result.
        return activity.findViewById<RelativeLayout>(R.id.bannerAdRelativeLayout).getChildAt(0).visibility
    }

    @Test
    fun theBannerShowsAfterTheFifthOpenAndNotWhenPaid() {
        opens(6)
        assertEquals(View.VISIBLE, bannerVisibility())
        Utils.putBoolean(context, "hafizi_quran_remove_banner_add", true)
        // Each call builds a new activity, so the flag set in between is read when the second
        // screen is created.
        assertEquals(View.GONE, bannerVisibility())
    }
}
