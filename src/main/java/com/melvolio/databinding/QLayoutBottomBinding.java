/*
 * Binds the bottom bar layout q_layout_bottom: a LinearLayout root with six image views, a reciter
 * text, four nested LinearLayouts and three included sub-layouts. bind looks up every child in a
 * fixed order. For each include, it finds the include's top view and hands it to the matching
 * nested binding class's bind, so callers reach those parts through typed child bindings instead
 * of raw views. Two of the includes share the QActivityPopupBinding type, and mediaPlayer uses a
 * different binding class. The root is exposed both through getRoot and as layoutBottomBar, which
 * are the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanglaTranslation;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivLandscape;

  @NonNull
  public final AppCompatImageView ivLeftDrawer;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivQariArrow;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final LinearLayout layoutQari;

  /**
   * Holds the nested binding for the included media_player view rather than the view itself; that
   * view is the nested binding's root.
   */
  @NonNull
  public final QuranActivityPopupWithoutTranslationBinding mediaPlayer;

  @NonNull
  public final LinearLayout playButtonLayout;

  /**
   * playerLayout and playerLayoutWithoutTranslation come from two different included views bound
   * with the same class, so each field has its own set of child references.
   */
  @NonNull
  public final QActivityPopupBinding playerLayout;

  @NonNull
  public final QActivityPopupBinding playerLayoutWithoutTranslation;

  @NonNull
  public final LinearLayout playerLinearLayout;

  @NonNull
  public final AppCompatTextView tvQari;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded and the three nested bindings
   * are built.
   */
  private QLayoutBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBanglaTranslation, @NonNull AppCompatImageView ivBookmark,
      @NonNull AppCompatImageView ivLandscape, @NonNull AppCompatImageView ivLeftDrawer,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivQariArrow,
      @NonNull LinearLayout layoutBottomBar, @NonNull LinearLayout layoutBottomMenu,
      @NonNull LinearLayout layoutQari,
      @NonNull QuranActivityPopupWithoutTranslationBinding mediaPlayer,
      @NonNull LinearLayout playButtonLayout, @NonNull QActivityPopupBinding playerLayout,
      @NonNull QActivityPopupBinding playerLayoutWithoutTranslation,
      @NonNull LinearLayout playerLinearLayout, @NonNull AppCompatTextView tvQari) {
    this.rootView = rootView;
    this.ivBanglaTranslation = ivBanglaTranslation;
    this.ivBookmark = ivBookmark;
    this.ivLandscape = ivLandscape;
    this.ivLeftDrawer = ivLeftDrawer;
    this.ivPlay = ivPlay;
    this.ivQariArrow = ivQariArrow;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutQari = layoutQari;
    this.mediaPlayer = mediaPlayer;
    this.playButtonLayout = playButtonLayout;
    this.playerLayout = playerLayout;
    this.playerLayoutWithoutTranslation = playerLayoutWithoutTranslation;
    this.playerLinearLayout = playerLinearLayout;
    this.tvQari = tvQari;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root, not the parent.
    // Attaching, when requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.q_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QLayoutBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves the id of the first missing view in this
    // order, and the message names that view.
    missingId: {
      id = R.id.ivBanglaTranslation;
      AppCompatImageView ivBanglaTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivBanglaTranslation == null) {
        break missingId;
      }

      // This id, like those for ivPlay and media_player, is read from com.melvolio.hafeziquran.R and
      // not from com.melvolio.R. The lookup matches only if the view in this layout carries that exact
      // integer id.
      id = com.melvolio.hafeziquran.R.id.ivBookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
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

      id = com.melvolio.hafeziquran.R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivQariArrow;
      AppCompatImageView ivQariArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQariArrow == null) {
        break missingId;
      }

      // layoutBottomBar is rootView itself, taken by cast because findChildViewById searches only
      // below rootView. A root that is not a LinearLayout throws ClassCastException here, partway
      // through the lookups.
      LinearLayout layoutBottomBar = (LinearLayout) rootView;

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

      id = com.melvolio.hafeziquran.R.id.media_player;
      View mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }
      // The include's top view found above becomes the root of a nested binding; any lookups
      // inside it are done by that class's bind, not here.
      QuranActivityPopupWithoutTranslationBinding binding_mediaPlayer = QuranActivityPopupWithoutTranslationBinding.bind(mediaPlayer);

      id = R.id.playButtonLayout;
      LinearLayout playButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLayout == null) {
        break missingId;
      }

      id = R.id.player_layout;
      View playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }
      // Same pattern as media_player, this time using QActivityPopupBinding.
      QActivityPopupBinding binding_playerLayout = QActivityPopupBinding.bind(playerLayout);

      id = R.id.player_layout_without_translation;
      View playerLayoutWithoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (playerLayoutWithoutTranslation == null) {
        break missingId;
      }
      // Bound separately from playerLayout on a different included view, so the two nested
      // bindings point into different subtrees even though they share a class.
      QActivityPopupBinding binding_playerLayoutWithoutTranslation = QActivityPopupBinding.bind(playerLayoutWithoutTranslation);

      id = R.id.player_linear_layout;
      LinearLayout playerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLinearLayout == null) {
        break missingId;
      }

      id = R.id.tvQari;
      AppCompatTextView tvQari = ViewBindings.findChildViewById(rootView, id);
      if (tvQari == null) {
        break missingId;
      }

      // Passes the nested bindings, not the include views, into the constructor; the root goes in
      // twice, as rootView and as layoutBottomBar.
      return new QLayoutBottomBinding((LinearLayout) rootView, ivBanglaTranslation, ivBookmark,
          ivLandscape, ivLeftDrawer, ivPlay, ivQariArrow, layoutBottomBar, layoutBottomMenu,
          layoutQari, binding_mediaPlayer, playButtonLayout, binding_playerLayout,
          binding_playerLayoutWithoutTranslation, playerLinearLayout, tvQari);
    }
    // Turns the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
