/*
 * Binds layout_dialog_search, the search dialog. It exposes twenty-four views: search type
 * controls, a word search input with a translators button, sura and verse inputs each with an
 * EditText, a TextView, a close icon and a spinner, and the final search button. inflate calls
 * bind, which resolves the twenty-three child IDs in a fixed order and throws on the first missing
 * one. It then takes layoutSearch by casting the root. Callers reach every control through the
 * public final fields.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.skydoves.powerspinner.PowerSpinnerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.quranproject.R;

/**
 * Holds the views of layout_dialog_search, the search dialog: word search or sura and verse jump. layoutSearch is the root itself.
 */
public final class LayoutDialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSearchType;

  /**
   * A PowerSpinnerView from the skydoves powerspinner library. This binding only locates it, and
   * leaving its items and selection to the caller.
   */
  @NonNull
  public final PowerSpinnerView spSearchType;

  @NonNull
  public final RadioGroup rgSearchType;

  /**
   * The two radio buttons are bound separately from rgSearchType, so callers can reach each button
   * directly without going through the group.
   */
  @NonNull
  public final RadioButton rbQuranSearch;

  @NonNull
  public final RadioButton rbSuraSearch;

  /**
   * Container for the word search controls, etSearch and btnTranslators. layoutSuraSearchView is a
   * separate container bound alongside it.
   */
  @NonNull
  public final LinearLayout layoutWordSearchView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Button btnTranslators;

  /**
   * Container for the sura and verse jump controls. Its sura half and verse half are also bound
   * individually as layoutSuraView and layoutVerseView.
   */
  @NonNull
  public final LinearLayout layoutSuraSearchView;

  @NonNull
  public final LinearLayout layoutSuraView;

  @NonNull
  public final TextView tvSuraTitle;

  @NonNull
  public final EditText etSura;

  @NonNull
  public final TextView tvSura;

  @NonNull
  public final AppCompatImageView ivSuraClose;

  @NonNull
  public final PowerSpinnerView spSuraList;

  /**
   * The verse group mirrors the sura group field for field: a title, an EditText, a TextView, a
   * close icon and a spinner.
   */
  @NonNull
  public final LinearLayout layoutVerseView;

  @NonNull
  public final TextView tvVerseTitle;

  @NonNull
  public final EditText etVerse;

  @NonNull
  public final TextView tvVerse;

  @NonNull
  public final AppCompatImageView ivVerseClose;

  @NonNull
  public final PowerSpinnerView spVerseList;

  @NonNull
  public final Button btnSearch;

  /**
   * Private and reached only from bind, after every lookup has passed. Many parameters share a
   * type (six TextViews, three EditTexts, three spinners), so the argument order in bind must
   * match this list exactly.
   */
  private LayoutDialogSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearch, @NonNull TextView tvTitle, @NonNull TextView tvSearchType, @NonNull PowerSpinnerView spSearchType, @NonNull RadioGroup rgSearchType, @NonNull RadioButton rbQuranSearch, @NonNull RadioButton rbSuraSearch, @NonNull LinearLayout layoutWordSearchView, @NonNull EditText etSearch, @NonNull Button btnTranslators, @NonNull LinearLayout layoutSuraSearchView, @NonNull LinearLayout layoutSuraView, @NonNull TextView tvSuraTitle, @NonNull EditText etSura, @NonNull TextView tvSura, @NonNull AppCompatImageView ivSuraClose, @NonNull PowerSpinnerView spSuraList, @NonNull LinearLayout layoutVerseView, @NonNull TextView tvVerseTitle, @NonNull EditText etVerse, @NonNull TextView tvVerse, @NonNull AppCompatImageView ivVerseClose, @NonNull PowerSpinnerView spVerseList, @NonNull Button btnSearch) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.tvTitle = tvTitle;
    this.tvSearchType = tvSearchType;
    this.spSearchType = spSearchType;
    this.rgSearchType = rgSearchType;
    this.rbQuranSearch = rbQuranSearch;
    this.rbSuraSearch = rbSuraSearch;
    this.layoutWordSearchView = layoutWordSearchView;
    this.etSearch = etSearch;
    this.btnTranslators = btnTranslators;
    this.layoutSuraSearchView = layoutSuraSearchView;
    this.layoutSuraView = layoutSuraView;
    this.tvSuraTitle = tvSuraTitle;
    this.etSura = etSura;
    this.tvSura = tvSura;
    this.ivSuraClose = ivSuraClose;
    this.spSuraList = spSuraList;
    this.layoutVerseView = layoutVerseView;
    this.tvVerseTitle = tvVerseTitle;
    this.etVerse = etVerse;
    this.tvVerse = tvVerse;
    this.ivVerseClose = ivVerseClose;
    this.spVerseList = spVerseList;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog layout is inflated against the parent without attaching, and attachment is done
    // by the flag alone. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. The first null breaks out, so only the
    // earliest missing view in this order is ever reported.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchType;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      id = R.id.spSearchType;
      PowerSpinnerView spSearchType = ViewBindings.findChildViewById(rootView, id);
      if (spSearchType == null) {
        break missingId;
      }

      id = R.id.rgSearchType;
      RadioGroup rgSearchType = ViewBindings.findChildViewById(rootView, id);
      if (rgSearchType == null) {
        break missingId;
      }

      id = R.id.rbQuranSearch;
      RadioButton rbQuranSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbQuranSearch == null) {
        break missingId;
      }

      id = R.id.rbSuraSearch;
      RadioButton rbSuraSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbSuraSearch == null) {
        break missingId;
      }

      // The word search container and its two controls are checked before any of the sura or verse
      // views.
      id = R.id.layoutWordSearchView;
      LinearLayout layoutWordSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordSearchView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btnTranslators;
      Button btnTranslators = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslators == null) {
        break missingId;
      }

      id = R.id.layoutSuraSearchView;
      LinearLayout layoutSuraSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuraSearchView == null) {
        break missingId;
      }

      id = R.id.layoutSuraView;
      LinearLayout layoutSuraView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuraView == null) {
        break missingId;
      }

      id = R.id.tvSuraTitle;
      TextView tvSuraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraTitle == null) {
        break missingId;
      }

      id = R.id.etSura;
      EditText etSura = ViewBindings.findChildViewById(rootView, id);
      if (etSura == null) {
        break missingId;
      }

      id = R.id.tvSura;
      TextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.ivSuraClose;
      AppCompatImageView ivSuraClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSuraClose == null) {
        break missingId;
      }

      // spSuraList is the last sura lookup. The verse group that follows is checked in the same
      // sequence as the sura group.
      id = R.id.spSuraList;
      PowerSpinnerView spSuraList = ViewBindings.findChildViewById(rootView, id);
      if (spSuraList == null) {
        break missingId;
      }

      id = R.id.layoutVerseView;
      LinearLayout layoutVerseView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerseView == null) {
        break missingId;
      }

      id = R.id.tvVerseTitle;
      TextView tvVerseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseTitle == null) {
        break missingId;
      }

      id = R.id.etVerse;
      EditText etVerse = ViewBindings.findChildViewById(rootView, id);
      if (etVerse == null) {
        break missingId;
      }

      id = R.id.tvVerse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = R.id.ivVerseClose;
      AppCompatImageView ivVerseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseClose == null) {
        break missingId;
      }

      id = R.id.spVerseList;
      PowerSpinnerView spVerseList = ViewBindings.findChildViewById(rootView, id);
      if (spVerseList == null) {
        break missingId;
      }

      // btnSearch is the last child checked. A failure here means every other control in the
      // dialog was found.
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // layoutSearch is the root itself and lies outside the search, which only covers views below
      // the root, so it is obtained by casting. A root of another type throws ClassCastException.
      LinearLayout layoutSearch = (LinearLayout) rootView;

      // Both the private root and layoutSearch receive the same LinearLayout. Every other argument
      // has already passed its null check.
      return new LayoutDialogSearchBinding((LinearLayout) rootView, layoutSearch, tvTitle, tvSearchType, spSearchType, rgSearchType, rbQuranSearch, rbSuraSearch, layoutWordSearchView, etSearch, btnTranslators, layoutSuraSearchView, layoutSuraView, tvSuraTitle, etSura, tvSura, ivSuraClose, spSuraList, layoutVerseView, tvVerseTitle, etVerse, tvVerse, ivVerseClose, spVerseList, btnSearch);
    }
    // Only a break reaches this point. The resource name of the stored id, such as
    // package:id/etVerse, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
