/*
 * Binds the q_activity_pagewise_quran layout, whose RelativeLayout root holds a DrawerLayout, a
 * CustomViewPager, a plain view and two included layouts. bind looks up each child by ID in the
 * order the fields are declared. It wraps the left_menu and toolbar includes in
 * QLeftMenuBarBinding and QAppBarMainBinding as soon as each one is found. The first missing ID
 * ends the lookups and is named in the exception.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.hafizi_quran.utils.CustomViewPager;

@SuppressWarnings("unused")
public final class QActivityPagewiseQuranBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout DrawerLinear;

  @NonNull
  public final DrawerLayout drawerLayoutLeft;

  /**
   * A nested binding; the views of the included menu are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final QLeftMenuBarBinding leftMenu;

  @NonNull
  public final View navBg;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final QAppBarMainBinding toolbar;

  private QActivityPagewiseQuranBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout DrawerLinear, @NonNull DrawerLayout drawerLayoutLeft,
      @NonNull QLeftMenuBarBinding leftMenu, @NonNull View navBg, @NonNull CustomViewPager pager,
      @NonNull QAppBarMainBinding toolbar) {
    this.rootView = rootView;
    this.DrawerLinear = DrawerLinear;
    this.drawerLayoutLeft = drawerLayoutLeft;
    this.leftMenu = leftMenu;
    this.navBg = navBg;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QActivityPagewiseQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QActivityPagewiseQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q_activity_pagewise_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QActivityPagewiseQuranBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.DrawerLinear;
      LinearLayout DrawerLinear = ViewBindings.findChildViewById(rootView, id);
      if (DrawerLinear == null) {
        break missingId;
      }

      id = R.id.drawer_layout_left;
      // The drawer is found among the root's descendants, so the root RelativeLayout contains the
      // DrawerLayout rather than being it.
      DrawerLayout drawerLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutLeft == null) {
        break missingId;
      }

      id = R.id.left_menu;
      View leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }
      // QLeftMenuBarBinding.bind runs on the included layout right away, so a failure inside the
      // include surfaces before the nav_bg, pager and toolbar checks.
      QLeftMenuBarBinding binding_leftMenu = QLeftMenuBarBinding.bind(leftMenu);

      id = R.id.nav_bg;
      View navBg = ViewBindings.findChildViewById(rootView, id);
      if (navBg == null) {
        break missingId;
      }

      id = R.id.pager;
      // Assigned as CustomViewPager, so a view of another class under R.id.pager fails with
      // ClassCastException here instead of leaving the block.
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one comes from com.melvolio.hafeziquran.R. It must match the ID
      // given to the include.
      id = com.melvolio.hafeziquran.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      QAppBarMainBinding binding_toolbar = QAppBarMainBinding.bind(toolbar);

      return new QActivityPagewiseQuranBinding((RelativeLayout) rootView, DrawerLinear,
          drawerLayoutLeft, binding_leftMenu, navBg, pager, binding_toolbar);
    }
    // id holds the last lookup that was attempted. For example, it is R.id.nav_bg when that view
    // is absent but the drawer, the drawer layout and the menu were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
