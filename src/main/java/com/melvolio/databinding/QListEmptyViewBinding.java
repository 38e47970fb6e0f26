/*
 * Binds the q_list_empty_view layout, whose LinearLayout root is exposed both by getRoot() and as
 * layoutEmpty, along with two TextViews found beneath it. inflate passes the new root to bind,
 * which throws NullPointerException naming the first of the two ids it cannot find.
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

public final class QListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvNoBookmarkMessage;

  @NonNull
  public final TextView tvNoBookmarkText;

  private QListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutEmpty,
      @NonNull TextView tvNoBookmarkMessage, @NonNull TextView tvNoBookmarkText) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tvNoBookmarkMessage = tvNoBookmarkMessage;
    this.tvNoBookmarkText = tvNoBookmarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so bind gets the
    // layout's own root rather than the parent. The view is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.q_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QListEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      // The root itself serves as layoutEmpty, so it is cast instead of searched for. A root that
      // is not a LinearLayout throws ClassCastException here, before any id is checked.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      id = R.id.tvNoBookmarkMessage;
      TextView tvNoBookmarkMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookmarkMessage == null) {
        break missingId;
      }

      id = R.id.tvNoBookmarkText;
      TextView tvNoBookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookmarkText == null) {
        break missingId;
      }

      return new QListEmptyViewBinding((LinearLayout) rootView, layoutEmpty, tvNoBookmarkMessage,
          tvNoBookmarkText);
    }
    // Reached only through a break. id then holds tvNoBookmarkMessage or tvNoBookmarkText,
    // whichever was checked first and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
