/*
 * Binds the views of quran_layout_search_details, whose LinearLayout root holds a top bar, a
 * title, a divider, an IndexableListView and a RelativeLayout. The inflate overloads inflate the
 * layout, add it to a parent if asked, and call bind. bind finds each child by ID and throws,
 * naming the first one that is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.quran.necessary.woozzu.IndexableListView;

public final class QuranLayoutSearchDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout fullContainer;

    @NonNull
    public final IndexableListView listView;

    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout topBar;

    private QuranLayoutSearchDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerView, @NonNull LinearLayout fullContainer,
            @NonNull IndexableListView listView, @NonNull RelativeLayout parentLayout,
            @NonNull TextView titleView, @NonNull RelativeLayout topBar) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.fullContainer = fullContainer;
        this.listView = listView;
        this.parentLayout = parentLayout;
        this.titleView = titleView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuranLayoutSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuranLayoutSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument stops the inflater from attaching the view, and parent is used only
        // for layout parameters; attaching happens below if it was requested.
        View root = inflater.inflate(R.layout.quran_layout_search_details, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuranLayoutSearchDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it holding the ID that failed, and
        // the message below names that view.
        missingId: {
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // fullContainer is the root itself, so it and rootView are the same object; this cast
            // throws ClassCastException if the root is not a LinearLayout, but only once
            // divider_view has been found.
            LinearLayout fullContainer = (LinearLayout) rootView;

            // This layout's list uses the camel-case ID listView, while the bookmark binding looks
            // up list_view; each binding must use the ID that its own layout declares.
            id = R.id.listView;
            IndexableListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // parentLayout's ID comes from com.melvolio.hafeziquran.R, while the others use com.melvolio.R.
            id = com.melvolio.hafeziquran.R.id.parentLayout;
            RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new QuranLayoutSearchDetailsBinding((LinearLayout) rootView, dividerView,
                    fullContainer, listView, parentLayout, titleView, topBar);
        }
        // getResourceName gives package:id/entry for the failed ID; if titleView is missing, the
        // message ends with the titleView entry, and topBar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
