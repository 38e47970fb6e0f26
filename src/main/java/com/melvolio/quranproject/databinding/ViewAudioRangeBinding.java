/*
 * Gives typed access to the views of the view_audio_range layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind looks up each required child by id,
 * one after another, and passes them to the private constructor. The first lookup that finds
 * nothing ends the search, and bind throws an exception naming that id. None of these views are
 * included layouts, so each field is the view itself.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

/**
 * Holds the views of view_audio_range, the ayah range dialog: the from and to lists with the mask
 * that covers them for a full sura, the full sura check box, the repeat count and the play button.
 */
public final class ViewAudioRangeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Unlike the other fields, there is no public field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxLayout;

  /**
   * Typed as TextView, so the confirm action is a clickable text view, not a Button.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * A plain View, so callers only change its visibility or its click handling, not any content.
   */
  @NonNull
  public final View disabledMaskView;

  /**
   * The "to" side of the range. startingRecyclerView holds the "from" side. The two lists get
   * their adapters from the caller.
   */
  @NonNull
  public final RecyclerView endingRecyclerView;

  @NonNull
  public final TextView fromAyahText;

  @NonNull
  public final AppCompatCheckBox fullSuraCheckbox;

  @NonNull
  public final TextView playFullSuraText;

  @NonNull
  public final FrameLayout recyclerViewContainer;

  /**
   * repeatDown and repeatUp are image views that step the count shown in repeatText. The count
   * itself is kept by whoever handles their clicks.
   */
  @NonNull
  public final AppCompatImageView repeatDown;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final AppCompatImageView repeatUp;

  @NonNull
  public final RecyclerView startingRecyclerView;

  @NonNull
  public final TextView toAyahText;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private ViewAudioRangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxLayout, @NonNull TextView confirmButton,
      @NonNull View disabledMaskView, @NonNull RecyclerView endingRecyclerView,
      @NonNull TextView fromAyahText, @NonNull AppCompatCheckBox fullSuraCheckbox,
      @NonNull TextView playFullSuraText, @NonNull FrameLayout recyclerViewContainer,
      @NonNull AppCompatImageView repeatDown, @NonNull TextView repeatText,
      @NonNull AppCompatImageView repeatUp, @NonNull RecyclerView startingRecyclerView,
      @NonNull TextView toAyahText) {
    this.rootView = rootView;
    this.checkboxLayout = checkboxLayout;
    this.confirmButton = confirmButton;
    this.disabledMaskView = disabledMaskView;
    this.endingRecyclerView = endingRecyclerView;
    this.fromAyahText = fromAyahText;
    this.fullSuraCheckbox = fullSuraCheckbox;
    this.playFullSuraText = playFullSuraText;
    this.recyclerViewContainer = recyclerViewContainer;
    this.repeatDown = repeatDown;
    this.repeatText = repeatText;
    this.repeatUp = repeatUp;
    this.startingRecyclerView = startingRecyclerView;
    this.toAyahText = toAyahText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved. The caller must
   * attach the root, for example as dialog content.
   */
  @NonNull
  public static ViewAudioRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then adds the view by hand below. This way bind always
    // gets the layout's own root, never parent.
    View root = inflater.inflate(R.layout.view_audio_range, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioRangeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, the throw below still has the id of
    // the lookup that failed.
    int id;
    // Each null lookup breaks out here. Only a run in which all views are found reaches the return
    // at the end of the block.
    missingId: {
      id = R.id.checkboxLayout;
      // findChildViewById searches below rootView. If the view exists but is not a LinearLayout,
      // the assignment throws ClassCastException instead of breaking out.
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.disabledMaskView;
      View disabledMaskView = ViewBindings.findChildViewById(rootView, id);
      if (disabledMaskView == null) {
        break missingId;
      }

      id = R.id.endingRecyclerView;
      RecyclerView endingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (endingRecyclerView == null) {
        break missingId;
      }

      id = R.id.fromAyahText;
      TextView fromAyahText = ViewBindings.findChildViewById(rootView, id);
      if (fromAyahText == null) {
        break missingId;
      }

      id = R.id.fullSuraCheckbox;
      AppCompatCheckBox fullSuraCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fullSuraCheckbox == null) {
        break missingId;
      }

      id = R.id.playFullSuraText;
      TextView playFullSuraText = ViewBindings.findChildViewById(rootView, id);
      if (playFullSuraText == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      FrameLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.repeatDown;
      AppCompatImageView repeatDown = ViewBindings.findChildViewById(rootView, id);
      if (repeatDown == null) {
        break missingId;
      }

      id = R.id.repeatText;
      TextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.repeatUp;
      AppCompatImageView repeatUp = ViewBindings.findChildViewById(rootView, id);
      if (repeatUp == null) {
        break missingId;
      }

      id = R.id.startingRecyclerView;
      RecyclerView startingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (startingRecyclerView == null) {
        break missingId;
      }

      id = R.id.toAyahText;
      TextView toAyahText = ViewBindings.findChildViewById(rootView, id);
      if (toAyahText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewAudioRangeBinding((LinearLayout) rootView, checkboxLayout, confirmButton,
          disabledMaskView, endingRecyclerView, fromAyahText, fullSuraCheckbox, playFullSuraText,
          recyclerViewContainer, repeatDown, repeatText, repeatUp, startingRecyclerView,
          toAyahText);
    }
    // Turns the failed id into its full resource name, such as one ending in id/repeatText, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
