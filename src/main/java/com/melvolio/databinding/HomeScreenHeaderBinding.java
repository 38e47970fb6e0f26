/*
 * Gives typed access to the date texts, the city icon, the city text and the city selector of the
 * home_screen_header layout. inflate builds the layout and hands its root to bind, which checks
 * the children by id in a fixed order and throws on the first one missing. The root itself must be
 * a ConstraintLayout, and it also backs the newHeaderLayout field.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * <p>This is header Layout of the home screen</p>
 */
public final class HomeScreenHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView arabicDateTxt;

  @NonNull
  public final AppCompatImageView ivCity;

  @NonNull
  public final LinearLayoutCompat layoutSelectCity;

  @NonNull
  public final AppCompatTextView localizedDateTxt;

  /**
   * Same object as rootView; bind fills it from the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout newHeaderLayout;

  @NonNull
  public final AppCompatTextView tvCity;

  private HomeScreenHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView arabicDateTxt, @NonNull AppCompatImageView ivCity,
      @NonNull LinearLayoutCompat layoutSelectCity, @NonNull AppCompatTextView localizedDateTxt,
      @NonNull ConstraintLayout newHeaderLayout, @NonNull AppCompatTextView tvCity) {
    this.rootView = rootView;
    this.arabicDateTxt = arabicDateTxt;
    this.ivCity = ivCity;
    this.layoutSelectCity = layoutSelectCity;
    this.localizedDateTxt = localizedDateTxt;
    this.newHeaderLayout = newHeaderLayout;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters; attachment happens by hand so that bind always gets the
   * inflated root, and a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static HomeScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.arabic_date_txt;
      AppCompatTextView arabicDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (arabicDateTxt == null) {
        break missingId;
      }

      id = R.id.ivCity;
      AppCompatImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      // The declared type here is LinearLayoutCompat; if the layout puts this id on another kind
      // of view, the assignment throws ClassCastException instead of the missing-view error.
      id = R.id.layoutSelectCity;
      LinearLayoutCompat layoutSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCity == null) {
        break missingId;
      }

      id = R.id.localized_date_txt;
      AppCompatTextView localizedDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (localizedDateTxt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after the first four lookups
      // have passed; tvCity is still checked after it.
      ConstraintLayout newHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new HomeScreenHeaderBinding((ConstraintLayout) rootView, arabicDateTxt, ivCity,
          layoutSelectCity, localizedDateTxt, newHeaderLayout, tvCity);
    }
    // Shows the failed id as its resource name, for example the entry tvCity when only that view
    // is absent, since every earlier check passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
