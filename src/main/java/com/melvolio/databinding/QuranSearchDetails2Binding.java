/*
 * Binds the views of the quran_search_details_2 layout, whose root is a LinearLayout, to typed
 * fields; they include a top bar, a title and an IndexableListView. inflate builds the tree and
 * passes its root to bind. bind searches below the root for each required id in declaration order
 * and throws a NullPointerException naming the first one absent. fullContainer is not searched
 * for: it is the root view cast to LinearLayout, the same object getRoot() returns.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.quran.necessary.woozzu.IndexableListView;

public final class QuranSearchDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout fullContainer;

  @NonNull
  public final IndexableListView listView;

  @NonNull
  public final View navBarBackground;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final AppCompatTextView translatorName;

  /**
   * Private, so instances come only from bind after each child lookup has returned non-null.
   */
  private QuranSearchDetails2Binding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull LinearLayout fullContainer, @NonNull IndexableListView listView,
      @NonNull View navBarBackground, @NonNull View statusBarBackground,
      @NonNull TextView titleView, @NonNull RelativeLayout topBar,
      @NonNull AppCompatTextView translatorName) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.fullContainer = fullContainer;
    this.listView = listView;
    this.navBarBackground = navBarBackground;
    this.statusBarBackground = statusBarBackground;
    this.titleView = titleView;
    this.topBar = topBar;
    this.translatorName = translatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSearchDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSearchDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only supplies layout params for the root, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.quran_search_details_2, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSearchDetails2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still set to it. For example, if topBar is absent, id is
    // R.id.topBar and translator_name is never searched.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout; it happens after
      // the divider_view lookup, so an absent divider is reported first.
      LinearLayout fullContainer = (LinearLayout) rootView;

      id = R.id.listView;
      IndexableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translator_name;
      AppCompatTextView translatorName = ViewBindings.findChildViewById(rootView, id);
      if (translatorName == null) {
        break missingId;
      }

      // Both rootView and fullContainer receive the root.
      return new QuranSearchDetails2Binding((LinearLayout) rootView, dividerView, fullContainer,
          listView, navBarBackground, statusBarBackground, titleView, topBar, translatorName);
    }
    // Reached only by a break; the failed id's resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
