/*
 * Wraps the q_left_menu_bar layout, whose LinearLayout root holds three list headings, three
 * included list sections and an included banner-ad section, and keeps each of them in a final
 * field. Both inflate overloads inflate the layout and pass the new root to bind. bind does every
 * lookup in a fixed order and either returns a binding with all fields filled or throws
 * NullPointerException naming the first id it could not find. Each included section is stored as
 * its own binding object, built by that class's bind on the found view, so its children are
 * reached through that object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QLeftMenuBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the binding of the included banner layout, not a View; its root view comes from its
   * getRoot().
   */
  @NonNull
  public final QBannerAdLayoutBinding bannerAdRelativeLayoutLeft;

  @NonNull
  public final TextView bookmarkListText;

  @NonNull
  public final QBookmarkLayoutBinding bookmarkView;

  @NonNull
  public final TextView paraListText;

  /**
   * Built by QParaPageLayoutBinding.bind, so the view found under the paraView id must itself be a
   * LinearLayout that holds every child that method checks for.
   */
  @NonNull
  public final QParaPageLayoutBinding paraView;

  @NonNull
  public final TextView suraListText;

  @NonNull
  public final QSuraAyatLayoutBinding suraView;

  private QLeftMenuBarBinding(@NonNull LinearLayout rootView,
      @NonNull QBannerAdLayoutBinding bannerAdRelativeLayoutLeft,
      @NonNull TextView bookmarkListText, @NonNull QBookmarkLayoutBinding bookmarkView,
      @NonNull TextView paraListText, @NonNull QParaPageLayoutBinding paraView,
      @NonNull TextView suraListText, @NonNull QSuraAyatLayoutBinding suraView) {
    this.rootView = rootView;
    this.bannerAdRelativeLayoutLeft = bannerAdRelativeLayoutLeft;
    this.bookmarkListText = bookmarkListText;
    this.bookmarkView = bookmarkView;
    this.paraListText = paraListText;
    this.paraView = paraView;
    this.suraListText = suraListText;
    this.suraView = suraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QLeftMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QLeftMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that fit it, and attaching is left to
    // the next step. A call with attachToParent true and a null parent therefore fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.q_left_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QLeftMenuBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.bannerAdRelativeLayoutLeft;
      View bannerAdRelativeLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdRelativeLayoutLeft == null) {
        break missingId;
      }
      // The nested bind runs right away, so any exception it throws escapes before the later ids
      // are looked up.
      QBannerAdLayoutBinding binding_bannerAdRelativeLayoutLeft = QBannerAdLayoutBinding.bind(bannerAdRelativeLayoutLeft);

      id = R.id.bookmarkListText;
      TextView bookmarkListText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkListText == null) {
        break missingId;
      }

      id = R.id.bookmarkView;
      View bookmarkView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkView == null) {
        break missingId;
      }
      QBookmarkLayoutBinding binding_bookmarkView = QBookmarkLayoutBinding.bind(bookmarkView);

      id = R.id.paraListText;
      TextView paraListText = ViewBindings.findChildViewById(rootView, id);
      if (paraListText == null) {
        break missingId;
      }

      id = R.id.paraView;
      View paraView = ViewBindings.findChildViewById(rootView, id);
      if (paraView == null) {
        break missingId;
      }
      // QParaPageLayoutBinding.bind casts this view to LinearLayout and looks up fourteen ids
      // inside it, so a wrong include fails here rather than at the missing-id message below.
      QParaPageLayoutBinding binding_paraView = QParaPageLayoutBinding.bind(paraView);

      id = R.id.suraListText;
      TextView suraListText = ViewBindings.findChildViewById(rootView, id);
      if (suraListText == null) {
        break missingId;
      }

      id = R.id.suraView;
      View suraView = ViewBindings.findChildViewById(rootView, id);
      if (suraView == null) {
        break missingId;
      }
      QSuraAyatLayoutBinding binding_suraView = QSuraAyatLayoutBinding.bind(suraView);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. This
      // happens only after all seven lookups have succeeded.
      return new QLeftMenuBarBinding((LinearLayout) rootView, binding_bannerAdRelativeLayoutLeft,
          bookmarkListText, binding_bookmarkView, paraListText, binding_paraView, suraListText,
          binding_suraView);
    }
    // getResourceName returns the full package:type/entry name of the id. Lookups run in field
    // order, so if bookmarkListText and suraView are both absent, the message names
    // bookmarkListText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
