/*
 * Binds the quran_dialog_font_size layout, which holds two seek bars, two text views and their
 * containers, to typed final fields. inflate builds the view tree and passes its root to bind.
 * bind resolves six required children by ID and constructs the binding only if all of them are
 * present; otherwise it throws, naming the first missing ID. The root must be a LinearLayout and
 * is returned by getRoot.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranDialogFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeBnFontSize;

  @NonNull
  public final AppCompatSeekBar seekBarAr;

  @NonNull
  public final AppCompatSeekBar seekBarBn;

  @NonNull
  public final AppCompatTextView tvArabicFontSize;

  @NonNull
  public final AppCompatTextView tvBanglaFont;

  private QuranDialogFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeBnFontSize,
      @NonNull AppCompatSeekBar seekBarAr, @NonNull AppCompatSeekBar seekBarBn,
      @NonNull AppCompatTextView tvArabicFontSize, @NonNull AppCompatTextView tvBanglaFont) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.relativeBnFontSize = relativeBnFontSize;
    this.seekBarAr = seekBarAr;
    this.seekBarBn = seekBarBn;
    this.tvArabicFontSize = tvArabicFontSize;
    this.tvBanglaFont = tvBanglaFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranDialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must attach the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root. When attachToParent is true, the
    // root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.quran_dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDialogFontSizeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and each one searches the
      // descendants of rootView. The linearLayout found here is therefore a child with that ID,
      // distinct from the root.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relative_bn_font_size;
      RelativeLayout relativeBnFontSize = ViewBindings.findChildViewById(rootView, id);
      if (relativeBnFontSize == null) {
        break missingId;
      }

      id = R.id.seekBar_ar;
      AppCompatSeekBar seekBarAr = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAr == null) {
        break missingId;
      }

      id = R.id.seekBar_bn;
      AppCompatSeekBar seekBarBn = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBn == null) {
        break missingId;
      }

      id = R.id.tv_arabic_font_size;
      AppCompatTextView tvArabicFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicFontSize == null) {
        break missingId;
      }

      id = R.id.tv_bangla_font;
      AppCompatTextView tvBanglaFont = ViewBindings.findChildViewById(rootView, id);
      if (tvBanglaFont == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException even though all six children were found.
      return new QuranDialogFontSizeBinding((LinearLayout) rootView, linearLayout,
          relativeBnFontSize, seekBarAr, seekBarBn, tvArabicFontSize, tvBanglaFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
