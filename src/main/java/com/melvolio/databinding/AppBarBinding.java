/*
 * Binds the app bar layout, whose root is itself the Toolbar, and its title text view to typed
 * fields. inflate loads the layout and passes its root to bind, which throws a
 * NullPointerException naming the id if the title view is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same Toolbar object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final TextView tvTitle;

  private AppBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // The root must be a Toolbar. Any other root type fails here with ClassCastException, before
    // the title lookup.
    Toolbar appBar = (Toolbar) rootView;

    int id;
    missingId: {
      id = com.melvolio.hafeziquran.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarBinding((Toolbar) rootView, appBar, tvTitle);
    }
    // Reached only when the title lookup breaks out, so id still holds the title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
