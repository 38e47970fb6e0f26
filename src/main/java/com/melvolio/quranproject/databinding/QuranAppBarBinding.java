/*
 * Gives typed access to quran_app_bar. inflate builds the tree detached and may add it to parent,
 * and bind finds the title view by id before building the holder, so appBar and getRoot return one
 * object.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

/**
 * Holds the views of quran_app_bar. The toolbar is the root; an include may give it another id, so
 * it is never looked up.
 */
public final class QuranAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private QuranAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the Toolbar root that bind casts; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.quran_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarTitle;
      // Only toolbarTitle is looked up, so its id is the only one a failed bind can report.
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById skips the root; a root that is not a
      // Toolbar throws ClassCastException here, after the title was found.
      Toolbar appBar = (Toolbar) rootView;
      return new QuranAppBarBinding((Toolbar) rootView, appBar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
