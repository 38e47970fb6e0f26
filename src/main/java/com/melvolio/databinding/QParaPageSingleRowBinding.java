/*
 * Binds one q_para_page_single_row view: a LinearLayout root with a single TextView found beneath
 * it. The binding is returned, or a NullPointerException naming tvParaPage is thrown if that view
 * is absent.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QParaPageSingleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvParaPage;

  private QParaPageSingleRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvParaPage) {
    this.rootView = rootView;
    this.tvParaPage = tvParaPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QParaPageSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QParaPageSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only on request, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.q_para_page_single_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QParaPageSingleRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.tvParaPage;
      TextView tvParaPage = ViewBindings.findChildViewById(rootView, id);
      if (tvParaPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; this happens after
      // tvParaPage has already been found.
      return new QParaPageSingleRowBinding((LinearLayout) rootView, tvParaPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
