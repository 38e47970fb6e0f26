/*
 * Gives typed access to the views of the splash layout so callers need no repeated view lookups.
 * Either inflate overload builds the tree from R.layout.splash and passes its root to bind. bind
 * finds three descendants by id, casts the root to RelativeLayout and stores everything in a new
 * immutable instance. A missing descendant stops binding with a NullPointerException naming its
 * id, so a binding is returned only with every field set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class SplashBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object as
     * startUpRelativelayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivCompanyLogo;

    @NonNull
    public final AppCompatTextView splash2;

    /**
     * Not found by a lookup: bind fills it with the root view cast to RelativeLayout, so it always
     * equals getRoot().
     */
    @NonNull
    public final RelativeLayout startUpRelativelayout;

    @NonNull
    public final AppCompatTextView tvSplash;

    /**
     * Private; only bind calls it, after every child argument has been checked for null.
     */
    private SplashBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivCompanyLogo,
            @NonNull AppCompatTextView splash2, @NonNull RelativeLayout startUpRelativelayout,
            @NonNull AppCompatTextView tvSplash) {
        this.rootView = rootView;
        this.ivCompanyLogo = ivCompanyLogo;
        this.splash2 = splash2;
        this.startUpRelativelayout = startUpRelativelayout;
        this.tvSplash = tvSplash;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false here and attaches by hand below, so bind always receives the layout's own
        // root; with attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // On a break, id still holds the id of the lookup that failed; if splash2 is absent, the
        // block exits with id = R.id.splash2 and the message names that resource.
        missingId: {
            id = R.id.ivCompanyLogo;
            AppCompatImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCompanyLogo == null) {
                break missingId;
            }

            id = R.id.splash2;
            AppCompatTextView splash2 = ViewBindings.findChildViewById(rootView, id);
            if (splash2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout; this runs only after
            // the first two lookups succeed.
            RelativeLayout startUpRelativelayout = (RelativeLayout) rootView;

            id = R.id.tvSplash;
            AppCompatTextView tvSplash = ViewBindings.findChildViewById(rootView, id);
            if (tvSplash == null) {
                break missingId;
            }

            return new SplashBinding((RelativeLayout) rootView, ivCompanyLogo, splash2, startUpRelativelayout,
                    tvSplash);
        }
        // getResourceName returns the full package:type/entry name and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
