/*
 * Binds the activity_language layout, whose root is a LinearLayout, to typed references for its
 * list and its two text buttons. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then pass the root to bind. bind looks up each required
 * child by id and throws if one is missing. The root is reused as parentLayout, so getRoot() and
 * parentLayout return the same view.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOk;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, then adding by hand, keeps bind working on the layout's
    // own root. With true, LayoutInflater.inflate returns the parent instead.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up by id, so a root that is not a LinearLayout throws
      // ClassCastException before any child lookup.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, parentLayout, recyclerView,
          tvCancel, tvOk);
    }
    // Turns the failing id into its full resource name so that the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
