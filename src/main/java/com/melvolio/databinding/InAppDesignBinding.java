/*
 * Binds the in_app_design layout, whose root must be a CardView, to two TextView fields. inflate
 * builds the view tree and hands it to bind. bind checks the amount text first and the label text
 * second, and stops at the first one missing, so the exception names only that id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class InAppDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bannerAddAmountId;

  @NonNull
  public final TextView bannerAddTxtId;

  private InAppDesignBinding(@NonNull CardView rootView, @NonNull TextView bannerAddAmountId,
      @NonNull TextView bannerAddTxtId) {
    this.rootView = rootView;
    this.bannerAddAmountId = bannerAddAmountId;
    this.bannerAddTxtId = bannerAddTxtId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. With attachToParent true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.in_app_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.melvolio.hafeziquran.R.id.banner_add_amount_id;
      TextView bannerAddAmountId = ViewBindings.findChildViewById(rootView, id);
      if (bannerAddAmountId == null) {
        break missingId;
      }

      // This line is reached only after the amount view was found, so id now names this view if
      // the lookup below fails. For example, a layout lacking both views reports
      // banner_add_amount_id.
      id = com.melvolio.hafeziquran.R.id.banner_add_txt_id;
      TextView bannerAddTxtId = ViewBindings.findChildViewById(rootView, id);
      if (bannerAddTxtId == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView.
      return new InAppDesignBinding((CardView) rootView, bannerAddAmountId, bannerAddTxtId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
