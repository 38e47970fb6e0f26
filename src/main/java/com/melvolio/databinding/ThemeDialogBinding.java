/*
 * Binds the theme_dialog layout: inflate builds the view tree and bind turns it into typed fields.
 * The root must be a LinearLayout and is stored both privately and as bottomSheet. The
 * RecyclerView is the one field looked up among the root's descendants, and if it is absent a
 * NullPointerException names its id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ThemeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root; bind fills it by casting, not by a lookup.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final RecyclerView recyclerView;

    private ThemeDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.theme_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeDialogBinding bind(@NonNull View rootView) {
        // A ClassCastException here means the root is not a LinearLayout; this check runs before
        // the RecyclerView lookup.
        LinearLayout bottomSheet = (LinearLayout) rootView;

        int id = R.id.recyclerView;
        // Searches only below the root, so a root carrying this id would not match; a view of
        // another class under this id fails with ClassCastException at the assignment.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ThemeDialogBinding((LinearLayout) rootView, bottomSheet, recyclerView);
    }
}
