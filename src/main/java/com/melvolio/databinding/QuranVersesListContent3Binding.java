/*
 * Binds the quran_verses_list_content3 layout to public final fields: eighteen children found by
 * ID, plus the RelativeLayout root itself as mainContainer. inflate builds the tree from that
 * layout and hands it to bind, which searches for the children in a fixed order. bind calls the
 * private constructor only when all are found; otherwise it throws a NullPointerException naming
 * the first ID that came back empty. A binding in hand therefore always has every field set, and
 * getRoot and mainContainer refer to the same view.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranVersesListContent3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkView;

  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * Typed as Button, so the layout must hold a Button or a subclass at detailsView; any other
   * class there makes bind throw ClassCastException.
   */
  @NonNull
  public final Button detailsView;

  @NonNull
  public final AppCompatImageView ivBismillah;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final RelativeLayout relReadingWriting;

  @NonNull
  public final RelativeLayout rell;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final AppCompatTextView suraView;

  @NonNull
  public final AppCompatTextView tvAyatNo;

  @NonNull
  public final AppCompatTextView tvTransliteration;

  @NonNull
  public final View view;

  @NonNull
  public final View viewMarginBottom;

  @NonNull
  public final TextView viewTest;

  @NonNull
  public final TextView viewVersesAra;

  @NonNull
  public final AppCompatTextView viewVersesOthers;

  /**
   * Private, so instances come only from bind, after every child argument was found.
   */
  private QuranVersesListContent3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookmarkView, @NonNull RelativeLayout buttonLayout,
      @NonNull Button detailsView, @NonNull AppCompatImageView ivBismillah,
      @NonNull AppCompatImageView ivMore, @NonNull RelativeLayout mainContainer,
      @NonNull RelativeLayout menuLayout, @NonNull ImageView playView,
      @NonNull RelativeLayout relReadingWriting, @NonNull RelativeLayout rell,
      @NonNull ImageView shareView, @NonNull AppCompatTextView suraView,
      @NonNull AppCompatTextView tvAyatNo, @NonNull AppCompatTextView tvTransliteration,
      @NonNull View view, @NonNull View viewMarginBottom, @NonNull TextView viewTest,
      @NonNull TextView viewVersesAra, @NonNull AppCompatTextView viewVersesOthers) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.buttonLayout = buttonLayout;
    this.detailsView = detailsView;
    this.ivBismillah = ivBismillah;
    this.ivMore = ivMore;
    this.mainContainer = mainContainer;
    this.menuLayout = menuLayout;
    this.playView = playView;
    this.relReadingWriting = relReadingWriting;
    this.rell = rell;
    this.shareView = shareView;
    this.suraView = suraView;
    this.tvAyatNo = tvAyatNo;
    this.tvTransliteration = tvTransliteration;
    this.view = view;
    this.viewMarginBottom = viewMarginBottom;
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
  public static QuranVersesListContent3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVersesListContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.quran_verses_list_content3, parent, false);
    // attachToParent true with a null parent fails at addView, and the add happens before bind can
    // throw for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranVersesListContent3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every search stores its ID in id first and breaks out on null, so the code after the block
    // can name the failed ID. For instance, with ivMore absent the fifth search breaks, id holds
    // R.id.ivMore, and the root cast and the thirteen later searches never run.
    missingId: {
      id = R.id.bookmarkView;
      // findChildViewById walks the root's children in order and returns the first descendant with
      // the ID, so if the layout reuses an ID, the view in the earliest child's subtree is bound.
      ImageView bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.detailsView;
      Button detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.ivBismillah;
      AppCompatImageView ivBismillah = ViewBindings.findChildViewById(rootView, id);
      if (ivBismillah == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Cast instead of searched, since the search covers only the root's descendants; a root that
      // is not a RelativeLayout throws ClassCastException here, after the first five searches
      // succeeded.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.menuLayout;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.playView;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rel_ReadingWriting;
      RelativeLayout relReadingWriting = ViewBindings.findChildViewById(rootView, id);
      if (relReadingWriting == null) {
        break missingId;
      }

      id = R.id.rell;
      RelativeLayout rell = ViewBindings.findChildViewById(rootView, id);
      if (rell == null) {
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

      id = R.id.tvAyatNo;
      AppCompatTextView tvAyatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatNo == null) {
        break missingId;
      }

      id = R.id.tvTransliteration;
      AppCompatTextView tvTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteration == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewMarginBottom;
      View viewMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginBottom == null) {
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

      // Reached only when all eighteen searches returned views.
      return new QuranVersesListContent3Binding((RelativeLayout) rootView, bookmarkView, buttonLayout,
          detailsView, ivBismillah, ivMore, mainContainer, menuLayout, playView, relReadingWriting,
          rell, shareView, suraView, tvAyatNo, tvTransliteration, view, viewMarginBottom, viewTest,
          viewVersesAra, viewVersesOthers);
    }
    // getResourceName expands the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind or inflate need no catch; a layout that lacks an
    // ID fails at binding time rather than at later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
