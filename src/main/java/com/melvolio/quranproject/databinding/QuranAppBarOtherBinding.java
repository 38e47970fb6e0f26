/*
 * Binds the quran_app_bar_other layout, whose root is a Toolbar, to a binding holding that root
 * and its title view. inflate builds the tree and hands it to bind, which finds the title and
 * throws a NullPointerException naming the ID if it is absent.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QuranAppBarOtherBinding implements ViewBinding {
  /**
   * The Toolbar root, which has no public field of its own; it is reachable only through getRoot.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarTitle;

  private QuranAppBarOtherBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranAppBarOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranAppBarOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the Toolbar root. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.quran_app_bar_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranAppBarOtherBinding bind(@NonNull View rootView) {
    // Holds the ID so the throw can name it.
    int id;
    missingId: {
      // The title ID comes from com.melvolio.hafeziquran.R, and it must match the ID in this layout.
      id = com.melvolio.hafeziquran.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The Toolbar cast comes after the title lookup, so a root of another type fails here with
      // ClassCastException only once the title has been found.
      return new QuranAppBarOtherBinding((Toolbar) rootView, toolbarTitle);
    }
    // Converts the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
