/*
 * Gives typed access to the views of the quran_search_counting_activity layout, whose root is a
 * LinearLayout. inflate creates the tree and hands the root to bind. bind finds each required
 * child by id below the root and throws a NullPointerException naming the first id not found.
 * rootLayout is the root view itself, so it is never looked up and is the same object getRoot()
 * returns.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranSearchCountingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View navBarBackground;

  @NonNull
  public final TextView noItemFound;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final View statusBarBackground;

  /**
   * Private; bind is the only caller, and it passes the root in as both rootView and rootLayout.
   */
  private QuranSearchCountingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTitle, @NonNull View navBarBackground, @NonNull TextView noItemFound,
      @NonNull LinearLayout rootLayout, @NonNull RelativeLayout searchLayout,
      @NonNull ListView searchListView, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.navBarBackground = navBarBackground;
    this.noItemFound = noItemFound;
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
    this.searchListView = searchListView;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSearchCountingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSearchCountingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching; a given parent still generates the root's
    // layout params.
    View root = inflater.inflate(R.layout.quran_search_counting_activity, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSearchCountingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves this block with id naming the failed lookup. If no_item_found is absent,
    // header_title and navBarBackground have already been found, and searchLayout is never
    // searched.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      id = R.id.no_item_found;
      TextView noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }

      // Runs after the header_title, navBarBackground and no_item_found lookups, so any of those
      // that is absent is reported before a ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchListView;
      ListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The root is cast again here, giving rootView the same object as rootLayout.
      return new QuranSearchCountingActivityBinding((LinearLayout) rootView, headerTitle,
          navBarBackground, noItemFound, rootLayout, searchLayout, searchListView,
          statusBarBackground);
    }
    // Reached only through a break. getResourceName converts the failed id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
