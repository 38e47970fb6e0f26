/*
 * Binds the four child views of a quran_search_couning_content layout to typed fields. inflate
 * builds the tree and calls bind. bind looks up count_number, details_page_icon, times and
 * translator_name under the root, in that order, and throws a NullPointerException naming the
 * first one not found. The root itself is cast to RelativeLayout and returned by getRoot().
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranSearchCouningContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView countNumber;

  @NonNull
  public final AppCompatImageView detailsPageIcon;

  @NonNull
  public final AppCompatTextView times;

  @NonNull
  public final AppCompatTextView translatorName;

  private QuranSearchCouningContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView countNumber, @NonNull AppCompatImageView detailsPageIcon,
      @NonNull AppCompatTextView times, @NonNull AppCompatTextView translatorName) {
    this.rootView = rootView;
    this.countNumber = countNumber;
    this.detailsPageIcon = detailsPageIcon;
    this.times = times;
    this.translatorName = translatorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSearchCouningContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSearchCouningContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a given parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.quran_search_couning_content, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSearchCouningContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks here with id left at that lookup's value. If times and
    // translator_name are both absent, the message names times.
    missingId: {
      id = R.id.count_number;
      AppCompatTextView countNumber = ViewBindings.findChildViewById(rootView, id);
      if (countNumber == null) {
        break missingId;
      }

      id = R.id.details_page_icon;
      AppCompatImageView detailsPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsPageIcon == null) {
        break missingId;
      }

      id = R.id.times;
      AppCompatTextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.translator_name;
      AppCompatTextView translatorName = ViewBindings.findChildViewById(rootView, id);
      if (translatorName == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so an absent child is reported
      // before any ClassCastException for a root that is not a RelativeLayout.
      return new QuranSearchCouningContentBinding((RelativeLayout) rootView, countNumber,
          detailsPageIcon, times, translatorName);
    }
    // Reached only by a break; the failed id's resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
