/*
 * Gives typed access to the page navigation screen from fragment_page_navigation: three list
 * headings, three RecyclerViews and the tab container. inflate delegates to bind, and bind
 * resolves the seven children by ID in alphabetical order, stopping at the first that is absent.
 * The constructor is reached only after every child has been found.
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
import com.melvolio.quranproject.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Instances are created only through bind. The root LinearLayout is kept private and exposed
 * through getRoot for the ViewBinding contract.
 */
public final class FragmentPageNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookmarkListText;

  @NonNull
  public final TextView paraListText;

  @NonNull
  public final RecyclerView rvBookmark;

  @NonNull
  public final RecyclerView rvPara;

  @NonNull
  public final RecyclerView rvSura;

  @NonNull
  public final TextView suraListText;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Parameter order mirrors the fields. Five of the arguments are TextView or RecyclerView pairs
   * of the same type, so a reordered call in bind would still compile.
   */
  private FragmentPageNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView bookmarkListText, @NonNull TextView paraListText, @NonNull RecyclerView rvBookmark, @NonNull RecyclerView rvPara, @NonNull RecyclerView rvSura, @NonNull TextView suraListText, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.bookmarkListText = bookmarkListText;
    this.paraListText = paraListText;
    this.rvBookmark = rvBookmark;
    this.rvPara = rvPara;
    this.rvSura = rvSura;
    this.suraListText = suraListText;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflated root take layout params sized for
    // that parent. Attaching is done separately, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // recording which one failed.
    missingId: {
      id = R.id.bookmarkListText;
      TextView bookmarkListText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkListText == null) {
        break missingId;
      }

      id = R.id.paraListText;
      TextView paraListText = ViewBindings.findChildViewById(rootView, id);
      if (paraListText == null) {
        break missingId;
      }

      id = R.id.rvBookmark;
      RecyclerView rvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmark == null) {
        break missingId;
      }

      id = R.id.rvPara;
      RecyclerView rvPara = ViewBindings.findChildViewById(rootView, id);
      if (rvPara == null) {
        break missingId;
      }

      id = R.id.rvSura;
      RecyclerView rvSura = ViewBindings.findChildViewById(rootView, id);
      if (rvSura == null) {
        break missingId;
      }

      id = R.id.suraListText;
      TextView suraListText = ViewBindings.findChildViewById(rootView, id);
      if (suraListText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null. The cast assumes the layout
      // root is a LinearLayout.
      return new FragmentPageNavigationBinding((LinearLayout) rootView, bookmarkListText, paraListText, rvBookmark, rvPara, rvSura, suraListText, tabLayout);
    }
    // Converts the stored numeric ID into its resource name so the exception identifies the view,
    // for example package:id/rvSura.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
