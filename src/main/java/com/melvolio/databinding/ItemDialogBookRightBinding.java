/*
 * Binds the item_dialog_book_right layout to typed fields over a LinearLayout root, using the same
 * six view ids as the left variant. bind resolves the ids in field order, stops at the first null,
 * and throws NullPointerException naming it. Both inflate overloads end in bind, so the check runs
 * on every fresh inflation.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ItemDialogBookRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutPlayVerse;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView share;

  private ItemDialogBookRightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutPlayVerse, @NonNull LinearLayout layoutShare,
      @NonNull AppCompatImageView play, @NonNull AppCompatImageView share) {
    this.rootView = rootView;
    this.delete = delete;
    this.layoutDelete = layoutDelete;
    this.layoutPlayVerse = layoutPlayVerse;
    this.layoutShare = layoutShare;
    this.play = play;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBookRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the inflater does not apply the root's
    // XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBookRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_book_right, parent, false);
    // addView runs only when requested. A null parent with attachToParent true throws
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBookRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant has the id, and the break leaves id
      // pointing at the view that failed. For example, a layout without layout_share reports that
      // id even if play and share are also missing.
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_play_verse;
      LinearLayout layoutPlayVerse = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayVerse == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two views of the same type, such as
      // play and share, would compile but bind the wrong views.
      return new ItemDialogBookRightBinding((LinearLayout) rootView, delete, layoutDelete,
          layoutPlayVerse, layoutShare, play, share);
    }
    // The text from getResourceName is appended to the message. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
