/*
 * Wraps an inflated flex_layout view tree so callers can reach its Arabic and translation
 * TextViews as typed fields. Both inflate overloads end in bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each required child by resource ID and stops at the first
 * one that is missing. Only a fully resolved set of views reaches the private constructor.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.quranproject.R;

/**
 * Holds the views of flex_layout, one word of the word-by-word grid. layoutWord is the root itself.
 */
public final class FlexLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final TextView wordArabicTextView;

  @NonNull
  public final TextView wordTransTextView;

  /**
   * Private, so every instance comes from bind after each lookup has succeeded.
   */
  private FlexLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutWord, @NonNull TextView wordArabicTextView, @NonNull TextView wordTransTextView) {
    this.rootView = rootView;
    this.layoutWord = layoutWord;
    this.wordArabicTextView = wordArabicTextView;
    this.wordTransTextView = wordTransTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without attaching the view. Attaching, when asked for, happens next, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.flex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wordArabicTextView;
      TextView wordArabicTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordArabicTextView == null) {
        break missingId;
      }

      id = R.id.wordTransTextView;
      TextView wordTransTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordTransTextView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the root, so layoutWord, whose ID sits on
      // the root itself, is taken by casting. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutWord = (LinearLayout) rootView;

      return new FlexLayoutBinding((LinearLayout) rootView, layoutWord, wordArabicTextView, wordTransTextView);
    }
    // Reached only by a break, so id still holds the ID whose lookup failed. getResourceName turns
    // it into a name of the form package:id/wordTransTextView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
