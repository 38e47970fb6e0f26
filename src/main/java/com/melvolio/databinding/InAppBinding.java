/*
 * Inflates or wraps the in_app layout and exposes its root and one RecyclerView as typed fields.
 * Both inflate overloads end in bind, which looks up the list by id and throws
 * NullPointerException naming that id if it is absent. The root must be a LinearLayoutCompat, or
 * the casts in bind throw ClassCastException.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class InAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView inAppRecyclerView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  private InAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView inAppRecyclerView, @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.inAppRecyclerView = inAppRecyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it. Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.melvolio.hafeziquran.R.id.in_app_recycler_view;
      RecyclerView inAppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inAppRecyclerView == null) {
        break missingId;
      }

      // rootLayout is the same object that getRoot returns, not a separate child view.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new InAppBinding((LinearLayoutCompat) rootView, inAppRecyclerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
