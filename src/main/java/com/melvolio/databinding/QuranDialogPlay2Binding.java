/*
 * Binds the quran_dialog_play_2 layout to typed fields so callers can reach its views without
 * looking them up. Either inflate overload builds the view tree and hands it to bind. bind finds
 * nine descendants by ID, checks each one, and only then calls the private constructor. bind can
 * also be called on a tree that is already inflated. Every field is final, so a binding stays tied
 * to one tree for its whole life.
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

public final class QuranDialogPlay2Binding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; it is kept private so callers go through that
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once from bind and is never null, since bind throws rather than
   * build an object with a view missing.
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
   * Private, so bind is the only caller, and it has already checked every argument for null.
   */
  private QuranDialogPlay2Binding(@NonNull LinearLayout rootView,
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
   * Passes no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static QuranDialogPlay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDialogPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: parent, when given, only supplies layout params. Attaching is
    // done below by hand, so root is always the layout's own top view and never the parent, which
    // an attaching inflate would return.
    View root = inflater.inflate(R.layout.quran_dialog_play_2, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDialogPlay2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // IDs are checked in this fixed order, so when several views are missing the exception names
      // only the first; for example, iv_play_translation is reported before tv_play_verse.
      id = R.id.iv_play_translation;
      // findChildViewById searches only below rootView, child by child, so if two descendants
      // share an ID, the one under the earlier child wins.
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

      // The cast throws ClassCastException unless the layout's top view is a LinearLayout; it runs
      // only after all nine lookups succeed.
      return new QuranDialogPlay2Binding((LinearLayout) rootView, ivPlayTranslation, ivPlayVerse,
          ivPlayWithoutTranslation, layoutPlayTranslation, layoutPlayVerse,
          layoutPlayWithoutTranslation, tvPlayTranslation, tvPlayVerse, tvPlayWithoutTranslation);
    }
    // id still holds the ID that failed, and getResourceName turns it into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
