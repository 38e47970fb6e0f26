/*
 * Binds the fragment_sura_list tree to a progress bar and a list view under a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up each child by id and
 * constructs the binding only when both are found, otherwise it throws a NullPointerException
 * carrying the missing id's name.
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

public final class FragmentSuraListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarSura;

  @NonNull
  public final ListView suraListView;

  private FragmentSuraListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarSura, @NonNull ListView suraListView) {
    this.rootView = rootView;
    this.progressBarSura = progressBarSura;
    this.suraListView = suraListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching waits for the check
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sura_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuraListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Both ids here come from com.melvolio.hafeziquran.R. Their values must equal the ids in the
      // layout inflated from com.melvolio.R.
      id = com.melvolio.hafeziquran.R.id.progressBarSura;
      // The progress bar is looked up before the list, so with both absent the error names
      // progressBarSura.
      ProgressBar progressBarSura = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSura == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.suraListView;
      ListView suraListView = ViewBindings.findChildViewById(rootView, id);
      if (suraListView == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; a root of any other type throws ClassCastException
      // after both lookups succeed.
      return new FragmentSuraListBinding((ConstraintLayout) rootView, progressBarSura, suraListView);
    }
    // Only reached through a break, so id is the id of the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
