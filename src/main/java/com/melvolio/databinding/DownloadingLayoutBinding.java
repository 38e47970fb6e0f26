/*
 * Wraps the downloading_layout view tree so callers reach three text views, a progress bar and a
 * card through typed fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * resolves each child by id in a fixed order and passes the results to the private constructor
 * only when every lookup found a view. Any absent view ends bind with a NullPointerException that
 * names its id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class DownloadingLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind fills it by casting the view it was
   * given to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView downloadProgress;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView rootLayout;

  private DownloadingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancelButton, @NonNull TextView downloadProgress,
      @NonNull TextView loadingMessage, @NonNull ProgressBar progressBar,
      @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.downloadProgress = downloadProgress;
    this.loadingMessage = loadingMessage;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with a null parent and no attach, the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.downloading_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent only the first is reported; with
      // cancel_button and progress_bar both gone, the message names cancel_button.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.download_progress;
      TextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This id is read from com.melvolio.hafeziquran.R, unlike the other ids here. Its value must
      // match the card's id inside downloading_layout, or bind stops here.
      id = com.melvolio.hafeziquran.R.id.root_layout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat; any other type fails this cast with
      // ClassCastException, even after every lookup succeeded.
      return new DownloadingLayoutBinding((LinearLayoutCompat) rootView, cancelButton,
          downloadProgress, loadingMessage, progressBar, rootLayout);
    }
    // Reached only through a break, so id holds the one whose lookup returned null;
    // getResourceName turns it into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
