/*
 * Gives typed access to the image, its card container and the title of the
 * home_recycler_view_item_design layout, whose root is a ConstraintLayout. inflate builds the
 * layout and passes its root to bind. bind looks up the three children by id in order and, if one
 * is missing, throws an exception naming the first missing id before any object is built.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * item layout for Home RecyclerView
 */
public final class HomeRecyclerViewItemDesignBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout only in the constructor call, so
   * that cast runs after all three lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView homeRecyclerViewImage;

  @NonNull
  public final CardView homeRecyclerViewImageLayout;

  @NonNull
  public final AppCompatTextView homeRecyclerViewTitle;

  private HomeRecyclerViewItemDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView homeRecyclerViewImage,
      @NonNull CardView homeRecyclerViewImageLayout,
      @NonNull AppCompatTextView homeRecyclerViewTitle) {
    this.rootView = rootView;
    this.homeRecyclerViewImage = homeRecyclerViewImage;
    this.homeRecyclerViewImageLayout = homeRecyclerViewImageLayout;
    this.homeRecyclerViewTitle = homeRecyclerViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerViewItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the item root rather than
   * parent; parent only supplies layout parameters and must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static HomeRecyclerViewItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_recycler_view_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerViewItemDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The image is looked up before its card container, so if both are missing the error names
      // the image id.
      id = R.id.home_recycler_view_image;
      AppCompatImageView homeRecyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewImage == null) {
        break missingId;
      }

      id = R.id.home_recycler_view_image_layout;
      CardView homeRecyclerViewImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewImageLayout == null) {
        break missingId;
      }

      id = R.id.home_recycler_view_title;
      AppCompatTextView homeRecyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewTitle == null) {
        break missingId;
      }

      return new HomeRecyclerViewItemDesignBinding((ConstraintLayout) rootView, homeRecyclerViewImage,
          homeRecyclerViewImageLayout, homeRecyclerViewTitle);
    }
    // Converts the id held at the failed check into its resource name for the message, which lets
    // the caller tell which of the three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
