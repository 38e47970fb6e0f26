/*
 * Top-level accessors that read the shared quranParams holder, falling back to null or false while
 * it or a callback is unset. The two ad id vals are computed once when this file's class
 * initializes, so they keep whatever quranParams held then; the functions and getter-backed vals
 * read it again on each call.
 */
package com.dorrovia.tos.common.quran_params

import com.dorrovia.utils.listeners.InterstitialAdCallback
import com.dorrovia.utils.listeners.ReportQuranCallback

val interstitialAdId: String? = quranParams?.interstitialAdId
fun interstitialAdId() = quranParams?.interstitialAdId

val bannerAdId: String? = quranParams?.bannerAdId
fun bannerAdId() = quranParams?.bannerAdId

val willShowInterstitialAd:Boolean get() = quranParams?.interstitialAdShowingCallback?.canShowInterstitialAd() ?: false
fun canShowInterstitialAd():Boolean = quranParams?.interstitialAdShowingCallback?.canShowInterstitialAd() ?: false

val willShowBannerAd:Boolean get() = quranParams?.bannerAdShowingCallback?.canShowBannerAd() ?: false
fun canShowBannerAd():Boolean = quranParams?.bannerAdShowingCallback?.canShowBannerAd() ?: false

fun adCallback(): InterstitialAdCallback? = quranParams?.interstitialAdCallback


fun reportQuranCallback(): ReportQuranCallback? = quranParams?.reportQuranCallback
