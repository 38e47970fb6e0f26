package com.dorrovia.utils.fab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The Clans menu button (com.github.clans:fab) whose menu label also takes styled text and a
 * typeface. The label exists once the FloatingActionMenu has made it from the fab_label attribute.
 */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabelText(CharSequence text) {
        setLabelText(text.toString());
        TextView label = label();
        if (label != null) label.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        TextView label = label();
        if (label != null) label.setTypeface(typeface);
    }

    private TextView label() {
        return (TextView) getTag(com.github.clans.fab.R.id.fab_label);
    }
}
