/*
 * Holds typed references to the views of one quran_para_list_content_home layout. inflate creates
 * the tree and passes its root to bind. bind searches below the root for each required child by
 * id, in declaration order, and throws a NullPointerException naming the first id not found.
 * mainContainer is not searched for but is the root view cast to RelativeLayout, so it and
 * getRoot() return the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranParaListContentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final AppCompatImageView ivLastRead;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final CardView paraCardView;

  @NonNull
  public final AppCompatTextView viewMeaning;

  @NonNull
  public final AppCompatTextView viewSuraIndex;

  @NonNull
  public final AppCompatTextView viewSuraNameAra;

  @NonNull
  public final AppCompatTextView viewSuraNameBng;

  /**
   * Private, so instances are built only by bind after every child lookup has succeeded.
   */
  private QuranParaListContentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull View horizontalDivider, @NonNull AppCompatImageView ivLastRead,
      @NonNull RelativeLayout mainContainer, @NonNull CardView paraCardView,
      @NonNull AppCompatTextView viewMeaning, @NonNull AppCompatTextView viewSuraIndex,
      @NonNull AppCompatTextView viewSuraNameAra, @NonNull AppCompatTextView viewSuraNameBng) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.ivLastRead = ivLastRead;
    this.mainContainer = mainContainer;
    this.paraCardView = paraCardView;
    this.viewMeaning = viewMeaning;
    this.viewSuraIndex = viewSuraIndex;
    this.viewSuraNameAra = viewSuraNameAra;
    this.viewSuraNameBng = viewSuraNameBng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranParaListContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranParaListContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies the root's layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.quran_para_list_content_home, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranParaListContentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break skips the return with id set to the lookup that failed. For instance, when
    // paraCardView is absent, id is R.id.paraCardView and the text views after it are never
    // searched.
    missingId: {
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.ivLastRead;
      AppCompatImageView ivLastRead = ViewBindings.findChildViewById(rootView, id);
      if (ivLastRead == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout; no id is checked
      // for this field.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.paraCardView;
      CardView paraCardView = ViewBindings.findChildViewById(rootView, id);
      if (paraCardView == null) {
        break missingId;
      }

      id = R.id.view_meaning;
      AppCompatTextView viewMeaning = ViewBindings.findChildViewById(rootView, id);
      if (viewMeaning == null) {
        break missingId;
      }

      id = R.id.view_sura_index;
      AppCompatTextView viewSuraIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraIndex == null) {
        break missingId;
      }

      id = R.id.view_sura_name_ara;
      AppCompatTextView viewSuraNameAra = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameAra == null) {
        break missingId;
      }

      id = R.id.view_sura_name_bng;
      AppCompatTextView viewSuraNameBng = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameBng == null) {
        break missingId;
      }

      // Both rootView and mainContainer receive the root, so the two fields always refer to one
      // view.
      return new QuranParaListContentHomeBinding((RelativeLayout) rootView, horizontalDivider,
          ivLastRead, mainContainer, paraCardView, viewMeaning, viewSuraIndex, viewSuraNameAra,
          viewSuraNameBng);
    }
    // Reached only by a break. The resource name of the failed id, such as package:id/name, forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
