/*
 * Binds the Drive backup screen's layout, a ScrollView root with four sections, a progress bar and
 * three text views, to typed fields. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by ID in a fixed order. It either returns a binding that holds all
 * nine, or throws a NullPointerException naming the first ID it could not find.
 */
package com.melvolio.hafeziquran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.hafeziquran.R;

public final class ActivityDriveBackupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout currentUserLl;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final TextView loginMsgTv;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout restoreLl;

  @NonNull
  public final LinearLayout signOutLl;

  @NonNull
  public final TextView userNameTv;

  private ActivityDriveBackupBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout currentUserLl, @NonNull TextView emailTv, @NonNull LinearLayout loginLl,
      @NonNull TextView loginMsgTv, @NonNull LinearLayout mainContainer,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout restoreLl,
      @NonNull LinearLayout signOutLl, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.currentUserLl = currentUserLl;
    this.emailTv = emailTv;
    this.loginLl = loginLl;
    this.loginMsgTv = loginMsgTv;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.restoreLl = restoreLl;
    this.signOutLl = signOutLl;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriveBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the view is added by hand below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_drive_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriveBackupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id holding exactly the ID that was missing, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.current_user_ll;
      LinearLayout currentUserLl = ViewBindings.findChildViewById(rootView, id);
      if (currentUserLl == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.login_msg_tv;
      TextView loginMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (loginMsgTv == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restore_ll;
      LinearLayout restoreLl = ViewBindings.findChildViewById(rootView, id);
      if (restoreLl == null) {
        break missingId;
      }

      id = R.id.sign_out_ll;
      LinearLayout signOutLl = ViewBindings.findChildViewById(rootView, id);
      if (signOutLl == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityDriveBackupBinding((ScrollView) rootView, currentUserLl, emailTv, loginLl,
          loginMsgTv, mainContainer, progressBar, restoreLl, signOutLl, userNameTv);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing email_tv gives a
    // message ending in id/email_tv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
