/*
 * Binds the home_header_new tree: one image view, two LinearLayout containers and seven text
 * views, all under a RelativeLayout root. Besides standalone use through inflate, this class is
 * reached from FragmentHomeBinding.bind. That method finds the header view inside the home layout
 * and passes it to bind here, so a missing header child surfaces while the home screen is being
 * bound. bind checks each of the ten children in a fixed order and calls the private constructor
 * only when all are found.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class HomeHeaderNewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; when bound from FragmentHomeBinding, it is the view found there
   * under the layoutFullHeader id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the first lookup in bind, so its id is the one reported when the header view holds
   * none of the expected children.
   */
  @NonNull
  public final AppCompatImageView ivReloadHijriDate;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutPrayer;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDateBng;

  @NonNull
  public final AppCompatTextView tvDateEng;

  @NonNull
  public final AppCompatTextView tvDateHijri;

  @NonNull
  public final AppCompatTextView tvNextPrayer;

  @NonNull
  public final AppCompatTextView tvPrayerName;

  @NonNull
  public final AppCompatTextView tvPrayerTime;

  /**
   * Seven of the arguments are AppCompatTextView, so a reordered call in bind would compile yet
   * assign text views to the wrong fields.
   */
  private HomeHeaderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReloadHijriDate, @NonNull LinearLayout layoutCity,
      @NonNull LinearLayout layoutPrayer, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvDateBng, @NonNull AppCompatTextView tvDateEng,
      @NonNull AppCompatTextView tvDateHijri, @NonNull AppCompatTextView tvNextPrayer,
      @NonNull AppCompatTextView tvPrayerName, @NonNull AppCompatTextView tvPrayerTime) {
    this.rootView = rootView;
    this.ivReloadHijriDate = ivReloadHijriDate;
    this.layoutCity = layoutCity;
    this.layoutPrayer = layoutPrayer;
    this.tvCity = tvCity;
    this.tvDateBng = tvDateBng;
    this.tvDateEng = tvDateEng;
    this.tvDateHijri = tvDateHijri;
    this.tvNextPrayer = tvNextPrayer;
    this.tvPrayerName = tvPrayerName;
    this.tvPrayerTime = tvPrayerTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached header with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the header root; attaching below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow this order, so with tvCity and tvPrayerTime both absent the message names
      // tvCity, which comes first.
      id = R.id.ivReloadHijriDate;
      AppCompatImageView ivReloadHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (ivReloadHijriDate == null) {
        break missingId;
      }

      id = R.id.layoutCity;
      LinearLayout layoutCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layoutPrayer;
      LinearLayout layoutPrayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrayer == null) {
        break missingId;
      }

      // Each lookup casts to its declared type, so a view with this id but a different class
      // throws ClassCastException instead of taking the missing-id path.
      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDateBng;
      AppCompatTextView tvDateBng = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBng == null) {
        break missingId;
      }

      id = R.id.tvDateEng;
      AppCompatTextView tvDateEng = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEng == null) {
        break missingId;
      }

      id = R.id.tvDateHijri;
      AppCompatTextView tvDateHijri = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHijri == null) {
        break missingId;
      }

      id = R.id.tvNextPrayer;
      AppCompatTextView tvNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayer == null) {
        break missingId;
      }

      id = R.id.tvPrayerName;
      AppCompatTextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerName == null) {
        break missingId;
      }

      id = R.id.tvPrayerTime;
      AppCompatTextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; when called from FragmentHomeBinding, a header view of
      // another type fails this cast there as well.
      return new HomeHeaderNewBinding((RelativeLayout) rootView, ivReloadHijriDate, layoutCity,
          layoutPrayer, tvCity, tvDateBng, tvDateEng, tvDateHijri, tvNextPrayer, tvPrayerName,
          tvPrayerTime);
    }
    // Only reached through a break, so id names the child whose lookup returned null, converted by
    // getResourceName into its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
