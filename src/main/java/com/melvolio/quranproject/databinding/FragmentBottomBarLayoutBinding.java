/*
 * Binds the fragment_bottom_bar_layout tree: the banner container, the bottom menu icons, the
 * reciter selector and an embedded media-player section. Callers inflate through one of the two
 * inflate methods or pass an existing root to bind. bind resolves twelve children by ID in
 * alphabetical field order. It builds the nested LayoutPageMediaPlayerBinding from the included
 * view before it checks the remaining IDs. The first missing ID aborts with a NullPointerException
 * that carries its resource name.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.quranproject.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Immutable once built. Every field is final and assigned only by the private constructor that
 * bind calls.
 */
public final class FragmentBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdRelativeLayout;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivHighlight;

  @NonNull
  public final AppCompatImageView ivLandscape;

  @NonNull
  public final AppCompatImageView ivLeftDrawer;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivQariArrow;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutQari;

  /**
   * Held as a binding rather than a raw View, so the player's own children are reached through
   * mediaPlayerLayout's fields instead of further ID lookups.
   */
  @NonNull
  public final LayoutPageMediaPlayerBinding mediaPlayerLayout;

  @NonNull
  public final LinearLayout playButtonLayout;

  @NonNull
  public final AppCompatTextView tvQari;

  /**
   * Receives views already checked for presence by bind. The argument order must match the call in
   * bind, because several parameters share the same type and a swap would not be caught at compile
   * time.
   */
  private FragmentBottomBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bannerAdRelativeLayout, @NonNull AppCompatImageView ivBookmark, @NonNull AppCompatImageView ivHighlight, @NonNull AppCompatImageView ivLandscape, @NonNull AppCompatImageView ivLeftDrawer, @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivQariArrow, @NonNull LinearLayout layoutBottomMenu, @NonNull LinearLayout layoutQari, @NonNull LayoutPageMediaPlayerBinding mediaPlayerLayout, @NonNull LinearLayout playButtonLayout, @NonNull AppCompatTextView tvQari) {
    this.rootView = rootView;
    this.bannerAdRelativeLayout = bannerAdRelativeLayout;
    this.ivBookmark = ivBookmark;
    this.ivHighlight = ivHighlight;
    this.ivLandscape = ivLandscape;
    this.ivLeftDrawer = ivLeftDrawer;
    this.ivPlay = ivPlay;
    this.ivQariArrow = ivQariArrow;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutQari = layoutQari;
    this.mediaPlayerLayout = mediaPlayerLayout;
    this.playButtonLayout = playButtonLayout;
    this.tvQari = tvQari;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the parent only supplies layout params. The
    // attachToParent flag alone decides whether addView runs, and a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the code after the block can name
    // whichever lookup triggered the break.
    missingId: {
      id = R.id.bannerAdRelativeLayout;
      RelativeLayout bannerAdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivHighlight;
      AppCompatImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.ivLandscape;
      AppCompatImageView ivLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscape == null) {
        break missingId;
      }

      id = R.id.ivLeftDrawer;
      AppCompatImageView ivLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDrawer == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivQariArrow;
      AppCompatImageView ivQariArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQariArrow == null) {
        break missingId;
      }

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layoutQari;
      LinearLayout layoutQari = ViewBindings.findChildViewById(rootView, id);
      if (layoutQari == null) {
        break missingId;
      }

      // The included layout is first found as a plain View. The null check comes before the nested
      // bind, so a missing include is reported under mediaPlayerLayout's own ID.
      id = R.id.mediaPlayerLayout;
      View mediaPlayerLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerLayout_ == null) {
        break missingId;
      }
      // Delegates to LayoutPageMediaPlayerBinding.bind. Whatever that method does with a child
      // missing inside the include happens here, before playButtonLayout and tvQari are looked up.
      LayoutPageMediaPlayerBinding mediaPlayerLayout = LayoutPageMediaPlayerBinding.bind(mediaPlayerLayout_);

      id = R.id.playButtonLayout;
      LinearLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvQari;
      AppCompatTextView tvQari = ViewBindings.findChildViewById(rootView, id);
      if (tvQari == null) {
        break missingId;
      }

      // Every child here has passed its null check. The cast requires the layout's root to be a
      // LinearLayout, and it throws ClassCastException otherwise.
      return new FragmentBottomBarLayoutBinding((LinearLayout) rootView, bannerAdRelativeLayout, ivBookmark, ivHighlight, ivLandscape, ivLeftDrawer, ivPlay, ivQariArrow, layoutBottomMenu, layoutQari, mediaPlayerLayout, playButtonLayout, tvQari);
    }
    // Builds the message from the resource name of the failing ID, for example package:id/ivPlay
    // when ivPlay was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
