/*
 * Binds the q_activity_popup layout, whose RelativeLayout root holds image views, linear layouts,
 * a seek bar and text views. inflate creates the layout, and bind finds fourteen children by ID in
 * the order the fields are declared, taking the root itself as container. A missing child stops
 * the lookups at that point and throws an exception carrying its resource name. Otherwise the
 * private constructor stores each reference once.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

@SuppressWarnings("unused")
public final class QActivityPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backward;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout dummy;

  @NonNull
  public final ImageView expandedImage1;

  @NonNull
  public final ImageView expandedImage2;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout linearExpandedImage;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout popupContainer;

  /**
   * The view under this ID must be an AppCompatSeekBar or a subclass of it; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekBar1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have succeeded.
   */
  private QActivityPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backward,
      @NonNull RelativeLayout container, @NonNull LinearLayout dummy,
      @NonNull ImageView expandedImage1, @NonNull ImageView expandedImage2,
      @NonNull ImageView forward, @NonNull ImageView ivStop,
      @NonNull LinearLayout linearExpandedImage, @NonNull ImageView pauseButton,
      @NonNull ImageView play, @NonNull LinearLayout popupContainer,
      @NonNull AppCompatSeekBar seekBar1, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backward = backward;
    this.container = container;
    this.dummy = dummy;
    this.expandedImage1 = expandedImage1;
    this.expandedImage2 = expandedImage2;
    this.forward = forward;
    this.ivStop = ivStop;
    this.linearExpandedImage = linearExpandedImage;
    this.pauseButton = pauseButton;
    this.play = play;
    this.popupContainer = popupContainer;
    this.seekBar1 = seekBar1;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the new root rather than the parent for bind;
    // attaching is then done by hand below when requested.
    View root = inflater.inflate(R.layout.q_activity_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QActivityPopupBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that when the block is left early it identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // The root is cast at this step, between the backward and dummy lookups, so a root of
      // another type throws ClassCastException only after backward has been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dummy;
      LinearLayout dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.expanded_image1;
      ImageView expandedImage1 = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage1 == null) {
        break missingId;
      }

      id = R.id.expanded_image2;
      ImageView expandedImage2 = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage2 == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.linear_expanded_image;
      LinearLayout linearExpandedImage = ViewBindings.findChildViewById(rootView, id);
      if (linearExpandedImage == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      AppCompatSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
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

      // tvTitle's ID is taken from com.melvolio.hafeziquran.R, while the other IDs come from com.melvolio.R.
      id = com.melvolio.hafeziquran.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor; it has seven ImageView parameters, so swapping
      // two of them would compile and assign the wrong views.
      return new QActivityPopupBinding((RelativeLayout) rootView, backward, container, dummy,
          expandedImage1, expandedImage2, forward, ivStop, linearExpandedImage, pauseButton, play,
          popupContainer, seekBar1, tvTime, tvTimeDuration, tvTitle);
    }
    // For example, if tvTitle is missing, id holds com.melvolio.hafeziquran.R.id.tvTitle at this
    // point, and getResourceName resolves it through the root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
