/*
 * Binds the views of the rating dialog layout so callers reach each one through a typed field
 * instead of looking it up by id. Either inflate overload inflates the layout and hands the root
 * to bind. bind searches the root's descendants in a fixed order and builds the binding only when
 * every required view is present. If any view is missing, bind throws instead of returning a
 * partly filled object.
 */
package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.hafeziquran.R;
import com.willy.ratingbar.RotationRatingBar;

public final class LayoutDialogRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind stores in layoutRating.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatImageView ivRating;

  /**
   * bind never looks this up by id. It casts the root to fill this field, so this is always the
   * same instance as getRoot().
   */
  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvRate;

  @NonNull
  public final BanglaTextView tvRateNow;

  @NonNull
  public final BanglaTextView tvRatedPreviously;

  @NonNull
  public final BanglaTextView tvRatingAction;

  @NonNull
  public final BanglaTextView tvTitle;

  private LayoutDialogRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRate, @NonNull AppCompatImageView ivRating,
      @NonNull LinearLayout layoutRating, @NonNull RotationRatingBar ratingBar,
      @NonNull BanglaTextView tvDetails, @NonNull BanglaTextView tvRate,
      @NonNull BanglaTextView tvRateNow, @NonNull BanglaTextView tvRatedPreviously,
      @NonNull BanglaTextView tvRatingAction, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.ivRate = ivRate;
    this.ivRating = ivRating;
    this.layoutRating = layoutRating;
    this.ratingBar = ratingBar;
    this.tvDetails = tvDetails;
    this.tvRate = tvRate;
    this.tvRateNow = tvRateNow;
    this.tvRatedPreviously = tvRatedPreviously;
    this.tvRatingAction = tvRatingAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops the
    // inflater from attaching. Attaching happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a null result breaks out with id still naming the
    // missing view. For example, if ivRate is found but ivRating is not, id holds R.id.ivRating,
    // the exception names it, and the later views are never searched.
    missingId: {
      id = R.id.ivRate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivRating;
      AppCompatImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs after the
      // first two lookups, so a missing ivRate or ivRating is reported before a wrong root type.
      LinearLayout layoutRating = (LinearLayout) rootView;

      id = R.id.ratingBar;
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvRate;
      BanglaTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateNow;
      BanglaTextView tvRateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      id = R.id.tvRatedPreviously;
      BanglaTextView tvRatedPreviously = ViewBindings.findChildViewById(rootView, id);
      if (tvRatedPreviously == null) {
        break missingId;
      }

      id = R.id.tvRatingAction;
      BanglaTextView tvRatingAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogRatingBinding((LinearLayout) rootView, ivRate, ivRating, layoutRating,
          ratingBar, tvDetails, tvRate, tvRateNow, tvRatedPreviously, tvRatingAction, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
