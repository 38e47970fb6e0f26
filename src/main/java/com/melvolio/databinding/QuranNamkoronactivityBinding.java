/*
 * Binds the quran_namkoronactivity layout: a LinearLayout root with two text views and an included
 * app bar. The app bar is exposed as a nested QuranAppBarOtherBinding instead of a raw view.
 * inflate creates the tree and passes it to bind. bind resolves the include first, then the text
 * views, and constructs the instance once all three are present.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranNamkoronactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar. Its inner views are reached through this object, and
   * its root through appBar.getRoot().
   */
  @NonNull
  public final QuranAppBarOtherBinding appBar;

  @NonNull
  public final TextView tvNamkoron;

  @NonNull
  public final TextView tvShaneNujul;

  private QuranNamkoronactivityBinding(@NonNull LinearLayout rootView,
      @NonNull QuranAppBarOtherBinding appBar, @NonNull TextView tvNamkoron,
      @NonNull TextView tvShaneNujul) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tvNamkoron = tvNamkoron;
    this.tvShaneNujul = tvShaneNujul;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranNamkoronactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranNamkoronactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.quran_namkoronactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranNamkoronactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id and tvNamkoron's come from com.melvolio.hafeziquran.R, while tvShaneNujul's comes from
      // com.melvolio.R. Each value must match the id in the inflated layout.
      id = com.melvolio.hafeziquran.R.id.app_bar;
      // Looked up as a plain View, because the typed access to this subtree comes from the nested
      // binding.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before tvNamkoron is checked. An exception it throws propagates
      // directly and does not go through this method's missingId path.
      QuranAppBarOtherBinding binding_appBar = QuranAppBarOtherBinding.bind(appBar);

      id = com.melvolio.hafeziquran.R.id.tvNamkoron;
      TextView tvNamkoron = ViewBindings.findChildViewById(rootView, id);
      if (tvNamkoron == null) {
        break missingId;
      }

      id = R.id.tvShaneNujul;
      TextView tvShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvShaneNujul == null) {
        break missingId;
      }

      return new QuranNamkoronactivityBinding((LinearLayout) rootView, binding_appBar, tvNamkoron,
          tvShaneNujul);
    }
    // Reached only by a break, so id names the last lookup tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
