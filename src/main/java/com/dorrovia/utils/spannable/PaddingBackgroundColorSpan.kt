package com.dorrovia.utils.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import com.dorrovia.utils.Utils
import kotlin.math.roundToInt

/**
 * Draws a rounded box per line, sized to that line's measured text width plus 10dp padding on each
 * side.
 */
class PaddingBackgroundColorSpan(private val mBackgroundColor: Int) : LineBackgroundSpan {
    private val mBgRect: RectF
    private val mPadding: Float

    init {
        mBgRect = RectF()
        mPadding = Utils.dpToPx(10).toFloat()
    }

    /**
     * @return void
     * @param canvas      the canvas to draw into
     * @param paint       the current Paint settings
     * @param left        the suggested x-coordinate of the left edge of the text
     * @param right       the suggested x-coordinate of the right edge of the text
     * @param top         the suggested y-coordinate of the top edge of the text line
     * @param baseline    the suggested y-coordinate of the baseline of the text line
     * @param bottom      the suggested y-coordinate of the bottom edge of the text line
     * @param text        the complete CharSequence that the span is attached to, not just
     * the part visualized on this line
     * @param start       the index of the first visualized character in text, in other words,
     * text.subSequence(start, end) is the CharSequence on this line
     * @param end         the index of the first character not visualized in text
     * @param lineNumber  the index of the line being drawn, starting from 0
     */
    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        // Width comes from the text, not from right, so short lines get short boxes.
        val width = paint.measureText(text, start, end).roundToInt()
        val paintColor = paint.color
        // Later lines start half a padding below top: with padding 30, the line above ends at
        // 100+15 and this one begins at 115, so the boxes meet without overlap.
        mBgRect[
                left - mPadding,
                top - if (lineNumber == 0) mPadding / 2 else -(mPadding / 2),
                left + width + mPadding
            ] = bottom + mPadding / 2
        paint.color = mBackgroundColor
        // Padding doubles as the corner radius; the shared Paint gets its colour back afterwards.
        canvas.drawRoundRect(mBgRect, mPadding, mPadding, paint)
        paint.color = paintColor
    }

}
