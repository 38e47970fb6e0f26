/*
 * Holds typed references to the views of the home_left_menu layout so callers can reach them
 * without their own lookups. Callers get an instance either from inflate, which builds the layout
 * and hands its root to bind, or from bind directly on a view tree that already exists. bind looks
 * up each child by id in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that id. Only when every lookup succeeds does it call the private
 * constructor. The root must be a LinearLayout, and it also fills the leftDrawer field.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class HomeLeftMenuBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the root to LinearLayout, so a
   * root of any other type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, which only bind calls after all
   * its lookups returned non-null views, so none of these fields is ever null.
   */
  @NonNull
  public final AppCompatImageView ivDuaLeft;

  @NonNull
  public final AppCompatImageView ivImportantDatesLeft;

  @NonNull
  public final AppCompatImageView ivNamajShikkhaLeft;

  @NonNull
  public final AppCompatImageView ivOtherApps;

  @NonNull
  public final AppCompatImageView ivOtherAppsArrow;

  @NonNull
  public final AppCompatImageView ivQuiblaLeft;

  @NonNull
  public final AppCompatImageView ivQuranLeft;

  @NonNull
  public final AppCompatImageView ivSalatLeft;

  @NonNull
  public final AppCompatImageView ivTasbihLeft;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final RelativeLayout relDuaLeft;

  @NonNull
  public final RelativeLayout relImportantDatesLeft;

  @NonNull
  public final RelativeLayout relNamajShikkhaLeft;

  @NonNull
  public final RelativeLayout relOtherApps;

  @NonNull
  public final RelativeLayout relQuiblaLeft;

  @NonNull
  public final RelativeLayout relQuranLeft;

  @NonNull
  public final RelativeLayout relSalatLeft;

  @NonNull
  public final RelativeLayout relTasbihLeft;

  /**
   * The list is only located here; nothing in this class gives it an adapter or a layout manager,
   * so the caller must supply both.
   */
  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final AppCompatTextView txtDua;

  @NonNull
  public final AppCompatTextView txtImportantDatesNew;

  @NonNull
  public final AppCompatTextView txtNamajShikkha;

  @NonNull
  public final AppCompatTextView txtOtherApps;

  @NonNull
  public final AppCompatTextView txtQuibla;

  @NonNull
  public final AppCompatTextView txtQuran;

  @NonNull
  public final AppCompatTextView txtSalat;

  @NonNull
  public final AppCompatTextView txtTasbih;

  /**
   * Just copies its arguments; it is private so that the only path to an instance runs through the
   * checks in bind.
   */
  private HomeLeftMenuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivDuaLeft,
      @NonNull AppCompatImageView ivImportantDatesLeft,
      @NonNull AppCompatImageView ivNamajShikkhaLeft, @NonNull AppCompatImageView ivOtherApps,
      @NonNull AppCompatImageView ivOtherAppsArrow, @NonNull AppCompatImageView ivQuiblaLeft,
      @NonNull AppCompatImageView ivQuranLeft, @NonNull AppCompatImageView ivSalatLeft,
      @NonNull AppCompatImageView ivTasbihLeft, @NonNull LinearLayout leftDrawer,
      @NonNull RelativeLayout relDuaLeft, @NonNull RelativeLayout relImportantDatesLeft,
      @NonNull RelativeLayout relNamajShikkhaLeft, @NonNull RelativeLayout relOtherApps,
      @NonNull RelativeLayout relQuiblaLeft, @NonNull RelativeLayout relQuranLeft,
      @NonNull RelativeLayout relSalatLeft, @NonNull RelativeLayout relTasbihLeft,
      @NonNull RecyclerView rvMoreApps, @NonNull AppCompatTextView txtDua,
      @NonNull AppCompatTextView txtImportantDatesNew, @NonNull AppCompatTextView txtNamajShikkha,
      @NonNull AppCompatTextView txtOtherApps, @NonNull AppCompatTextView txtQuibla,
      @NonNull AppCompatTextView txtQuran, @NonNull AppCompatTextView txtSalat,
      @NonNull AppCompatTextView txtTasbih) {
    this.rootView = rootView;
    this.ivDuaLeft = ivDuaLeft;
    this.ivImportantDatesLeft = ivImportantDatesLeft;
    this.ivNamajShikkhaLeft = ivNamajShikkhaLeft;
    this.ivOtherApps = ivOtherApps;
    this.ivOtherAppsArrow = ivOtherAppsArrow;
    this.ivQuiblaLeft = ivQuiblaLeft;
    this.ivQuranLeft = ivQuranLeft;
    this.ivSalatLeft = ivSalatLeft;
    this.ivTasbihLeft = ivTasbihLeft;
    this.leftDrawer = leftDrawer;
    this.relDuaLeft = relDuaLeft;
    this.relImportantDatesLeft = relImportantDatesLeft;
    this.relNamajShikkhaLeft = relNamajShikkhaLeft;
    this.relOtherApps = relOtherApps;
    this.relQuiblaLeft = relQuiblaLeft;
    this.relQuranLeft = relQuranLeft;
    this.relSalatLeft = relSalatLeft;
    this.relTasbihLeft = relTasbihLeft;
    this.rvMoreApps = rvMoreApps;
    this.txtDua = txtDua;
    this.txtImportantDatesNew = txtImportantDatesNew;
    this.txtNamajShikkha = txtNamajShikkha;
    this.txtOtherApps = txtOtherApps;
    this.txtQuibla = txtQuibla;
    this.txtQuran = txtQuran;
    this.txtSalat = txtSalat;
    this.txtTasbih = txtTasbih;
  }

  /**
   * Declares LinearLayout rather than plain View as the return type, which Java's covariant
   * returns allow for the ViewBinding interface method, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so layout parameters that depend on a parent container are
   * not resolved, and leaves the root detached for the caller to place.
   */
  @NonNull
  public static HomeLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root, while always passing
    // false makes it return the inflated root itself instead of parent; attaching is then done by
    // hand below, so bind receives the right view.
    View root = inflater.inflate(R.layout.home_left_menu, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which holds every required id;
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
   */
  @NonNull
  public static HomeLeftMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if both ivDuaLeft and txtTasbih were absent, the message
      // would name ivDuaLeft, because the first failed check breaks out.
      id = R.id.ivDuaLeft;
      // The result type is inferred from the local variable, so a view found with this id but of
      // another class fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      AppCompatImageView ivDuaLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDuaLeft == null) {
        break missingId;
      }

      id = R.id.ivImportantDatesLeft;
      AppCompatImageView ivImportantDatesLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImportantDatesLeft == null) {
        break missingId;
      }

      id = R.id.ivNamajShikkhaLeft;
      AppCompatImageView ivNamajShikkhaLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNamajShikkhaLeft == null) {
        break missingId;
      }

      id = R.id.ivOtherApps;
      AppCompatImageView ivOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherApps == null) {
        break missingId;
      }

      id = R.id.ivOtherAppsArrow;
      AppCompatImageView ivOtherAppsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAppsArrow == null) {
        break missingId;
      }

      id = R.id.ivQuiblaLeft;
      AppCompatImageView ivQuiblaLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivQuiblaLeft == null) {
        break missingId;
      }

      id = R.id.ivQuranLeft;
      AppCompatImageView ivQuranLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivQuranLeft == null) {
        break missingId;
      }

      id = R.id.ivSalatLeft;
      AppCompatImageView ivSalatLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSalatLeft == null) {
        break missingId;
      }

      id = R.id.ivTasbihLeft;
      AppCompatImageView ivTasbihLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTasbihLeft == null) {
        break missingId;
      }

      // No lookup is needed because leftDrawer is the root itself; this is the first cast of the
      // root in this method, so a root that is not a LinearLayout fails here, after the nine image
      // lookups have already succeeded.
      LinearLayout leftDrawer = (LinearLayout) rootView;

      id = R.id.relDuaLeft;
      RelativeLayout relDuaLeft = ViewBindings.findChildViewById(rootView, id);
      if (relDuaLeft == null) {
        break missingId;
      }

      id = R.id.relImportantDatesLeft;
      RelativeLayout relImportantDatesLeft = ViewBindings.findChildViewById(rootView, id);
      if (relImportantDatesLeft == null) {
        break missingId;
      }

      id = R.id.relNamajShikkhaLeft;
      RelativeLayout relNamajShikkhaLeft = ViewBindings.findChildViewById(rootView, id);
      if (relNamajShikkhaLeft == null) {
        break missingId;
      }

      id = R.id.relOtherApps;
      RelativeLayout relOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (relOtherApps == null) {
        break missingId;
      }

      id = R.id.relQuiblaLeft;
      RelativeLayout relQuiblaLeft = ViewBindings.findChildViewById(rootView, id);
      if (relQuiblaLeft == null) {
        break missingId;
      }

      id = R.id.relQuranLeft;
      RelativeLayout relQuranLeft = ViewBindings.findChildViewById(rootView, id);
      if (relQuranLeft == null) {
        break missingId;
      }

      id = R.id.relSalatLeft;
      RelativeLayout relSalatLeft = ViewBindings.findChildViewById(rootView, id);
      if (relSalatLeft == null) {
        break missingId;
      }

      id = R.id.relTasbihLeft;
      RelativeLayout relTasbihLeft = ViewBindings.findChildViewById(rootView, id);
      if (relTasbihLeft == null) {
        break missingId;
      }

      id = R.id.rvMoreApps;
      RecyclerView rvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreApps == null) {
        break missingId;
      }

      id = R.id.txtDua;
      AppCompatTextView txtDua = ViewBindings.findChildViewById(rootView, id);
      if (txtDua == null) {
        break missingId;
      }

      id = R.id.txtImportantDatesNew;
      AppCompatTextView txtImportantDatesNew = ViewBindings.findChildViewById(rootView, id);
      if (txtImportantDatesNew == null) {
        break missingId;
      }

      id = R.id.txtNamajShikkha;
      AppCompatTextView txtNamajShikkha = ViewBindings.findChildViewById(rootView, id);
      if (txtNamajShikkha == null) {
        break missingId;
      }

      id = R.id.txtOtherApps;
      AppCompatTextView txtOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherApps == null) {
        break missingId;
      }

      id = R.id.txtQuibla;
      AppCompatTextView txtQuibla = ViewBindings.findChildViewById(rootView, id);
      if (txtQuibla == null) {
        break missingId;
      }

      id = R.id.txtQuran;
      AppCompatTextView txtQuran = ViewBindings.findChildViewById(rootView, id);
      if (txtQuran == null) {
        break missingId;
      }

      id = R.id.txtSalat;
      AppCompatTextView txtSalat = ViewBindings.findChildViewById(rootView, id);
      if (txtSalat == null) {
        break missingId;
      }

      id = R.id.txtTasbih;
      AppCompatTextView txtTasbih = ViewBindings.findChildViewById(rootView, id);
      if (txtTasbih == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root is passed twice, once as
      // rootView and once as leftDrawer.
      return new HomeLeftMenuBinding((LinearLayout) rootView, ivDuaLeft, ivImportantDatesLeft,
          ivNamajShikkhaLeft, ivOtherApps, ivOtherAppsArrow, ivQuiblaLeft, ivQuranLeft,
          ivSalatLeft, ivTasbihLeft, leftDrawer, relDuaLeft, relImportantDatesLeft,
          relNamajShikkhaLeft, relOtherApps, relQuiblaLeft, relQuranLeft, relSalatLeft,
          relTasbihLeft, rvMoreApps, txtDua, txtImportantDatesNew, txtNamajShikkha, txtOtherApps,
          txtQuibla, txtQuran, txtSalat, txtTasbih);
    }
    // getResourceName turns the numeric id that was current when the block was left into its full
    // resource name, in the form package:type/entry, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
