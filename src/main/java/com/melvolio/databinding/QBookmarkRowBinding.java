/*
 * Binds one q_bookmark_row view, a RelativeLayout root with a single bookmark text view. inflate
 * ends in bind, which reuses the root as mainContainer and finds tvBookmark by ID. When that view
 * is absent, bind throws a NullPointerException carrying its resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QBookmarkRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object getRoot returns; it is not looked up.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final AppCompatTextView tvBookmark;

  private QBookmarkRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull AppCompatTextView tvBookmark) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tvBookmark = tvBookmark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QBookmarkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QBookmarkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params for that parent, but
    // leaves attaching to the check below.
    View root = inflater.inflate(R.layout.q_bookmark_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QBookmarkRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // The cast comes first, so a root of another class fails with ClassCastException before the
      // bookmark lookup runs.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      // This ID comes from com.melvolio.hafeziquran.R, not com.melvolio.R like the layout. The row's child
      // must carry that ID or bind throws the missing-view error.
      id = com.melvolio.hafeziquran.R.id.tvBookmark;
      AppCompatTextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      return new QBookmarkRowBinding((RelativeLayout) rootView, mainContainer, tvBookmark);
    }
    // id here is the tvBookmark ID from the other R class. rootView's Resources must know that ID,
    // or getResourceName throws Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
