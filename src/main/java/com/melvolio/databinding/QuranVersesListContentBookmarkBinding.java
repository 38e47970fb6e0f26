/*
 * Binds the bookmark variant of the verse row: the same RelativeLayout root with card, sura text,
 * verse texts and bookmark, play and share icons, plus one extra required TextView, viewTest. The
 * icons are typed as AppCompatImageView rather than plain ImageView. Inflation always goes through
 * bind, which resolves ten children in a fixed order. It returns a binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * set once in the private constructor and the class keeps no other state.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranVersesListContentBookmarkBinding implements ViewBinding {
  /**
   * Root of the inflated bookmark row, handed out by getRoot and shared with mainContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bookmarkView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Holds the same object as the root view, not a distinct child found by id.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final AppCompatImageView shareView;

  @NonNull
  public final AppCompatTextView suraView;

  @NonNull
  public final CardView verseCardView;

  /**
   * Required like every other child: a layout without view_test makes bind throw even when all the
   * rest are present.
   */
  @NonNull
  public final TextView viewTest;

  @NonNull
  public final TextView viewVersesAra;

  @NonNull
  public final AppCompatTextView viewVersesOthers;

  /**
   * Reachable only from bind, which passes every view only after checking that it is non-null.
   */
  private QuranVersesListContentBookmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bookmarkView, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout mainContainer, @NonNull AppCompatImageView playView,
      @NonNull AppCompatImageView shareView, @NonNull AppCompatTextView suraView,
      @NonNull CardView verseCardView, @NonNull TextView viewTest, @NonNull TextView viewVersesAra,
      @NonNull AppCompatTextView viewVersesOthers) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.buttonLayout = buttonLayout;
    this.mainContainer = mainContainer;
    this.playView = playView;
    this.shareView = shareView;
    this.suraView = suraView;
    this.verseCardView = verseCardView;
    this.viewTest = viewTest;
    this.viewVersesAra = viewVersesAra;
    this.viewVersesOthers = viewVersesOthers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranVersesListContentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are dropped until the row is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVersesListContentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates this variant's own layout; attachment is deferred so bind sees the row root, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.quran_verses_list_content_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranVersesListContentBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so a layout lacking both view_test and view_verses_ara reports
    // view_test, which comes first.
    missingId: {
      id = R.id.bookmarkView;
      AppCompatImageView bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root is reused here; a root of any other class throws a ClassCastException before the
      // remaining lookups run.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.playView;
      AppCompatImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.shareView;
      AppCompatImageView shareView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_test;
      TextView viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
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

      // The root is cast a second time for the private rootView field, so that field and
      // mainContainer refer to one view.
      return new QuranVersesListContentBookmarkBinding((RelativeLayout) rootView, bookmarkView,
          buttonLayout, mainContainer, playView, shareView, suraView, verseCardView, viewTest,
          viewVersesAra, viewVersesOthers);
    }
    // Resolves the numeric id recorded before the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
