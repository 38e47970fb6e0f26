/*
 * Single-method callback asked whether an interstitial ad may be shown now.
 */
package com.dorrovia.utils.listeners

fun interface InterstitialAdShowingCallback {
    fun canShowInterstitialAd(): Boolean
}
