/*
 * Delivers a TextView's line count once, just before its next draw, when layout has already set
 * it.
 */
package com.dorrovia.utils.spannable

import android.view.ViewTreeObserver
import android.widget.TextView

fun TextView.getLineCount(onLineCount: (lineCount: Int) -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removing the listener first makes it run only once, and returning true lets this
            // draw go ahead.
            viewTreeObserver.removeOnPreDrawListener(this)
            onLineCount(lineCount)
            return true
        }
    })
}
