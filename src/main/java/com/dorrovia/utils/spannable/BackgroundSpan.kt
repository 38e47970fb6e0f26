package com.dorrovia.utils.spannable

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A metric-affecting span that holds a context and two colours, and whose draw and measure hooks
 * leave the paint unchanged.
 */
@SuppressLint("ParcelCreator")
class BackgroundSpan(private val context: Context, private val backgroundColor: Int, private val textColor: Int) :
    MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) {}

    override fun updateMeasureState(textPaint: TextPaint) {
    }
}
