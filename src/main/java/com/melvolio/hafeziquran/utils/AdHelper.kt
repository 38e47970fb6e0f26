/*
 * Sets up the shared quranParams object with the banner and interstitial ad unit IDs and with
 * callbacks that decide whether each kind of ad may show. initAdShowingLogic first makes sure the
 * params exist and then fills them in. Each showing callback reads its removal flag and the app
 * open count from preferences every time it runs, so a change to either takes effect on the next
 * check. The interstitial-event and report callbacks are set to handlers that do nothing.
 */
package com.melvolio.hafeziquran.utils

import android.content.Context
import com.dorrovia.tos.common.quran_params.QuranParams
import com.dorrovia.tos.common.quran_params.quranParams
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.listeners.BannerAdShowingCallback
import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.InterstitialAdShowingCallback
import com.dorrovia.utils.listeners.ReportQuranCallback

object AdHelper {
    private var AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    private var BANNER_AD_ID = "ca-app-pub-0000000000000000/1111111111"

    @JvmStatic
    fun initAdShowingLogic(context: Context){
        // Must run first: quranParams is null until params are set, and then the whole
        // block below would be skipped.
        initQuranModel()
        quranParams?.let {
            it.interstitialAdId = AD_UNIT_ID
            it.bannerAdId = BANNER_AD_ID
            it.interstitialAdShowingCallback = InterstitialAdShowingCallback {
                // An unset flag reads as false, so ads stay enabled until this key is stored as
                // true.
                val removedInterstitial = Utils.getBoolean(context,"hafizi_quran_remove_interstitial_add",false)
                val prefManager = PrefManager(context)
                val isOpen = prefManager.appOpenCount
                // Ads need more than five opens and no removal, e.g. count 5 gives false, and
                // count 6 with the flag false gives true.
                isOpen > 5 && !removedInterstitial
            }
            it.bannerAdShowingCallback = BannerAdShowingCallback {
                val removedBanner = Utils.getBoolean(context,"hafizi_quran_remove_banner_add",false)
                val prefManager = PrefManager(context)
                val isOpen = prefManager.appOpenCount
                isOpen > 5 && !removedBanner
            }
            it.interstitialAdCallback = InterstitialAdCallback {
            }
            it.reportQuranCallback = ReportQuranCallback { context, quranDetails, surahName -> }
        }
    }

    /**
     * A new QuranParams is made only when none exists, so an existing instance keeps its other
     * fields.
     */
    private fun initQuranModel() {
        val model = quranParams
        if (model == null) {
            quranParams = QuranParams()
        }

    }
}
