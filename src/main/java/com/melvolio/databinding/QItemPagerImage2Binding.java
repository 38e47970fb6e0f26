/*
 * Binds q_item_pager_image2, a layout made of a single ImageView, so bind looks up no children and
 * has no missing-view error path.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvolio.R;

public final class QItemPagerImage2Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private QItemPagerImage2Binding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static QItemPagerImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QItemPagerImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q_item_pager_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QItemPagerImage2Binding bind(@NonNull View rootView) {
    // This check stands in for the lookups other bind methods have. Casting null succeeds in Java,
    // so without it a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView are the same view; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new QItemPagerImage2Binding((ImageView) rootView, image);
  }
}
