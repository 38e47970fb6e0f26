/*
 * Binds the q_activity_book_list layout, whose LinearLayout root holds an included app bar, two
 * image views and a RecyclerView. inflate creates the layout and passes its root to bind. bind
 * looks up each child by ID, wraps the included app bar in its own QAppBarBinding, and throws an
 * exception that names the first ID it cannot find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

@SuppressWarnings("unused")
public final class QActivityBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its root is the included layout found under the app_bar
   * ID.
   */
  @NonNull
  public final QAppBarBinding appBar;

  @NonNull
  public final ImageView bannerMuslimBangla;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatImageView quranLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private QActivityBookListBinding(@NonNull LinearLayout rootView, @NonNull QAppBarBinding appBar,
      @NonNull ImageView bannerMuslimBangla, @NonNull LinearLayout parentLayout,
      @NonNull AppCompatImageView quranLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerMuslimBangla = bannerMuslimBangla;
    this.parentLayout = parentLayout;
    this.quranLayout = quranLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q_activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QActivityBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from com.melvolio.hafeziquran.R rather than com.melvolio.R. It must match the ID on
      // the include in the layout.
      id = com.melvolio.hafeziquran.R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's root is handed to QAppBarBinding.bind, which runs that binding's own lookups
      // on the included layout before the remaining IDs here are checked.
      QAppBarBinding binding_appBar = QAppBarBinding.bind(appBar);

      id = R.id.bannerMuslimBangla;
      ImageView bannerMuslimBangla = ViewBindings.findChildViewById(rootView, id);
      if (bannerMuslimBangla == null) {
        break missingId;
      }

      // The root itself, cast, so this field and getRoot() return the same LinearLayout; a root of
      // another type throws ClassCastException at this step.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.quranLayout;
      AppCompatImageView quranLayout = ViewBindings.findChildViewById(rootView, id);
      if (quranLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null.
      return new QActivityBookListBinding((LinearLayout) rootView, binding_appBar, bannerMuslimBangla,
          parentLayout, quranLayout, recyclerView);
    }
    // id still holds the ID of the failed lookup. For example, with quranLayout absent it is
    // R.id.quranLayout, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
