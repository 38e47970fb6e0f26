/*
 * Wraps the inflated more-sheet layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate methods end in bind, which can also be handed an already inflated
 * root. bind finds each required child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.melvolio.quranproject.databinding;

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

import com.melvolio.quranproject.R;

/**
 * Holds the views of quran_layout_sura_reading_more, the tilawat screen's more sheet: the sura
 * title and one icon, label and touch area each for the translation mode and the font size.
 */
public final class QuranLayoutSuraReadingMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFontSize;

  @NonNull
  public final AppCompatImageView ivTranslationMode;

  @NonNull
  public final LinearLayout layoutFontSize;

  @NonNull
  public final LinearLayout layoutTranslationMode;

  /**
   * Not looked up: bind sets it to the root view itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvFontSize;

  @NonNull
  public final AppCompatTextView tvSura;

  @NonNull
  public final AppCompatTextView tvTranslationMode;

  /**
   * Private, so instances come only from bind after every required view was found; no field is
   * ever null.
   */
  private QuranLayoutSuraReadingMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFontSize, @NonNull AppCompatImageView ivTranslationMode,
      @NonNull LinearLayout layoutFontSize, @NonNull LinearLayout layoutTranslationMode,
      @NonNull LinearLayout parentLayout, @NonNull AppCompatTextView tvFontSize,
      @NonNull AppCompatTextView tvSura, @NonNull AppCompatTextView tvTranslationMode) {
    this.rootView = rootView;
    this.ivFontSize = ivFontSize;
    this.ivTranslationMode = ivTranslationMode;
    this.layoutFontSize = layoutFontSize;
    this.layoutTranslationMode = layoutTranslationMode;
    this.parentLayout = parentLayout;
    this.tvFontSize = tvFontSize;
    this.tvSura = tvSura;
    this.tvTranslationMode = tvTranslationMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranLayoutSuraReadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutSuraReadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the root itself comes back. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.quran_layout_sura_reading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLayoutSuraReadingMoreBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup. When a lookup returns null, the break lands below with
    // id still naming the missing view. Lookups run top to bottom, so the first missing one is
    // reported.
    int id;
    missingId: {
      id = R.id.ivFontSize;
      AppCompatImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      id = R.id.ivTranslationMode;
      AppCompatImageView ivTranslationMode = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslationMode == null) {
        break missingId;
      }

      id = R.id.layoutFontSize;
      LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSize == null) {
        break missingId;
      }

      id = R.id.layoutTranslationMode;
      LinearLayout layoutTranslationMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslationMode == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so it cannot break out; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tvFontSize;
      AppCompatTextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvSura;
      AppCompatTextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.tvTranslationMode;
      AppCompatTextView tvTranslationMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationMode == null) {
        break missingId;
      }

      return new QuranLayoutSuraReadingMoreBinding((LinearLayout) rootView, ivFontSize,
          ivTranslationMode, layoutFontSize, layoutTranslationMode, parentLayout, tvFontSize,
          tvSura, tvTranslationMode);
    }
    // Turns the numeric id into its full resource name; a missing tvSura gives a message ending in
    // the app package followed by ":id/tvSura".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
