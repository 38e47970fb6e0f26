package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hafeziquran.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout brandLogoLl;

  @NonNull
  public final AppCompatTextView copyrightText;

  @NonNull
  public final AppCompatImageView ivCompanyLogo;

  @NonNull
  public final TextView plzWaitText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLl;

  /**
   * bind does not look this up by id. It is the root cast to RelativeLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout startUpRelativelayout;

  @NonNull
  public final AppCompatTextView tvSplash;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout brandLogoLl,
      @NonNull AppCompatTextView copyrightText, @NonNull AppCompatImageView ivCompanyLogo,
      @NonNull TextView plzWaitText, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLl, @NonNull RelativeLayout startUpRelativelayout,
      @NonNull AppCompatTextView tvSplash) {
    this.rootView = rootView;
    this.brandLogoLl = brandLogoLl;
    this.copyrightText = copyrightText;
    this.ivCompanyLogo = ivCompanyLogo;
    this.plzWaitText = plzWaitText;
    this.progressBar = progressBar;
    this.progressLl = progressLl;
    this.startUpRelativelayout = startUpRelativelayout;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Adding to the parent is done manually below,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each one records its id first. The first null exits the
    // block with that id, so one missing view aborts the whole bind and skips the remaining
    // searches.
    missingId: {
      id = R.id.brand_logo_ll;
      LinearLayout brandLogoLl = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoLl == null) {
        break missingId;
      }

      id = R.id.copyrightText;
      AppCompatTextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      AppCompatImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.plz_wait_text;
      TextView plzWaitText = ViewBindings.findChildViewById(rootView, id);
      if (plzWaitText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = ViewBindings.findChildViewById(rootView, id);
      if (progressLl == null) {
        break missingId;
      }

      // The root is cast only after six lookups. If the root is the wrong type and one of those
      // six views is also missing, the missing view is reported instead of a ClassCastException.
      RelativeLayout startUpRelativelayout = (RelativeLayout) rootView;

      id = R.id.tvSplash;
      AppCompatTextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, brandLogoLl, copyrightText, ivCompanyLogo,
          plzWaitText, progressBar, progressLl, startUpRelativelayout, tvSplash);
    }
    // The resource name is looked up on the root's resources, so the message shows the readable id
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
