/*
 * Binds the reciter choice layout q_layout_reciter_choice_2: a RelativeLayout root with an OK
 * button, four check boxes and two text views. The inflate methods create the tree and pass it to
 * bind. bind finds all seven children by id and throws with the resource name of the first one
 * missing, after which getRoot returns the RelativeLayout. The four check boxes are held as
 * separate fields, and nothing here links their states.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QLayoutReciterChoice2Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonok;

  @NonNull
  public final CheckBox jaberCheckbox;

  @NonNull
  public final CheckBox maherCheckbox;

  @NonNull
  public final CheckBox misharyCheckbox;

  @NonNull
  public final CheckBox rahmanCheckbox;

  @NonNull
  public final TextView tvChangeKari;

  @NonNull
  public final TextView tvReadMe;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private QLayoutReciterChoice2Binding(@NonNull RelativeLayout rootView, @NonNull Button buttonok,
      @NonNull CheckBox jaberCheckbox, @NonNull CheckBox maherCheckbox,
      @NonNull CheckBox misharyCheckbox, @NonNull CheckBox rahmanCheckbox,
      @NonNull TextView tvChangeKari, @NonNull TextView tvReadMe) {
    this.rootView = rootView;
    this.buttonok = buttonok;
    this.jaberCheckbox = jaberCheckbox;
    this.maherCheckbox = maherCheckbox;
    this.misharyCheckbox = misharyCheckbox;
    this.rahmanCheckbox = rahmanCheckbox;
    this.tvChangeKari = tvChangeKari;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QLayoutReciterChoice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QLayoutReciterChoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches, so the result is always the layout root that bind expects.
    // With attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.q_layout_reciter_choice_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QLayoutReciterChoice2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each lookup before it runs, and the first null breaks out with that id, so the
    // order below decides which missing view is reported.
    missingId: {
      id = R.id.buttonok;
      Button buttonok = ViewBindings.findChildViewById(rootView, id);
      if (buttonok == null) {
        break missingId;
      }

      id = R.id.jaberCheckbox;
      CheckBox jaberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (jaberCheckbox == null) {
        break missingId;
      }

      id = R.id.maherCheckbox;
      CheckBox maherCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (maherCheckbox == null) {
        break missingId;
      }

      id = R.id.misharyCheckbox;
      CheckBox misharyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (misharyCheckbox == null) {
        break missingId;
      }

      id = R.id.rahmanCheckbox;
      CheckBox rahmanCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rahmanCheckbox == null) {
        break missingId;
      }

      id = R.id.tvChangeKari;
      TextView tvChangeKari = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKari == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      TextView tvReadMe = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMe == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new QLayoutReciterChoice2Binding((RelativeLayout) rootView, buttonok, jaberCheckbox,
          maherCheckbox, misharyCheckbox, rahmanCheckbox, tvChangeKari, tvReadMe);
    }
    // For example, a tree without the OK button gives a message ending in id/buttonok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
