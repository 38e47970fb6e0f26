/*
 * Binds the views of the quran_layout_reciter_choice_2 layout: a button, four check boxes and a
 * text view under a RelativeLayout root. Either inflate overload inflates the layout and passes
 * the root to bind, or a caller can call bind directly on a root that is already inflated. bind
 * looks up each child by ID and returns a binding whose fields point at those views, or throws if
 * any of them is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * Instances hold only final fields, which the private constructor sets once, so the only way to
 * get a binding is through bind or the inflate overloads that call it.
 */
public final class QuranLayoutReciterChoice2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton buttonok;

    @NonNull
    public final AppCompatCheckBox jaberCheckbox;

    @NonNull
    public final AppCompatCheckBox maherCheckbox;

    @NonNull
    public final AppCompatCheckBox misharCheckbox;

    @NonNull
    public final AppCompatCheckBox rahmanCheckbox;

    @NonNull
    public final AppCompatTextView tvChangeKari;

    private QuranLayoutReciterChoice2Binding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton buttonok, @NonNull AppCompatCheckBox jaberCheckbox,
            @NonNull AppCompatCheckBox maherCheckbox, @NonNull AppCompatCheckBox misharCheckbox,
            @NonNull AppCompatCheckBox rahmanCheckbox, @NonNull AppCompatTextView tvChangeKari) {
        this.rootView = rootView;
        this.buttonok = buttonok;
        this.jaberCheckbox = jaberCheckbox;
        this.maherCheckbox = maherCheckbox;
        this.misharCheckbox = misharCheckbox;
        this.rahmanCheckbox = rahmanCheckbox;
        this.tvChangeKari = tvChangeKari;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuranLayoutReciterChoice2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuranLayoutReciterChoice2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only for layout parameters; attaching is done
        // separately below, so bind gets the same root view whether or not it is attached.
        View root = inflater.inflate(R.layout.quran_layout_reciter_choice_2, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuranLayoutReciterChoice2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id at the first missing view; for example, if maherCheckbox is absent, the error names
        // maherCheckbox and the later views are never searched.
        missingId: {
            id = R.id.buttonok;
            AppCompatButton buttonok = ViewBindings.findChildViewById(rootView, id);
            if (buttonok == null) {
                break missingId;
            }

            id = R.id.jaberCheckbox;
            AppCompatCheckBox jaberCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (jaberCheckbox == null) {
                break missingId;
            }

            id = R.id.maherCheckbox;
            AppCompatCheckBox maherCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (maherCheckbox == null) {
                break missingId;
            }

            id = R.id.misharCheckbox;
            AppCompatCheckBox misharCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (misharCheckbox == null) {
                break missingId;
            }

            id = R.id.rahmanCheckbox;
            AppCompatCheckBox rahmanCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (rahmanCheckbox == null) {
                break missingId;
            }

            id = R.id.tvChangeKari;
            AppCompatTextView tvChangeKari = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeKari == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all six lookups succeed, so a
            // root of another type throws ClassCastException instead of the missing-view error.
            return new QuranLayoutReciterChoice2Binding((RelativeLayout) rootView, buttonok,
                    jaberCheckbox, maherCheckbox, misharCheckbox, rahmanCheckbox, tvChangeKari);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, and that
        // name is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
