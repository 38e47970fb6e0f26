/*
 * Binds the q_app_bar_main layout, whose root is a Toolbar, exposing that Toolbar and the title
 * TextView inside it. The inflate overloads end in bind, which finds the title child by ID and
 * throws a NullPointerException naming the ID if it is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QAppBarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView mTitleToolbar;

  /**
   * Same object as the root; bind does not look it up separately.
   */
  @NonNull
  public final Toolbar toolbar;

  private QAppBarMainBinding(@NonNull Toolbar rootView, @NonNull TextView mTitleToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mTitleToolbar = mTitleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static QAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the Toolbar itself. Adding it to parent is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.q_app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QAppBarMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.mTitleToolbar;
      TextView mTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleToolbar == null) {
        break missingId;
      }

      // Cast of the root itself. A root of another class throws ClassCastException here, after the
      // title lookup has already succeeded.
      Toolbar toolbar = (Toolbar) rootView;

      return new QAppBarMainBinding((Toolbar) rootView, mTitleToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
