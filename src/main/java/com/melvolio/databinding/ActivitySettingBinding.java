/*
 * Holds typed references to the activity_setting layout: an app bar wrapped in its own
 * AppBarBinding, a RecyclerView, and the root itself as rootLayout. bind looks up the two children
 * by id and throws with the first missing view's resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the app bar child, built by AppBarBinding.bind from the found view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  private ActivitySettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added by hand only when asked; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break exits with id naming the missing view.
    missingId: {
      id = com.melvolio.hafeziquran.R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Only runs once the app bar view is found, so the nested bind never receives null.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast from the root, so the root must be a LinearLayoutCompat or this throws
      // ClassCastException.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new ActivitySettingBinding((LinearLayoutCompat) rootView, binding_appBar, recyclerView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
