/*
 * Holds typed references to the views of the quran_para_details layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it; otherwise it passes every reference to the private constructor.
 * The app bar is wrapped in its own QuranAppBarBinding. rootLayout is not looked up at all but is
 * the root view itself, so it and getRoot() return the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fab.FloatingActionButton;
import com.fab.FloatingActionMenu;
import com.melvolio.R;
import com.melvolio.quran.TextViewWithImages;

public final class QuranParaDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QuranAppBarBinding appBar;

  @NonNull
  public final RelativeLayout bismillahLayout;

  @NonNull
  public final AppCompatImageView bismillahview;

  @NonNull
  public final FloatingActionButton fabFontSize;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabReadingMode;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final LinearLayout readingLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextViewWithImages tvReading;

  /**
   * Private, so instances come only from bind, which has already confirmed that each looked-up
   * view is non-null.
   */
  private QuranParaDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull QuranAppBarBinding appBar, @NonNull RelativeLayout bismillahLayout,
      @NonNull AppCompatImageView bismillahview, @NonNull FloatingActionButton fabFontSize,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fabReadingMode,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev, @NonNull RelativeLayout listLayout,
      @NonNull LinearLayout readingLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TextViewWithImages tvReading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bismillahLayout = bismillahLayout;
    this.bismillahview = bismillahview;
    this.fabFontSize = fabFontSize;
    this.fabMenu = fabMenu;
    this.fabReadingMode = fabReadingMode;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.listLayout = listLayout;
    this.readingLayout = readingLayout;
    this.rootLayout = rootLayout;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranParaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranParaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation itself never attaches; a given parent still supplies the root's
    // layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.quran_para_details, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranParaDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block and skips the return, with id still holding the
    // failed lookup's id. For example, if both imgNext and tvReading are absent, the message names
    // imgNext because it is checked first.
    missingId: {
      // This id comes from com.melvolio.hafeziquran.R, while every other id here comes from com.melvolio.R.
      id = com.melvolio.hafeziquran.R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the found app bar view in its own binding before the rest of this layout is
      // searched.
      QuranAppBarBinding binding_appBar = QuranAppBarBinding.bind(appBar);

      id = R.id.bismillah_layout;
      RelativeLayout bismillahLayout = ViewBindings.findChildViewById(rootView, id);
      if (bismillahLayout == null) {
        break missingId;
      }

      id = R.id.bismillahview;
      AppCompatImageView bismillahview = ViewBindings.findChildViewById(rootView, id);
      if (bismillahview == null) {
        break missingId;
      }

      id = R.id.fabFontSize;
      FloatingActionButton fabFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fabFontSize == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fabReadingMode;
      FloatingActionButton fabReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (fabReadingMode == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.listLayout;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.readingLayout;
      LinearLayout readingLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingLayout == null) {
        break missingId;
      }

      // rootLayout is the root itself, so no lookup or id check happens for it. The cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvReading;
      TextViewWithImages tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and rootLayout hold the
      // same object.
      return new QuranParaDetailsBinding((RelativeLayout) rootView, binding_appBar, bismillahLayout,
          bismillahview, fabFontSize, fabMenu, fabReadingMode, imgNext, imgPrev, listLayout,
          readingLayout, rootLayout, tvReading);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the id has
    // no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
