/*
 * Binds invisible_quran_layout, giving callers typed access to the app icon, two text fields,
 * eight plain views and a bottom view. It also exposes the root itself as quranHeaderLayout.
 * inflate funnels into bind, which looks up the thirteen child IDs in a fixed order and throws on
 * the first one not found. The root is taken by cast after the lookups succeed.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

/**
 * Holds the views of invisible_quran_layout, the header drawn above a shared verse image: app
 * icon, sura title, web address and a strip of theme colours.
 */
public final class InvisibleQuranLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout quranHeaderLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * view1 to view8 and viewBottom are typed as plain View, so only View methods such as
   * setBackgroundColor are available on them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * viewBottom is checked last among the lookups, after view1 to view8.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Called only from bind with every argument already null-checked. The nine View parameters share
   * one type, so their order here and in bind must stay aligned by hand.
   */
  private InvisibleQuranLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout quranHeaderLayout, @NonNull TextView tvTitle, @NonNull TextView tvUrl,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.quranHeaderLayout = quranHeaderLayout;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvisibleQuranLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvisibleQuranLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. addView then runs only when the
    // flag is true, and at that point parent must be non-null.
    View root = inflater.inflate(R.layout.invisible_quran_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvisibleQuranLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivAppIcon, tvTitle, tvUrl, view1 to view8, then viewBottom. With view3 and
    // viewBottom both absent, the exception names view3.
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // quranHeaderLayout is the root itself, and the child lookups search only below the root, so
      // it is taken by casting. rootView and quranHeaderLayout end up as the same object.
      LinearLayout quranHeaderLayout = (LinearLayout) rootView;
      return new InvisibleQuranLayoutBinding((LinearLayout) rootView, ivAppIcon, quranHeaderLayout,
          tvTitle, tvUrl, view1, view2, view3, view4, view5, view6, view7, view8, viewBottom);
    }
    // Only a break from the block reaches here. The resource name of the last assigned id
    // identifies the missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
