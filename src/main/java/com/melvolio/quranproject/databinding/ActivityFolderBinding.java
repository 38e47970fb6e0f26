package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Binding for activity_folder: the downloads folder screen, a kind selector, a folder selector
 * and the list of files. The root is parentLayout.
 */
public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QAppBarBinding appBar;

  @NonNull
  public final TextView doNotfoundTxt;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PowerSpinnerView rootFolderSelector;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final PowerSpinnerView subFolderSelector;

  private ActivityFolderBinding(@NonNull LinearLayout rootView, @NonNull QAppBarBinding appBar,
      @NonNull TextView doNotfoundTxt, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull PowerSpinnerView rootFolderSelector,
      @NonNull View statusBarBackground, @NonNull PowerSpinnerView subFolderSelector) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doNotfoundTxt = doNotfoundTxt;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.rootFolderSelector = rootFolderSelector;
    this.statusBarBackground = statusBarBackground;
    this.subFolderSelector = subFolderSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      QAppBarBinding binding_appBar = QAppBarBinding.bind(appBar);

      id = R.id.doNotfoundTxt;
      TextView doNotfoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (doNotfoundTxt == null) {
        break missingId;
      }

      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootFolderSelector;
      PowerSpinnerView rootFolderSelector = ViewBindings.findChildViewById(rootView, id);
      if (rootFolderSelector == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.subFolderSelector;
      PowerSpinnerView subFolderSelector = ViewBindings.findChildViewById(rootView, id);
      if (subFolderSelector == null) {
        break missingId;
      }

      return new ActivityFolderBinding((LinearLayout) rootView, binding_appBar, doNotfoundTxt,
          parentLayout, recyclerView, rootFolderSelector, statusBarBackground, subFolderSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
