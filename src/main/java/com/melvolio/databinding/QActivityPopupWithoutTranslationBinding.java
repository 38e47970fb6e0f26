/*
 * Binds the views of the q_activity_popup_without_translation layout, whose root is a
 * RelativeLayout, to typed final fields. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind finds each required child in a fixed order and passes them all to the private constructor.
 * The first child it cannot find stops the lookup and raises a NullPointerException naming that
 * ID, so a binding is returned only once every lookup has succeeded.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QActivityPopupWithoutTranslationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backward;

  /**
   * Not a separate child: bind fills this with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView expandedImage1;

  @NonNull
  public final ImageView expandedImage2;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final AppCompatImageView ivStop;

  @NonNull
  public final LinearLayout linearExpandedImage;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every child has been found; it stores the references and does no
   * checks of its own.
   */
  private QActivityPopupWithoutTranslationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backward, @NonNull RelativeLayout container,
      @NonNull ImageView expandedImage1, @NonNull ImageView expandedImage2,
      @NonNull ImageView forward, @NonNull AppCompatImageView ivStop,
      @NonNull LinearLayout linearExpandedImage, @NonNull ImageView play,
      @NonNull SeekBar seekBar1, @NonNull TextView tvTime, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backward = backward;
    this.container = container;
    this.expandedImage1 = expandedImage1;
    this.expandedImage2 = expandedImage2;
    this.forward = forward;
    this.ivStop = ivStop;
    this.linearExpandedImage = linearExpandedImage;
    this.play = play;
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
  public static QActivityPopupWithoutTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QActivityPopupWithoutTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type while still returning the layout root that bind needs. Attaching, when asked, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.q_activity_popup_without_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QActivityPopupWithoutTranslationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Lookups run in this order, so the exception names the first missing one: if play and tvTime
    // are both absent, the message names play.
    missingId: {
      id = R.id.backward;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when nothing matches, which is what each null check relies on.
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // The root is cast here, after the backward lookup, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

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
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // of another class throws ClassCastException rather than taking the missing-view path.
      AppCompatImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.linear_expanded_image;
      LinearLayout linearExpandedImage = ViewBindings.findChildViewById(rootView, id);
      if (linearExpandedImage == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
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

      // tvTitle is resolved through com.melvolio.hafeziquran.R, not com.melvolio.R. The layout's child must
      // carry that ID or bind reports it missing.
      id = com.melvolio.hafeziquran.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QActivityPopupWithoutTranslationBinding((RelativeLayout) rootView, backward,
          container, expandedImage1, expandedImage2, forward, ivStop, linearExpandedImage, play,
          seekBar1, tvTime, tvTimeDuration, tvTitle);
    }
    // id still holds the ID of the failed lookup, because each check sets id just before it
    // searches. getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
