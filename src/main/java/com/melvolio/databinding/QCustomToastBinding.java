/*
 * Binds the toast layout q_custom_toast, whose LinearLayout root contains one required message
 * TextView. The root is held twice, privately as rootView behind getRoot and publicly as
 * toastLayoutRoot, and both fields refer to the same object.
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

public final class QCustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastLayoutRoot;

  @NonNull
  public final TextView tvMessage;

  private QCustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastLayoutRoot, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QCustomToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout toastLayoutRoot = (LinearLayout) rootView;

    // toastLayoutRoot was taken from rootView by a cast rather than a lookup, because
    // findChildViewById searches only below rootView. A root that is not a LinearLayout throws
    // ClassCastException before any lookup runs.
    int id;
    missingId: {
      // tvMessage is the only child looked up; if it is absent, id still holds its id for the
      // error below.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new QCustomToastBinding((LinearLayout) rootView, toastLayoutRoot, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
