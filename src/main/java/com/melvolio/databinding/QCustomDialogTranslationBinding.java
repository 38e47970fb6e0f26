/*
 * Binds the dialog layout q_custom_dialog_translation, whose LinearLayout root holds a button, two
 * check boxes, two text fields, a heading text view and two plain views. The inflate methods build
 * the view tree and hand it to bind, and bind can also take a tree inflated elsewhere. bind
 * resolves all eight child references up front and stops at the first one it cannot find, with
 * that view's resource name. As a result, every public field is non-null once an instance exists.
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

public final class QCustomDialogTranslationBinding implements ViewBinding {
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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private QCustomDialogTranslationBinding(@NonNull LinearLayout rootView, @NonNull Button button,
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
  public static QCustomDialogTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QCustomDialogTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses the parent only for layout params, so bind always receives the
    // new layout root and never the parent. Attachment, when requested, is done below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.q_custom_dialog_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QCustomDialogTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so a break leaves the id of the first view not
    // found, in the order listed here.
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // bound tree's top view is not a LinearLayout.
      return new QCustomDialogTranslationBinding((LinearLayout) rootView, button, checkFullSura,
          checkRepeat, edittext, edittextTo, tvSuraHeading, view1, view2);
    }
    // Resolves the id to a name for the message; for example, a tree missing the heading gives
    // text ending in id/tvSuraHeading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
