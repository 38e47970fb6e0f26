/*
 * Single-method callback asked whether a banner ad may be shown now.
 */
package com.dorrovia.utils.listeners

fun interface BannerAdShowingCallback {
    fun canShowBannerAd(): Boolean
}
