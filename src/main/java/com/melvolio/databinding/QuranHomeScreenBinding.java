/*
 * Binds the quran_home_screen layout, whose top view is a RelativeLayout, to typed fields. These
 * are eleven found views, a nested app-bar binding, and the root itself as parentLayout. inflate
 * builds the tree and passes it to bind. bind looks up each child by ID in a fixed order, wraps
 * the app-bar view in its own binding as soon as it is found, and builds the object only when
 * every lookup has succeeded. The first missing view ends the search with a NullPointerException
 * naming that view's ID.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranHomeScreenBinding implements ViewBinding {
  /**
   * This is the same object as parentLayout, since both are set from the one root view in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; the app bar's own views are reached through its fields,
   * and the app-bar view through its getRoot.
   */
  @NonNull
  public final QAppBarBinding appBar;

  @NonNull
  public final AppCompatTextView bookmarkButton;

  @NonNull
  public final CardView cardViewButton;

  @NonNull
  public final AppCompatTextView paraButton;

  @NonNull
  public final ListView paraListView;

  /**
   * This is the root itself, not a child; it is kept as a field so callers can treat it like the
   * other views.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBarSura;

  @NonNull
  public final AppCompatTextView searchButton;

  /**
   * Held as a plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final AppCompatTextView suraButton;

  @NonNull
  public final LinearLayout suraLayout;

  @NonNull
  public final ListView suraListView;

  /**
   * Only bind calls this, after checking each view and building the nested app-bar binding.
   */
  private QuranHomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull QAppBarBinding appBar,
      @NonNull AppCompatTextView bookmarkButton, @NonNull CardView cardViewButton,
      @NonNull AppCompatTextView paraButton, @NonNull ListView paraListView,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar progressBarSura,
      @NonNull AppCompatTextView searchButton, @NonNull View statusBarBackground,
      @NonNull AppCompatTextView suraButton, @NonNull LinearLayout suraLayout,
      @NonNull ListView suraListView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bookmarkButton = bookmarkButton;
    this.cardViewButton = cardViewButton;
    this.paraButton = paraButton;
    this.paraListView = paraListView;
    this.parentLayout = parentLayout;
    this.progressBarSura = progressBarSura;
    this.searchButton = searchButton;
    this.statusBarBackground = statusBarBackground;
    this.suraButton = suraButton;
    this.suraLayout = suraLayout;
    this.suraListView = suraListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done below, so root is always the
    // layout's top view.
    View root = inflater.inflate(R.layout.quran_home_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranHomeScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // This ID and those for paraListView, progressBarSura and suraListView come from
      // com.melvolio.hafeziquran.R, while the rest come from com.melvolio.R. Lookup compares numeric IDs, so
      // each constant must equal the ID the inflated layout assigned.
      id = com.melvolio.hafeziquran.R.id.app_bar;
      // Found as a plain View because the nested binding's bind, not this class, decides what type
      // that view must be.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built right away, before the later lookups; if its bind throws, that
      // exception comes out before any check of bookmark_button or the other views.
      QAppBarBinding binding_appBar = QAppBarBinding.bind(appBar);

      id = R.id.bookmark_button;
      // findChildViewById goes through the root's children in order and returns the first match
      // below them, so with duplicate IDs the earliest branch wins.
      AppCompatTextView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.cardViewButton;
      CardView cardViewButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButton == null) {
        break missingId;
      }

      id = R.id.para_button;
      AppCompatTextView paraButton = ViewBindings.findChildViewById(rootView, id);
      if (paraButton == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.paraListView;
      ListView paraListView = ViewBindings.findChildViewById(rootView, id);
      if (paraListView == null) {
        break missingId;
      }

      // findChildViewById never matches rootView itself, so the root is cast instead of looked up;
      // a non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = com.melvolio.hafeziquran.R.id.progressBarSura;
      ProgressBar progressBarSura = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSura == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.sura_button;
      AppCompatTextView suraButton = ViewBindings.findChildViewById(rootView, id);
      if (suraButton == null) {
        break missingId;
      }

      id = R.id.suraLayout;
      LinearLayout suraLayout = ViewBindings.findChildViewById(rootView, id);
      if (suraLayout == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.suraListView;
      ListView suraListView = ViewBindings.findChildViewById(rootView, id);
      if (suraListView == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as parentLayout, so both fields hold the
      // same object.
      return new QuranHomeScreenBinding((RelativeLayout) rootView, binding_appBar, bookmarkButton,
          cardViewButton, paraButton, paraListView, parentLayout, progressBarSura, searchButton,
          statusBarBackground, suraButton, suraLayout, suraListView);
    }
    // id holds whichever constant failed last, possibly one from either R class, and
    // getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
