/*
 * Binds a layout with a RelativeLayout root to typed fields for its banner ad container, status
 * bar placeholder view and WebView. bind looks up the three children by ID in that order and
 * throws a NullPointerException naming the first one absent; inflate hands the inflated view to
 * it.
 */
package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hafeziquran.R;

public final class ActivityMuslimBanglaWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdRelativeLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final WebView webView;

  private ActivityMuslimBanglaWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerAdRelativeLayout, @NonNull View statusBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.bannerAdRelativeLayout = bannerAdRelativeLayout;
    this.statusBar = statusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMuslimBanglaWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuslimBanglaWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_muslim_bangla_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuslimBanglaWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the earliest missing child in this sequence is reported; if both status_bar and webView
    // are absent, the message names status_bar.
    missingId: {
      id = R.id.bannerAdRelativeLayout;
      RelativeLayout bannerAdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdRelativeLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityMuslimBanglaWebBinding((RelativeLayout) rootView,
          bannerAdRelativeLayout, statusBar, webView);
    }
    // Converts the failing integer ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
