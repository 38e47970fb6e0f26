package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/// The `QuranLayoutDetailsBinding` class is a binding for the layout `quran_layout_details`.
//  This class allows you to access all the views defined in the layout.

public final class QuranLayoutDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;  //   The root view of the layout, a LinearLayout.


    public final LinearLayout layoutQuranDetails; // The root LinearLayout of the details layout.

    public final AppCompatTextView tvBykhkha; // A TextView for the "Bykhkha" text.

    public final AppCompatTextView tvJogoshutro; // A TextView for the "Jogoshutro" text.

    public final AppCompatTextView tvMulniti; // A TextView for the "Mulniti" text.

    public final AppCompatTextView tvShaneNujul; // A TextView for the "Shane Nujul" text.

    public final AppCompatTextView tvTika; //  A TextView for the "Tika" text.

    // Private constructor to initialize the binding with all the views.
    private QuranLayoutDetailsBinding(@NonNull LinearLayout rootView,
                                      LinearLayout layoutQuranDetails,
                                      AppCompatTextView tvBykhkha,
                                      AppCompatTextView tvJogoshutro,
                                      AppCompatTextView tvMulniti,
                                      AppCompatTextView tvShaneNujul,
                                      AppCompatTextView tvTika) {
        this.rootView = rootView;
        this.layoutQuranDetails = layoutQuranDetails;
        this.tvBykhkha = tvBykhkha;
        this.tvJogoshutro = tvJogoshutro;
        this.tvMulniti = tvMulniti;
        this.tvShaneNujul = tvShaneNujul;
        this.tvTika = tvTika;
    }

    @NonNull
    // Returns the root view of the layout, a LinearLayout.

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    //  Inflates the layout and returns a new QuranLayoutDetailsBinding instance.
    public static QuranLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attach, so the root keeps no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    //   Inflates the layout with a parent view and returns a new QuranLayoutDetailsBinding instance.

    public static QuranLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on. The inflater then returns the layout root itself, not
        // the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.quran_layout_details, parent, false);

        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    //  Binds the views in the layout to the corresponding properties in this class.
    public static QuranLayoutDetailsBinding bind(@NonNull View rootView) {

        // Set before each lookup so that the code after the labeled block knows which ID failed.
        int id;

        missingId:
        {
            // The root is not looked up, because findChildViewById searches only descendants. A
            // root that is not a LinearLayout throws ClassCastException before any child is
            // checked.
            LinearLayout layoutQuranDetails = (LinearLayout) rootView;

            id = R.id.tvBykhkha;
            AppCompatTextView tvBykhkha = ViewBindings.findChildViewById(rootView, id);

            if (tvBykhkha == null) {
                break missingId;
            }

            // tvJogoshutro, tvMulniti and tvTika use IDs from com.melvolio.hafeziquran.R, while the
            // others use com.melvolio.R. Each view needs the ID from the class used here.
            id = com.melvolio.hafeziquran.R.id.tvJogoshutro;
            AppCompatTextView tvJogoshutro = ViewBindings.findChildViewById(rootView, id);

            if (tvJogoshutro == null) {
                break missingId;
            }

            id = com.melvolio.hafeziquran.R.id.tvMulniti;
            AppCompatTextView tvMulniti = ViewBindings.findChildViewById(rootView, id);

            if (tvMulniti == null) {
                break missingId;
            }

            id = R.id.tvShaneNujul;
            AppCompatTextView tvShaneNujul = ViewBindings.findChildViewById(rootView, id);

            if (tvShaneNujul == null) {
                break missingId;
            }

            id = com.melvolio.hafeziquran.R.id.tvTika;
            AppCompatTextView tvTika = ViewBindings.findChildViewById(rootView, id);

            if (tvTika == null) {
                break missingId;
            }

            return new QuranLayoutDetailsBinding((LinearLayout) rootView, layoutQuranDetails, tvBykhkha,
                    tvJogoshutro, tvMulniti, tvShaneNujul, tvTika);
        }

        // If any required view is missing, throw an exception with the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/entry form, so the message names the first view
        // missing in the lookup order above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
