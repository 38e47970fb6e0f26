/*
 * Connects the views of the quran_search_list_3 layout to typed fields so callers reach them
 * without their own lookups. Both inflate variants build the view tree from that layout and pass
 * its root to bind. bind searches for sixteen child views by ID and hands them, with the root cast
 * to LinearLayout, to the private constructor. A binding object therefore exists only when every
 * listed view was found, and the first absent one ends bind with a NullPointerException. Callers
 * show or attach getRoot and work with the parts through the public fields.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.quran.necessary.woozzu.IndexableListView;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the one
 * tree it was bound to, even if views are later removed from that tree.
 */
public final class QuranSearchList3Binding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView ArabicautoCompleteView;

  @NonNull
  public final AppCompatTextView arabicButton;

  @NonNull
  public final TextView arabicText;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteView;

  @NonNull
  public final TextView baanglaText;

  @NonNull
  public final RelativeLayout banglaArabic;

  @NonNull
  public final AppCompatTextView banglaButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatTextView headerDetails;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final View navBarBackground;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout searchLayoutarabic;

  /**
   * Both list fields are typed as the app's IndexableListView, so the layout must hold that class
   * at these IDs; a view of another class there makes the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final IndexableListView searchListView;

  @NonNull
  public final IndexableListView searchListViewarabic;

  @NonNull
  public final View statusBarBackground;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every child
   * argument.
   */
  private QuranSearchList3Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView ArabicautoCompleteView,
      @NonNull AppCompatTextView arabicButton, @NonNull TextView arabicText,
      @NonNull AppCompatAutoCompleteTextView autoCompleteView, @NonNull TextView baanglaText,
      @NonNull RelativeLayout banglaArabic, @NonNull AppCompatTextView banglaButton,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatTextView headerDetails,
      @NonNull AppCompatTextView headerTitle, @NonNull View navBarBackground,
      @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout searchLayoutarabic,
      @NonNull IndexableListView searchListView, @NonNull IndexableListView searchListViewarabic,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.ArabicautoCompleteView = ArabicautoCompleteView;
    this.arabicButton = arabicButton;
    this.arabicText = arabicText;
    this.autoCompleteView = autoCompleteView;
    this.baanglaText = baanglaText;
    this.banglaArabic = banglaArabic;
    this.banglaButton = banglaButton;
    this.buttonLayout = buttonLayout;
    this.headerDetails = headerDetails;
    this.headerTitle = headerTitle;
    this.navBarBackground = navBarBackground;
    this.searchLayout = searchLayout;
    this.searchLayoutarabic = searchLayoutarabic;
    this.searchListView = searchListView;
    this.searchListViewarabic = searchListViewarabic;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSearchList3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root is detached and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSearchList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from parent
    // without attaching it; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.quran_search_list_3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static QuranSearchList3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching and breaks out of this block on a null
    // result, so id still holds the failed ID when the code below builds the message. For example,
    // if arabic_text is absent, the third search breaks with id equal to R.id.arabic_text, and the
    // later searches are never tried.
    missingId: {
      id = R.id.ArabicautoCompleteView;
      // findChildViewById searches below the root and returns null, not an exception, when no view
      // has the ID.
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
      TextView arabicText = ViewBindings.findChildViewById(rootView, id);
      if (arabicText == null) {
        break missingId;
      }

      id = R.id.autoCompleteView;
      AppCompatAutoCompleteTextView autoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteView == null) {
        break missingId;
      }

      id = R.id.baangla_text;
      TextView baanglaText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.header_details;
      AppCompatTextView headerDetails = ViewBindings.findChildViewById(rootView, id);
      if (headerDetails == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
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
      IndexableListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.searchListViewarabic;
      IndexableListView searchListViewarabic = ViewBindings.findChildViewById(rootView, id);
      if (searchListViewarabic == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // Reached only after all sixteen searches succeeded; the cast requires the layout's top
      // element to be a LinearLayout and otherwise throws ClassCastException.
      return new QuranSearchList3Binding((LinearLayout) rootView, ArabicautoCompleteView, arabicButton,
          arabicText, autoCompleteView, baanglaText, banglaArabic, banglaButton, buttonLayout,
          headerDetails, headerTitle, navBarBackground, searchLayout, searchLayoutarabic,
          searchListView, searchListViewarabic, statusBarBackground);
    }
    // getResourceName turns the failed integer ID into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
