/*
 * Binds the views of the quran_activity_popup_verses layout to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up four image views in order and throws a
 * NullPointerException naming the first ID it cannot find. The root must be a LinearLayout and is
 * both rootView and container.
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

public final class QuranActivityPopupVersesBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView stop;

  private QuranActivityPopupVersesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backward, @NonNull LinearLayout container,
      @NonNull AppCompatImageView forward, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView stop) {
    this.rootView = rootView;
    this.backward = backward;
    this.container = container;
    this.forward = forward;
    this.play = play;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranActivityPopupVersesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are set on the root yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranActivityPopupVersesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root. With attachToParent true, the
    // root is added here and parent must be non-null.
    View root = inflater.inflate(R.layout.quran_activity_popup_verses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranActivityPopupVersesBinding bind(@NonNull View rootView) {
    // Remembers the ID of the current lookup for the error message.
    int id;
    // The first null result breaks to the throw. Each result must also be an AppCompatImageView,
    // or the assignment throws ClassCastException.
    missingId: {
      id = R.id.backward;
      AppCompatImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // The root is used as container without a lookup, and the cast fails if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.stop;
      AppCompatImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      return new QuranActivityPopupVersesBinding((LinearLayout) rootView, backward, container,
          forward, play, stop);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
