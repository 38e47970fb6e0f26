/*
 * Holds typed references to the activity_new_quran_home layout: four tab text views, a
 * ConstraintLayout named tabLayout, and a ViewPager2, with the root also kept as parentLayout.
 * inflate creates the layout and hands its root to bind, which checks the children by id in order
 * and throws with the first missing view's resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvolio.R;

public final class ActivityNewQuranHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The root view itself, kept under a second name.
   */
  @NonNull
  public final LinearLayoutCompat parentLayout;

  /**
   * tab1 through tab4 are separate fields rather than an array, so code that loops over the tabs
   * must list them one by one.
   */
  @NonNull
  public final AppCompatTextView tab1;

  @NonNull
  public final AppCompatTextView tab2;

  @NonNull
  public final AppCompatTextView tab3;

  @NonNull
  public final AppCompatTextView tab4;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewQuranHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat parentLayout, @NonNull AppCompatTextView tab1,
      @NonNull AppCompatTextView tab2, @NonNull AppCompatTextView tab3,
      @NonNull AppCompatTextView tab4, @NonNull ConstraintLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewQuranHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewQuranHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when asked; with attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_new_quran_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewQuranHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first stores its id, so breaking out leaves id naming the first absent view,
    // e.g. the tab_3 id when tab_1 and tab_2 were found.
    missingId: {
      // Cast rather than looked up, so the root must be a LinearLayoutCompat or a
      // ClassCastException is thrown before any child check.
      LinearLayoutCompat parentLayout = (LinearLayoutCompat) rootView;

      id = com.melvolio.hafeziquran.R.id.tab_1;
      AppCompatTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tab_2;
      AppCompatTextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tab_3;
      AppCompatTextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tab_4;
      AppCompatTextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewQuranHomeBinding((LinearLayoutCompat) rootView, parentLayout, tab1, tab2,
          tab3, tab4, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
