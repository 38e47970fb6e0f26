/*
 * Loads and shows one cached AdMob interstitial held in iAd. loadAdvertisement loads only when the
 * network is up and no ad is already cached. initAndShowInterstitialAd loads without those two
 * checks and loads again after each dismissal. showAd displays the cached ad and weakly records
 * the activity, so the dismissal handler can pass it to adCallback()'s onAdClosed. iAd is cleared
 * as soon as an ad shows, fails to show or fails to load, which keeps willShowAd true only while a
 * ready ad waits. The ad id and the show flag are read from quran_params.
 */
package com.dorrovia.utils.ads

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorrovia.tos.common.quran_params.adCallback
import com.dorrovia.tos.common.quran_params.interstitialAdId
import com.dorrovia.tos.common.quran_params.willShowInterstitialAd
import com.dorrovia.tos.quran.necessary.Utils

object InterstitialAdUtils {

    /**
     * Null means no loaded ad is waiting to be shown.
     */
    var iAd: InterstitialAd? = null

    /**
     * Held weakly so this object does not keep the activity alive while the ad is on screen;
     * showAd sets it and dismissal clears it.
     */
    private var shownActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun loadAdvertisement(activity: Activity) {
        if (Utils.isNetworkAvailable(activity))
            loadAdMob(activity)
    }

    private fun loadAdMob(activity: Activity) {
        // At most one ad is cached, so a call while one is waiting does nothing.
        if (iAd != null) return

        // The id from quran_params can be null, and then nothing is loaded.
        if (interstitialAdId == null) return

        if (willShowInterstitialAd) {
            InterstitialAd.load(activity, interstitialAdId, getAdRequest(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    iAd = interstitialAd
                    iAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            // Clearing on show means the same ad is never shown twice and
                            // willShowAd turns false at once.
                            iAd = null
                            Log.d("INTERSTITIAL", "onAdShowedFullScreenContent: called")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            iAd = null
                            Log.d("INTERSTITIAL", "onAdDismissedFullScreenContent: called")
                            // If the activity has already been garbage-collected, adCallback() is
                            // not notified.
                            shownActivity?.get()?.let { adCallback()?.onAdClosed(it) }
                            shownActivity = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            iAd = null
                            Log.d("INTERSTITIAL", "onAdFailedToShowFullScreenContent: $adError")
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    iAd = null
                    Log.d("INTERSTITIAL", "onAdFailedToLoad: $loadAdError")
                }
            })
        }
    }

    @JvmStatic
    fun initAndShowInterstitialAd(activity: Activity) {
        Log.d("DREG_QURAN_IAD", "interstitialAdId: $interstitialAdId")
        Log.d("DREG_QURAN_IAD", "willShowInterstitialAd: $willShowInterstitialAd")

        if (interstitialAdId == null) return

        if (willShowInterstitialAd) {
            // No network or cached-ad check is made here, so a new result replaces any ad already
            // in iAd.
            InterstitialAd.load(activity, interstitialAdId, getAdRequest(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    iAd = interstitialAd
                    iAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            iAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            iAd = null
                            // With no recorded activity, or one already collected, this returns
                            // before notifying adCallback() and before loading again.
                            val shown = shownActivity?.get() ?: return
                            shownActivity = null
                            adCallback()?.onAdClosed(shown)
                            // Loading again after each dismissal keeps a fresh ad cached for the
                            // next showAd call.
                            initAndShowInterstitialAd(shown)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            iAd = null
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    iAd = null
                }
            })
        }
    }

    /**
     * Shows an ad supplied by the caller instead of iAd. It still records shownActivity, so a
     * dismissal handler set on that ad by this object can notify adCallback().
     */
    fun showAd(activity: Activity, interstitialAd: InterstitialAd?) {
        if (willShowInterstitialAd && interstitialAd != null) {
            shownActivity = WeakReference(activity)
            interstitialAd.show(activity)
        }
    }

    @JvmStatic
    fun willShowAd(): Boolean {
        return iAd != null
    }

    @JvmStatic
    fun showAd(activity: Activity) {
        // This needs both the show flag and a cached ad; if either is missing, nothing happens and
        // shownActivity is left as it was.
        if (willShowInterstitialAd && iAd != null) {
            shownActivity = WeakReference(activity)
            iAd?.show(activity)
        }
    }

    /**
     * Builds a new default request for every load.
     */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }
}
