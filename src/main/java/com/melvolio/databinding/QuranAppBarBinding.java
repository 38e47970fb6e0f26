/*
 * Binds the quran_app_bar layout, whose root is a Toolbar, to typed fields. inflate builds the
 * tree and passes the root to bind, which casts it, looks up the title view, and throws a
 * NullPointerException naming the ID if the title is absent. rootView and toolbar hold the same
 * object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranAppBarBinding implements ViewBinding {
  /**
   * Same object as toolbar; getRoot returns it.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private QuranAppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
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
    // attachToRoot is false so the Toolbar root itself is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quran_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranAppBarBinding bind(@NonNull View rootView) {
    // Set before the lookup so the throw can name the missing ID.
    int id;
    missingId: {
      // toolbar is the root, cast before the lookup; a root that is not a Toolbar throws
      // ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      // The title ID is taken from com.melvolio.hafeziquran.R. It must match the ID in quran_app_bar
      // for the lookup to succeed.
      id = com.melvolio.hafeziquran.R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new QuranAppBarBinding((Toolbar) rootView, toolbar, toolbarTitle);
    }
    // Turns the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
