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
 * Holds the views of downloadable_translator_item, a translation not yet on the device: the
 * list heading, its language and name, and the download button or progress ring.
 */
public final class DownloadableTranslatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cancelImg;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final AppCompatImageView downloadImg;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvTranslatorLanguage;

  @NonNull
  public final TextView tvTranslatorName;

  private DownloadableTranslatorItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cancelImg, @NonNull ProgressBar circularProgressbar, @NonNull AppCompatImageView downloadImg, @NonNull FrameLayout progressLayout, @NonNull FrameLayout startLayout, @NonNull TextView tvHeaderTitle, @NonNull TextView tvTranslatorLanguage, @NonNull TextView tvTranslatorName) {
    this.rootView = rootView;
    this.cancelImg = cancelImg;
    this.circularProgressbar = circularProgressbar;
    this.downloadImg = downloadImg;
    this.progressLayout = progressLayout;
    this.startLayout = startLayout;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTranslatorLanguage = tvTranslatorLanguage;
    this.tvTranslatorName = tvTranslatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadableTranslatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadableTranslatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.downloadable_translator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadableTranslatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelImg;
      AppCompatImageView cancelImg = ViewBindings.findChildViewById(rootView, id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.downloadImg;
      AppCompatImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.startLayout;
      FrameLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTranslatorLanguage;
      TextView tvTranslatorLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorLanguage == null) {
        break missingId;
      }

      id = R.id.tvTranslatorName;
      TextView tvTranslatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorName == null) {
        break missingId;
      }

      return new DownloadableTranslatorItemBinding((LinearLayout) rootView, cancelImg, circularProgressbar, downloadImg, progressLayout, startLayout, tvHeaderTitle, tvTranslatorLanguage, tvTranslatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
