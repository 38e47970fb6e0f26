/*
 * Binds the quran_number_dialog_2 layout: a RelativeLayout root with a button, two check boxes,
 * two edit texts, a LinearLayout and three text views. inflate builds the tree and calls bind.
 * bind resolves nine children by id, reuses the root as rl, and passes eleven references to the
 * private constructor. The class reads no input and sets no listeners; it only holds the
 * references.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranNumberDialog2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBismillah;

  @NonNull
  public final CheckBox checkRepeat;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText edittextTo;

  @NonNull
  public final LinearLayout fromLayout;

  /**
   * This is the same object as rootView. bind assigns it from the root rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so only bind can create instances, and only after all nine lookups succeed.
   */
  private QuranNumberDialog2Binding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkBismillah, @NonNull CheckBox checkRepeat, @NonNull EditText edittext,
      @NonNull EditText edittextTo, @NonNull LinearLayout fromLayout, @NonNull RelativeLayout rl,
      @NonNull TextView tv, @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.button = button;
    this.checkBismillah = checkBismillah;
    this.checkRepeat = checkRepeat;
    this.edittext = edittext;
    this.edittextTo = edittextTo;
    this.fromLayout = fromLayout;
    this.rl = rl;
    this.tv = tv;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  /**
   * Returns the root as a RelativeLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The caller decides where the root goes, for
   * example as a dialog's content.
   */
  @NonNull
  public static QuranNumberDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranNumberDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only shapes the root's layout params. The returned view is the
    // layout root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.quran_number_dialog_2, parent, false);
    // parent must not be null in this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, and only the first failure is reported. For example, if both
   * edittext_to and tv_from are absent, the exception names edittext_to.
   */
  @NonNull
  public static QuranNumberDialog2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.check_bismillah;
      CheckBox checkBismillah = ViewBindings.findChildViewById(rootView, id);
      if (checkBismillah == null) {
        break missingId;
      }

      id = R.id.check_repeat;
      CheckBox checkRepeat = ViewBindings.findChildViewById(rootView, id);
      if (checkRepeat == null) {
        break missingId;
      }

      id = R.id.edittext;
      // Both edit texts are cast to EditText, so the layout must use that class or a subclass for
      // these ids.
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.edittext_to;
      EditText edittextTo = ViewBindings.findChildViewById(rootView, id);
      if (edittextTo == null) {
        break missingId;
      }

      id = R.id.from_layout;
      LinearLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, so this step cannot fail. A failure reported
      // later names one of the text views, never rl.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only after every check passed. The root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new QuranNumberDialog2Binding((RelativeLayout) rootView, button, checkBismillah,
          checkRepeat, edittext, edittextTo, fromLayout, rl, tv, tvFrom, tvTo);
    }
    // id still holds the failing lookup, which getResourceName turns into the name shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
