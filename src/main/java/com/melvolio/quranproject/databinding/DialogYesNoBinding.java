/*
 * Binds the dialog_yes_no layout: a LinearLayout root holding a header, title, message, ok and
 * cancel texts, a change-language text, and a checkbox row with its own label. inflate always
 * inflates without attaching, optionally adds the root to parent, and then calls bind. bind
 * fetches the nine required children in alphabetical ID order. It stops at the first missing one
 * and throws a NullPointerException with its resource name; otherwise it returns a holder with
 * every field set.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbChecked and tvChecked are separate views with separate IDs, so the label text is not part of
   * the checkbox itself.
   */
  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final LinearLayout layoutDialogHeader;

  /**
   * This is required like every other field: removing this ID from dialog_yes_no makes bind throw.
   */
  @NonNull
  public final LinearLayout layoutDontShowView;

  @NonNull
  public final BanglaTextView tvCancel;

  @NonNull
  public final BanglaTextView tvChangeLanguage;

  @NonNull
  public final BanglaTextView tvChecked;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvOk;

  @NonNull
  public final BanglaTextView tvTitle;

  private DialogYesNoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox cbChecked,
      @NonNull LinearLayout layoutDialogHeader, @NonNull LinearLayout layoutDontShowView,
      @NonNull BanglaTextView tvCancel, @NonNull BanglaTextView tvChangeLanguage,
      @NonNull BanglaTextView tvChecked, @NonNull BanglaTextView tvMessage,
      @NonNull BanglaTextView tvOk, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.layoutDialogHeader = layoutDialogHeader;
    this.layoutDontShowView = layoutDontShowView;
    this.tvCancel = tvCancel;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChecked = tvChecked;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so inflation never attaches. With attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // Tracks the ID under test; after a break it is the only record of which lookup failed.
    int id;
    missingId: {
      id = R.id.cbChecked;
      // findChildViewById searches the descendants of rootView, excluding rootView itself.
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.layoutDialogHeader;
      LinearLayout layoutDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogHeader == null) {
        break missingId;
      }

      id = R.id.layoutDontShowView;
      LinearLayout layoutDontShowView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDontShowView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BanglaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      BanglaTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvChecked;
      BanglaTextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BanglaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new DialogYesNoBinding((LinearLayout) rootView, cbChecked, layoutDialogHeader,
          layoutDontShowView, tvCancel, tvChangeLanguage, tvChecked, tvMessage, tvOk, tvTitle);
    }
    // For example, a layout lacking tvOk produces a message with that ID's full resource name, and
    // tvTitle is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
