/*
 * Extends the standard scrolling-view behavior so the dependent content also gets bottom padding
 * equal to the app bar's total scroll range plus its current top. With a range of 200, an expanded
 * bar (top 0) gives padding 200 and a fully collapsed bar (top -200) gives 0.
 */
package com.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor to create the behavior from a layout_behavior
     * attribute in XML.
     */
    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only the first dependency is cached; later calls reuse it.
        if (appBarLayout == null) {
            this.appBarLayout = (AppBarLayout) dependency;
        }

        boolean changed = super.onDependentViewChanged(parent, child, dependency);

        // Fix padding between appBarLayout && child view
        int currentBottomPadding = calculateBottomPadding(appBarLayout);
        boolean paddingHasChanged = currentBottomPadding != child.getPaddingBottom();
        if (paddingHasChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), currentBottomPadding);
            child.requestLayout();
        }
        // Returns true when either the base offset or the padding changed, so the parent lays the
        // child out again.
        return paddingHasChanged || changed;
    }

    private int calculateBottomPadding(AppBarLayout dependency) {
        return dependency.getTotalScrollRange() + dependency.getTop();
    }

}
