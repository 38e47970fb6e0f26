/*
 * Turns one inflated layout_tafsir tree into a holder of typed view references. inflate builds the
 * tree with the inflater never attaching it, optionally adds it to parent itself, then calls bind.
 * bind resolves eleven children by id in a fixed order and builds the holder only when all are
 * present. Whichever lookup fails first decides the id reported in the NullPointerException, so
 * later missing views are not mentioned.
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

import com.melvolio.quranproject.R;

/**
 * Holds the views of layout_tafsir, one tafsir row of the details screen: the header (expand
 * marker, title, language, download/update button or progress ring) and the tafsir text.
 */
public final class LayoutTafsirBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cancelImg;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final AppCompatImageView ivDownloadOrUpdate;

  @NonNull
  public final FrameLayout layoutDownloadOrUpdate;

  @NonNull
  public final LinearLayout layoutTafsirHeader;

  @NonNull
  public final LinearLayout layoutTafsirTitle;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView tvTafsirDetails;

  @NonNull
  public final TextView tvTafsirLanguage;

  @NonNull
  public final TextView tvTafsirTitle;

  /**
   * Twelve parameters with several of the same type (four TextViews, three LinearLayouts counting
   * the root, two FrameLayouts, two image views), so swapping two of them would compile and bind
   * the wrong views; argument order must match the parameter list.
   */
  private LayoutTafsirBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cancelImg, @NonNull ProgressBar circularProgressbar, @NonNull AppCompatImageView ivDownloadOrUpdate, @NonNull FrameLayout layoutDownloadOrUpdate, @NonNull LinearLayout layoutTafsirHeader, @NonNull LinearLayout layoutTafsirTitle, @NonNull FrameLayout progressLayout, @NonNull TextView tvExpandCollapse, @NonNull TextView tvTafsirDetails, @NonNull TextView tvTafsirLanguage, @NonNull TextView tvTafsirTitle) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.circularProgressbar = circularProgressbar;
    this.ivDownloadOrUpdate = ivDownloadOrUpdate;
    this.layoutDownloadOrUpdate = layoutDownloadOrUpdate;
    this.layoutTafsirHeader = layoutTafsirHeader;
    this.layoutTafsirTitle = layoutTafsirTitle;
    this.progressLayout = progressLayout;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvTafsirDetails = tvTafsirDetails;
    this.tvTafsirLanguage = tvTafsirLanguage;
    this.tvTafsirTitle = tvTafsirTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTafsirBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is this layout's root, which bind casts;
    // passing true would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.layout_tafsir, parent, false);
    // parent is marked @Nullable, but this branch needs it non-null; attachToParent true with a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTafsirBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view it was
    // seeking, so the code after the block knows which id to report.
    missingId: {
      id = R.id.cancelImg;
      // Searches rootView's descendants, not rootView itself, and returns null when no descendant
      // has the id.
      AppCompatImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.ivDownloadOrUpdate;
      AppCompatImageView ivDownloadOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadOrUpdate == null) {
        break missingId;
      }

      id = R.id.layoutDownloadOrUpdate;
      FrameLayout layoutDownloadOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadOrUpdate == null) {
        break missingId;
      }

      id = R.id.layoutTafsirHeader;
      LinearLayout layoutTafsirHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTafsirHeader == null) {
        break missingId;
      }

      id = R.id.layoutTafsirTitle;
      LinearLayout layoutTafsirTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTafsirTitle == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // The same R.id.progressLayout name appears in the bottom bar binding; each lookup is
      // confined to its own rootView, so the two layouts do not interfere.
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapse;
      TextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tvTafsirDetails;
      TextView tvTafsirDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirDetails == null) {
        break missingId;
      }

      id = R.id.tvTafsirLanguage;
      TextView tvTafsirLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirLanguage == null) {
        break missingId;
      }

      id = R.id.tvTafsirTitle;
      TextView tvTafsirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the root of layout_tafsir is not a LinearLayout.
      return new LayoutTafsirBinding((LinearLayout) rootView, cancelImg, circularProgressbar, ivDownloadOrUpdate, layoutDownloadOrUpdate, layoutTafsirHeader, layoutTafsirTitle, progressLayout, tvExpandCollapse, tvTafsirDetails, tvTafsirLanguage, tvTafsirTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if cancelImg and circularProgressbar exist but ivDownloadOrUpdate does not, id
    // holds R.id.ivDownloadOrUpdate and the message ends with package:id/ivDownloadOrUpdate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
