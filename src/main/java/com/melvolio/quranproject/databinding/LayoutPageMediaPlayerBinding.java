/*
 * Wraps the layout_page_media_player view tree in typed fields so callers reach the player
 * controls without their own findViewById calls. Both inflate overloads build the tree and pass it
 * to bind, and a caller holding an already inflated tree can call bind directly. bind resolves
 * each required child by id before the private constructor runs, so a returned binding has every
 * field set. A missing child ends the call with a NullPointerException naming its id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.quranproject.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * All fields are final and set once by the constructor, so a binding keeps pointing at the views
 * of the tree it was built from; binding another tree means calling bind again.
 */
public final class LayoutPageMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backwardButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that builds an instance, and bind passes arguments only
   * after every lookup returned non-null.
   */
  private LayoutPageMediaPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backwardButton, @NonNull ImageView forwardButton, @NonNull ImageView playButton, @NonNull LinearLayout popupContainer, @NonNull AppCompatSeekBar seekBar2, @NonNull ImageView stopButton, @NonNull TextView tvTime, @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backwardButton = backwardButton;
    this.forwardButton = forwardButton;
    this.playButton = playButton;
    this.popupContainer = popupContainer;
    this.seekBar2 = seekBar2;
    this.stopButton = stopButton;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root instead of parent;
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_page_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null result breaks out of the block, id still holds
    // the failing resource id for the message after it.
    missingId: {
      id = R.id.backwardButton;
      // findChildViewById searches the root's children and their subtrees, never the root itself.
      ImageView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.stopButton;
      ImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups succeeded.
      return new LayoutPageMediaPlayerBinding((LinearLayout) rootView, backwardButton, forwardButton, playButton, popupContainer, seekBar2, stopButton, tvTime, tvTimeDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with backwardButton and forwardButton present but playButton absent, the third
    // lookup breaks out and the message ends with the name getResourceName gives, in
    // package:id/playButton form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
