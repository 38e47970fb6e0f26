/*
 * Wraps the quran_para_details_arranged layout, whose LinearLayout root must contain one
 * TextViewWithImages with id tvReading. inflate builds the tree and passes it to bind. bind finds
 * that view, or throws naming the id, before constructing the binding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.quran.TextViewWithImages;

public final class QuranParaDetailsArrangedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewWithImages tvReading;

  private QuranParaDetailsArrangedBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewWithImages tvReading) {
    this.rootView = rootView;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranParaDetailsArrangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranParaDetailsArrangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching, if requested, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.quran_para_details_arranged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranParaDetailsArrangedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvReading;
      // The found view is cast to TextViewWithImages, so the layout must declare that class for
      // tvReading and not a plain TextView.
      TextViewWithImages tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new QuranParaDetailsArrangedBinding((LinearLayout) rootView, tvReading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
