/*
 * Wraps the q_banner_ad_layout root, a RelativeLayout with no child views bound, in a binding.
 * bind only checks for null and casts, so it needs no resource lookups and has no missing-view
 * path.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class QBannerAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root under a second name; this field and getRoot give one object.
   */
  @NonNull
  public final RelativeLayout bannerAdRelativeLayout;

  private QBannerAdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerAdRelativeLayout) {
    this.rootView = rootView;
    this.bannerAdRelativeLayout = bannerAdRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QBannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root itself because attachToRoot is false; attaching to
    // parent is done next, by hand.
    View root = inflater.inflate(R.layout.q_banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QBannerAdLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout bannerAdRelativeLayout = (RelativeLayout) rootView;

    return new QBannerAdLayoutBinding((RelativeLayout) rootView, bannerAdRelativeLayout);
  }
}
