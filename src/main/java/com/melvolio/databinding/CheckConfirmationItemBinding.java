/*
 * Binds the check confirmation item layout, a LinearLayout root holding a checkbox and a text
 * view, to typed fields. inflate loads the layout and passes the root to bind. bind looks up the
 * checkbox and then the text view, and throws a NullPointerException naming the first id not
 * found.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class CheckConfirmationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbChecked;

  @NonNull
  public final BanglaTextView tvMasayelItem;

  private CheckConfirmationItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbChecked, @NonNull BanglaTextView tvMasayelItem) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.tvMasayelItem = tvMasayelItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckConfirmationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckConfirmationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.check_confirmation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckConfirmationItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id set to the failed lookup. For example, if cbChecked is
    // found but tvMasayelItem is not, id equals R.id.tvMasayelItem when the throw runs.
    missingId: {
      id = R.id.cbChecked;
      AppCompatCheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.tvMasayelItem;
      BanglaTextView tvMasayelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMasayelItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A wrong root type
      // therefore raises ClassCastException rather than the missing-view error.
      return new CheckConfirmationItemBinding((LinearLayout) rootView, cbChecked, tvMasayelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
