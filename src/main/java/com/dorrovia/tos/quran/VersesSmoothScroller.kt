/*
 * Smooth scroller for the verse list whose speed the activity sets while auto-scroll runs.
 */
package com.dorrovia.tos.quran

import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

internal class VersesSmoothScroller(
    private val activity: VersesListActivity
) : LinearSmoothScroller(activity) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return if (activity.isAutoScrollRunning) {
            // Milliseconds per pixel, so a larger scrollSpeed scrolls slower: 160 at 160 dpi gives
            // 1 ms.
            activity.scrollSpeed.toFloat() / displayMetrics.densityDpi
        } else {
            super.calculateSpeedPerPixel(displayMetrics)
        }
    }
}
