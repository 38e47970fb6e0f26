/*
 * Binds the quran_dialog_menu layout to sixteen typed final fields: eight RelativeLayout rows and
 * eight text views. inflate creates the view tree and passes its root to bind, which resolves each
 * field by ID in declaration order and stops at the first child that is absent. Only when all
 * sixteen are found does bind call the private constructor, so a constructed binding never holds a
 * null field. The root must be a LinearLayout and is exposed only through getRoot.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranDialogMenuBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutChangeLanguage;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutRate;

  @NonNull
  public final RelativeLayout layoutReciterSetting;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutTranslatorSetting;

  @NonNull
  public final AppCompatTextView translator;

  @NonNull
  public final AppCompatTextView txtChangeLanguage;

  @NonNull
  public final AppCompatTextView txtFeedback;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final AppCompatTextView txtMoreApps;

  @NonNull
  public final AppCompatTextView txtRateApp;

  @NonNull
  public final AppCompatTextView txtShare;

  @NonNull
  public final AppCompatTextView txtreciter;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments
   * arrive in the same order as the field declarations.
   */
  private QuranDialogMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutChangeLanguage, @NonNull RelativeLayout layoutFeedback,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutMore,
      @NonNull RelativeLayout layoutRate, @NonNull RelativeLayout layoutReciterSetting,
      @NonNull RelativeLayout layoutShare, @NonNull RelativeLayout layoutTranslatorSetting,
      @NonNull AppCompatTextView translator, @NonNull AppCompatTextView txtChangeLanguage,
      @NonNull AppCompatTextView txtFeedback, @NonNull AppCompatTextView txtInfo,
      @NonNull AppCompatTextView txtMoreApps, @NonNull AppCompatTextView txtRateApp,
      @NonNull AppCompatTextView txtShare, @NonNull AppCompatTextView txtreciter) {
    this.rootView = rootView;
    this.layoutChangeLanguage = layoutChangeLanguage;
    this.layoutFeedback = layoutFeedback;
    this.layoutInfo = layoutInfo;
    this.layoutMore = layoutMore;
    this.layoutRate = layoutRate;
    this.layoutReciterSetting = layoutReciterSetting;
    this.layoutShare = layoutShare;
    this.layoutTranslatorSetting = layoutTranslatorSetting;
    this.translator = translator;
    this.txtChangeLanguage = txtChangeLanguage;
    this.txtFeedback = txtFeedback;
    this.txtInfo = txtInfo;
    this.txtMoreApps = txtMoreApps;
    this.txtRateApp = txtRateApp;
    this.txtShare = txtShare;
    this.txtreciter = txtreciter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed on, because
    // LayoutInflater.inflate returns the parent, not the inflated root, when asked to attach. The
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.quran_dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDialogMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the ID in id before searching, so a break leaves id pointing at the view
      // that was not found. findChildViewById searches only below rootView.
      id = R.id.layout_change_language;
      RelativeLayout layoutChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeLanguage == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      RelativeLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_more;
      RelativeLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_rate;
      RelativeLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layout_reciter_setting;
      RelativeLayout layoutReciterSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutReciterSetting == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RelativeLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_translator_setting;
      RelativeLayout layoutTranslatorSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslatorSetting == null) {
        break missingId;
      }

      // From here the lookups switch to the text views, so a missing text view is reported only if
      // all eight row layouts were found first.
      id = R.id.translator;
      AppCompatTextView translator = ViewBindings.findChildViewById(rootView, id);
      if (translator == null) {
        break missingId;
      }

      id = R.id.txtChangeLanguage;
      AppCompatTextView txtChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLanguage == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      AppCompatTextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      AppCompatTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtMoreApps;
      AppCompatTextView txtMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreApps == null) {
        break missingId;
      }

      id = R.id.txtRateApp;
      AppCompatTextView txtRateApp = ViewBindings.findChildViewById(rootView, id);
      if (txtRateApp == null) {
        break missingId;
      }

      id = R.id.txtShare;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, control falls through to the return, and the
      // exception path after the block is skipped.
      id = R.id.txtreciter;
      AppCompatTextView txtreciter = ViewBindings.findChildViewById(rootView, id);
      if (txtreciter == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a LinearLayout throws
      // ClassCastException after all sixteen lookups succeed.
      return new QuranDialogMenuBinding((LinearLayout) rootView, layoutChangeLanguage,
          layoutFeedback, layoutInfo, layoutMore, layoutRate, layoutReciterSetting, layoutShare,
          layoutTranslatorSetting, translator, txtChangeLanguage, txtFeedback, txtInfo, txtMoreApps,
          txtRateApp, txtShare, txtreciter);
    }
    // For example, if layout_more is absent, the first three lookups succeed and the fourth breaks
    // with id equal to R.id.layout_more. The exception names that resource, and the later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
