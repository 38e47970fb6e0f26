/*
 * Wraps the views of the quran_details_activity layout in one object with a typed, final field per
 * required view. Both inflate overloads end in bind, which finds each view by id in a fixed order
 * and binds the included app bar through QuranAppBarOtherBinding.bind. It then either passes
 * everything to the private constructor or throws NullPointerException naming the first id it
 * could not find. Since the constructor is private and only bind calls it, any instance comes out
 * of a bind call whose checks all passed.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrovia.utils.fab.FloatingActionButton;
import com.dorrovia.utils.fastscroll.FastScrollScrollView;
import com.github.clans.fab.FloatingActionMenu;
import com.melvolio.quranproject.R;

/**
 * Binding for quran_details_activity. The app_bar include is wrapped in its own
 * QuranAppBarOtherBinding rather than exposed as a plain View.
 */
public final class QuranDetailsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see the layout root as the
   * LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the binding object for the included layout rather than its View, so views inside the
   * include are reached through this object's own fields.
   */
  @NonNull
  public final QuranAppBarOtherBinding appBar1;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FloatingActionButton fabTafsirs;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvTafsir;

  @NonNull
  public final FastScrollScrollView scrollView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView tvAyatName;

  @NonNull
  public final TextView tvBykhkha;

  @NonNull
  public final TextView tvExpandCollapseDetails;

  @NonNull
  public final TextView tvExpandCollapseVerse;

  @NonNull
  public final TextView tvJogoshutro;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvMulniti;

  @NonNull
  public final TextView tvShaneNujul;

  @NonNull
  public final TextView tvSura;

  @NonNull
  public final TextView tvTika;

  /**
   * Takes the layout root plus nineteen views, one per public field; bind has checked every
   * looked-up view against null before calling this.
   */
  private QuranDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull QuranAppBarOtherBinding appBar1,
      @NonNull FloatingActionButton fabShare, @NonNull FloatingActionButton fabTafsirs,
      @NonNull FloatingActionMenu fabMenu, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView rvTafsir, @NonNull FastScrollScrollView scrollView,
      @NonNull View statusBarBackground, @NonNull TextView tvAyatName, @NonNull TextView tvBykhkha,
      @NonNull TextView tvExpandCollapseDetails, @NonNull TextView tvExpandCollapseVerse,
      @NonNull TextView tvJogoshutro,
      @NonNull TextView tvMeaning, @NonNull TextView tvMulniti, @NonNull TextView tvShaneNujul,
      @NonNull TextView tvSura, @NonNull TextView tvTika) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBar1 = appBar1;
    this.fabShare = fabShare;
    this.fabTafsirs = fabTafsirs;
    this.fabMenu = fabMenu;
    this.parentLayout = parentLayout;
    this.rvTafsir = rvTafsir;
    this.scrollView = scrollView;
    this.statusBarBackground = statusBarBackground;
    this.tvAyatName = tvAyatName;
    this.tvBykhkha = tvBykhkha;
    this.tvExpandCollapseDetails = tvExpandCollapseDetails;
    this.tvExpandCollapseVerse = tvExpandCollapseVerse;
    this.tvJogoshutro = tvJogoshutro;
    this.tvMeaning = tvMeaning;
    this.tvMulniti = tvMulniti;
    this.tvShaneNujul = tvShaneNujul;
    this.tvSura = tvSura;
    this.tvTika = tvTika;
  }

  /**
   * Satisfies ViewBinding by returning the same object that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root gets no layout params from a
    // parent and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, since attaching is done separately below.
    // Passing attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.quran_details_activity, parent, false);
    // Attaching here rather than through the inflater matters: LayoutInflater.inflate returns the
    // parent when it attaches, and bind needs the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static QuranDetailsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Every lookup first stores its id in id, so on a break the code after the block knows which
    // lookup failed.
    missingId: {
      // appBar and app_bar are different ids, and both views are required for bind to succeed.
      id = R.id.appBar;
      // A miss here ends bind before any other view is looked up, so appBar is the only id that
      // can be reported in that case.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Several ids in this method come from com.melvolio.hafeziquran.R rather than com.melvolio.R. Each one
      // must still match a view inside this tree, or bind stops at it and reports it.
      id = com.melvolio.hafeziquran.R.id.app_bar;
      View appBar1 = ViewBindings.findChildViewById(rootView, id);
      if (appBar1 == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found. Any failure from
      // QuranAppBarOtherBinding.bind therefore happens before the lookups below run.
      QuranAppBarOtherBinding binding_appBar1 = QuranAppBarOtherBinding.bind(appBar1);

      // The lookup order only decides which id is reported when several views are missing; every
      // one of them is required either way.
      id = R.id.fabShare;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.fabTafsirs;
      FloatingActionButton fabTafsirs = ViewBindings.findChildViewById(rootView, id);
      if (fabTafsirs == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rvTafsir;
      RecyclerView rvTafsir = ViewBindings.findChildViewById(rootView, id);
      if (rvTafsir == null) {
        break missingId;
      }

      // Declared as FastScrollScrollView, so a view with this id of another type would fail the
      // assignment with ClassCastException rather than be reported as missing.
      id = R.id.scrollView;
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      // Any view type is accepted under this id, since the variable is only a View.
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tvAyatName;
      TextView tvAyatName = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatName == null) {
        break missingId;
      }

      id = R.id.tvBykhkha;
      TextView tvBykhkha = ViewBindings.findChildViewById(rootView, id);
      if (tvBykhkha == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapseDetails;
      TextView tvExpandCollapseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapseDetails == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapseVerse;
      TextView tvExpandCollapseVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapseVerse == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvJogoshutro;
      TextView tvJogoshutro = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutro == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvMulniti;
      TextView tvMulniti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulniti == null) {
        break missingId;
      }

      id = R.id.tvShaneNujul;
      TextView tvShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvShaneNujul == null) {
        break missingId;
      }

      id = R.id.tvSura;
      TextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      // The last lookup; if only this view is missing, every earlier lookup and the include's bind
      // have already run before the error is thrown.
      id = com.melvolio.hafeziquran.R.id.tvTika;
      TextView tvTika = ViewBindings.findChildViewById(rootView, id);
      if (tvTika == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new QuranDetailsActivityBinding((LinearLayout) rootView, appBar, binding_appBar1,
          fabShare, fabTafsirs, fabMenu, parentLayout, rvTafsir, scrollView, statusBarBackground,
          tvAyatName, tvBykhkha, tvExpandCollapseDetails, tvExpandCollapseVerse, tvJogoshutro,
          tvMeaning, tvMulniti, tvShaneNujul, tvSura, tvTika);
    }
    // Reports only the first view missing in lookup order. getResourceName itself throws
    // Resources.NotFoundException when id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvMulniti is the first view missing, id holds its value and the message reads
    // "Missing required view with ID: " followed by the "package:id/tvMulniti" form that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
