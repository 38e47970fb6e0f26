/*
 * Wraps one inflated verse-list row, a RelativeLayout root holding a card, sura and verse text
 * views and bookmark, play and share icons, so callers reach each child through a typed final
 * field instead of repeated lookups. Both inflate overloads end in bind, which looks up each
 * required child under the root in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. An instance holds nothing but these view references, and they
 * never change after construction.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranVersesListContentBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; mainContainer holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Not a separate child: bind assigns the root view itself here, so changes made through it also
   * affect the view from getRoot.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final AppCompatTextView suraView;

  @NonNull
  public final CardView verseCardView;

  @NonNull
  public final TextView viewVersesAra;

  @NonNull
  public final AppCompatTextView viewVersesOthers;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private QuranVersesListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookmarkView, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout mainContainer, @NonNull ImageView playView,
      @NonNull ImageView shareView, @NonNull AppCompatTextView suraView,
      @NonNull CardView verseCardView, @NonNull TextView viewVersesAra,
      @NonNull AppCompatTextView viewVersesOthers) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.buttonLayout = buttonLayout;
    this.mainContainer = mainContainer;
    this.playView = playView;
    this.shareView = shareView;
    this.suraView = suraView;
    this.verseCardView = verseCardView;
    this.viewVersesAra = viewVersesAra;
    this.viewVersesOthers = viewVersesOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranVersesListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout parameters of the row's root are not resolved against any
    // container; use the three-argument form when the row goes into a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVersesListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so that bind always receives the row's own root; parent
    // still supplies suitable layout parameters. When attachToParent is true the row is added by
    // hand afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.quran_verses_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranVersesListContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check runs in field order, so when several views are absent only the earliest is
    // reported: with both playView and shareView missing, the message names playView.
    missingId: {
      id = R.id.bookmarkView;
      ImageView bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; a root that is not a RelativeLayout fails here
      // with a ClassCastException instead of the missing-view error.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.playView;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.suraView;
      AppCompatTextView suraView = ViewBindings.findChildViewById(rootView, id);
      if (suraView == null) {
        break missingId;
      }

      id = R.id.verseCardView;
      CardView verseCardView = ViewBindings.findChildViewById(rootView, id);
      if (verseCardView == null) {
        break missingId;
      }

      id = R.id.view_verses_ara;
      TextView viewVersesAra = ViewBindings.findChildViewById(rootView, id);
      if (viewVersesAra == null) {
        break missingId;
      }

      id = R.id.view_verses_others;
      AppCompatTextView viewVersesOthers = ViewBindings.findChildViewById(rootView, id);
      if (viewVersesOthers == null) {
        break missingId;
      }

      return new QuranVersesListContentBinding((RelativeLayout) rootView, bookmarkView, buttonLayout,
          mainContainer, playView, shareView, suraView, verseCardView, viewVersesAra,
          viewVersesOthers);
    }
    // Converts the numeric id into its full package:type/entry resource name, such as one ending
    // in id/suraView, so the message names the element in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
