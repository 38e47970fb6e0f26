/*
 * Binds the language_list_item layout, a RelativeLayout root that holds a divider, an inner item
 * layout, flag and selection icons, and title and subtitle texts. bind looks these up in field
 * order and stops at the first missing one with a NullPointerException whose message carries that
 * view's resource name. Both inflate overloads pass their fresh tree to bind, so a layout edit
 * that drops any of the six ids fails on first inflation.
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

public final class LanguageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget type carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * A descendant RelativeLayout found by id, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LanguageListItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemLayout = itemLayout;
    this.ivFlag = ivFlag;
    this.ivSelected = ivSelected;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. Attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.language_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a ViewGroup has no children, so this first lookup already returns null
      // and the message names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // tvTitle resolves through com.melvolio.hafeziquran.R while the other ids use com.melvolio.R. Either
      // constant must match a view in this layout, or bind throws.
      id = com.melvolio.hafeziquran.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found at this point. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new LanguageListItemBinding((RelativeLayout) rootView, divider, itemLayout, ivFlag,
          ivSelected, tvSubTitle, tvTitle);
    }
    // For example, with every view present except tvSubTitle, id holds R.id.tvSubTitle and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
