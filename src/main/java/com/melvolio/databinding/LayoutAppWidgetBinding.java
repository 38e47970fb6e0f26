/*
 * Binds the layout_app_widget layout, a RelativeLayout root with sixteen ImageViews and a
 * LinearLayout weather section, to typed public fields. Both inflate overloads inflate the tree
 * and pass it to bind. bind resolves seventeen ids in a fixed order and throws
 * NullPointerException naming the first missing one. The root is exposed twice, as getRoot and as
 * layoutFullWidget. The binding holds references only; it sets no content and adds no listeners.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBnEn;

  @NonNull
  public final ImageView ivCelsius;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivDateBng;

  @NonNull
  public final ImageView ivDateEng;

  @NonNull
  public final ImageView ivDateHijri;

  @NonNull
  public final ImageView ivDua;

  @NonNull
  public final ImageView ivQibla;

  @NonNull
  public final ImageView ivQuran;

  @NonNull
  public final ImageView ivRefreshWeather;

  @NonNull
  public final ImageView ivSalatTime;

  @NonNull
  public final ImageView ivSalatTimeIcon;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ImageView ivWeatherTemp;

  @NonNull
  public final ImageView ivWeekdsysOrNamajShikkha;

  /**
   * Set from the same object as rootView, so a change made through either reference affects the
   * whole widget layout.
   */
  @NonNull
  public final RelativeLayout layoutFullWidget;

  /**
   * The only looked-up field typed as LinearLayout. Every other looked-up view must be an
   * ImageView, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutWeather;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * argument order must match the field list because most parameters share the ImageView type.
   */
  private LayoutAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBnEn,
      @NonNull ImageView ivCelsius, @NonNull ImageView ivCity, @NonNull ImageView ivDateBng,
      @NonNull ImageView ivDateEng, @NonNull ImageView ivDateHijri, @NonNull ImageView ivDua,
      @NonNull ImageView ivQibla, @NonNull ImageView ivQuran,
      @NonNull ImageView ivRefreshWeather, @NonNull ImageView ivSalatTime,
      @NonNull ImageView ivSalatTimeIcon, @NonNull ImageView ivTime,
      @NonNull ImageView ivWeatherIcon, @NonNull ImageView ivWeatherTemp,
      @NonNull ImageView ivWeekdsysOrNamajShikkha, @NonNull RelativeLayout layoutFullWidget,
      @NonNull LinearLayout layoutWeather) {
    this.rootView = rootView;
    this.ivBnEn = ivBnEn;
    this.ivCelsius = ivCelsius;
    this.ivCity = ivCity;
    this.ivDateBng = ivDateBng;
    this.ivDateEng = ivDateEng;
    this.ivDateHijri = ivDateHijri;
    this.ivDua = ivDua;
    this.ivQibla = ivQibla;
    this.ivQuran = ivQuran;
    this.ivRefreshWeather = ivRefreshWeather;
    this.ivSalatTime = ivSalatTime;
    this.ivSalatTimeIcon = ivSalatTimeIcon;
    this.ivTime = ivTime;
    this.ivWeatherIcon = ivWeatherIcon;
    this.ivWeatherTemp = ivWeatherTemp;
    this.ivWeekdsysOrNamajShikkha = ivWeekdsysOrNamajShikkha;
    this.layoutFullWidget = layoutFullWidget;
    this.layoutWeather = layoutWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater neither attaches the root nor applies its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params without attaching it. Attaching happens below
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns its generic type unchecked. A view with this id but the wrong
      // class therefore throws ClassCastException at the assignment, rather than producing the
      // missing-view message.
      id = R.id.ivBnEn;
      ImageView ivBnEn = ViewBindings.findChildViewById(rootView, id);
      if (ivBnEn == null) {
        break missingId;
      }

      id = R.id.ivCelsius;
      ImageView ivCelsius = ViewBindings.findChildViewById(rootView, id);
      if (ivCelsius == null) {
        break missingId;
      }

      id = R.id.ivCity;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.ivDateBng;
      ImageView ivDateBng = ViewBindings.findChildViewById(rootView, id);
      if (ivDateBng == null) {
        break missingId;
      }

      id = R.id.ivDateEng;
      ImageView ivDateEng = ViewBindings.findChildViewById(rootView, id);
      if (ivDateEng == null) {
        break missingId;
      }

      id = R.id.ivDateHijri;
      ImageView ivDateHijri = ViewBindings.findChildViewById(rootView, id);
      if (ivDateHijri == null) {
        break missingId;
      }

      id = R.id.ivDua;
      ImageView ivDua = ViewBindings.findChildViewById(rootView, id);
      if (ivDua == null) {
        break missingId;
      }

      id = R.id.ivQibla;
      ImageView ivQibla = ViewBindings.findChildViewById(rootView, id);
      if (ivQibla == null) {
        break missingId;
      }

      id = R.id.ivQuran;
      ImageView ivQuran = ViewBindings.findChildViewById(rootView, id);
      if (ivQuran == null) {
        break missingId;
      }

      id = R.id.ivRefreshWeather;
      ImageView ivRefreshWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshWeather == null) {
        break missingId;
      }

      id = R.id.ivSalatTime;
      ImageView ivSalatTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSalatTime == null) {
        break missingId;
      }

      // ivSalatTime and ivSalatTimeIcon are distinct ids, each looked up on its own. A layout
      // missing only the icon fails here, after eleven successful lookups.
      id = R.id.ivSalatTimeIcon;
      ImageView ivSalatTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSalatTimeIcon == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ivWeatherTemp;
      ImageView ivWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherTemp == null) {
        break missingId;
      }

      id = R.id.ivWeekdsysOrNamajShikkha;
      ImageView ivWeekdsysOrNamajShikkha = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekdsysOrNamajShikkha == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, since findChildViewById searches only below rootView.
      // This cast sits mid-sequence, so a wrong root type shows up as ClassCastException only
      // after the sixteen image lookups succeed.
      RelativeLayout layoutFullWidget = (RelativeLayout) rootView;

      // This is the last lookup. id is reassigned after the root cast, so a failure here names
      // layoutWeather.
      id = R.id.layoutWeather;
      LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      // Sixteen ImageViews of the same type are passed by position; swapping two would compile and
      // bind the wrong views.
      return new LayoutAppWidgetBinding((RelativeLayout) rootView, ivBnEn, ivCelsius, ivCity,
          ivDateBng, ivDateEng, ivDateHijri, ivDua, ivQibla, ivQuran, ivRefreshWeather, ivSalatTime,
          ivSalatTimeIcon, ivTime, ivWeatherIcon, ivWeatherTemp, ivWeekdsysOrNamajShikkha,
          layoutFullWidget, layoutWeather);
    }
    // id holds the constant of the first failed lookup, e.g. R.id.ivQibla when it is the earliest
    // one missing. getResourceName throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
