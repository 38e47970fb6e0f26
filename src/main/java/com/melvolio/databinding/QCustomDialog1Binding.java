/*
 * Binds q_custom_dialog_1, a LinearLayout root holding a button, two check boxes, two text fields,
 * a heading and two plain views. Either inflate overload ends in bind, which looks up the eight
 * children one by one in field order and passes them, with the root, to the private constructor.
 * The first child not found ends the lookup, and its ID's resource name goes into a
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QCustomDialog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkFullSura;

  @NonNull
  public final CheckBox checkRepeat;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText edittextTo;

  @NonNull
  public final TextView tvSuraHeading;

  /**
   * Typed only as View, so the lookup accepts a child of any view class with this ID.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private QCustomDialog1Binding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkFullSura, @NonNull CheckBox checkRepeat, @NonNull EditText edittext,
      @NonNull EditText edittextTo, @NonNull TextView tvSuraHeading, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.button = button;
    this.checkFullSura = checkFullSura;
    this.checkRepeat = checkRepeat;
    this.edittext = edittext;
    this.edittextTo = edittextTo;
    this.tvSuraHeading = tvSuraHeading;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QCustomDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QCustomDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root that bind casts; attaching
    // to parent happens next, by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.q_custom_dialog_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QCustomDialog1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // The checks run in the order below, so if both edittext_to and view_2 are absent, the message
    // names edittext_to.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkFullSura;
      CheckBox checkFullSura = ViewBindings.findChildViewById(rootView, id);
      if (checkFullSura == null) {
        break missingId;
      }

      id = R.id.checkRepeat;
      CheckBox checkRepeat = ViewBindings.findChildViewById(rootView, id);
      if (checkRepeat == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.edittext_to;
      EditText edittextTo = ViewBindings.findChildViewById(rootView, id);
      if (edittextTo == null) {
        break missingId;
      }

      id = R.id.tvSuraHeading;
      TextView tvSuraHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraHeading == null) {
        break missingId;
      }

      // View is the base type, so this generic lookup cannot fail on a class mismatch; only
      // absence sends it to the error.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong class throws
      // ClassCastException rather than the missing-view error.
      return new QCustomDialog1Binding((LinearLayout) rootView, button, checkFullSura, checkRepeat,
          edittext, edittextTo, tvSuraHeading, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
