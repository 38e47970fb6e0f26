/*
 * Binds q_bookmark_layout, a LinearLayout root holding one RecyclerViewEmptySupport list. inflate
 * ends in bind, which takes the root as bookmarkView and looks up rvBookmark by ID. If the list is
 * absent, bind throws a NullPointerException carrying its resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.hafizi_quran.utils.RecyclerViewEmptySupport;

public final class QBookmarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, not a child view.
   */
  @NonNull
  public final LinearLayout bookmarkView;

  @NonNull
  public final RecyclerViewEmptySupport rvBookmark;

  private QBookmarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookmarkView, @NonNull RecyclerViewEmptySupport rvBookmark) {
    this.rootView = rootView;
    this.bookmarkView = bookmarkView;
    this.rvBookmark = rvBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root; attaching to parent is
    // done separately below.
    View root = inflater.inflate(R.layout.q_bookmark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QBookmarkLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when rvBookmark exists.
      LinearLayout bookmarkView = (LinearLayout) rootView;

      id = R.id.rvBookmark;
      // If this lookup fails, id holds R.id.rvBookmark, the only value the message below can name.
      RecyclerViewEmptySupport rvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmark == null) {
        break missingId;
      }

      return new QBookmarkLayoutBinding((LinearLayout) rootView, bookmarkView, rvBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
