/*
 * Binds the quran_layout_ayat_more layout, whose top view is a LinearLayout, to typed fields. Five
 * actions (bookmark, copy, details, play and share) each get an image, a text view and a
 * container. There is also one verse text view, and the root is stored as parentLayout. inflate
 * creates the tree and calls bind, which runs sixteen lookups in a fixed order and builds the
 * object only if every one succeeds.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranLayoutAyatMoreBinding implements ViewBinding {
  /**
   * Top view of the bound tree, and the same object later stored in parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image fields pair by suffix with the layout and text fields below; for example, ivBookmark
   * goes with layoutBookmark and tvBookmark.
   */
  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivDetails;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Containers for the five actions, each looked up in bind after all five images.
   */
  @NonNull
  public final LinearLayout layoutBookmark;

  @NonNull
  public final LinearLayout layoutCopy;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * This is the root view itself, assigned by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Text views for the five actions, looked up last in bind along with tvVerse.
   */
  @NonNull
  public final AppCompatTextView tvBookmark;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvPlay;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * The only text view with no matching image or container.
   */
  @NonNull
  public final AppCompatTextView tvVerse;

  /**
   * Takes seventeen views besides the root; only bind calls it, once every lookup has returned
   * non-null.
   */
  private QuranLayoutAyatMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBookmark, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivDetails, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout layoutBookmark,
      @NonNull LinearLayout layoutCopy, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutPlay, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout parentLayout, @NonNull AppCompatTextView tvBookmark,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvPlay, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvVerse) {
    // Every field is final, so a binding always refers to the tree it was built from.
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivCopy = ivCopy;
    this.ivDetails = ivDetails;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.layoutBookmark = layoutBookmark;
    this.layoutCopy = layoutCopy;
    this.layoutDetails = layoutDetails;
    this.layoutPlay = layoutPlay;
    this.layoutShare = layoutShare;
    this.parentLayout = parentLayout;
    this.tvBookmark = tvBookmark;
    this.tvCopy = tvCopy;
    this.tvDetails = tvDetails;
    this.tvPlay = tvPlay;
    this.tvShare = tvShare;
    this.tvVerse = tvVerse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static QuranLayoutAyatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutAyatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is from com.melvolio.R, while every view ID in bind comes from
    // com.melvolio.hafeziquran.R. Lookups only succeed if those constants match the IDs this layout was
    // given.
    View root = inflater.inflate(R.layout.quran_layout_ayat_more, parent, false);
    // attachToParent = true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared with callers that already hold an inflated tree, so both paths apply the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static QuranLayoutAyatMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // The sixteen lookups run in field order: images, then containers, then text views. If both
    // ivCopy and tvVerse were missing, only ivCopy would be named.
    missingId: {
      id = com.melvolio.hafeziquran.R.id.ivBookmark;
      // Only views below rootView are searched, child by child, and the first match is returned
      // when IDs repeat.
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.ivDetails;
      AppCompatImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.layoutBookmark;
      LinearLayout layoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookmark == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.layoutCopy;
      LinearLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.layoutPlay;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // findChildViewById cannot return the root itself, so the root is cast; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Text lookups start only after the root cast, so a wrongly typed root is reported before
      // any missing text view.
      id = com.melvolio.hafeziquran.R.id.tvBookmark;
      AppCompatTextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvPlay;
      AppCompatTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvVerse;
      AppCompatTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      // The same rootView is passed as both the root and parentLayout.
      return new QuranLayoutAyatMoreBinding((LinearLayout) rootView, ivBookmark, ivCopy, ivDetails,
          ivPlay, ivShare, layoutBookmark, layoutCopy, layoutDetails, layoutPlay, layoutShare,
          parentLayout, tvBookmark, tvCopy, tvDetails, tvPlay, tvShare, tvVerse);
    }
    // When a lookup fails, id holds that view's constant, and getResourceName gives its full name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
