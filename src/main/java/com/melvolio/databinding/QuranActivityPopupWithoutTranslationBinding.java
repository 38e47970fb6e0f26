/*
 * Binds the views of the quran_activity_popup_without_translation layout to typed fields. inflate
 * creates the tree and hands the root to bind, which runs ten child lookups in order and builds
 * the binding only if all succeed. Otherwise it throws a NullPointerException naming the first ID
 * not found. Unlike a root-backed field, popupContainer is a separate view found below the root,
 * while rootView must be a LinearLayout because of the cast at construction.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class QuranActivityPopupWithoutTranslationBinding implements ViewBinding {
  /**
   * The layout root, distinct from popupContainer; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backwardButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView pauseButton;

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
   * Private; bind calls it only after every view has been found.
   */
  private QuranActivityPopupWithoutTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backwardButton, @NonNull ImageView forwardButton,
      @NonNull ImageView pauseButton, @NonNull ImageView playButton,
      @NonNull LinearLayout popupContainer, @NonNull AppCompatSeekBar seekBar2,
      @NonNull ImageView stopButton, @NonNull TextView tvTime, @NonNull TextView tvTimeDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backwardButton = backwardButton;
    this.forwardButton = forwardButton;
    this.pauseButton = pauseButton;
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
  public static QuranActivityPopupWithoutTranslationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranActivityPopupWithoutTranslationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind. parent only affects layout
    // params, and it must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.quran_activity_popup_without_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranActivityPopupWithoutTranslationBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so a break can report which view was absent.
    int id;
    // The lookups run in this order and the first null breaks to the throw: if pauseButton and
    // stopButton are both missing, only pauseButton is named.
    missingId: {
      id = R.id.backwardButton;
      ImageView backwardButton = ViewBindings.findChildViewById(rootView, id);
      if (backwardButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // findChildViewById searches only under the root, so this ID must be on a descendant; the
      // root carrying it would not count.
      id = R.id.popupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      // The result must be an AppCompatSeekBar, or the assignment throws ClassCastException.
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

      // This ID comes from com.melvolio.hafeziquran.R, not com.melvolio.R. The lookup finds the view only if
      // that constant matches the layout's ID.
      id = com.melvolio.hafeziquran.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup has succeeded, so a root of
      // another type fails last.
      return new QuranActivityPopupWithoutTranslationBinding((LinearLayout) rootView,
          backwardButton, forwardButton, pauseButton, playButton, popupContainer, seekBar2,
          stopButton, tvTime, tvTimeDuration, tvTitle);
    }
    // Turns the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
