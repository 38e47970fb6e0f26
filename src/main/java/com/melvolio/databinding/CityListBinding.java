/*
 * Binds the city list layout to typed fields for its search box, header icons, title, progress
 * bar, separator and fast-scroll RecyclerView. inflate loads the layout and hands the root to
 * bind, which looks up nine children in a fixed order and builds the instance only if all are
 * found. The first missing child aborts with a NullPointerException naming that id. Two of the ids
 * come from the com.melvolio.hafeziquran R class rather than com.melvolio.R.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;

public final class CityListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBackPress;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout layoutCityHeader;

  @NonNull
  public final LinearLayout layoutCityParent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the library's FastScrollRecyclerView, so the view under R.id.recyclerView must be
   * that class or a subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as a plain View, so any view type under that id satisfies the lookup.
   */
  @NonNull
  public final View viewCitySeparator;

  private CityListBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivBackPress, @NonNull AppCompatImageView ivClose,
      @NonNull RelativeLayout layoutCityHeader, @NonNull LinearLayout layoutCityParent,
      @NonNull ProgressBar progressBar, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewCitySeparator) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBackPress = ivBackPress;
    this.ivClose = ivClose;
    this.layoutCityHeader = layoutCityHeader;
    this.layoutCityParent = layoutCityParent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewCitySeparator = viewCitySeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create the root's layout params, but attaching is
    // left to the check below. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and any null breaks here with id still naming that view. A
    // layout missing both etSearch and ivClose therefore reports etSearch.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBackPress;
      AppCompatImageView ivBackPress = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutCityHeader;
      RelativeLayout layoutCityHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityHeader == null) {
        break missingId;
      }

      id = R.id.layoutCityParent;
      LinearLayout layoutCityParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityParent == null) {
        break missingId;
      }

      // The progressBar and tvTitle ids come from com.melvolio.hafeziquran.R and the rest from
      // com.melvolio.R. Each must resolve to a view inside this layout.
      id = com.melvolio.hafeziquran.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCitySeparator;
      View viewCitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewCitySeparator == null) {
        break missingId;
      }

      return new CityListBinding((RelativeLayout) rootView, etSearch, ivBackPress, ivClose,
          layoutCityHeader, layoutCityParent, progressBar, recyclerView, tvTitle,
          viewCitySeparator);
    }
    // Builds the message from the resource name of the id left by the break, such as the full name
    // of R.id.viewCitySeparator if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
