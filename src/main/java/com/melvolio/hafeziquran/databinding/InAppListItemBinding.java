/*
 * Binds a list row layout for in-app items to typed fields. Its LinearLayout root, exposed again
 * as cvCollectionItem, holds a CardView, a RelativeLayout purchase area and two text views for
 * name and pricing. bind finds the four children by ID in a fixed order and returns a binding, or
 * throws a NullPointerException naming the first absent ID. inflate creates the row and hands it
 * to bind.
 */
package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hafeziquran.R;

public final class InAppListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvCollectionItem;

  @NonNull
  public final RelativeLayout llPurchase;

  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvPricingStatus;

  private InAppListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvCollectionItem, @NonNull RelativeLayout llPurchase,
      @NonNull CardView rootLayout, @NonNull TextView tvCollectionName,
      @NonNull TextView tvPricingStatus) {
    this.rootView = rootView;
    this.cvCollectionItem = cvCollectionItem;
    this.llPurchase = llPurchase;
    this.rootLayout = rootLayout;
    this.tvCollectionName = tvCollectionName;
    this.tvPricingStatus = tvPricingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.in_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // cvCollectionItem is the root cast to LinearLayout, not a child lookup, even though the
      // CardView child is the field named rootLayout.
      LinearLayout cvCollectionItem = (LinearLayout) rootView;

      id = R.id.llPurchase;
      RelativeLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      // The ID root_layout belongs to a CardView child, distinct from the actual root of the row.
      id = R.id.root_layout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the three earlier lookups all succeeded.
      id = R.id.tvPricingStatus;
      TextView tvPricingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingStatus == null) {
        break missingId;
      }

      return new InAppListItemBinding((LinearLayout) rootView, cvCollectionItem, llPurchase,
          rootLayout, tvCollectionName, tvPricingStatus);
    }
    // For example, a row lacking tvPricingStatus fails with a message ending in
    // id/tvPricingStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
