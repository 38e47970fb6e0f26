/*
 * Binds the fragment_para_list tree to a list view and a progress bar held in final fields, with
 * the ConstraintLayout root returned from getRoot. inflate builds the tree from the layout and
 * delegates to bind. bind checks both children and throws a NullPointerException naming the one it
 * cannot find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class FragmentParaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView paraListView;

  @NonNull
  public final ProgressBar progressBarPara;

  private FragmentParaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView paraListView, @NonNull ProgressBar progressBarPara) {
    this.rootView = rootView;
    this.paraListView = paraListView;
    this.progressBarPara = progressBarPara;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree that is not attached to a parent and has no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view is what bind receives; attaching below requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_para_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParaListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Both ids in this method come from com.melvolio.hafeziquran.R. Their values must match the ids
      // in the layout inflated from com.melvolio.R.
      id = com.melvolio.hafeziquran.R.id.paraListView;
      // paraListView is checked first, so if both views are absent the message names paraListView
      // and not progressBarPara.
      ListView paraListView = ViewBindings.findChildViewById(rootView, id);
      if (paraListView == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.progressBarPara;
      ProgressBar progressBarPara = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPara == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentParaListBinding((ConstraintLayout) rootView, paraListView, progressBarPara);
    }
    // id is the last value assigned before the break, which is the id whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
