/*
 * Turns a folder_design row into typed references to its icon, name text, delete image, delete
 * container and divider. The inflate overloads delegate to bind, and bind resolves each child by
 * ID in a fixed order. The first missing view ends the search with a NullPointerException naming
 * that ID. The root must be a LinearLayout, because bind casts it before building the binding.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

/**
 * Binding for folder_design: one row of the downloads folder list, an icon, the file name, a
 * delete button and a divider.
 */
public final class FolderDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final View dividerId;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView image;

  /**
   * Only bind calls this, once all five children have been found, so no field is ever null.
   */
  private FolderDesignBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteImg,
      @NonNull FrameLayout deleteLayout, @NonNull View dividerId, @NonNull TextView folderName,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.deleteLayout = deleteLayout;
    this.dividerId = dividerId;
    this.folderName = folderName;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the parent's layout params while
    // leaving attachment to the flag. With attachToParent true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.folder_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderDesignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      // Lookups run in the order deleteImg, deleteLayout, dividerId, folderName, image. If both
      // dividerId and image are absent, only dividerId is reported, because the block is left at
      // the first null.
      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      FrameLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.dividerId;
      View dividerId = ViewBindings.findChildViewById(rootView, id);
      if (dividerId == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the root of folder_design is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FolderDesignBinding((LinearLayout) rootView, deleteImg, deleteLayout, dividerId,
          folderName, image);
    }
    // id holds the last ID assigned before the break, which is exactly the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
