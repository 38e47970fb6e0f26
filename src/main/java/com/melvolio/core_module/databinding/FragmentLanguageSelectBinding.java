/*
 * Binds the fragment_language_select layout, whose root is a RelativeLayout. Unlike the activity
 * layout, the button row is a separate child found by id rather than the root itself. bind looks
 * up buttonsLayout, recyclerView, tvCancel and tvOk in that order. The first one not found stops
 * the block, and its id is reported in the exception.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.R;

public final class FragmentLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOk;

  private FragmentLanguageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent without adding the view. Adding happens only on request, just below.
    View root = inflater.inflate(R.layout.fragment_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSelectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required child that is missing.
    int id;
    // Each step stores the id before looking it up, so when a lookup breaks out, id names exactly
    // that view. If both tvCancel and tvOk are absent, only tvCancel is reported.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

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

      // The root is cast only after all four children are found, so a root of the wrong type
      // surfaces as ClassCastException only when the children are present.
      return new FragmentLanguageSelectBinding((RelativeLayout) rootView, buttonsLayout,
          recyclerView, tvCancel, tvOk);
    }
    // getResourceName gives the full resource name, so the message identifies the layout id and
    // not just a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
