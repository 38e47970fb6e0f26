/*
 * Holds typed references into the fragment_book_mark_list tree: a list, a text view and a progress
 * bar, plus the RelativeLayout root, which is exposed twice. inflate only builds the view tree and
 * hands it to bind. bind checks the children in order and throws a NullPointerException naming the
 * first absent id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class FragmentBookMarkListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout and stores it in both fields,
   * so this view needs no id lookup.
   */
  @NonNull
  public final RelativeLayout layoutBookmark;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AppCompatTextView noItemView;

  @NonNull
  public final ProgressBar progressBarBookmark;

  private FragmentBookMarkListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBookmark, @NonNull ListView listView,
      @NonNull AppCompatTextView noItemView, @NonNull ProgressBar progressBarBookmark) {
    this.rootView = rootView;
    this.layoutBookmark = layoutBookmark;
    this.listView = listView;
    this.noItemView = noItemView;
    this.progressBarBookmark = progressBarBookmark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookMarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the attach happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_mark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookMarkListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing id is checked.
      RelativeLayout layoutBookmark = (RelativeLayout) rootView;

      id = R.id.list_view;
      // The generic lookup casts its result to the assigned type, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_item_view;
      AppCompatTextView noItemView = ViewBindings.findChildViewById(rootView, id);
      if (noItemView == null) {
        break missingId;
      }

      // This id is read from com.melvolio.hafeziquran.R while the layout comes from com.melvolio.R. The
      // value must still match the id inside the inflated layout.
      id = com.melvolio.hafeziquran.R.id.progressBarBookmark;
      ProgressBar progressBarBookmark = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBookmark == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first two arguments are the same object.
      return new FragmentBookMarkListBinding((RelativeLayout) rootView, layoutBookmark, listView,
          noItemView, progressBarBookmark);
    }
    // Reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
