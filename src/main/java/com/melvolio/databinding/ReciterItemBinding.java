/*
 * Binds the reciter_item layout, a LinearLayout holding a radio button and a BanglaTextView, to
 * typed fields. Inflate builds the tree, and bind looks up both children by id, throwing a
 * NullPointerException that names the first one missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ReciterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final BanglaTextView tvReciterItem;

  private ReciterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton radio, @NonNull BanglaTextView tvReciterItem) {
    this.rootView = rootView;
    this.radio = radio;
    this.tvReciterItem = tvReciterItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReciterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added to it before bind
   * runs, so a failed bind still leaves the view attached.
   */
  @NonNull
  public static ReciterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reciter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciterItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the value of the failed lookup, so a missing radio is reported before
    // tvReciterItem is ever checked.
    missingId: {
      id = R.id.radio;
      AppCompatRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tvReciterItem;
      BanglaTextView tvReciterItem = ViewBindings.findChildViewById(rootView, id);
      if (tvReciterItem == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind receives a view of
      // another type.
      return new ReciterItemBinding((LinearLayout) rootView, radio, tvReciterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
