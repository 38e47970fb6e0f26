/*
 * Binds the views of the q_sura_ayat_layout layout to typed final fields, so callers use them
 * directly instead of searching by ID. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up ten child views in a fixed order and builds the object only if all
 * ten are found; otherwise it throws a NullPointerException that names the first ID it could not
 * find. The root must be a LinearLayout, because it is cast once for paraView and once for the
 * stored root, so those two fields hold the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QSuraAyatLayoutBinding implements ViewBinding {
  /**
   * Same instance as paraView; getRoot hands it to callers, for example to add it to a window or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSuraAyat;

  @NonNull
  public final LinearLayout layoutSuraVerseTitle;

  @NonNull
  public final ListView navSuraList;

  @NonNull
  public final LinearLayout paraView;

  @NonNull
  public final AppCompatTextView tvSura;

  @NonNull
  public final AppCompatTextView tvSuraNameNative;

  @NonNull
  public final AppCompatTextView tvVerse;

  @NonNull
  public final ListView verseList;

  @NonNull
  public final View viewSAParaNameBorder;

  @NonNull
  public final View viewSuraVerseBorder;

  @NonNull
  public final View viewSuraVerseListSeparator;

  /**
   * Private, so instances come only from bind, which passes a view for every argument.
   */
  private QSuraAyatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSuraAyat, @NonNull LinearLayout layoutSuraVerseTitle,
      @NonNull ListView navSuraList, @NonNull LinearLayout paraView,
      @NonNull AppCompatTextView tvSura, @NonNull AppCompatTextView tvSuraNameNative,
      @NonNull AppCompatTextView tvVerse, @NonNull ListView verseList,
      @NonNull View viewSAParaNameBorder, @NonNull View viewSuraVerseBorder,
      @NonNull View viewSuraVerseListSeparator) {
    this.rootView = rootView;
    this.layoutSuraAyat = layoutSuraAyat;
    this.layoutSuraVerseTitle = layoutSuraVerseTitle;
    this.navSuraList = navSuraList;
    this.paraView = paraView;
    this.tvSura = tvSura;
    this.tvSuraNameNative = tvSuraNameNative;
    this.tvVerse = tvVerse;
    this.verseList = verseList;
    this.viewSAParaNameBorder = viewSAParaNameBorder;
    this.viewSuraVerseBorder = viewSuraVerseBorder;
    this.viewSuraVerseListSeparator = viewSuraVerseListSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QSuraAyatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the container the
    // caller later adds it to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QSuraAyatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs; parent, if given, only supplies layout params. When attachToParent is true the
    // root is added on the next line instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.q_sura_ayat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QSuraAyatLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message can name the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and reaching the return
    // means all ten views were found. The order decides what is reported: if both tvSura and
    // verseList are absent, only tvSura is named. A view found under an ID but of another type
    // fails on assignment with ClassCastException.
    missingId: {
      id = R.id.layoutSuraAyat;
      LinearLayout layoutSuraAyat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuraAyat == null) {
        break missingId;
      }

      id = R.id.layoutSuraVerseTitle;
      LinearLayout layoutSuraVerseTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuraVerseTitle == null) {
        break missingId;
      }

      id = R.id.navSuraList;
      ListView navSuraList = ViewBindings.findChildViewById(rootView, id);
      if (navSuraList == null) {
        break missingId;
      }

      // No lookup here, because paraView is the root itself; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout paraView = (LinearLayout) rootView;

      id = R.id.tvSura;
      AppCompatTextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.tvSuraNameNative;
      AppCompatTextView tvSuraNameNative = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraNameNative == null) {
        break missingId;
      }

      // This ID comes from com.melvolio.hafeziquran.R, not com.melvolio.R. The view is found only if that
      // constant matches the ID used in the inflated layout.
      id = com.melvolio.hafeziquran.R.id.tvVerse;
      AppCompatTextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = R.id.verseList;
      ListView verseList = ViewBindings.findChildViewById(rootView, id);
      if (verseList == null) {
        break missingId;
      }

      id = R.id.viewSAParaNameBorder;
      View viewSAParaNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSAParaNameBorder == null) {
        break missingId;
      }

      id = R.id.viewSuraVerseBorder;
      View viewSuraVerseBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraVerseBorder == null) {
        break missingId;
      }

      id = R.id.viewSuraVerseListSeparator;
      View viewSuraVerseListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraVerseListSeparator == null) {
        break missingId;
      }

      return new QSuraAyatLayoutBinding((LinearLayout) rootView, layoutSuraAyat,
          layoutSuraVerseTitle, navSuraList, paraView, tvSura, tvSuraNameNative, tvVerse, verseList,
          viewSAParaNameBorder, viewSuraVerseBorder, viewSuraVerseListSeparator);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message, and
    // it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
