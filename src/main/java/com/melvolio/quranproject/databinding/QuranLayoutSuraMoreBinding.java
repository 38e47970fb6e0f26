/*
 * Maps the quran_layout_sura_more tree onto typed fields so the sheet's icons, labels and touch
 * areas can be reached directly. inflate creates the tree with the inflater never attaching,
 * optionally adds it to parent, then calls bind. bind resolves forty-three children by id,
 * thirteen image views, thirteen LinearLayouts and seventeen text views in that group order, and
 * only then builds the holder. The root is cast rather than looked up and serves as both rootView
 * and parentLayout. A missing child stops bind with a NullPointerException naming the first id not
 * found.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

/**
 * Holds the views of quran_layout_sura_more, the sura's more sheet: a title, three section
 * headings and one icon, label and touch area per action.
 */
public final class QuranLayoutSuraMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAutoScroll;

  @NonNull
  public final AppCompatImageView ivChangeQari;

  @NonNull
  public final AppCompatImageView ivDetails;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  @NonNull
  public final AppCompatImageView ivExpandCollapse;

  @NonNull
  public final AppCompatImageView ivFontSize;

  @NonNull
  public final AppCompatImageView ivPlayVerses;

  @NonNull
  public final AppCompatImageView ivReadingMode;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivTajweed;

  @NonNull
  public final AppCompatImageView ivTranslator;

  @NonNull
  public final AppCompatImageView ivTransliteration;

  @NonNull
  public final AppCompatImageView ivWordByWord;

  @NonNull
  public final LinearLayout layoutAutoScroll;

  @NonNull
  public final LinearLayout layoutChangeQari;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutDownloaded;

  @NonNull
  public final LinearLayout layoutExpandCollapse;

  @NonNull
  public final LinearLayout layoutFontSize;

  @NonNull
  public final LinearLayout layoutPlayVerses;

  @NonNull
  public final LinearLayout layoutReadingMode;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTajweed;

  @NonNull
  public final LinearLayout layoutTranslator;

  @NonNull
  public final LinearLayout layoutTransliteration;

  /**
   * Filled by casting the root passed to bind, because findChildViewById does not search the root
   * itself; bind never assigns a separate child view here.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvAutoScroll;

  @NonNull
  public final AppCompatTextView tvChangeQari;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvDownloaded;

  @NonNull
  public final AppCompatTextView tvExpandCollapse;

  /**
   * Like tvSettings, tvSura and tvView, this label has no matching icon or touch area among the
   * fields; it is bound the same way and must exist for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvFeature;

  @NonNull
  public final AppCompatTextView tvFontSize;

  @NonNull
  public final AppCompatTextView tvPlayVerses;

  @NonNull
  public final AppCompatTextView tvReadingMode;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSettings;

  @NonNull
  public final AppCompatTextView tvSura;

  @NonNull
  public final AppCompatTextView tvTajweed;

  @NonNull
  public final AppCompatTextView tvTranslator;

  @NonNull
  public final AppCompatTextView tvTransliteration;

  @NonNull
  public final AppCompatTextView tvView;

  @NonNull
  public final AppCompatTextView tvWordByWord;

  /**
   * Forty-four parameters, most sharing one of three types, so a swapped argument still compiles
   * and binds the wrong view; calls must keep this exact order, which matches the field order.
   */
  private QuranLayoutSuraMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAutoScroll, @NonNull AppCompatImageView ivChangeQari,
      @NonNull AppCompatImageView ivDetails, @NonNull AppCompatImageView ivDownloaded,
      @NonNull AppCompatImageView ivExpandCollapse, @NonNull AppCompatImageView ivFontSize,
      @NonNull AppCompatImageView ivPlayVerses, @NonNull AppCompatImageView ivReadingMode,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivTajweed,
      @NonNull AppCompatImageView ivTranslator, @NonNull AppCompatImageView ivTransliteration,
      @NonNull AppCompatImageView ivWordByWord, @NonNull LinearLayout layoutAutoScroll,
      @NonNull LinearLayout layoutChangeQari, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutDownloaded, @NonNull LinearLayout layoutExpandCollapse,
      @NonNull LinearLayout layoutFontSize, @NonNull LinearLayout layoutPlayVerses,
      @NonNull LinearLayout layoutReadingMode, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutTajweed, @NonNull LinearLayout layoutTranslator,
      @NonNull LinearLayout layoutTransliteration, @NonNull LinearLayout parentLayout,
      @NonNull AppCompatTextView tvAutoScroll, @NonNull AppCompatTextView tvChangeQari,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvDownloaded,
      @NonNull AppCompatTextView tvExpandCollapse, @NonNull AppCompatTextView tvFeature,
      @NonNull AppCompatTextView tvFontSize, @NonNull AppCompatTextView tvPlayVerses,
      @NonNull AppCompatTextView tvReadingMode, @NonNull AppCompatTextView tvSearch,
      @NonNull AppCompatTextView tvSettings, @NonNull AppCompatTextView tvSura,
      @NonNull AppCompatTextView tvTajweed, @NonNull AppCompatTextView tvTranslator,
      @NonNull AppCompatTextView tvTransliteration, @NonNull AppCompatTextView tvView,
      @NonNull AppCompatTextView tvWordByWord) {
    this.rootView = rootView;
    this.ivAutoScroll = ivAutoScroll;
    this.ivChangeQari = ivChangeQari;
    this.ivDetails = ivDetails;
    this.ivDownloaded = ivDownloaded;
    this.ivExpandCollapse = ivExpandCollapse;
    this.ivFontSize = ivFontSize;
    this.ivPlayVerses = ivPlayVerses;
    this.ivReadingMode = ivReadingMode;
    this.ivSearch = ivSearch;
    this.ivTajweed = ivTajweed;
    this.ivTranslator = ivTranslator;
    this.ivTransliteration = ivTransliteration;
    this.ivWordByWord = ivWordByWord;
    this.layoutAutoScroll = layoutAutoScroll;
    this.layoutChangeQari = layoutChangeQari;
    this.layoutDetails = layoutDetails;
    this.layoutDownloaded = layoutDownloaded;
    this.layoutExpandCollapse = layoutExpandCollapse;
    this.layoutFontSize = layoutFontSize;
    this.layoutPlayVerses = layoutPlayVerses;
    this.layoutReadingMode = layoutReadingMode;
    this.layoutSearch = layoutSearch;
    this.layoutTajweed = layoutTajweed;
    this.layoutTranslator = layoutTranslator;
    this.layoutTransliteration = layoutTransliteration;
    this.parentLayout = parentLayout;
    this.tvAutoScroll = tvAutoScroll;
    this.tvChangeQari = tvChangeQari;
    this.tvDetails = tvDetails;
    this.tvDownloaded = tvDownloaded;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvFeature = tvFeature;
    this.tvFontSize = tvFontSize;
    this.tvPlayVerses = tvPlayVerses;
    this.tvReadingMode = tvReadingMode;
    this.tvSearch = tvSearch;
    this.tvSettings = tvSettings;
    this.tvSura = tvSura;
    this.tvTajweed = tvTajweed;
    this.tvTranslator = tvTranslator;
    this.tvTransliteration = tvTransliteration;
    this.tvView = tvView;
    this.tvWordByWord = tvWordByWord;
  }

  /**
   * Typed as LinearLayout, narrowing the View return of ViewBinding.getRoot, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranLayoutSuraMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutSuraMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so this call returns the layout's own root; passing true would
    // return parent, and the cast in bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.quran_layout_sura_more, parent, false);
    // parent is marked @Nullable but must be non-null when attachToParent is true, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLayoutSuraMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that was not found.
    int id;
    // Every lookup below follows one pattern: set id, search, and break out of this block on null.
    // Reaching the return at its end proves all forty-three views exist.
    missingId: {
      id = R.id.ivAutoScroll;
      // findChildViewById searches the root's children and their subtrees and returns null when no
      // view has the id; it never returns the root.
      AppCompatImageView ivAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoScroll == null) {
        break missingId;
      }

      id = R.id.ivChangeQari;
      AppCompatImageView ivChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeQari == null) {
        break missingId;
      }

      id = R.id.ivDetails;
      AppCompatImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      // ivExpandCollapse is the fifth lookup; if it is missing, the four image views already found
      // are discarded and the message names R.id.ivExpandCollapse.
      id = R.id.ivExpandCollapse;
      AppCompatImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.ivFontSize;
      AppCompatImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      // A layout missing both ivPlayVerses and tvPlayVerses reports ivPlayVerses, because icons
      // are searched before labels.
      id = R.id.ivPlayVerses;
      AppCompatImageView ivPlayVerses = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVerses == null) {
        break missingId;
      }

      id = R.id.ivReadingMode;
      AppCompatImageView ivReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingMode == null) {
        break missingId;
      }

      // Several ids here, such as ivSearch, layoutSearch and layoutAutoScroll, also name views in
      // the bottom bar layout; each bind searches only its own rootView, so the two bindings never
      // pick up each other's views.
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTajweed;
      AppCompatImageView ivTajweed = ViewBindings.findChildViewById(rootView, id);
      if (ivTajweed == null) {
        break missingId;
      }

      id = R.id.ivTranslator;
      AppCompatImageView ivTranslator = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslator == null) {
        break missingId;
      }

      id = R.id.ivTransliteration;
      AppCompatImageView ivTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (ivTransliteration == null) {
        break missingId;
      }

      // Last of the thirteen image lookups; the LinearLayout group starts next.
      id = R.id.ivWordByWord;
      AppCompatImageView ivWordByWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWordByWord == null) {
        break missingId;
      }

      // Touch areas are searched after all icons, so a layout missing both an icon and a touch
      // area reports the icon's id.
      id = R.id.layoutAutoScroll;
      LinearLayout layoutAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoScroll == null) {
        break missingId;
      }

      id = R.id.layoutChangeQari;
      LinearLayout layoutChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeQari == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutDownloaded;
      LinearLayout layoutDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloaded == null) {
        break missingId;
      }

      id = R.id.layoutExpandCollapse;
      LinearLayout layoutExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandCollapse == null) {
        break missingId;
      }

      id = R.id.layoutFontSize;
      LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontSize == null) {
        break missingId;
      }

      id = R.id.layoutPlayVerses;
      LinearLayout layoutPlayVerses = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayVerses == null) {
        break missingId;
      }

      id = R.id.layoutReadingMode;
      LinearLayout layoutReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadingMode == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTajweed;
      LinearLayout layoutTajweed = ViewBindings.findChildViewById(rootView, id);
      if (layoutTajweed == null) {
        break missingId;
      }

      id = R.id.layoutTranslator;
      LinearLayout layoutTranslator = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslator == null) {
        break missingId;
      }

      // layoutTransliteration is the twenty-sixth lookup and the last LinearLayout search;
      // parentLayout is not searched, it comes from the root below.
      id = R.id.layoutTransliteration;
      LinearLayout layoutTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransliteration == null) {
        break missingId;
      }

      // Labels come last, so a missing label is reported only when every icon and touch area was
      // found.
      id = R.id.tvAutoScroll;
      // The generic result is cast to AppCompatTextView on assignment; a view of an unrelated
      // class under this id throws ClassCastException instead of breaking out.
      AppCompatTextView tvAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoScroll == null) {
        break missingId;
      }

      id = R.id.tvChangeQari;
      AppCompatTextView tvChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeQari == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDownloaded;
      AppCompatTextView tvDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloaded == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapse;
      AppCompatTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      AppCompatTextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      AppCompatTextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvPlayVerses;
      AppCompatTextView tvPlayVerses = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVerses == null) {
        break missingId;
      }

      id = R.id.tvReadingMode;
      AppCompatTextView tvReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingMode == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // tvSettings has no icon or touch area to go with it, so its only requirement is this
      // lookup; removing it from the layout makes every bind of this sheet throw.
      id = R.id.tvSettings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // tvSura is the thirty-eighth lookup: all twenty-six icons and touch areas plus eleven
      // labels come before it, so it is reported only in a layout that has all of those.
      id = R.id.tvSura;
      AppCompatTextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.tvTajweed;
      AppCompatTextView tvTajweed = ViewBindings.findChildViewById(rootView, id);
      if (tvTajweed == null) {
        break missingId;
      }

      id = R.id.tvTranslator;
      AppCompatTextView tvTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslator == null) {
        break missingId;
      }

      id = R.id.tvTransliteration;
      AppCompatTextView tvTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliteration == null) {
        break missingId;
      }

      // Like tvSettings, a label with no matching icon or touch area; it is the forty-second
      // lookup.
      id = R.id.tvView;
      AppCompatTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Forty-third and final lookup; past this check every local is non-null.
      id = R.id.tvWordByWord;
      AppCompatTextView tvWordByWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWordByWord == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a LinearLayout throws ClassCastException
      // here, after all forty-three lookups succeeded.
      LinearLayout parentLayout = (LinearLayout) rootView;
      // Passes the same root twice, as rootView and as parentLayout, so both fields and getRoot
      // refer to one view.
      return new QuranLayoutSuraMoreBinding((LinearLayout) rootView, ivAutoScroll, ivChangeQari,
          ivDetails, ivDownloaded, ivExpandCollapse, ivFontSize, ivPlayVerses, ivReadingMode,
          ivSearch, ivTajweed, ivTranslator, ivTransliteration, ivWordByWord, layoutAutoScroll,
          layoutChangeQari, layoutDetails, layoutDownloaded, layoutExpandCollapse, layoutFontSize,
          layoutPlayVerses, layoutReadingMode, layoutSearch, layoutTajweed, layoutTranslator,
          layoutTransliteration, parentLayout, tvAutoScroll, tvChangeQari, tvDetails, tvDownloaded,
          tvExpandCollapse, tvFeature, tvFontSize, tvPlayVerses, tvReadingMode, tvSearch,
          tvSettings, tvSura, tvTajweed, tvTranslator, tvTransliteration, tvView, tvWordByWord);
    }
    // Reached only via break. Example: if every view but tvView exists, id is R.id.tvView and the
    // message reads Missing required view with ID: followed by the package:id/tvView name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
