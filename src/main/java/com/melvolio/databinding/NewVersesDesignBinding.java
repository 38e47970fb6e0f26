/*
 * Maps the new_verses_design layout onto typed fields so that callers can reach its views without
 * their own lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds twenty child views by ID, stops at the first one that is absent and throws an exception
 * that names it. Otherwise it passes them all to the private constructor. The instance holds only
 * final references that are set once, so it reflects the view tree as it was when bind ran, and
 * getRoot returns the same ConstraintLayout that was inflated or passed in.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

@SuppressWarnings("unused")
public final class NewVersesDesignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as ConstraintLayout so callers
   * get the concrete root class without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final RelativeLayout cardViewContainer;

  @NonNull
  public final Button detailsView;

  @NonNull
  public final AppCompatImageView ivBismillah;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Refers to the same object as rootView, because bind fills both from the same cast of the root;
   * a change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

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
  public final CardView verseCardView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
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
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private NewVersesDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmarkView, @NonNull RelativeLayout buttonLayout,
      @NonNull RelativeLayout cardViewContainer, @NonNull Button detailsView,
      @NonNull AppCompatImageView ivBismillah, @NonNull AppCompatImageView ivMore,
      @NonNull ConstraintLayout mainContainer, @NonNull RelativeLayout menuLayout,
      @NonNull ImageView playView, @NonNull RelativeLayout relReadingWriting,
      @NonNull RelativeLayout rell, @NonNull ImageView shareView,
      @NonNull AppCompatTextView suraView, @NonNull AppCompatTextView tvAyatNo,
      @NonNull AppCompatTextView tvTransliteration, @NonNull CardView verseCardView,
      @NonNull View view, @NonNull View viewMarginBottom, @NonNull TextView viewTest,
      @NonNull TextView viewVersesAra, @NonNull AppCompatTextView viewVersesOthers) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.buttonLayout = buttonLayout;
    this.cardViewContainer = cardViewContainer;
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
    this.verseCardView = verseCardView;
    this.view = view;
    this.viewMarginBottom = viewMarginBottom;
    this.viewTest = viewTest;
    this.viewVersesAra = viewVersesAra;
    this.viewVersesOthers = viewVersesOthers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVersesDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams; the caller has to place the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVersesDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true returns the parent
    // instead of the new layout root, and bind needs the layout root; passing parent still lets
    // the root's XML layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.new_verses_design, parent, false);
    if (attachToParent) {
      // parent is touched only when attachToParent is true, so a null parent is accepted only
      // together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVersesDesignBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the first missing
    // view, which the code below the block reports.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call; reaching
    // the return at its end means every view was found.
    missingId: {
      id = R.id.bookmarkView;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so a null here means no descendant carries this ID.
      ImageView bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      RelativeLayout cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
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

      // The root is the container itself, so it is cast rather than looked up; a root that is not
      // a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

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

      id = R.id.verseCardView;
      CardView verseCardView = ViewBindings.findChildViewById(rootView, id);
      if (verseCardView == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the variable, so a view of the wrong class
      // under a typed ID fails with ClassCastException at the assignment; declaring View here
      // accepts any class.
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

      // Arguments follow the constructor's parameter order; several share a type, such as the
      // RelativeLayouts and AppCompatTextViews, so swapping two would still compile and bind the
      // wrong views.
      return new NewVersesDesignBinding((ConstraintLayout) rootView, bookmarkView, buttonLayout,
          cardViewContainer, detailsView, ivBismillah, ivMore, mainContainer, menuLayout, playView,
          relReadingWriting, rell, shareView, suraView, tvAyatNo, tvTransliteration, verseCardView,
          view, viewMarginBottom, viewTest, viewVersesAra, viewVersesOthers);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // buttonLayout is absent, id still equals R.id.buttonLayout and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
