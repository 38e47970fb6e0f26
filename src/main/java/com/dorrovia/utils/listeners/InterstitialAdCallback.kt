/*
 * Single-method callback told when an interstitial ad closes, given the current Activity.
 */
package com.dorrovia.utils.listeners

import android.app.Activity

fun interface InterstitialAdCallback {
    fun onAdClosed(activity: Activity)
}
