/*
 * Holds typed references to the six required child views of the activity_main layout plus its
 * LinearLayout root. inflate creates the layout and hands the root to bind, which looks up each
 * child by id in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. Once built, every field is final and non-null, so callers can use them without
 * checks.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final CardView homeScreenRecyclerViewLayout;

  /**
   * Declared as plain View, so only generic View methods such as setBackgroundColor are available
   * without a cast.
   */
  @NonNull
  public final View imgBackground;

  @NonNull
  public final View navBarBackground;

  /**
   * A ConstraintLayout child found by id, distinct from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View statusBarBackground;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView homeRecyclerView,
      @NonNull CardView homeScreenRecyclerViewLayout, @NonNull View imgBackground,
      @NonNull View navBarBackground, @NonNull ConstraintLayout rootLayout,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
    this.homeScreenRecyclerViewLayout = homeScreenRecyclerViewLayout;
    this.imgBackground = imgBackground;
    this.navBarBackground = navBarBackground;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added by hand only when asked, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before the lookup, so a break exits with id naming the first absent
    // view, e.g. R.id.imgBackground if only that one is missing.
    missingId: {
      id = R.id.home_recycler_view;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_screen_recycler_view_layout;
      CardView homeScreenRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenRecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      View imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, homeRecyclerView,
          homeScreenRecyclerViewLayout, imgBackground, navBarBackground, rootLayout,
          statusBarBackground);
    }
    // getResourceName expands the numeric id into a package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
