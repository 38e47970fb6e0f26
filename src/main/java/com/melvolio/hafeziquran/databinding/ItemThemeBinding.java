/*
 * Binds a theme list item layout with a LinearLayoutCompat root that holds a selection image, an
 * inner LinearLayout and a theme name text. bind finds the three children by ID in that order, and
 * the first one absent stops binding with a NullPointerException naming it. inflate just creates
 * the view tree and calls bind.
 */
package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hafeziquran.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView themeName;

  private ItemThemeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull LinearLayout linearLayout,
      @NonNull TextView themeName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.linearLayout = linearLayout;
    this.themeName = themeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is assigned before each search, breaking out leaves it equal to the missing
    // child's ID; if ivSelected and theme_name are both absent, ivSelected is reported.
    missingId: {
      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.theme_name;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemThemeBinding((LinearLayoutCompat) rootView, ivSelected, linearLayout,
          themeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning a partial binding, so every public field of a
    // returned binding refers to a found view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
