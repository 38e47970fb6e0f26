/*
 * Binds the views of the quran_chapter_list_content_home layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each required child by ID in a fixed order and builds the instance
 * only when every one is found. The root must be a RelativeLayout, and it is exposed twice:
 * through getRoot and as mainContainer.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranChapterListContentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLastRead;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout uppderLayout;

  @NonNull
  public final AppCompatTextView viewSuraIndex;

  @NonNull
  public final AppCompatTextView viewSuraNameAra;

  @NonNull
  public final AppCompatTextView viewSuraNameBng;

  private QuranChapterListContentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLastRead, @NonNull RelativeLayout mainContainer,
      @NonNull RelativeLayout uppderLayout, @NonNull AppCompatTextView viewSuraIndex,
      @NonNull AppCompatTextView viewSuraNameAra, @NonNull AppCompatTextView viewSuraNameBng) {
    this.rootView = rootView;
    this.ivLastRead = ivLastRead;
    this.mainContainer = mainContainer;
    this.uppderLayout = uppderLayout;
    this.viewSuraIndex = viewSuraIndex;
    this.viewSuraNameAra = viewSuraNameAra;
    this.viewSuraNameBng = viewSuraNameBng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranChapterListContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranChapterListContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater would then
    // return the parent rather than the layout root. The parent still supplies the root's layout
    // params, and addView below attaches the root by hand.
    View root = inflater.inflate(R.layout.quran_chapter_list_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranChapterListContentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivLastRead;
      AppCompatImageView ivLastRead = ViewBindings.findChildViewById(rootView, id);
      if (ivLastRead == null) {
        break missingId;
      }

      // There is no lookup here: mainContainer is the root view itself, cast to RelativeLayout. A
      // root of any other type throws ClassCastException before the later IDs are checked.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.uppder_layout;
      RelativeLayout uppderLayout = ViewBindings.findChildViewById(rootView, id);
      if (uppderLayout == null) {
        break missingId;
      }

      id = R.id.view_sura_index;
      AppCompatTextView viewSuraIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraIndex == null) {
        break missingId;
      }

      id = R.id.view_sura_name_ara;
      AppCompatTextView viewSuraNameAra = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameAra == null) {
        break missingId;
      }

      id = R.id.view_sura_name_bng;
      AppCompatTextView viewSuraNameBng = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameBng == null) {
        break missingId;
      }

      return new QuranChapterListContentHomeBinding((RelativeLayout) rootView, ivLastRead,
          mainContainer, uppderLayout, viewSuraIndex, viewSuraNameAra, viewSuraNameBng);
    }
    // id still holds the ID of the lookup that failed. For example, a layout lacking
    // view_sura_index passes the ivLastRead and uppder_layout checks, breaks at the third lookup,
    // and reports view_sura_index here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
