/*
 * Holds typed references to the views of the activity_new_quran_home layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * each required child by ID in a fixed order and wraps the included app bar in its own
 * NewQuranAppbarBinding. It builds the holder only when every lookup succeeds. The first ID that
 * is not found ends the search and is reported by name in a NullPointerException.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class ActivityNewQuranHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewQuranAppbarBinding newQuranAppbar;

  /**
   * This is not a child lookup: it is the root view itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final BanglaTextViewQuran tab1;

  @NonNull
  public final BanglaTextViewQuran tab2;

  @NonNull
  public final BanglaTextViewQuran tab3;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewQuranHomeBinding(@NonNull LinearLayout rootView,
      @NonNull NewQuranAppbarBinding newQuranAppbar, @NonNull LinearLayout parentLayout,
      @NonNull BanglaTextViewQuran tab1, @NonNull BanglaTextViewQuran tab2,
      @NonNull BanglaTextViewQuran tab3, @NonNull LinearLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.newQuranAppbar = newQuranAppbar;
    this.parentLayout = parentLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewQuranHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewQuranHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does that, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_quran_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewQuranHomeBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried, so after a break the error path can name exactly which
    // view was absent.
    int id;
    missingId: {
      View newQuranAppbar;
      id = R.id.new_quran_appbar;
      newQuranAppbar = ViewBindings.findChildViewById(rootView, id);
      if (newQuranAppbar == null) {
        break missingId;
      }
      // The included app bar is bound through its own binding class before the tab lookups start.
      NewQuranAppbarBinding binding_newQuranAppbar = NewQuranAppbarBinding.bind(newQuranAppbar);

      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tab_1;
      BanglaTextViewQuran tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      BanglaTextViewQuran tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      BanglaTextViewQuran tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewQuranHomeBinding((LinearLayout) rootView, binding_newQuranAppbar,
          parentLayout, tab1, tab2, tab3, tabLayout, viewPager);
    }
    // For example, if tab_2 is absent the message ends with that resource's full name, and tab_3,
    // tabLayout and view_pager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
