/*
 * Binds a purchase screen layout whose LinearLayout root contains a RecyclerView listing. bind
 * reuses the root itself as rootLayout and finds only the RecyclerView by ID. If it is absent,
 * bind throws a NullPointerException naming rvListing.
 */
package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hafeziquran.R;

public final class InAppActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvListing;

  private InAppActivityPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvListing) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvListing = rvListing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches afterward only if requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.in_app_activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppActivityPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // rootLayout is the root view, so it is cast instead of looked up and cannot trigger the
      // missing-ID path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvListing;
      RecyclerView rvListing = ViewBindings.findChildViewById(rootView, id);
      if (rvListing == null) {
        break missingId;
      }

      // Both the private root and the public rootLayout field end up referring to the same
      // LinearLayout.
      return new InAppActivityPurchaseBinding((LinearLayout) rootView, rootLayout, rvListing);
    }
    // Reached only when rvListing is missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
