/*
 * Gives typed access to the views of fragment_quran_search through sixteen public fields, one of
 * which is the RelativeLayout root itself. Several views come in same-typed pairs, such as the two
 * autocomplete views, the two list views and the two search layouts. inflate creates the tree and
 * hands it to bind, which resolves every view by id in a fixed order. It passes them to the
 * private constructor only when all are present, and the first missing id ends the method with a
 * NullPointerException.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class FragmentQuranSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the first lookup in bind, so if this view is absent it is reported ahead of every
   * other view.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView ArabicautoCompleteView;

  @NonNull
  public final AppCompatTextView arabicButton;

  @NonNull
  public final AppCompatTextView arabicText;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteView;

  @NonNull
  public final AppCompatTextView baanglaText;

  @NonNull
  public final RelativeLayout banglaArabic;

  @NonNull
  public final AppCompatTextView banglaButton;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Same object as rootView; bind takes it from the root with a cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSearchContent;

  @NonNull
  public final AppCompatTextView noItemView;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout searchLayoutarabic;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final ListView searchListViewarabic;

  /**
   * Arguments are positional and many share a type, so a swapped pair in the call from bind would
   * still compile but would bind the wrong view to a field.
   */
  private FragmentQuranSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView ArabicautoCompleteView,
      @NonNull AppCompatTextView arabicButton, @NonNull AppCompatTextView arabicText,
      @NonNull AppCompatAutoCompleteTextView autoCompleteView,
      @NonNull AppCompatTextView baanglaText, @NonNull RelativeLayout banglaArabic,
      @NonNull AppCompatTextView banglaButton, @NonNull LinearLayout buttonLayout,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutSearchContent,
      @NonNull AppCompatTextView noItemView, @NonNull ProgressBar progressBarSearch,
      @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout searchLayoutarabic,
      @NonNull ListView searchListView, @NonNull ListView searchListViewarabic) {
    this.rootView = rootView;
    this.ArabicautoCompleteView = ArabicautoCompleteView;
    this.arabicButton = arabicButton;
    this.arabicText = arabicText;
    this.autoCompleteView = autoCompleteView;
    this.baanglaText = baanglaText;
    this.banglaArabic = banglaArabic;
    this.banglaButton = banglaButton;
    this.buttonLayout = buttonLayout;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContent = layoutSearchContent;
    this.noItemView = noItemView;
    this.progressBarSearch = progressBarSearch;
    this.searchLayout = searchLayout;
    this.searchLayoutarabic = searchLayoutarabic;
    this.searchListView = searchListView;
    this.searchListViewarabic = searchListViewarabic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root view itself reaches bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_quran_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The order of these lookups decides which id the message names when several are missing;
      // for example, with arabicButton and searchListView both absent it names arabicButton.
      id = R.id.ArabicautoCompleteView;
      AppCompatAutoCompleteTextView ArabicautoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (ArabicautoCompleteView == null) {
        break missingId;
      }

      id = R.id.arabicButton;
      AppCompatTextView arabicButton = ViewBindings.findChildViewById(rootView, id);
      if (arabicButton == null) {
        break missingId;
      }

      id = R.id.arabic_text;
      AppCompatTextView arabicText = ViewBindings.findChildViewById(rootView, id);
      if (arabicText == null) {
        break missingId;
      }

      id = R.id.autoCompleteView;
      AppCompatAutoCompleteTextView autoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteView == null) {
        break missingId;
      }

      id = R.id.baangla_text;
      AppCompatTextView baanglaText = ViewBindings.findChildViewById(rootView, id);
      if (baanglaText == null) {
        break missingId;
      }

      id = R.id.bangla_arabic;
      RelativeLayout banglaArabic = ViewBindings.findChildViewById(rootView, id);
      if (banglaArabic == null) {
        break missingId;
      }

      id = R.id.banglaButton;
      AppCompatTextView banglaButton = ViewBindings.findChildViewById(rootView, id);
      if (banglaButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Unlike the lookups, this cast cannot break to the error path: a root that is not a
      // RelativeLayout throws ClassCastException here, before layoutSearchContent and the later
      // ids are checked.
      RelativeLayout layoutSearch = (RelativeLayout) rootView;

      id = R.id.layoutSearchContent;
      RelativeLayout layoutSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContent == null) {
        break missingId;
      }

      id = R.id.no_item_view;
      AppCompatTextView noItemView = ViewBindings.findChildViewById(rootView, id);
      if (noItemView == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchLayoutarabic;
      RelativeLayout searchLayoutarabic = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutarabic == null) {
        break missingId;
      }

      id = R.id.searchListView;
      ListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.searchListViewarabic;
      ListView searchListViewarabic = ViewBindings.findChildViewById(rootView, id);
      if (searchListViewarabic == null) {
        break missingId;
      }

      // Every argument has passed its null check by now; rootView is cast again for the root
      // field, giving the same object as layoutSearch.
      return new FragmentQuranSearchBinding((RelativeLayout) rootView, ArabicautoCompleteView,
          arabicButton, arabicText, autoCompleteView, baanglaText, banglaArabic, banglaButton,
          buttonLayout, layoutSearch, layoutSearchContent, noItemView, progressBarSearch,
          searchLayout, searchLayoutarabic, searchListView, searchListViewarabic);
    }
    // id holds the last id assigned before the break, so if only searchListViewarabic is absent
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
