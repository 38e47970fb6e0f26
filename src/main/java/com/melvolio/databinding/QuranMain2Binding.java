/*
 * Maps the quran_main2 layout to typed fields: a RelativeLayout root and nineteen child views
 * found by id. inflate creates the tree and passes its root to bind. bind resolves every child in
 * one pass and only then builds the instance through the private constructor. Every public field
 * is final and non-null once construction succeeds. A missing id stops the process with an
 * exception, so no partial binding is ever returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranMain2Binding implements ViewBinding {
  /**
   * Top view of the inflated tree. No public field refers to it, so it is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appIconImageLayout;

  @NonNull
  public final AppCompatImageView appIconTop;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView bookmarkId;

  @NonNull
  public final AppCompatImageView hafeziId;

  @NonNull
  public final AppCompatImageView homeId;

  /**
   * Declared as a plain TextView, so the cast in bind accepts any TextView subclass the layout
   * uses under quran_text.
   */
  @NonNull
  public final TextView quranText;

  @NonNull
  public final AppCompatImageView searchId;

  @NonNull
  public final AppCompatImageView settingId;

  @NonNull
  public final AppCompatImageView shareId;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final LinearLayout tab5;

  @NonNull
  public final LinearLayout tab6;

  @NonNull
  public final RelativeLayout tabContainer1;

  @NonNull
  public final RelativeLayout tabContainer2;

  @NonNull
  public final RelativeLayout tabHeaderContainer;

  /**
   * Private and reached only from bind. It stores the twenty references exactly as resolved, with
   * no checks of its own.
   */
  private QuranMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appIconImageLayout, @NonNull AppCompatImageView appIconTop,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView bookmarkId,
      @NonNull AppCompatImageView hafeziId, @NonNull AppCompatImageView homeId,
      @NonNull TextView quranText, @NonNull AppCompatImageView searchId,
      @NonNull AppCompatImageView settingId, @NonNull AppCompatImageView shareId,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
      @NonNull LinearLayout tab4, @NonNull LinearLayout tab5, @NonNull LinearLayout tab6,
      @NonNull RelativeLayout tabContainer1, @NonNull RelativeLayout tabContainer2,
      @NonNull RelativeLayout tabHeaderContainer) {
    this.rootView = rootView;
    this.appIconImageLayout = appIconImageLayout;
    this.appIconTop = appIconTop;
    this.backgroundImage = backgroundImage;
    this.bookmarkId = bookmarkId;
    this.hafeziId = hafeziId;
    this.homeId = homeId;
    this.quranText = quranText;
    this.searchId = searchId;
    this.settingId = settingId;
    this.shareId = shareId;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.tabContainer1 = tabContainer1;
    this.tabContainer2 = tabContainer2;
    this.tabHeaderContainer = tabHeaderContainer;
  }

  /**
   * Returns the root typed as RelativeLayout, matching the cast that bind applies.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent. The caller is responsible for placing the returned root in
   * a container.
   */
  @NonNull
  public static QuranMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // deferred, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.quran_main2, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, and the exception names only the first failure. For example, with
   * both home_id and tab_container2 missing, the message names home_id. A root that is not a
   * RelativeLayout fails at the final cast with ClassCastException.
   */
  @NonNull
  public static QuranMain2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Resource ids here are snake_case and map to camelCase fields; for example,
      // app_icon_image_layout becomes appIconImageLayout. Renaming an id in the layout requires
      // changing the matching R.id reference.
      id = R.id.app_icon_image_layout;
      LinearLayout appIconImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (appIconImageLayout == null) {
        break missingId;
      }

      id = R.id.app_icon_top;
      AppCompatImageView appIconTop = ViewBindings.findChildViewById(rootView, id);
      if (appIconTop == null) {
        break missingId;
      }

      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bookmark_id;
      AppCompatImageView bookmarkId = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkId == null) {
        break missingId;
      }

      id = R.id.hafezi_id;
      AppCompatImageView hafeziId = ViewBindings.findChildViewById(rootView, id);
      if (hafeziId == null) {
        break missingId;
      }

      id = R.id.home_id;
      AppCompatImageView homeId = ViewBindings.findChildViewById(rootView, id);
      if (homeId == null) {
        break missingId;
      }

      id = R.id.quran_text;
      TextView quranText = ViewBindings.findChildViewById(rootView, id);
      if (quranText == null) {
        break missingId;
      }

      id = R.id.search_id;
      AppCompatImageView searchId = ViewBindings.findChildViewById(rootView, id);
      if (searchId == null) {
        break missingId;
      }

      id = R.id.setting_id;
      AppCompatImageView settingId = ViewBindings.findChildViewById(rootView, id);
      if (settingId == null) {
        break missingId;
      }

      id = R.id.share_id;
      AppCompatImageView shareId = ViewBindings.findChildViewById(rootView, id);
      if (shareId == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      LinearLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab6;
      LinearLayout tab6 = ViewBindings.findChildViewById(rootView, id);
      if (tab6 == null) {
        break missingId;
      }

      id = R.id.tab_container1;
      // Container lookups are cast to RelativeLayout, so the layout must declare that class, or a
      // subclass, for these ids.
      RelativeLayout tabContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer1 == null) {
        break missingId;
      }

      id = R.id.tab_container2;
      RelativeLayout tabContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer2 == null) {
        break missingId;
      }

      // This id mixes camelCase and snake_case, while its field is named tabHeaderContainer.
      id = R.id.tabHeader_container;
      RelativeLayout tabHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabHeaderContainer == null) {
        break missingId;
      }

      // All nineteen lookups succeeded at this point. Only the root still needs its RelativeLayout
      // cast.
      return new QuranMain2Binding((RelativeLayout) rootView, appIconImageLayout, appIconTop,
          backgroundImage, bookmarkId, hafeziId, homeId, quranText, searchId, settingId, shareId,
          tab1, tab2, tab3, tab4, tab5, tab6, tabContainer1, tabContainer2, tabHeaderContainer);
    }
    // id holds the failed lookup, since each step assigns id before searching. getResourceName
    // converts it to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
