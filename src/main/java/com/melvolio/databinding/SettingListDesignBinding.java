/*
 * Binds the setting_list_design layout, whose root is a CardView, to an icon, a title and the root
 * itself. Bind checks the two child ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class SettingListDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView: bind assigns the cast root here rather than looking up a child,
   * so both fields refer to one CardView.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final AppCompatTextView title;

  private SettingListDesignBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull CardView rootLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingListDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while attaching is done by addView below, so the
    // inflated CardView is what gets bound. A true attachToParent with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.setting_list_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingListDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This field needs no lookup, so it cannot take the missing-id path. A root that is not a
      // CardView fails here with ClassCastException instead.
      CardView rootLayout = (CardView) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingListDesignBinding((CardView) rootView, icon, rootLayout, title);
    }
    // At this point id holds either R.id.icon or R.id.title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
