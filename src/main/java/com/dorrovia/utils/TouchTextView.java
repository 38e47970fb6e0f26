/*
 * Touch listener that makes ClickableSpans inside a TextView respond to taps. On press it selects
 * the touched span's range, on release it calls the span's onClick, and a press or release outside
 * any span clears the selection. Offsets come from the view's layout but are looked up in the
 * Spannable passed at construction, so it must be the text the view shows.
 */
package com.dorrovia.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class TouchTextView implements View.OnTouchListener {

    private final Spannable spannable;

    public TouchTextView(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (!(v instanceof TextView)) {
            return false;
        }

        TextView widget = (TextView) v;

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            Log.d("DREG_TOUCH", "action: " + action);

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll; for example, a tap at x=50 with 16px left padding and no scroll lands at
            // layout x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // The empty range off..off returns the spans covering that character offset.
            ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);

            Log.d("DREG_TOUCH", "link size: " + link.length);

            if (link.length != 0) {
                int startIndex = spannable.getSpanStart(link[0]);
                int endIndex = spannable.getSpanEnd(link[0]);

                Log.d("DREG_TOUCH", startIndex + ", " + endIndex);

                if (action == MotionEvent.ACTION_UP) {
                    // link is pressed
                    // call link's onClick(widget)
                    Log.d("DREG_TOUCH", "onUp");
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Log.d("DREG_TOUCH", "onDown");

                    // handle on down
                    Selection.setSelection(spannable, startIndex, endIndex);
                }
                // Returning true consumes the event, so the TextView's own touch handling does not
                // run for presses on a span.
                return true;
            } else {
                Selection.removeSelection(spannable);
            }
        }

        // MOVE and CANCEL events, and touches outside any span, return false and are left to the
        // TextView itself.
        return false;
    }
}
