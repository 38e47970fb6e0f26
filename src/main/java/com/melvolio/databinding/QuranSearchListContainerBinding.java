/*
 * Binds the quran_search_list_container layout the same way as the _ar variant: a RelativeLayout
 * root, returned by getRoot and also held as mainContainer, and one required suggestionView found
 * beneath it. inflate produces the tree, and bind validates and wraps it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranSearchListContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final AppCompatTextView suggestionView;

  private QuranSearchListContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull AppCompatTextView suggestionView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.suggestionView = suggestionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSearchListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSearchListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quran_search_list_container, parent, false);
    // parent.addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSearchListContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast, not searched: the root cannot be found by findChildViewById, which searches only its
      // descendants.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.suggestionView;
      AppCompatTextView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      return new QuranSearchListContainerBinding((RelativeLayout) rootView, mainContainer,
          suggestionView);
    }
    // Reached only when suggestionView was not found, so the message names R.id.suggestionView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
