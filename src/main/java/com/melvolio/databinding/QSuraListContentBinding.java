/*
 * Binds the views of the q_sura_list_content layout to typed fields. inflate creates the tree and
 * gives its root to bind, which checks seven child IDs in order and throws a NullPointerException
 * naming the first one not found. The root must be a RelativeLayout, and it serves as both the
 * stored root and mainContainer.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QSuraListContentBinding implements ViewBinding {
  /**
   * Same object as mainContainer; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView suraHeader;

  @NonNull
  public final RelativeLayout upperLayout;

  @NonNull
  public final TextView viewMeaning;

  @NonNull
  public final View viewSura;

  @NonNull
  public final TextView viewSuraIndex;

  @NonNull
  public final TextView viewSuraNameAra;

  @NonNull
  public final TextView viewSuraNameBng;

  /**
   * Called only from bind, after every view has been found.
   */
  private QSuraListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull TextView suraHeader,
      @NonNull RelativeLayout upperLayout, @NonNull TextView viewMeaning, @NonNull View viewSura,
      @NonNull TextView viewSuraIndex, @NonNull TextView viewSuraNameAra,
      @NonNull TextView viewSuraNameBng) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.suraHeader = suraHeader;
    this.upperLayout = upperLayout;
    this.viewMeaning = viewMeaning;
    this.viewSura = viewSura;
    this.viewSuraIndex = viewSuraIndex;
    this.viewSuraNameAra = viewSuraNameAra;
    this.viewSuraNameBng = viewSuraNameBng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QSuraListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QSuraListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root and not parent; parent only
    // supplies layout params. With attachToParent true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.q_sura_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QSuraListContentBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the message after a break names the missing view.
    int id;
    missingId: {
      // mainContainer is the root, cast rather than looked up; a root of another type throws
      // ClassCastException before any lookup runs.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      // The search covers the views under the root. The first null breaks to the throw, so if
      // suraHeader and viewSura are both missing, only suraHeader is reported.
      id = R.id.suraHeader;
      TextView suraHeader = ViewBindings.findChildViewById(rootView, id);
      if (suraHeader == null) {
        break missingId;
      }

      id = R.id.upper_layout;
      RelativeLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      id = R.id.view_meaning;
      TextView viewMeaning = ViewBindings.findChildViewById(rootView, id);
      if (viewMeaning == null) {
        break missingId;
      }

      id = R.id.viewSura;
      View viewSura = ViewBindings.findChildViewById(rootView, id);
      if (viewSura == null) {
        break missingId;
      }

      id = R.id.view_sura_index;
      TextView viewSuraIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraIndex == null) {
        break missingId;
      }

      id = R.id.view_sura_name_ara;
      TextView viewSuraNameAra = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameAra == null) {
        break missingId;
      }

      id = R.id.view_sura_name_bng;
      TextView viewSuraNameBng = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameBng == null) {
        break missingId;
      }

      return new QSuraListContentBinding((RelativeLayout) rootView, mainContainer, suraHeader,
          upperLayout, viewMeaning, viewSura, viewSuraIndex, viewSuraNameAra, viewSuraNameBng);
    }
    // Converts the recorded ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
