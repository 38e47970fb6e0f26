/*
 * Binds the quran_layout_bottom_bar tree to typed fields. inflate creates the tree with the
 * inflater never attaching, optionally adds it to parent, and hands it to bind. bind looks up
 * twenty-two children by id, in alphabetical order of their ids, and builds the holder only when
 * all exist. The root is not looked up but cast, and is stored twice, as rootView and as
 * bottomLayout.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

/**
 * Holds the views of quran_layout_bottom_bar: one icon, label and touch area per bottom-bar item,
 * and the download progress ring that stands in for the play item.
 */
public final class QuranLayoutBottomBarBinding implements ViewBinding {
  /**
   * Same object as bottomLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id, since findChildViewById skips the root; bind fills it with the root cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ProgressBar circularProgressBar1;

  @NonNull
  public final ProgressBar circularProgressBar2;

  @NonNull
  public final AppCompatImageView ivAutoScroll;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivTafsir;

  @NonNull
  public final AppCompatImageView ivWordByWord;

  @NonNull
  public final LinearLayout layoutAutoScroll;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTafsir;

  @NonNull
  public final LinearLayout layoutWordByWord;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Declared as BanglaTextViewQuran, so the layout must use that class for this id; a plain
   * TextView there would throw ClassCastException in bind.
   */
  @NonNull
  public final BanglaTextViewQuran tvAutoScroll;

  @NonNull
  public final BanglaTextViewQuran tvMore;

  @NonNull
  public final BanglaTextViewQuran tvPlay;

  /**
   * Unlike the six item labels this is a plain TextView, so the layout may use any TextView
   * subclass for it.
   */
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final BanglaTextViewQuran tvSearch;

  @NonNull
  public final BanglaTextViewQuran tvTafsir;

  @NonNull
  public final BanglaTextViewQuran tvWordByWord;

  /**
   * Twenty-four parameters, many sharing a type (six image views, eight LinearLayouts counting the
   * root twice, six BanglaTextViewQuran labels), so arguments must follow this order exactly; a
   * swap compiles and binds the wrong view.
   */
  private QuranLayoutBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ProgressBar circularProgressBar1,
      @NonNull ProgressBar circularProgressBar2, @NonNull AppCompatImageView ivAutoScroll,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivTafsir,
      @NonNull AppCompatImageView ivWordByWord, @NonNull LinearLayout layoutAutoScroll,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutPlay,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutTafsir,
      @NonNull LinearLayout layoutWordByWord, @NonNull FrameLayout progressLayout,
      @NonNull BanglaTextViewQuran tvAutoScroll, @NonNull BanglaTextViewQuran tvMore,
      @NonNull BanglaTextViewQuran tvPlay, @NonNull TextView tvProgress,
      @NonNull BanglaTextViewQuran tvSearch, @NonNull BanglaTextViewQuran tvTafsir,
      @NonNull BanglaTextViewQuran tvWordByWord) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.circularProgressBar1 = circularProgressBar1;
    this.circularProgressBar2 = circularProgressBar2;
    this.ivAutoScroll = ivAutoScroll;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivSearch = ivSearch;
    this.ivTafsir = ivTafsir;
    this.ivWordByWord = ivWordByWord;
    this.layoutAutoScroll = layoutAutoScroll;
    this.layoutMore = layoutMore;
    this.layoutPlay = layoutPlay;
    this.layoutSearch = layoutSearch;
    this.layoutTafsir = layoutTafsir;
    this.layoutWordByWord = layoutWordByWord;
    this.progressLayout = progressLayout;
    this.tvAutoScroll = tvAutoScroll;
    this.tvMore = tvMore;
    this.tvPlay = tvPlay;
    this.tvProgress = tvProgress;
    this.tvSearch = tvSearch;
    this.tvTafsir = tvTafsir;
    this.tvWordByWord = tvWordByWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attach; the caller adds it to a hierarchy later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the third argument false the inflater returns the layout root rather than parent, which
    // is what bind needs to cast.
    View root = inflater.inflate(R.layout.quran_layout_bottom_bar, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLayoutBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step first records the id it is about to search for; a null result breaks out with that
    // id kept for the error message after the block.
    missingId: {
      id = R.id.circularProgressBar1;
      // findChildViewById searches the root's children and their subtrees and returns null if none
      // carries the id.
      ProgressBar circularProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar1 == null) {
        break missingId;
      }

      id = R.id.circularProgressBar2;
      ProgressBar circularProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar2 == null) {
        break missingId;
      }

      id = R.id.ivAutoScroll;
      AppCompatImageView ivAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoScroll == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTafsir;
      AppCompatImageView ivTafsir = ViewBindings.findChildViewById(rootView, id);
      if (ivTafsir == null) {
        break missingId;
      }

      id = R.id.ivWordByWord;
      AppCompatImageView ivWordByWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWordByWord == null) {
        break missingId;
      }

      id = R.id.layoutAutoScroll;
      LinearLayout layoutAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoScroll == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutPlay;
      // Looked up like every other view; if only layoutPlay were missing, the ten views found
      // before it are dropped and no binding is created.
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTafsir;
      LinearLayout layoutTafsir = ViewBindings.findChildViewById(rootView, id);
      if (layoutTafsir == null) {
        break missingId;
      }

      id = R.id.layoutWordByWord;
      LinearLayout layoutWordByWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordByWord == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // R.id.progressLayout also names a view in layout_tafsir; lookups are limited to this
      // rootView, so the shared id finds this layout's FrameLayout.
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tvAutoScroll;
      BanglaTextViewQuran tvAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScroll == null) {
        break missingId;
      }

      id = R.id.tvMore;
      BanglaTextViewQuran tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      BanglaTextViewQuran tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The generic findChildViewById result is cast to the declared type on assignment, so a
      // layout view of an unrelated class fails with ClassCastException rather than returning
      // null.
      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      BanglaTextViewQuran tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTafsir;
      BanglaTextViewQuran tvTafsir = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsir == null) {
        break missingId;
      }

      // tvWordByWord is the twenty-second and last lookup; reaching the next line means every
      // required child was found.
      id = R.id.tvWordByWord;
      BanglaTextViewQuran tvWordByWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWordByWord == null) {
        break missingId;
      }

      // The root itself becomes bottomLayout; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout bottomLayout = (LinearLayout) rootView;
      // rootView and bottomLayout receive the same object, so changes made through either field
      // affect one view.
      return new QuranLayoutBottomBarBinding((LinearLayout) rootView, bottomLayout,
          circularProgressBar1, circularProgressBar2, ivAutoScroll, ivMore, ivPlay, ivSearch,
          ivTafsir, ivWordByWord, layoutAutoScroll, layoutMore, layoutPlay, layoutSearch,
          layoutTafsir, layoutWordByWord, progressLayout, tvAutoScroll, tvMore, tvPlay, tvProgress,
          tvSearch, tvTafsir, tvWordByWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ivPlay is absent but the four views before it exist, the fifth lookup breaks out
    // and the message ends with package:id/ivPlay as returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
