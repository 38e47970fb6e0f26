/*
 * Mutable holder for ad unit ids and host-supplied callbacks, read by QuranHelper through the
 * global quranParams. The ids default to empty strings and the callbacks to null until assigned.
 */
package com.dorrovia.tos.common.quran_params

import com.dorrovia.utils.listeners.BannerAdShowingCallback
import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.InterstitialAdShowingCallback
import com.dorrovia.utils.listeners.ReportQuranCallback

class QuranParams {
    var interstitialAdId: String = ""
    var bannerAdId: String = ""

    var interstitialAdShowingCallback: InterstitialAdShowingCallback? = null
    var bannerAdShowingCallback: BannerAdShowingCallback? = null

    var interstitialAdCallback: InterstitialAdCallback? = null

    var reportQuranCallback: ReportQuranCallback? = null
}
