/*
 * Binds the quick-links card layout, exposing four image buttons and their ConstraintLayout as
 * typed fields. The inflate overloads hand the inflated root to bind. bind casts the root to
 * CardView for both rootView and bottomCardView, then finds the remaining views among its
 * descendants. The first missing view aborts the bind with an exception.
 */
package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hafeziquran.R;

public final class ViewQuickLinksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the root itself, so it is identical to getRoot() and was not found by id.
   */
  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final ImageView ivBooks;

  @NonNull
  public final ImageView ivDoa;

  @NonNull
  public final ImageView ivHadith;

  @NonNull
  public final ImageView ivPrayer;

  @NonNull
  public final ConstraintLayout quickLinksLayout;

  private ViewQuickLinksBinding(@NonNull CardView rootView, @NonNull CardView bottomCardView,
      @NonNull ImageView ivBooks, @NonNull ImageView ivDoa, @NonNull ImageView ivHadith,
      @NonNull ImageView ivPrayer, @NonNull ConstraintLayout quickLinksLayout) {
    this.rootView = rootView;
    this.bottomCardView = bottomCardView;
    this.ivBooks = ivBooks;
    this.ivDoa = ivDoa;
    this.ivHadith = ivHadith;
    this.ivPrayer = ivPrayer;
    this.quickLinksLayout = quickLinksLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching is a separate, optional step, and it needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.view_quick_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickLinksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it holding the first id that was not
    // found. For example, with ivDoa absent, ivHadith, ivPrayer and quickLinksLayout are never
    // searched, and the error names ivDoa.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-view check.
      CardView bottomCardView = (CardView) rootView;

      id = R.id.ivBooks;
      ImageView ivBooks = ViewBindings.findChildViewById(rootView, id);
      if (ivBooks == null) {
        break missingId;
      }

      id = R.id.ivDoa;
      ImageView ivDoa = ViewBindings.findChildViewById(rootView, id);
      if (ivDoa == null) {
        break missingId;
      }

      id = R.id.ivHadith;
      ImageView ivHadith = ViewBindings.findChildViewById(rootView, id);
      if (ivHadith == null) {
        break missingId;
      }

      id = R.id.ivPrayer;
      ImageView ivPrayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayer == null) {
        break missingId;
      }

      id = R.id.quickLinksLayout;
      // This view is searched among the card's descendants like the image views, so they must all
      // sit under the same root.
      ConstraintLayout quickLinksLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickLinksLayout == null) {
        break missingId;
      }

      return new ViewQuickLinksBinding((CardView) rootView, bottomCardView, ivBooks, ivDoa, ivHadith,
          ivPrayer, quickLinksLayout);
    }
    // Reached only when a lookup returned null. The id is turned into its resource name so the
    // thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
