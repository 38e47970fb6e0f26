/*
 * Wraps the inflated reading screen so callers reach its parts through typed fields, with the
 * included app bar exposed as its own nested binding. Both inflate methods end in bind. bind finds
 * each required child by id, binds the app bar through QuranAppBarBinding, and throws naming the
 * first missing id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.fastscroll.FastScrollScrollView;
import com.melvolio.quranproject.R;

/**
 * Holds the views of quran_sura_para_details, the continuous reading screen of a sura or a para:
 * status bar spacer, app bar, and the Arabic text in a fast-scroll scroll view with a progress bar.
 */
public final class QuranSuraParaDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: it is built from the included layout's root, so the app bar's
   * own children are reached through it.
   */
  @NonNull
  public final QuranAppBarBinding appBar;

  /**
   * Same object as the root LinearLayout; bind assigns it by cast, so it needs no id of its own.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollScrollView scrollView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final TextView tvReading;

  private QuranSuraParaDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull QuranAppBarBinding appBar, @NonNull LinearLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull FastScrollScrollView scrollView,
      @NonNull View statusBarBackground, @NonNull TextView tvReading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.statusBarBackground = statusBarBackground;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSuraParaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSuraParaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back for bind's cast. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.quran_sura_para_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSuraParaDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // Found as a plain View under the id app_bar, since only its root is needed to hand to the
      // nested binding.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Bound as soon as its root is found, before the remaining lookups of this layout run.
      QuranAppBarBinding binding_appBar = QuranAppBarBinding.bind(appBar);

      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tvReading;
      TextView tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      return new QuranSuraParaDetailsBinding((LinearLayout) rootView, binding_appBar, parentLayout,
          progressBar, scrollView, statusBarBackground, tvReading);
    }
    // Reached only after a break, with id still holding the failed lookup; a missing tvReading
    // yields a message ending in ":id/tvReading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
