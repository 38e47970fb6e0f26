/*
 * Binds the views of the verses list layout to typed fields, so callers avoid repeated lookups.
 * Either inflate overload loads the layout and hands its root to bind. bind finds each required
 * child by id, wraps the media player child in its own nested binding, and builds the instance
 * only when every lookup succeeds. The first missing id stops binding with a NullPointerException
 * naming that resource, so the order of the checks decides which id is reported.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvolio.R;
import com.melvolio.quran.necessary.woozzu.IndexableListView;

public final class ActivityVersesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final QuranActivityPopupWithoutTranslationBinding mediaPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final DrawerLayout suraDrawerLayout;

  @NonNull
  public final IndexableListView suraListView;

  private ActivityVersesListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FloatingActionButton fabPlay,
      @NonNull QuranActivityPopupWithoutTranslationBinding mediaPlayer,
      @NonNull ProgressBar progressBar, @NonNull LinearLayoutCompat rootLayout,
      @NonNull DrawerLayout suraDrawerLayout, @NonNull IndexableListView suraListView) {
    this.rootView = rootView;
    this.fabPlay = fabPlay;
    this.mediaPlayer = mediaPlayer;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.suraDrawerLayout = suraDrawerLayout;
    this.suraListView = suraListView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done separately. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_verses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersesListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the id that was
    // not found, which skips the constructor call.
    missingId: {
      id = com.melvolio.hafeziquran.R.id.fab_play;
      FloatingActionButton fabPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabPlay == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.media_player;
      View mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }
      // The nested binding runs its own lookups inside the media player view, and it can throw its
      // own missing-view error before the lookups below run.
      QuranActivityPopupWithoutTranslationBinding binding_mediaPlayer = QuranActivityPopupWithoutTranslationBinding.bind(mediaPlayer);

      id = com.melvolio.hafeziquran.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is a cast, not a lookup. The root itself must be a LinearLayoutCompat, or a
      // ClassCastException is thrown here.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = com.melvolio.hafeziquran.R.id.sura_drawer_layout;
      DrawerLayout suraDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (suraDrawerLayout == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.suraListView;
      IndexableListView suraListView = ViewBindings.findChildViewById(rootView, id);
      if (suraListView == null) {
        break missingId;
      }

      return new ActivityVersesListBinding((LinearLayoutCompat) rootView, fabPlay,
          binding_mediaPlayer, progressBar, rootLayout, suraDrawerLayout, suraListView);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
