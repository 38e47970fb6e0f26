/*
 * Binds the theme dialog layout, whose root LinearLayout holds a RecyclerView. bind casts the root
 * to fill bottomSheet and then requires the RecyclerView to be present.
 */
package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hafeziquran.R;

public final class ThemeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a separate child, so it equals getRoot().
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
  public static ThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before the RecyclerView check.
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    // Only one view is required, so this throws directly instead of using a labelled block to
    // carry the missing id.
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ThemeDialogBinding((LinearLayout) rootView, bottomSheet, recyclerView);
  }
}
