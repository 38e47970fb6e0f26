/*
 * Wraps the inflated auto-scroll control bar so callers can attach click handlers and update the
 * speed label through typed fields. Inflating goes through bind, which checks that all five
 * controls exist and throws naming the first missing id. The bar's own layout field is the root
 * and needs no lookup.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

/**
 * Holds the views of quran_scroll_layout, the auto-scroll controls: close, slower, speed label,
 * faster and play or pause.
 */
public final class QuranScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView scrollAdd;

  @NonNull
  public final AppCompatImageView scrollClose;

  /**
   * The same object as the root: bind fills it by casting rootView, not by searching for a child.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final AppCompatImageView scrollMinus;

  @NonNull
  public final AppCompatImageView scrollPlay;

  @NonNull
  public final TextView scrollSpeedText;

  /**
   * Private, so a binding exists only after bind has found every control; all fields are non-null.
   */
  private QuranScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView scrollAdd, @NonNull AppCompatImageView scrollClose,
      @NonNull LinearLayout scrollLayout, @NonNull AppCompatImageView scrollMinus,
      @NonNull AppCompatImageView scrollPlay, @NonNull TextView scrollSpeedText) {
    this.rootView = rootView;
    this.scrollAdd = scrollAdd;
    this.scrollClose = scrollClose;
    this.scrollLayout = scrollLayout;
    this.scrollMinus = scrollMinus;
    this.scrollPlay = scrollPlay;
    this.scrollSpeedText = scrollSpeedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root, not the parent, is returned and handed to
    // bind. With attachToParent true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.quran_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranScrollLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the control that was missing.
    // The first absent control in the order shown is the one reported.
    int id;
    missingId: {
      id = R.id.scrollAdd;
      AppCompatImageView scrollAdd = ViewBindings.findChildViewById(rootView, id);
      if (scrollAdd == null) {
        break missingId;
      }

      id = R.id.scrollClose;
      AppCompatImageView scrollClose = ViewBindings.findChildViewById(rootView, id);
      if (scrollClose == null) {
        break missingId;
      }

      id = R.id.scrollMinus;
      AppCompatImageView scrollMinus = ViewBindings.findChildViewById(rootView, id);
      if (scrollMinus == null) {
        break missingId;
      }

      id = R.id.scrollPlay;
      AppCompatImageView scrollPlay = ViewBindings.findChildViewById(rootView, id);
      if (scrollPlay == null) {
        break missingId;
      }

      id = R.id.scrollSpeedText;
      TextView scrollSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (scrollSpeedText == null) {
        break missingId;
      }

      // Taken from the root after all lookups, so only a root that is not a LinearLayout can fail
      // here, as a ClassCastException.
      LinearLayout scrollLayout = (LinearLayout) rootView;
      return new QuranScrollLayoutBinding((LinearLayout) rootView, scrollAdd, scrollClose,
          scrollLayout, scrollMinus, scrollPlay, scrollSpeedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
