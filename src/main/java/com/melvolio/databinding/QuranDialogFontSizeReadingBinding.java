/*
 * Binds the quran_dialog_font_size_reading layout, a reduced form with one seek bar and one text
 * view, to typed final fields. The two inflate overloads create the tree and delegate to bind.
 * bind looks up three required children by ID and either constructs the binding or throws, naming
 * the first absent one.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranDialogFontSizeReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatSeekBar seekBarAr;

  @NonNull
  public final AppCompatTextView tvArabicFontSize;

  private QuranDialogFontSizeReadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatSeekBar seekBarAr,
      @NonNull AppCompatTextView tvArabicFontSize) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.seekBarAr = seekBarAr;
    this.tvArabicFontSize = tvArabicFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranDialogFontSizeReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDialogFontSizeReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes the binding wrap the layout root rather
    // than parent. With a null parent, attachToParent must be false.
    View root = inflater.inflate(R.layout.quran_dialog_font_size_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDialogFontSizeReadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // These IDs are shared with the other font-size binding, but each lookup only searches below
      // the rootView passed in, so the two layouts never see each other's views.
      id = R.id.seekBar_ar;
      AppCompatSeekBar seekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAr == null) {
        break missingId;
      }

      id = R.id.tv_arabic_font_size;
      AppCompatTextView tvArabicFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicFontSize == null) {
        break missingId;
      }

      return new QuranDialogFontSizeReadingBinding((LinearLayout) rootView, linearLayout, seekBarAr,
          tvArabicFontSize);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns the
    // integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
