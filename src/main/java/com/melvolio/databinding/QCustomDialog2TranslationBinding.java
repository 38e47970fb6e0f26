/*
 * Wraps the dialog layout q_custom_dialog_2_translation and holds typed references to its button,
 * two check boxes, two text fields, a radio group, four radio buttons and three plain views. A
 * caller gets an instance from one of the inflate methods, which build the view tree, or from
 * bind, which takes a tree that already exists. Both inflate paths end in bind. bind resolves
 * every reference once, so later code reads fields instead of calling findViewById. getRoot
 * returns the LinearLayout at the top of the layout.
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

public final class QCustomDialog2TranslationBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to LinearLayout.
   */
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
   * Private so that instances come only from bind, which passes only views it actually found, so
   * no argument is null.
   */
  private QCustomDialog2TranslationBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkFullSura1, @NonNull CheckBox checkRepeat1,
      @NonNull EditText edittext, @NonNull EditText edittextTo,
      @NonNull RadioGroup suraGroupButton, @NonNull RadioButton suraId1,
      @NonNull RadioButton suraId2, @NonNull RadioButton suraId3, @NonNull RadioButton suraId4,
      @NonNull View view1, @NonNull View view2, @NonNull View view5) {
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
  public static QCustomDialog2TranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QCustomDialog2TranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attachment on returns
    // the parent rather than the new root, and bind needs the root; the parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.q_custom_dialog_2_translation, parent, false);
    // Attachment is done by hand instead; with attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QCustomDialog2TranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break, id still names the view that was
    // missing, and the error reports the first missing one in this order. Reaching the return
    // means all thirteen lookups succeeded.
    missingId: {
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

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root throws
      // ClassCastException here, after every lookup has passed.
      return new QCustomDialog2TranslationBinding((LinearLayout) rootView, button, checkFullSura1,
          checkRepeat1, edittext, edittextTo, suraGroupButton, suraId1, suraId2, suraId3, suraId4,
          view1, view2, view5);
    }
    // Turns the numeric id into its full resource name, in the form package:id/edittext_to, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
