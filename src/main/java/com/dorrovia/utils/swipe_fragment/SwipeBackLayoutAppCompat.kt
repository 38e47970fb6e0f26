package com.dorrovia.utils.swipe_fragment

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * Holds a screen's content and lets the user drag it to the right, starting from the left edge;
 * a drag past a third of the width (or a fling) slides it out and calls onSwipeBack.
 */
class SwipeBackLayoutAppCompat(context: Context) : FrameLayout(context) {

    /** How much of the width, from the left, starts a swipe. */
    enum class EdgeLevel(val fraction: Float) {
        NO_EDGE(0f),
        ONE_FIFTH(0.2f)
    }

    var edgeLevel = EdgeLevel.ONE_FIFTH
    var onSwipeBack: (() -> Unit)? = null

    private var downX = 0f
    private var finished = false

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            !finished && downX <= width * edgeLevel.fraction

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(0, width)

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val out = releasedChild.left > width / 3 || xvel > dragHelper.minVelocity * 8
            dragHelper.settleCapturedViewAt(if (out) width else 0, 0)
            invalidate()
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (left >= width && width > 0 && !finished) {
                finished = true
                onSwipeBack?.invoke()
            }
        }
    })

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (edgeLevel == EdgeLevel.NO_EDGE) return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (edgeLevel == EdgeLevel.NO_EDGE) return false
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }
}
