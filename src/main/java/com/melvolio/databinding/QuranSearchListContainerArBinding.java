/*
 * Binds the quran_search_list_container_ar layout. inflate builds the tree, and bind checks and
 * wraps it, exposing the root RelativeLayout both through getRoot and as mainContainer, plus the
 * one required child suggestionView.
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

public final class QuranSearchListContainerArBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final AppCompatTextView suggestionView;

  private QuranSearchListContainerArBinding(@NonNull RelativeLayout rootView,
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
  public static QuranSearchListContainerArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSearchListContainerArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachToParent true needs a non-null parent, as
    // addView is then called on it.
    View root = inflater.inflate(R.layout.quran_search_list_container_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSearchListContainerArBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast rather than searched for, since findChildViewById looks only
      // below the root; mainContainer and rootView are the same object, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.suggestionView;
      AppCompatTextView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      return new QuranSearchListContainerArBinding((RelativeLayout) rootView, mainContainer,
          suggestionView);
    }
    // Only the suggestionView search can break the block, so a thrown message always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
