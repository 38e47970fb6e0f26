/*
 * Binds the in_app_list_item layout to five view fields plus its root. bind treats the root
 * LinearLayout as cvCollectionItem. It then looks up four descendants in a fixed order: the
 * purchase row, the card, the name text and the pricing text. It aborts at the first miss with a
 * NullPointerException that names that id. inflate always routes through bind, so an inflated
 * layout missing any of these fails at once.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class InAppListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; both are set from the one object in bind.
   */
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

  private InAppListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvCollectionItem,
      @NonNull RelativeLayout llPurchase, @NonNull CardView rootLayout,
      @NonNull TextView tvCollectionName, @NonNull TextView tvPricingStatus) {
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
    // False keeps the inflater from attaching; parent only supplies layout params. Attaching is
    // done by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.in_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup because findChildViewById looks only below
      // rootView. A root of another type throws ClassCastException here, before any lookup runs.
      LinearLayout cvCollectionItem = (LinearLayout) rootView;

      // Ids come from both com.melvolio.R and com.melvolio.hafeziquran.R. Each constant has to name a view
      // inside this layout, or the lookup misses and bind throws.
      id = R.id.llPurchase;
      RelativeLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.root_layout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvCollectionName;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tvPricingStatus;
      TextView tvPricingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPricingStatus == null) {
        break missingId;
      }

      return new InAppListItemBinding((LinearLayout) rootView, cvCollectionItem, llPurchase,
          rootLayout, tvCollectionName, tvPricingStatus);
    }
    // id still holds the constant of the failed lookup, e.g. R.id.tvCollectionName if only the
    // name view is missing. getResourceName throws Resources.NotFoundException if that id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
