/*
 * Binds fifteen child views of the downloading layout to typed fields, among them two CardViews, a
 * ProgressBar, a NumberProgressBar and several text, image and container views. inflate loads the
 * layout and passes the root to bind, which looks up the fifteen children in a fixed order. All
 * must be present: the first one missing ends binding with a NullPointerException naming its id.
 * Only a complete set reaches the constructor, which stores each view without further checks.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.NumberProgressBar;

public final class DownloadingBinding implements ViewBinding {
  /**
   * RelativeLayout root returned by getRoot. It is distinct from rootLayout1 and rootLayout2,
   * which are CardViews found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar connectingProgress;

  @NonNull
  public final View dividerColor;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final LinearLayout layoutDownloading;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * NumberProgressBar from com.utils. bind fails with ClassCastException if the view under
   * R.id.numberProgressBar is another type.
   */
  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView outOfMb;

  @NonNull
  public final TextView outof;

  @NonNull
  public final CardView rootLayout1;

  @NonNull
  public final CardView rootLayout2;

  @NonNull
  public final AppCompatTextView tvChangeTranslator;

  @NonNull
  public final AppCompatTextView tvConnecting;

  /**
   * Typed as LinearLayout, so the view under R.id.tvReadMe must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout tvReadMe;

  /**
   * Takes views that bind has already checked are non-null. Being private, it is called only from
   * bind.
   */
  private DownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar connectingProgress, @NonNull View dividerColor,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout layoutConnecting, @NonNull LinearLayout layoutDownloading,
      @NonNull LinearLayout linearLayout, @NonNull NumberProgressBar numberProgressBar,
      @NonNull TextView outOfMb, @NonNull TextView outof, @NonNull CardView rootLayout1,
      @NonNull CardView rootLayout2, @NonNull AppCompatTextView tvChangeTranslator,
      @NonNull AppCompatTextView tvConnecting, @NonNull LinearLayout tvReadMe) {
    this.rootView = rootView;
    this.connectingProgress = connectingProgress;
    this.dividerColor = dividerColor;
    this.img = img;
    this.ivClose = ivClose;
    this.layoutConnecting = layoutConnecting;
    this.layoutDownloading = layoutDownloading;
    this.linearLayout = linearLayout;
    this.numberProgressBar = numberProgressBar;
    this.outOfMb = outOfMb;
    this.outof = outof;
    this.rootLayout1 = rootLayout1;
    this.rootLayout2 = rootLayout2;
    this.tvChangeTranslator = tvChangeTranslator;
    this.tvConnecting = tvConnecting;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching.
    // The addView below attaches only when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups follow in field order, and each sets id first so a break leaves it on the
    // missing view. For example, a layout lacking both root_layout2 and tvReadMe reports
    // root_layout2.
    missingId: {
      id = R.id.connectingProgress;
      ProgressBar connectingProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgress == null) {
        break missingId;
      }

      id = R.id.dividerColor;
      View dividerColor = ViewBindings.findChildViewById(rootView, id);
      if (dividerColor == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // R.id.iv_close is the same id CityListBinding looks up. findChildViewById searches only
      // under this root, so each layout's view with that id is found separately.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutDownloading;
      LinearLayout layoutDownloading = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloading == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.numberProgressBar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.out_of_mb;
      TextView outOfMb = ViewBindings.findChildViewById(rootView, id);
      if (outOfMb == null) {
        break missingId;
      }

      id = R.id.outof;
      TextView outof = ViewBindings.findChildViewById(rootView, id);
      if (outof == null) {
        break missingId;
      }

      id = R.id.root_layout1;
      CardView rootLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout1 == null) {
        break missingId;
      }

      id = R.id.root_layout2;
      CardView rootLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout2 == null) {
        break missingId;
      }

      id = R.id.tvChangeTranslator;
      AppCompatTextView tvChangeTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTranslator == null) {
        break missingId;
      }

      id = R.id.tvConnecting;
      AppCompatTextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      LinearLayout tvReadMe = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMe == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast to RelativeLayout can still
      // fail with ClassCastException.
      return new DownloadingBinding((RelativeLayout) rootView, connectingProgress, dividerColor,
          img, ivClose, layoutConnecting, layoutDownloading, linearLayout, numberProgressBar,
          outOfMb, outof, rootLayout1, rootLayout2, tvChangeTranslator, tvConnecting, tvReadMe);
    }
    // The block label's name is reused here as a local String holding the resource name of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
