/*
 * Exposes the views of the quran_sura_list_content_home layout as public final fields: ten
 * children found by ID, plus the RelativeLayout root itself as mainContainer. inflate builds the
 * tree from that layout and passes it to bind. bind either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first ID it could not find. getRoot and
 * mainContainer return the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QuranSuraListContentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivLastRead;

  @NonNull
  public final AppCompatTextView lastSuraIndex;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final ImageView makkaMadinaIcon;

  /**
   * Typed as the androidx CardView, so the layout must hold that class at suraCardView; another
   * view class there makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView suraCardView;

  @NonNull
  public final AppCompatTextView viewMeaning;

  @NonNull
  public final AppCompatTextView viewSuraIndex;

  /**
   * Typed as an image view, unlike the other view_sura fields, so the layout must hold an
   * AppCompatImageView or a subclass at view_sura_name_ara.
   */
  @NonNull
  public final AppCompatImageView viewSuraNameAra;

  @NonNull
  public final AppCompatTextView viewSuraNameBng;

  /**
   * Private; bind is its only caller and checks every child argument for null first.
   */
  private QuranSuraListContentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull View horizontalDivider, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivLastRead, @NonNull AppCompatTextView lastSuraIndex,
      @NonNull RelativeLayout mainContainer, @NonNull ImageView makkaMadinaIcon,
      @NonNull CardView suraCardView, @NonNull AppCompatTextView viewMeaning,
      @NonNull AppCompatTextView viewSuraIndex, @NonNull AppCompatImageView viewSuraNameAra,
      @NonNull AppCompatTextView viewSuraNameBng) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.ivInfo = ivInfo;
    this.ivLastRead = ivLastRead;
    this.lastSuraIndex = lastSuraIndex;
    this.mainContainer = mainContainer;
    this.makkaMadinaIcon = makkaMadinaIcon;
    this.suraCardView = suraCardView;
    this.viewMeaning = viewMeaning;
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
  public static QuranSuraListContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSuraListContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is decided by the flag, and true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.quran_sura_list_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSuraListContentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search records its ID in id and leaves this block on a null result, so the message
    // below names the first absent view. For example, with ivLastRead absent the third search
    // breaks, id holds R.id.ivLastRead, and the remaining seven searches are skipped.
    missingId: {
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivLastRead;
      AppCompatImageView ivLastRead = ViewBindings.findChildViewById(rootView, id);
      if (ivLastRead == null) {
        break missingId;
      }

      id = R.id.last_sura_index;
      AppCompatTextView lastSuraIndex = ViewBindings.findChildViewById(rootView, id);
      if (lastSuraIndex == null) {
        break missingId;
      }

      // The root is cast in place rather than searched, as findChildViewById looks only below it.
      // This step cannot break the block, but a root that is not a RelativeLayout throws
      // ClassCastException here, before the last six searches run.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.makkaMadinaIcon;
      ImageView makkaMadinaIcon = ViewBindings.findChildViewById(rootView, id);
      if (makkaMadinaIcon == null) {
        break missingId;
      }

      id = R.id.suraCardView;
      CardView suraCardView = ViewBindings.findChildViewById(rootView, id);
      if (suraCardView == null) {
        break missingId;
      }

      id = R.id.view_meaning;
      AppCompatTextView viewMeaning = ViewBindings.findChildViewById(rootView, id);
      if (viewMeaning == null) {
        break missingId;
      }

      id = R.id.view_sura_index;
      AppCompatTextView viewSuraIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraIndex == null) {
        break missingId;
      }

      id = R.id.view_sura_name_ara;
      AppCompatImageView viewSuraNameAra = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameAra == null) {
        break missingId;
      }

      id = R.id.view_sura_name_bng;
      AppCompatTextView viewSuraNameBng = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameBng == null) {
        break missingId;
      }

      // Reached only when all ten searches succeeded.
      return new QuranSuraListContentHomeBinding((RelativeLayout) rootView, horizontalDivider,
          ivInfo, ivLastRead, lastSuraIndex, mainContainer, makkaMadinaIcon, suraCardView,
          viewMeaning, viewSuraIndex, viewSuraNameAra, viewSuraNameBng);
    }
    // getResourceName turns the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
