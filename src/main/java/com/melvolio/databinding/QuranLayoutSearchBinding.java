/*
 * Binds the views of the quran_layout_search layout. Its RelativeLayout root holds two
 * auto-complete fields, two IndexableListViews, several RelativeLayouts, a LinearLayout, text
 * views and a progress bar. Either inflate overload inflates the layout without attaching it, adds
 * it to the parent if asked, and passes the root to bind. bind looks up fourteen children by ID
 * and uses the root itself for the fifteenth field. It throws, naming the first missing view, if
 * any child is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.quran.necessary.woozzu.IndexableListView;

/**
 * The public fields map one to one onto views of the layout, and rootView and layoutSearch refer
 * to the same object, since both come from the root passed to bind.
 */
public final class QuranLayoutSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView ArabicautoCompleteView;

    @NonNull
    public final AppCompatTextView arabicButton;

    @NonNull
    public final AppCompatTextView arabicText;

    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteView;

    @NonNull
    public final AppCompatTextView baanglaText;

    @NonNull
    public final RelativeLayout banglaArabic;

    @NonNull
    public final AppCompatTextView banglaButton;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final RelativeLayout layoutSearch;

    @NonNull
    public final RelativeLayout layoutSearchContent;

    @NonNull
    public final ProgressBar progressBarSearch;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final RelativeLayout searchLayoutarabic;

    @NonNull
    public final IndexableListView searchListView;

    @NonNull
    public final IndexableListView searchListViewarabic;

    /**
     * Only bind calls this, and only after every lookup has returned a view, which is what keeps
     * the NonNull annotations true for the fourteen child fields.
     */
    private QuranLayoutSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatAutoCompleteTextView ArabicautoCompleteView,
            @NonNull AppCompatTextView arabicButton, @NonNull AppCompatTextView arabicText,
            @NonNull AppCompatAutoCompleteTextView autoCompleteView,
            @NonNull AppCompatTextView baanglaText, @NonNull RelativeLayout banglaArabic,
            @NonNull AppCompatTextView banglaButton, @NonNull LinearLayout buttonLayout,
            @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutSearchContent,
            @NonNull ProgressBar progressBarSearch, @NonNull RelativeLayout searchLayout,
            @NonNull RelativeLayout searchLayoutarabic, @NonNull IndexableListView searchListView,
            @NonNull IndexableListView searchListViewarabic) {
        this.rootView = rootView;
        this.ArabicautoCompleteView = ArabicautoCompleteView;
        this.arabicButton = arabicButton;
        this.arabicText = arabicText;
        this.autoCompleteView = autoCompleteView;
        this.baanglaText = baanglaText;
        this.banglaArabic = banglaArabic;
        this.banglaButton = banglaButton;
        this.buttonLayout = buttonLayout;
        this.layoutSearch = layoutSearch;
        this.layoutSearchContent = layoutSearchContent;
        this.progressBarSearch = progressBarSearch;
        this.searchLayout = searchLayout;
        this.searchLayoutarabic = searchLayoutarabic;
        this.searchListView = searchListView;
        this.searchListViewarabic = searchListViewarabic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuranLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuranLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only so it can build layout parameters; passing false keeps it
        // from attaching the view, and that step is left to the check below.
        View root = inflater.inflate(R.layout.quran_layout_search, parent, false);
        // A true attachToParent with a null parent fails on this addView call, so callers that
        // attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuranLayoutSearchBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so after a break the code below
        // reports exactly the view that was not found.
        missingId: {
            // Lookups run in the order of the fields, so when several views are absent only the
            // earliest is reported; if both arabicButton and buttonLayout are missing, the message
            // names arabicButton.
            id = R.id.ArabicautoCompleteView;
            AppCompatAutoCompleteTextView ArabicautoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (ArabicautoCompleteView == null) {
                break missingId;
            }

            id = R.id.arabicButton;
            AppCompatTextView arabicButton = ViewBindings.findChildViewById(rootView, id);
            if (arabicButton == null) {
                break missingId;
            }

            // This ID and the next two are written with underscores in the layout (arabic_text,
            // baangla_text, bangla_arabic) while the fields use camel case, so renaming an ID in
            // the XML means changing the matching R.id reference here.
            id = R.id.arabic_text;
            AppCompatTextView arabicText = ViewBindings.findChildViewById(rootView, id);
            if (arabicText == null) {
                break missingId;
            }

            id = R.id.autoCompleteView;
            AppCompatAutoCompleteTextView autoCompleteView = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteView == null) {
                break missingId;
            }

            id = R.id.baangla_text;
            AppCompatTextView baanglaText = ViewBindings.findChildViewById(rootView, id);
            if (baanglaText == null) {
                break missingId;
            }

            id = R.id.bangla_arabic;
            RelativeLayout banglaArabic = ViewBindings.findChildViewById(rootView, id);
            if (banglaArabic == null) {
                break missingId;
            }

            id = R.id.banglaButton;
            AppCompatTextView banglaButton = ViewBindings.findChildViewById(rootView, id);
            if (banglaButton == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            // layoutSearch needs no lookup because it is the root itself; since this cast sits
            // mid-sequence, a root that is not a RelativeLayout throws ClassCastException only
            // after the eight lookups above have succeeded.
            RelativeLayout layoutSearch = (RelativeLayout) rootView;

            id = R.id.layoutSearchContent;
            RelativeLayout layoutSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchContent == null) {
                break missingId;
            }

            id = R.id.progressBarSearch;
            ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSearch == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.searchLayoutarabic;
            RelativeLayout searchLayoutarabic = ViewBindings.findChildViewById(rootView, id);
            if (searchLayoutarabic == null) {
                break missingId;
            }

            // findChildViewById returns a generic type that is cast at this assignment, so a view
            // with this ID that is not an IndexableListView throws ClassCastException here instead
            // of leading to the missing-view error.
            id = R.id.searchListView;
            IndexableListView searchListView = ViewBindings.findChildViewById(rootView, id);
            if (searchListView == null) {
                break missingId;
            }

            id = R.id.searchListViewarabic;
            IndexableListView searchListViewarabic = ViewBindings.findChildViewById(rootView, id);
            if (searchListViewarabic == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as layoutSearch, because the layout's root
            // is itself one of the bound views.
            return new QuranLayoutSearchBinding((RelativeLayout) rootView, ArabicautoCompleteView,
                    arabicButton, arabicText, autoCompleteView, baanglaText, banglaArabic,
                    banglaButton, buttonLayout, layoutSearch, layoutSearchContent, progressBarSearch,
                    searchLayout, searchLayoutarabic, searchListView, searchListViewarabic);
        }
        // The resource name has the form package:id/entry; for a missing searchListView, id holds
        // R.id.searchListView and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
