/*
 * Turns touches on a TextView into press feedback and clicks for the ClickableSpans in the given
 * SpannableStringBuilder. onTouch maps the touch point to a character offset and finds the span at
 * that offset. It then reports the pressed or released state through the optional onSelect
 * callback, and calls the span's onClick when the finger lifts. Offsets come from the view's
 * layout but are looked up in the spannable passed in, so both must hold the same text.
 */
package com.dorrovia.utils

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TouchTextViewKt(private val spannable: SpannableStringBuilder, private var onSelect: ((selected: Boolean, spanStart: Int, spanEnd: Int) -> Unit)? = null) :
        View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        if (v !is TextView) {
            Log.d("DREG_TOUCH", "v !is TextView")
            return false
        }

        Log.d("DREG_TOUCH","action: $action")
        var x = event.x.toInt()
        var y = event.y.toInt()

        // Convert from view coordinates to layout coordinates by removing padding and adding
        // scroll, so a tap on scrolled text lands on the right line.
        x -= v.totalPaddingLeft
        y -= v.totalPaddingTop

        x += v.scrollX
        y += v.scrollY

        val layout = v.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        // A zero-width range returns every span covering that offset; when spans overlap, only the
        // first one returned is used.
        val link = spannable.getSpans(off, off, ClickableSpan::class.java)

        Log.d("DREG_TOUCH","link size: ${link.size}")
        // Returning true consumes the event so the rest of the gesture reaches this listener;
        // returning false lets the view handle touches outside links.
        return if (link.isNotEmpty()) {
            val startIndex = spannable.getSpanStart(link[0])
            val endIndex = spannable.getSpanEnd(link[0])
            Log.d("DREG_TOUCH","$startIndex, $endIndex")
            when (action) {
                MotionEvent.ACTION_UP -> {
                    Log.d("DREG_TOUCH","onUp")
                    setSpanColor(false, startIndex, endIndex)
                    link[0].onClick(v)
                }
                MotionEvent.ACTION_DOWN -> {
                    Log.d("DREG_TOUCH","onDown")
                    setSpanColor(true, startIndex, endIndex)

                }
                else -> {
                    // Any other action, such as a move or cancel over the span, clears the
                    // highlight without clicking.
                    setSpanColor(false, startIndex, endIndex)
                }
            }
            true
        } else {
            // The touch is outside every span, so the callback gets the -1..-1 range.
            setSpanColor(false)
            false
        }
    }

    // A range of -1..-1 means no span is touched
    private fun setSpanColor(selected: Boolean, spanStart: Int = -1, spanEnd: Int = -1) {
        onSelect?.invoke(selected, spanStart, spanEnd)
    }

}
