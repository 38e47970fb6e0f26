/*
 * Binds the core_app_bar layout, whose root is a Toolbar holding a BanglaTextView title. It
 * follows the same path as the other bindings: inflate without attaching, optionally add to the
 * parent, then bind. The Toolbar root is exposed both through getRoot() and as appBar.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.core_module.R;

public final class CoreAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final BanglaTextView tvTitle;

  private CoreAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreAppBarBinding bind(@NonNull View rootView) {
    // This cast sits outside the labelled block, so a root of the wrong type fails with
    // ClassCastException rather than with the missing-view error.
    Toolbar appBar = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // tvTitle is the only required child, so its absence is the only path that reaches the throw
      // below.
      if (tvTitle == null) {
        break missingId;
      }

      return new CoreAppBarBinding((Toolbar) rootView, appBar, tvTitle);
    }
    // id still holds R.id.tvTitle here, because that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
