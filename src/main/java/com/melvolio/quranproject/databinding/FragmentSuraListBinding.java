/*
 * Binds fragment_sura_list so callers get its ProgressBar and fast-scroll RecyclerView as typed
 * fields. The inflate overloads both finish in bind. bind checks progressBarSura first, then
 * suraRecyclerView, and constructs the binding only when both are present. The FrameLayout root is
 * kept for getRoot.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Binding for fragment_sura_list: the sura list with its fast scroller and the loading spinner.
 */
public final class FragmentSuraListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarSura;

  @NonNull
  public final FastScrollRecyclerView suraRecyclerView;

  /**
   * Private. bind is the only caller, and it passes the two views after both lookups have returned
   * non-null.
   */
  private FragmentSuraListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarSura, @NonNull FastScrollRecyclerView suraRecyclerView) {
    this.rootView = rootView;
    this.progressBarSura = progressBarSura;
    this.suraRecyclerView = suraRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so layout params come from the parent without
    // attaching. The explicit addView afterwards needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_sura_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuraListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // The progress bar is checked first, so a layout missing both children reports
      // progressBarSura.
      id = R.id.progressBarSura;
      ProgressBar progressBarSura = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSura == null) {
        break missingId;
      }

      id = R.id.suraRecyclerView;
      FastScrollRecyclerView suraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suraRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new FragmentSuraListBinding((FrameLayout) rootView, progressBarSura,
          suraRecyclerView);
    }
    // id is whichever of the two IDs was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
