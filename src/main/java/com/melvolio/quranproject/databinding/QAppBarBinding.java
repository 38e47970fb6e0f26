/*
 * Binds the q_app_bar layout of the quranproject package, a Toolbar root with a title TextView. It
 * has the same shape as QAppBarMainBinding but reads its layout and IDs from
 * com.melvolio.quranproject.R. inflate ends in bind, which throws a NullPointerException naming
 * the ID when the title is absent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView mTitleToolbar;

  @NonNull
  public final Toolbar toolbar;

  private QAppBarBinding(@NonNull Toolbar rootView, @NonNull TextView mTitleToolbar,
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
  public static QAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the Toolbar itself; attaching is done next and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.q_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QAppBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.mTitleToolbar;
      TextView mTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleToolbar == null) {
        break missingId;
      }

      // toolbar is the root cast again, so toolbar and getRoot share one object. A root that is
      // not a Toolbar fails here with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new QAppBarBinding((Toolbar) rootView, mTitleToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
