/*
 * Holds process-wide ad settings: ad unit ids, a lifecycle callback, an interstitial callback, and
 * flags for whether banner and interstitial ads should show. initialize stores the ids and
 * callbacks and sets the MobileAds request configuration with a test device list. The purchase
 * methods flip the show flags. Every setter is private, so these calls are the only way to change
 * the state. isOnFreeTrial reads the app-open count from PrefManager.
 */
package com.dorrovia.utils.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.dorrovia.tos.hafizi_quran.utils.PrefManager

@Deprecated("Use AdHelper", ReplaceWith("fun initAdShowingLogic(context: Context)", "com.melvolio.hafeziquran.utils.AdHelper"))
object AdUtils {

    var activityStateCallback: ActivityStateCallback? = null
        private set
    var interstitialCallback: InterstitialAdActivityCallback? = null
        private set
    /**
     * Stays empty until initialize runs.
     */
    var interstitialAdId: String = ""
        private set
    var bannerAdId: String = ""
        private set

    @JvmStatic
    fun initialize(
        interstitialAdId: String,
        bannerAdId: String,
        consumerActivityCallback: ActivityStateCallback?,
        interstitialCallback: InterstitialAdActivityCallback?
    ) {
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(listOf("E708B395E287AC7DBD2BB3CF2C0DDAEE")).build()
        )
        this.interstitialAdId = interstitialAdId
        this.bannerAdId = bannerAdId
        this.activityStateCallback = consumerActivityCallback
        this.interstitialCallback = interstitialCallback
    }

    @JvmStatic
    var willShowInterstitialAd = true
        private set
    @JvmStatic
    var willShowBannerAd = true
        private set

    @JvmStatic
    fun isInterstitialAdPurchased(isPurchased: Boolean) {
        // Passing true turns the flag off, and passing false turns it back on.
        willShowInterstitialAd = !isPurchased
    }

    @JvmStatic
    fun isBannerAdPurchased(isPurchased: Boolean) {
        willShowBannerAd = !isPurchased
    }

    @JvmStatic
    fun isOnFreeTrial(context: Context): Boolean {
        val appOpenCount = PrefManager(context).appOpenCount
        // The trial covers the first five opens: a count of 5 gives true and a count of 6 gives
        // false.
        return appOpenCount <= 5
    }
}
