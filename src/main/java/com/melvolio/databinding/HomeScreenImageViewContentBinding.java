/*
 * Gives typed access to the three prayer text views of the home_screen_image_view_content layout,
 * whose LinearLayout root also fills the homeScreenImageViewContent field. inflate builds the
 * layout and passes its root to bind. bind casts the root first, then looks up the text views in
 * order and throws on the first one that is missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * <p>Home screen view - imageview content</p>
 */
public final class HomeScreenImageViewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout homeScreenImageViewContent;

  @NonNull
  public final AppCompatTextView tvNextPrayer;

  @NonNull
  public final AppCompatTextView tvPrayerName;

  @NonNull
  public final AppCompatTextView tvPrayerTime;

  private HomeScreenImageViewContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeScreenImageViewContent, @NonNull AppCompatTextView tvNextPrayer,
      @NonNull AppCompatTextView tvPrayerName, @NonNull AppCompatTextView tvPrayerTime) {
    this.rootView = rootView;
    this.homeScreenImageViewContent = homeScreenImageViewContent;
    this.tvNextPrayer = tvNextPrayer;
    this.tvPrayerName = tvPrayerName;
    this.tvPrayerTime = tvPrayerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenImageViewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters during inflation; if attachToParent is true, it must be
   * non-null, because the root is added to it directly.
   */
  @NonNull
  public static HomeScreenImageViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_image_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenImageViewContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails here even when all three text
      // views are present.
      LinearLayout homeScreenImageViewContent = (LinearLayout) rootView;

      id = R.id.tvNextPrayer;
      AppCompatTextView tvNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayer == null) {
        break missingId;
      }

      id = R.id.tvPrayerName;
      AppCompatTextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerName == null) {
        break missingId;
      }

      id = R.id.tvPrayerTime;
      AppCompatTextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTime == null) {
        break missingId;
      }

      return new HomeScreenImageViewContentBinding((LinearLayout) rootView,
          homeScreenImageViewContent, tvNextPrayer, tvPrayerName, tvPrayerTime);
    }
    // Reached only through a break, so id always holds one of the three text view ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
