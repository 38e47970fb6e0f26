/*
 * Connects the translator_dialog_layout view tree to typed fields for two buttons, a button row, a
 * search field, an image view, a RecyclerView, two RelativeLayouts and a BanglaTextView. inflate
 * builds the tree and hands its root to bind, which checks each descendant in a fixed order and
 * casts the root to RelativeLayout. No public field here is filled from the root, so the layout
 * needs a nested view for each of the nine ids, layoutMasayelHintDialog included. The first lookup
 * that finds nothing ends binding with a NullPointerException naming its id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;
import com.dorrovia.utils.BanglaTextView;

/**
 * Binding for the translator dialog: title bar, refresh icon, search field, list and two buttons.
 * All ten fields come from descendant lookups; the root is exposed only through getRoot().
 */
public final class TranslatorDialogLayoutBinding implements ViewBinding {
    /**
     * Holds the root cast in bind; getRoot returns it and no public field shares it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final AppCompatImageView refreshButton;

    /**
     * Found below the root, so a root view carrying this id would not satisfy the lookup and
     * binding would fail.
     */
    @NonNull
    public final RelativeLayout layoutMasayelHintDialog;

    @NonNull
    public final RecyclerView rvMasayelHintItem;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final BanglaTextView tvTitle;

    /**
     * Private; bind calls it only after all nine lookups returned non-null views.
     */
    private TranslatorDialogLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnOk,
            @NonNull LinearLayout buttonLayout, @NonNull EditText etSearch,
            @NonNull AppCompatImageView refreshButton,
            @NonNull RelativeLayout layoutMasayelHintDialog, @NonNull RecyclerView rvMasayelHintItem,
            @NonNull RelativeLayout titleLayout, @NonNull BanglaTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.buttonLayout = buttonLayout;
        this.etSearch = etSearch;
        this.refreshButton = refreshButton;
        this.layoutMasayelHintDialog = layoutMasayelHintDialog;
        this.rvMasayelHintItem = rvMasayelHintItem;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TranslatorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the dialog root detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslatorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, with attachment done by hand below; attachToParent true with a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.translator_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslatorDialogLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // If btnCancel and btnOk are present but buttonLayout is not, the block breaks with id =
        // R.id.buttonLayout and the six later lookups are skipped.
        missingId: {
            id = R.id.btnCancel;
            // The generic result is cast at this assignment, so a view of a different class under
            // this id throws ClassCastException instead of breaking out.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.refreshButton;
            AppCompatImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.layoutMasayelHintDialog;
            RelativeLayout layoutMasayelHintDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutMasayelHintDialog == null) {
                break missingId;
            }

            id = R.id.rvMasayelHintItem;
            RecyclerView rvMasayelHintItem = ViewBindings.findChildViewById(rootView, id);
            if (rvMasayelHintItem == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = com.melvolio.hafeziquran.R.id.tvTitle;
            BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only here, after every lookup; a root that is not a
            // RelativeLayout therefore surfaces as ClassCastException only when all children
            // exist.
            return new TranslatorDialogLayoutBinding((RelativeLayout) rootView, btnCancel, btnOk, buttonLayout,
                    etSearch, refreshButton, layoutMasayelHintDialog, rvMasayelHintItem, titleLayout, tvTitle);
        }
        // Turns the id left by the failed lookup into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
