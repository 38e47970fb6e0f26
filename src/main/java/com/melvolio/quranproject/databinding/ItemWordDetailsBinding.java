/*
 * Binds item_word_details, exposing the close icon, the root as layoutMain, and five TextViews for
 * a single word's Arabic text, meanings, title and transliteration. Both inflate methods end in
 * bind. bind resolves ivClose, casts the root, then checks the five text views in order. The first
 * absent view raises a NullPointerException with its resource name.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

/**
 * Holds the views of item_word_details, the word-details sheet. layoutMain is the root itself.
 */
public final class ItemWordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvAr;

  @NonNull
  public final TextView tvMeaningEng;

  @NonNull
  public final TextView tvMeaningLocalized;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransliteration;

  /**
   * Private so the only instances are those bind has fully populated. rootView and layoutMain
   * receive the same object.
   */
  private ItemWordDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvAr, @NonNull TextView tvMeaningEng,
      @NonNull TextView tvMeaningLocalized, @NonNull TextView tvTitle,
      @NonNull TextView tvTransliteration) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutMain = layoutMain;
    this.tvAr = tvAr;
    this.tvMeaningEng = tvMeaningEng;
    this.tvMeaningLocalized = tvMeaningLocalized;
    this.tvTitle = tvTitle;
    this.tvTransliteration = tvTransliteration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a separate addView rather than by the inflater. A true flag
    // therefore needs a non-null parent, while a null parent with false is allowed.
    View root = inflater.inflate(R.layout.item_word_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root cast sits between the lookups for ivClose and tvAr. A non-LinearLayout root
      // therefore throws ClassCastException once ivClose is found, before any text view is
      // checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.tvAr;
      TextView tvAr = ViewBindings.findChildViewById(rootView, id);
      if (tvAr == null) {
        break missingId;
      }

      id = R.id.tvMeaningEng;
      TextView tvMeaningEng = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningEng == null) {
        break missingId;
      }

      id = R.id.tvMeaningLocalized;
      TextView tvMeaningLocalized = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningLocalized == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransliteration;
      TextView tvTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteration == null) {
        break missingId;
      }

      // Reached only after all five TextViews and ivClose are found. The root is passed twice,
      // once as the private root and once as layoutMain.
      return new ItemWordDetailsBinding((LinearLayout) rootView, ivClose, layoutMain, tvAr,
          tvMeaningEng, tvMeaningLocalized, tvTitle, tvTransliteration);
    }
    // Resolves the failing numeric id to its resource name, for example
    // package:id/tvMeaningLocalized, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
