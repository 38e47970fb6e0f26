package com.dorrovia.utils.listeners

/**
 * Returns whether a banner ad may be shown at this point.
 */
interface BannerAdShowingCallback {
    fun canShowBannerAd(): Boolean
}
