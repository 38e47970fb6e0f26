/*
 * Binds the q_quran_download_layout layout: a RelativeLayout root holding a CardView, two
 * AppCompatImageViews, a ProgressBar, two status texts and five plain View fields. bind looks up
 * each child id in field order and uses the root itself as downloadLayout. It builds the binding
 * only when every lookup succeeds; otherwise it throws NullPointerException naming the first
 * missing id. inflate is the usual entry point: it creates the root and passes it straight to
 * bind.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QQuranDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, as are leftView, rightView, topView and viewCenter, so any view class
   * with the matching id is accepted.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View leftView;

  /**
   * Stored as found; nothing in this class sets its progress or visibility.
   */
  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final View rightView;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvOutOfSize;

  @NonNull
  public final AppCompatTextView tvTaskStatus;

  @NonNull
  public final View viewCenter;

  private QQuranDownloadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull CardView cardView, @NonNull RelativeLayout downloadLayout,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivClose,
      @NonNull View leftView, @NonNull ProgressBar pbTask, @NonNull View rightView,
      @NonNull View topView, @NonNull AppCompatTextView tvOutOfSize,
      @NonNull AppCompatTextView tvTaskStatus, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.downloadLayout = downloadLayout;
    this.ivAction = ivAction;
    this.ivClose = ivClose;
    this.leftView = leftView;
    this.pbTask = pbTask;
    this.rightView = rightView;
    this.topView = topView;
    this.tvOutOfSize = tvOutOfSize;
    this.tvTaskStatus = tvTaskStatus;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QQuranDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QQuranDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. attachToParent true with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.q_quran_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QQuranDownloadLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The generic lookup is assigned to CardView, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is taken directly, since it is the downloadLayout view. A root that is not a
      // RelativeLayout throws ClassCastException here, after bottomView and cardView have been
      // found.
      RelativeLayout downloadLayout = (RelativeLayout) rootView;

      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.pbTask;
      ProgressBar pbTask = ViewBindings.findChildViewById(rootView, id);
      if (pbTask == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvOutOfSize;
      AppCompatTextView tvOutOfSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfSize == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      AppCompatTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only after all eleven id lookups succeed.
      return new QQuranDownloadLayoutBinding((RelativeLayout) rootView, bottomView, cardView,
          downloadLayout, ivAction, ivClose, leftView, pbTask, rightView, topView, tvOutOfSize,
          tvTaskStatus, viewCenter);
    }
    // Example: if only ivClose is absent, bottomView, cardView and ivAction pass, id is left as
    // ivClose, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
