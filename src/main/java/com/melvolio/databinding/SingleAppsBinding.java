/*
 * Binds the single_apps layout, a RelativeLayout root with an icon, a title and two plain views,
 * to typed final fields. Inflate builds the tree and hands its root to bind. Bind looks the four
 * children up by id in a fixed order and returns a binding only if all exist; otherwise it throws
 * a NullPointerException naming the first id not found.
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

public final class SingleAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoreAppsIcon;

  @NonNull
  public final AppCompatTextView tvMoreAppsTitle;

  /**
   * viewBottom and viewRight are typed as plain View, so a view of any class carrying those ids
   * satisfies bind without a cast failure.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRight;

  private SingleAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMoreAppsIcon, @NonNull AppCompatTextView tvMoreAppsTitle,
      @NonNull View viewBottom, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivMoreAppsIcon = ivMoreAppsIcon;
    this.tvMoreAppsTitle = tvMoreAppsTitle;
    this.viewBottom = viewBottom;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching to parent is optional, but when attachToParent is true, parent must be non-null, or
   * addView throws. The view is added before bind runs, so it stays attached even if bind throws.
   */
  @NonNull
  public static SingleAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAppsBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order ivMoreAppsIcon, tvMoreAppsTitle, viewBottom, viewRight. If
    // the last two were both absent, only viewBottom would be named in the exception, because the
    // block exits at the first failure.
    missingId: {
      id = R.id.ivMoreAppsIcon;
      AppCompatImageView ivMoreAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAppsIcon == null) {
        break missingId;
      }

      id = R.id.tvMoreAppsTitle;
      AppCompatTextView tvMoreAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAppsTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another root type passed to bind throws
      // ClassCastException here, after all four lookups have passed.
      return new SingleAppsBinding((RelativeLayout) rootView, ivMoreAppsIcon, tvMoreAppsTitle,
          viewBottom, viewRight);
    }
    // getResourceName turns the failed id into its full resource name for the message. The id must
    // therefore exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
