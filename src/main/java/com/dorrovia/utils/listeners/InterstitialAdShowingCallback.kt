package com.dorrovia.utils.listeners

interface InterstitialAdShowingCallback {
    /**
     * Returns whether an interstitial ad may be shown right now.
     */
    fun canShowInterstitialAd(): Boolean
}
