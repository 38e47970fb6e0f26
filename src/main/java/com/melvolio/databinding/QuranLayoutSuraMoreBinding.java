/*
 * Binds the quran_layout_sura_more layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id, then passes
 * every reference to the private constructor. The root is a LinearLayout, returned by getRoot and
 * also stored as parentLayout. An instance is either fully populated or never created, because
 * bind throws as soon as one id is absent. Callers can inflate a fresh tree or call bind on a tree
 * that already exists.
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

public final class QuranLayoutSuraMoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, which is why getRoot can return that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChangeQari;

  @NonNull
  public final AppCompatImageView ivFontSize;

  @NonNull
  public final AppCompatImageView ivPlayVerses;

  @NonNull
  public final AppCompatImageView ivReadingMode;

  @NonNull
  public final AppCompatImageView ivTransliteration;

  @NonNull
  public final LinearLayout layoutChangeQari;

  @NonNull
  public final LinearLayout layoutFontSize;

  @NonNull
  public final LinearLayout layoutPlayVerses;

  @NonNull
  public final LinearLayout layoutReadingMode;

  @NonNull
  public final LinearLayout layoutTransliteration;

  /**
   * This is the same object as rootView. bind assigns it from the root instead of searching the
   * children, so both references act on one view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvChangeQari;

  @NonNull
  public final AppCompatTextView tvFontSize;

  @NonNull
  public final AppCompatTextView tvPlayVerses;

  @NonNull
  public final AppCompatTextView tvReadingMode;

  @NonNull
  public final AppCompatTextView tvSura;

  @NonNull
  public final AppCompatTextView tvTransliteration;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * constructor stores the references as given and checks nothing itself.
   */
  private QuranLayoutSuraMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivChangeQari, @NonNull AppCompatImageView ivFontSize,
      @NonNull AppCompatImageView ivPlayVerses, @NonNull AppCompatImageView ivReadingMode,
      @NonNull AppCompatImageView ivTransliteration, @NonNull LinearLayout layoutChangeQari,
      @NonNull LinearLayout layoutFontSize, @NonNull LinearLayout layoutPlayVerses,
      @NonNull LinearLayout layoutReadingMode, @NonNull LinearLayout layoutTransliteration,
      @NonNull LinearLayout parentLayout, @NonNull AppCompatTextView tvChangeQari,
      @NonNull AppCompatTextView tvFontSize, @NonNull AppCompatTextView tvPlayVerses,
      @NonNull AppCompatTextView tvReadingMode, @NonNull AppCompatTextView tvSura,
      @NonNull AppCompatTextView tvTransliteration) {
    this.rootView = rootView;
    this.ivChangeQari = ivChangeQari;
    this.ivFontSize = ivFontSize;
    this.ivPlayVerses = ivPlayVerses;
    this.ivReadingMode = ivReadingMode;
    this.ivTransliteration = ivTransliteration;
    this.layoutChangeQari = layoutChangeQari;
    this.layoutFontSize = layoutFontSize;
    this.layoutPlayVerses = layoutPlayVerses;
    this.layoutReadingMode = layoutReadingMode;
    this.layoutTransliteration = layoutTransliteration;
    this.parentLayout = parentLayout;
    this.tvChangeQari = tvChangeQari;
    this.tvFontSize = tvFontSize;
    this.tvPlayVerses = tvPlayVerses;
    this.tvReadingMode = tvReadingMode;
    this.tvSura = tvSura;
    this.tvTransliteration = tvTransliteration;
  }

  /**
   * Returns the root as a LinearLayout, so callers need no cast when they hand it to a container
   * or a window.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * The caller must add the root wherever it belongs.
   */
  @NonNull
  public static QuranLayoutSuraMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutSuraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs for its casts. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.quran_layout_sura_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing. For example, if ivFontSize
   * and tvSura were both absent, the message would name ivFontSize, because its check runs
   * earlier. rootView must be a LinearLayout or the casts fail.
   */
  @NonNull
  public static QuranLayoutSuraMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivChangeQari;
      // findChildViewById searches below the root and returns null when no view has the id. The
      // result is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than taking the missingId path.
      AppCompatImageView ivChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeQari == null) {
        break missingId;
      }

      id = R.id.ivFontSize;
      AppCompatImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      id = R.id.ivPlayVerses;
      AppCompatImageView ivPlayVerses = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVerses == null) {
        break missingId;
      }

      id = R.id.ivReadingMode;
      AppCompatImageView ivReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingMode == null) {
        break missingId;
      }

      id = R.id.ivTransliteration;
      AppCompatImageView ivTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (ivTransliteration == null) {
        break missingId;
      }

      id = R.id.layoutChangeQari;
      LinearLayout layoutChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeQari == null) {
        break missingId;
      }

      id = R.id.layoutFontSize;
      LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSize == null) {
        break missingId;
      }

      id = R.id.layoutPlayVerses;
      LinearLayout layoutPlayVerses = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayVerses == null) {
        break missingId;
      }

      id = R.id.layoutReadingMode;
      LinearLayout layoutReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadingMode == null) {
        break missingId;
      }

      id = R.id.layoutTransliteration;
      LinearLayout layoutTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransliteration == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so this step cannot fail and leaves
      // id unchanged.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tvChangeQari;
      AppCompatTextView tvChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeQari == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      AppCompatTextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvPlayVerses;
      AppCompatTextView tvPlayVerses = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVerses == null) {
        break missingId;
      }

      id = R.id.tvReadingMode;
      AppCompatTextView tvReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingMode == null) {
        break missingId;
      }

      id = R.id.tvSura;
      AppCompatTextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.tvTransliteration;
      AppCompatTextView tvTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteration == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast here yields the same object
      // already held as parentLayout.
      return new QuranLayoutSuraMoreBinding((LinearLayout) rootView, ivChangeQari, ivFontSize,
          ivPlayVerses, ivReadingMode, ivTransliteration, layoutChangeQari, layoutFontSize,
          layoutPlayVerses, layoutReadingMode, layoutTransliteration, parentLayout, tvChangeQari,
          tvFontSize, tvPlayVerses, tvReadingMode, tvSura, tvTransliteration);
    }
    // Runs only after a break, with id still holding the lookup that failed. getResourceName turns
    // that id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException whenever the tree lacks a required view, for instance when
    // bind is applied to a tree inflated from a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
