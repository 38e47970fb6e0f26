/*
 * Binds the q_quran_list_row layout, a RelativeLayout root holding three AppCompatImageViews, a
 * nested RelativeLayout, a LinearLayout and a BanglaTextView, all found by id beneath the root.
 * bind checks them in field order and returns the binding only when all six are present. The first
 * absent id ends the search and is reported in a NullPointerException. Unlike the layout-typed
 * fields that other bindings here take from the root, layoutKitabFull is looked up as a child.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class QQuranListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgKitab;

  @NonNull
  public final AppCompatImageView imgKitabBox;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  /**
   * Looked up below the root, so this is a separate RelativeLayout from rootView.
   */
  @NonNull
  public final RelativeLayout layoutKitabFull;

  @NonNull
  public final LinearLayout linearKitab;

  /**
   * The lookup result is assigned to BanglaTextView, so the view with this id must be that class
   * or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final BanglaTextView tvKitabName;

  private QQuranListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgKitab, @NonNull AppCompatImageView imgKitabBox,
      @NonNull AppCompatImageView ivDownloaded, @NonNull RelativeLayout layoutKitabFull,
      @NonNull LinearLayout linearKitab, @NonNull BanglaTextView tvKitabName) {
    this.rootView = rootView;
    this.imgKitab = imgKitab;
    this.imgKitabBox = imgKitabBox;
    this.ivDownloaded = ivDownloaded;
    this.layoutKitabFull = layoutKitabFull;
    this.linearKitab = linearKitab;
    this.tvKitabName = tvKitabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QQuranListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QQuranListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind sees the row's own root. parent.addView
    // runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.q_quran_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QQuranListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.imgKitab;
      AppCompatImageView imgKitab = ViewBindings.findChildViewById(rootView, id);
      if (imgKitab == null) {
        break missingId;
      }

      id = R.id.imgKitabBox;
      AppCompatImageView imgKitabBox = ViewBindings.findChildViewById(rootView, id);
      if (imgKitabBox == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.layoutKitabFull;
      RelativeLayout layoutKitabFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutKitabFull == null) {
        break missingId;
      }

      id = R.id.linearKitab;
      LinearLayout linearKitab = ViewBindings.findChildViewById(rootView, id);
      if (linearKitab == null) {
        break missingId;
      }

      id = R.id.tvKitabName;
      BanglaTextView tvKitabName = ViewBindings.findChildViewById(rootView, id);
      if (tvKitabName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; this happens after
      // all six views have been found.
      return new QQuranListRowBinding((RelativeLayout) rootView, imgKitab, imgKitabBox,
          ivDownloaded, layoutKitabFull, linearKitab, tvKitabName);
    }
    // Example: with both ivDownloaded and tvKitabName absent, imgKitab and imgKitabBox pass, the
    // search stops at ivDownloaded, and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
