/*
 * Binds the q_para_page_layout layout: a LinearLayout root holding two RecyclerViews, their
 * heading texts, a button and several plain divider views. bind checks each required id in turn,
 * uses the root itself for paraView, and requires every other field to be found below it. On
 * success all sixteen references, root included, are set in one constructor call, so a caller
 * never gets a partly filled binding. On the first missing id it throws NullPointerException
 * naming that id. QLeftMenuBarBinding builds one of these from its paraView include.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class QParaPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout layoutParaPage;

  @NonNull
  public final LinearLayout layoutParaPageTitle;

  /**
   * Holds the view only; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView pagesRecyclerView;

  @NonNull
  public final RecyclerView paraRecyclerView;

  /**
   * Same object as rootView, kept under the id the layout gives its root.
   */
  @NonNull
  public final LinearLayout paraView;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatTextView tvPara;

  @NonNull
  public final AppCompatTextView tvParaNameAr;

  @NonNull
  public final AppCompatTextView tvParaNameEng;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewPPParaNameBorder1;

  @NonNull
  public final View viewPPParaNameBorder2;

  @NonNull
  public final View viewParaPageSeparator;

  @NonNull
  public final View viewParaPageTitleBorder;

  @NonNull
  public final View viewParaPageTitleSeparator;

  private QParaPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout layoutParaPage, @NonNull LinearLayout layoutParaPageTitle,
      @NonNull RecyclerView pagesRecyclerView, @NonNull RecyclerView paraRecyclerView,
      @NonNull LinearLayout paraView, @NonNull AppCompatTextView tvPage,
      @NonNull AppCompatTextView tvPara, @NonNull AppCompatTextView tvParaNameAr,
      @NonNull AppCompatTextView tvParaNameEng, @NonNull View viewPPParaNameBorder1,
      @NonNull View viewPPParaNameBorder2, @NonNull View viewParaPageSeparator,
      @NonNull View viewParaPageTitleBorder, @NonNull View viewParaPageTitleSeparator) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutParaPage = layoutParaPage;
    this.layoutParaPageTitle = layoutParaPageTitle;
    this.pagesRecyclerView = pagesRecyclerView;
    this.paraRecyclerView = paraRecyclerView;
    this.paraView = paraView;
    this.tvPage = tvPage;
    this.tvPara = tvPara;
    this.tvParaNameAr = tvParaNameAr;
    this.tvParaNameEng = tvParaNameEng;
    this.viewPPParaNameBorder1 = viewPPParaNameBorder1;
    this.viewPPParaNameBorder2 = viewPPParaNameBorder2;
    this.viewParaPageSeparator = viewParaPageSeparator;
    this.viewParaPageTitleBorder = viewParaPageTitleBorder;
    this.viewParaPageTitleSeparator = viewParaPageTitleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QParaPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QParaPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.q_para_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QParaPageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.btnOk;
      // findChildViewById returns whatever type the assignment asks for. If the view with this id
      // is not a Button, the assignment throws ClassCastException instead of reaching the
      // missing-id path.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutParaPage;
      LinearLayout layoutParaPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutParaPage == null) {
        break missingId;
      }

      id = R.id.layoutParaPageTitle;
      LinearLayout layoutParaPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutParaPageTitle == null) {
        break missingId;
      }

      id = R.id.pagesRecyclerView;
      RecyclerView pagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.paraRecyclerView;
      RecyclerView paraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paraRecyclerView == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A failed cast here throws before tvPage is checked.
      LinearLayout paraView = (LinearLayout) rootView;

      id = R.id.tvPage;
      AppCompatTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvPara;
      AppCompatTextView tvPara = ViewBindings.findChildViewById(rootView, id);
      if (tvPara == null) {
        break missingId;
      }

      id = R.id.tvParaNameAr;
      AppCompatTextView tvParaNameAr = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNameAr == null) {
        break missingId;
      }

      id = R.id.tvParaNameEng;
      AppCompatTextView tvParaNameEng = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNameEng == null) {
        break missingId;
      }

      id = R.id.viewPPParaNameBorder1;
      View viewPPParaNameBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPPParaNameBorder1 == null) {
        break missingId;
      }

      id = R.id.viewPPParaNameBorder2;
      View viewPPParaNameBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPPParaNameBorder2 == null) {
        break missingId;
      }

      id = R.id.viewParaPageSeparator;
      View viewParaPageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewParaPageSeparator == null) {
        break missingId;
      }

      id = R.id.viewParaPageTitleBorder;
      View viewParaPageTitleBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewParaPageTitleBorder == null) {
        break missingId;
      }

      id = R.id.viewParaPageTitleSeparator;
      View viewParaPageTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewParaPageTitleSeparator == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new QParaPageLayoutBinding((LinearLayout) rootView, btnOk, layoutParaPage,
          layoutParaPageTitle, pagesRecyclerView, paraRecyclerView, paraView, tvPage, tvPara,
          tvParaNameAr, tvParaNameEng, viewPPParaNameBorder1, viewPPParaNameBorder2,
          viewParaPageSeparator, viewParaPageTitleBorder, viewParaPageTitleSeparator);
    }
    // Example: a layout that lacks only viewPPParaNameBorder2 passes ten checks and breaks with id
    // set to that view, so the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
