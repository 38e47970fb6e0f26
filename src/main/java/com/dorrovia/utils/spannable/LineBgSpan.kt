package com.dorrovia.utils.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.style.LineBackgroundSpan
import android.widget.TextView
import com.dorrovia.utils.Utils

/**
 * Paints one rounded background over characters start..end of tv, cut to each line it crosses.
 */
class LineBgSpan(
    private val tv: TextView,
    private val backgroundColor: Int,
    private val start: Int,
    private val end: Int
) : LineBackgroundSpan {
    private val layout: Layout
    private val mBgRect: RectF = RectF()
    private val mPadding = Utils.dpToPx(20).toFloat()


    init {
        // tv must be laid out before construction; later re-layouts are not picked up.
        layout = tv.layout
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
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int
    ) {
        val lineStart = layout.getLineForOffset(this.start)
        val lineEnd = layout.getLineForOffset(this.end)
        // The span's own start and end decide which lines are drawn, not the per-line start and
        // end.
        if (!(lineStart <= lineNumber && lineNumber <= lineEnd)) return
        // The first line starts at the start offset's x and the last ends at the end offset's x;
        // middle lines use full left..right.
        val spanStartX = if (lineStart == lineNumber) layout.getSecondaryHorizontal(this.start) else left.toFloat()
        val spanEndX = if (lineEnd == lineNumber) layout.getSecondaryHorizontal(this.end) else right.toFloat()
        val spanStartY = top.toFloat()
        val spanEndY = bottom.toFloat()
        val originColor = paint.color
        // The Paint is shared with the text, so its colour is restored after the fill.
        paint.color = backgroundColor
        mBgRect[spanStartX, spanStartY, spanEndX] = spanEndY
        // mPadding also serves as the corner radius.
        canvas.drawRoundRect(mBgRect, mPadding, mPadding, paint)
        paint.color = originColor
    }
}
