/*
 * Binds the quran_dialog_play_3 layout to typed fields, with the same nine views and ID constants
 * as the play-2 binding. Either inflate overload inflates the layout and passes the tree to bind.
 * bind finds every descendant by ID and stops at the first one it cannot find. When all nine are
 * found, bind builds the object through the private constructor. No state is held beyond the final
 * view references.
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

public final class QuranDialogPlay3Binding implements ViewBinding {
  /**
   * Top view of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and each public view below are assigned once and are non-null after a successful
   * bind.
   */
  @NonNull
  public final AppCompatImageView ivPlayTranslation;

  @NonNull
  public final AppCompatImageView ivPlayVerse;

  @NonNull
  public final AppCompatImageView ivPlayWithoutTranslation;

  @NonNull
  public final LinearLayout layoutPlayTranslation;

  @NonNull
  public final LinearLayout layoutPlayVerse;

  @NonNull
  public final LinearLayout layoutPlayWithoutTranslation;

  @NonNull
  public final AppCompatTextView tvPlayTranslation;

  @NonNull
  public final AppCompatTextView tvPlayVerse;

  @NonNull
  public final AppCompatTextView tvPlayWithoutTranslation;

  /**
   * Reachable only from bind, which has null-checked every argument, so no checks are repeated
   * here.
   */
  private QuranDialogPlay3Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlayTranslation, @NonNull AppCompatImageView ivPlayVerse,
      @NonNull AppCompatImageView ivPlayWithoutTranslation,
      @NonNull LinearLayout layoutPlayTranslation, @NonNull LinearLayout layoutPlayVerse,
      @NonNull LinearLayout layoutPlayWithoutTranslation,
      @NonNull AppCompatTextView tvPlayTranslation, @NonNull AppCompatTextView tvPlayVerse,
      @NonNull AppCompatTextView tvPlayWithoutTranslation) {
    this.rootView = rootView;
    this.ivPlayTranslation = ivPlayTranslation;
    this.ivPlayVerse = ivPlayVerse;
    this.ivPlayWithoutTranslation = ivPlayWithoutTranslation;
    this.layoutPlayTranslation = layoutPlayTranslation;
    this.layoutPlayVerse = layoutPlayVerse;
    this.layoutPlayWithoutTranslation = layoutPlayWithoutTranslation;
    this.tvPlayTranslation = tvPlayTranslation;
    this.tvPlayVerse = tvPlayVerse;
    this.tvPlayWithoutTranslation = tvPlayWithoutTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come only from the layout itself.
   */
  @NonNull
  public static QuranDialogPlay3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDialogPlay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's top view; the
    // optional attach happens separately below.
    View root = inflater.inflate(R.layout.quran_dialog_play_3, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent is not allowed, since addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDialogPlay3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a failed check breaks out with the
      // right ID for the message.
      id = R.id.iv_play_translation;
      // Only descendants are searched; a match on rootView's own ID would not be found.
      AppCompatImageView ivPlayTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTranslation == null) {
        break missingId;
      }

      id = R.id.iv_play_verse;
      AppCompatImageView ivPlayVerse = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVerse == null) {
        break missingId;
      }

      id = R.id.iv_play_without_translation;
      AppCompatImageView ivPlayWithoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWithoutTranslation == null) {
        break missingId;
      }

      id = R.id.layout_play_translation;
      LinearLayout layoutPlayTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayTranslation == null) {
        break missingId;
      }

      id = R.id.layout_play_verse;
      LinearLayout layoutPlayVerse = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayVerse == null) {
        break missingId;
      }

      id = R.id.layout_play_without_translation;
      LinearLayout layoutPlayWithoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayWithoutTranslation == null) {
        break missingId;
      }

      id = R.id.tv_play_translation;
      AppCompatTextView tvPlayTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTranslation == null) {
        break missingId;
      }

      id = R.id.tv_play_verse;
      AppCompatTextView tvPlayVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVerse == null) {
        break missingId;
      }

      id = R.id.tv_play_without_translation;
      AppCompatTextView tvPlayWithoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayWithoutTranslation == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after every child
      // was found.
      return new QuranDialogPlay3Binding((LinearLayout) rootView, ivPlayTranslation, ivPlayVerse,
          ivPlayWithoutTranslation, layoutPlayTranslation, layoutPlayVerse,
          layoutPlayWithoutTranslation, tvPlayTranslation, tvPlayVerse, tvPlayWithoutTranslation);
    }
    // The message carries the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
