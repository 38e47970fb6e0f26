/*
 * Binds q_custom_dialog_2, a LinearLayout root holding a button, two check boxes, two text fields,
 * a radio group with four radio buttons and three plain views. The inflate overloads lead to bind,
 * which finds the thirteen children in declaration order and only then builds the binding through
 * the private constructor. A missing child stops bind at that point and raises a
 * NullPointerException naming its resource. A root that is not a LinearLayout fails only at the
 * final cast.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QCustomDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkFullSura1;

  @NonNull
  public final CheckBox checkRepeat1;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText edittextTo;

  /**
   * The group and its four buttons are held as separate fields; nothing here links a button to the
   * group.
   */
  @NonNull
  public final RadioGroup suraGroupButton;

  @NonNull
  public final RadioButton suraId1;

  @NonNull
  public final RadioButton suraId2;

  @NonNull
  public final RadioButton suraId3;

  @NonNull
  public final RadioButton suraId4;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  /**
   * Argument order must match the call in bind. The four RadioButton parameters share one type, so
   * swapping two of them would still compile.
   */
  private QCustomDialog2Binding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkFullSura1, @NonNull CheckBox checkRepeat1,
      @NonNull EditText edittext, @NonNull EditText edittextTo,
      @NonNull RadioGroup suraGroupButton, @NonNull RadioButton suraId1,
      @NonNull RadioButton suraId2, @NonNull RadioButton suraId3,
      @NonNull RadioButton suraId4, @NonNull View view1, @NonNull View view2,
      @NonNull View view5) {
    this.rootView = rootView;
    this.button = button;
    this.checkFullSura1 = checkFullSura1;
    this.checkRepeat1 = checkRepeat1;
    this.edittext = edittext;
    this.edittextTo = edittextTo;
    this.suraGroupButton = suraGroupButton;
    this.suraId1 = suraId1;
    this.suraId2 = suraId2;
    this.suraId3 = suraId3;
    this.suraId4 = suraId4;
    this.view1 = view1;
    this.view2 = view2;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QCustomDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QCustomDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root LinearLayout that bind casts; a true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.q_custom_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QCustomDialog2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Lookup order decides which ID the error names: if sura_id_2 and view_5 are both missing, the
    // message names sura_id_2.
    missingId: {
      // QCustomDialog1Binding looks up these same R.id.button and R.id.edittext constants in its
      // own layout.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkFullSura1;
      CheckBox checkFullSura1 = ViewBindings.findChildViewById(rootView, id);
      if (checkFullSura1 == null) {
        break missingId;
      }

      id = R.id.checkRepeat1;
      CheckBox checkRepeat1 = ViewBindings.findChildViewById(rootView, id);
      if (checkRepeat1 == null) {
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

      id = R.id.sura_group_button;
      RadioGroup suraGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (suraGroupButton == null) {
        break missingId;
      }

      // Each RadioButton is found from the root, not through suraGroupButton, so it is bound
      // wherever it sits under the root.
      id = R.id.sura_id_1;
      RadioButton suraId1 = ViewBindings.findChildViewById(rootView, id);
      if (suraId1 == null) {
        break missingId;
      }

      id = R.id.sura_id_2;
      RadioButton suraId2 = ViewBindings.findChildViewById(rootView, id);
      if (suraId2 == null) {
        break missingId;
      }

      id = R.id.sura_id_3;
      RadioButton suraId3 = ViewBindings.findChildViewById(rootView, id);
      if (suraId3 == null) {
        break missingId;
      }

      id = R.id.sura_id_4;
      RadioButton suraId4 = ViewBindings.findChildViewById(rootView, id);
      if (suraId4 == null) {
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

      // This is the last check; getting past it means every lookup found its view.
      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new QCustomDialog2Binding((LinearLayout) rootView, button, checkFullSura1, checkRepeat1,
          edittext, edittextTo, suraGroupButton, suraId1, suraId2, suraId3, suraId4, view1, view2,
          view5);
    }
    // id holds the constant from the failing check, because each check assigns it just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
