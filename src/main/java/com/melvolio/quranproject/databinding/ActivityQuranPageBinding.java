/*
 * Collects the views of the activity_quran_page layout under a RelativeLayout root. These are a
 * drawer, two fragment containers, a toolbar with a title text view, a main container, two
 * background views and a CustomViewPager. inflate builds the layout without attaching it, attaches
 * it afterwards on request and delegates to bind. bind looks up the nine required children one by
 * one through ViewBindings.findChildViewById and returns a holder only if all are found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.tos.hafizi_quran.utils.CustomViewPager;
import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class ActivityQuranPageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView bottomLayout;

  @NonNull
  public final FragmentContainerView drawerContentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BanglaTextView mTitleToolbar;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View navBg;

  @NonNull
  public final View statusBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityQuranPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView bottomLayout,
      @NonNull FragmentContainerView drawerContentLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull BanglaTextView mTitleToolbar, @NonNull LinearLayout mainContainer,
      @NonNull View navBg, @NonNull View statusBg, @NonNull Toolbar toolbar,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.drawerContentLayout = drawerContentLayout;
    this.drawerLayout = drawerLayout;
    this.mTitleToolbar = mTitleToolbar;
    this.mainContainer = mainContainer;
    this.navBg = navBg;
    this.statusBg = statusBg;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and carries no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requesting attachment with a null parent would fail at addView, so a parent must be supplied
    // whenever attaching.
    View root = inflater.inflate(R.layout.activity_quran_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranPageBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every break skips the constructor call and jumps to the error path
    // below, with id still holding the failing lookup.
    missingId: {
      id = R.id.bottomLayout;
      FragmentContainerView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.drawerContentLayout;
      FragmentContainerView drawerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      // The drawer is found as a descendant of the root, so the DrawerLayout sits inside the
      // RelativeLayout rather than being the root.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.mTitleToolbar;
      BanglaTextView mTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleToolbar == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nav_bg;
      View navBg = ViewBindings.findChildViewById(rootView, id);
      if (navBg == null) {
        break missingId;
      }

      id = R.id.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new ActivityQuranPageBinding((RelativeLayout) rootView, bottomLayout,
          drawerContentLayout, drawerLayout, mTitleToolbar, mainContainer, navBg, statusBg, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
