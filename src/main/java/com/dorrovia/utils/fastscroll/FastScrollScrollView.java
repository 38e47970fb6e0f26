/*
 * A ScrollView draws a fast-scroll thumb over its child and lets the user drag it. The view
 * forwards drawing and both touch hooks to one delegate. The delegate works out the thumb's bounds
 * from the child's height, the view's height and scrollY, and while dragging it maps the finger
 * position back to a scroll offset. Once the delegate claims an ACTION_DOWN on the thumb, it
 * returns true until UP or CANCEL, so the ScrollView's own scrolling is skipped for that gesture.
 */
package com.dorrovia.utils.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView with a fast-scroll thumb on its right edge. The thumb follows the scroll position
 * and can be dragged to scroll; its look is set through getFastScrollDelegate().
 */
public class FastScrollScrollView extends ScrollView {
    private final FastScrollDelegate fastScrollDelegate = new FastScrollDelegate(this);

    public FastScrollScrollView(Context context) {
        super(context);
    }

    public FastScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastScrollScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FastScrollDelegate getFastScrollDelegate() {
        return fastScrollDelegate;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The thumb is drawn after the children so it stays on top.
        fastScrollDelegate.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The delegate is asked first so that a press on the thumb is taken before the ScrollView
        // starts its own scroll.
        return fastScrollDelegate.onTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return fastScrollDelegate.onTouch(ev) || super.onTouchEvent(ev);
    }

    /**
     * The thumb: its drawable, its size in dp, and whether its height follows the content length.
     * No thumb is drawn until a drawable is set, nor while the content fits the view.
     */
    public static class FastScrollDelegate {
        private final ScrollView view;
        private Drawable thumbDrawable;
        private boolean thumbDynamicHeight = true;
        private int thumbWidth;
        private int thumbHeight;
        private boolean dragging;
        private float dragOffset;

        FastScrollDelegate(ScrollView view) {
            this.view = view;
            // The default size is 8 dp by 48 dp, converted to pixels with the screen density.
            setThumbSize(8, 48);
        }

        public Drawable getThumbDrawable() {
            return thumbDrawable;
        }

        public void setThumbDrawable(Drawable thumbDrawable) {
            this.thumbDrawable = thumbDrawable;
            view.invalidate();
        }

        public boolean isThumbDynamicHeight() {
            return thumbDynamicHeight;
        }

        public void setThumbDynamicHeight(boolean thumbDynamicHeight) {
            this.thumbDynamicHeight = thumbDynamicHeight;
            view.invalidate();
        }

        /** Width and height in dp; the height is used while the height is not dynamic. */
        public void setThumbSize(int widthDp, int heightDp) {
            float density = view.getResources().getDisplayMetrics().density;
            thumbWidth = Math.round(widthDp * density);
            thumbHeight = Math.round(heightDp * density);
            view.invalidate();
        }

        private int scrollRange() {
            View child = view.getChildAt(0);
            // Only the first child is measured, because a ScrollView holds one child. The range is
            // 0 when that child fits, and a zero range hides the thumb.
            return child == null ? 0 : Math.max(0, child.getHeight() - view.getHeight());
        }

        private int currentThumbHeight(int range) {
            int height = view.getHeight();
            if (!thumbDynamicHeight) return Math.min(thumbHeight, height);
            // The dynamic height is the view height scaled by the visible share of the content,
            // and it is never narrower than the thumb width. A 1000 px view with a range of 2000
            // gives 1000*1000/3000 = 333 px. The long product avoids int overflow.
            return Math.max(thumbWidth, (int) ((long) height * height / (height + range)));
        }

        /** The thumb's bounds in the view's own coordinates (without the scroll offset). */
        private Rect thumbBounds() {
            int range = scrollRange();
            if (thumbDrawable == null || range == 0) return null;
            int th = currentThumbHeight(range);
            // The thumb's top moves over the free track in proportion to scrollY. With a 333 px
            // thumb, a 1000 px view and scrollY 1000, top = 667*1000/2000 = 333.
            int top = (int) ((long) (view.getHeight() - th) * view.getScrollY() / range);
            return new Rect(view.getWidth() - thumbWidth, top, view.getWidth(), top + th);
        }

        void draw(Canvas canvas) {
            Rect bounds = thumbBounds();
            if (bounds == null) return;
            // The bounds are shifted by the scroll offset because the canvas passed to
            // dispatchDraw is in content coordinates.
            bounds.offset(view.getScrollX(), view.getScrollY());
            thumbDrawable.setBounds(bounds);
            thumbDrawable.draw(canvas);
        }

        boolean onTouch(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    Rect bounds = thumbBounds();
                    if (bounds != null && bounds.contains((int) ev.getX(), (int) ev.getY())) {
                        dragging = true;
                        // dragOffset keeps the finger's distance from the thumb's top, so the
                        // thumb does not jump under the finger. The parent is told not to
                        // intercept the rest of the gesture.
                        dragOffset = ev.getY() - bounds.top;
                        if (view.getParent() != null) view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return dragging;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) return false;
                    int range = scrollRange();
                    int track = view.getHeight() - currentThumbHeight(range);
                    if (track > 0) {
                        // The wanted top is clamped to 0..track and mapped back with the inverse
                        // of thumbBounds. For example, top 333 on a 667 px track with range 2000
                        // scrolls to 998.
                        float top = Math.max(0, Math.min(track, ev.getY() - dragOffset));
                        view.scrollTo(view.getScrollX(), (int) (top * range / track));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean wasDragging = dragging;
                    dragging = false;
                    return wasDragging;
                default:
                    return dragging;
            }
        }
    }
}
