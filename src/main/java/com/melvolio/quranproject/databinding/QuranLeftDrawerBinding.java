/*
 * Wraps the inflated left drawer layout, a ScrollView holding twelve text views, so callers fill
 * them through typed fields. The inflate methods create the view tree and pass it to bind, which
 * can also take an existing root. bind needs all twelve text views present and throws on the first
 * absent one, so a partial drawer is never returned.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

/**
 * Holds the views of quran_left_drawer: the sura's naming and revelation notes, then one heading
 * and one list of verse numbers per note kind.
 */
public final class QuranLeftDrawerBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which getRoot returns in place of the plain View that the ViewBinding
   * interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAyatShaneNujul;

  @NonNull
  public final TextView tvAyatShaneNujulName;

  @NonNull
  public final TextView tvBaykkha;

  @NonNull
  public final TextView tvBaykkhaName;

  @NonNull
  public final TextView tvJogoshutro;

  @NonNull
  public final TextView tvJogoshutroName;

  @NonNull
  public final TextView tvMulniti;

  @NonNull
  public final TextView tvMulnitiName;

  @NonNull
  public final TextView tvNamkoron;

  @NonNull
  public final TextView tvSuraShaneNujul;

  @NonNull
  public final TextView tvTika;

  @NonNull
  public final TextView tvTikaName;

  /**
   * Private and reached only through bind once all twelve lookups have succeeded, so callers may
   * use every field without null checks.
   */
  private QuranLeftDrawerBinding(@NonNull ScrollView rootView, @NonNull TextView tvAyatShaneNujul,
      @NonNull TextView tvAyatShaneNujulName, @NonNull TextView tvBaykkha,
      @NonNull TextView tvBaykkhaName, @NonNull TextView tvJogoshutro,
      @NonNull TextView tvJogoshutroName, @NonNull TextView tvMulniti,
      @NonNull TextView tvMulnitiName, @NonNull TextView tvNamkoron,
      @NonNull TextView tvSuraShaneNujul, @NonNull TextView tvTika, @NonNull TextView tvTikaName) {
    this.rootView = rootView;
    this.tvAyatShaneNujul = tvAyatShaneNujul;
    this.tvAyatShaneNujulName = tvAyatShaneNujulName;
    this.tvBaykkha = tvBaykkha;
    this.tvBaykkhaName = tvBaykkhaName;
    this.tvJogoshutro = tvJogoshutro;
    this.tvJogoshutroName = tvJogoshutroName;
    this.tvMulniti = tvMulniti;
    this.tvMulnitiName = tvMulnitiName;
    this.tvNamkoron = tvNamkoron;
    this.tvSuraShaneNujul = tvSuraShaneNujul;
    this.tvTika = tvTika;
    this.tvTikaName = tvTikaName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply layout params but
    // still returns the ScrollView itself, which bind needs for its cast. Attaching then happens
    // below only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.quran_left_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLeftDrawerBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. It stays set when a lookup fails, so the code
    // after the labeled block knows which id to report.
    int id;
    missingId: {
      // Lookups go in the order shown: if both tvBaykkha and tvTika were absent, only tvBaykkha
      // would be named in the exception.
      id = R.id.tvAyatShaneNujul;
      TextView tvAyatShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatShaneNujul == null) {
        break missingId;
      }

      id = R.id.tvAyatShaneNujulName;
      TextView tvAyatShaneNujulName = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatShaneNujulName == null) {
        break missingId;
      }

      id = R.id.tvBaykkha;
      TextView tvBaykkha = ViewBindings.findChildViewById(rootView, id);
      if (tvBaykkha == null) {
        break missingId;
      }

      id = R.id.tvBaykkhaName;
      TextView tvBaykkhaName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaykkhaName == null) {
        break missingId;
      }

      id = R.id.tvJogoshutro;
      TextView tvJogoshutro = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutro == null) {
        break missingId;
      }

      id = R.id.tvJogoshutroName;
      TextView tvJogoshutroName = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutroName == null) {
        break missingId;
      }

      id = R.id.tvMulniti;
      TextView tvMulniti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulniti == null) {
        break missingId;
      }

      id = R.id.tvMulnitiName;
      TextView tvMulnitiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMulnitiName == null) {
        break missingId;
      }

      id = R.id.tvNamkoron;
      TextView tvNamkoron = ViewBindings.findChildViewById(rootView, id);
      if (tvNamkoron == null) {
        break missingId;
      }

      id = R.id.tvSuraShaneNujul;
      TextView tvSuraShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraShaneNujul == null) {
        break missingId;
      }

      id = R.id.tvTika;
      TextView tvTika = ViewBindings.findChildViewById(rootView, id);
      if (tvTika == null) {
        break missingId;
      }

      id = R.id.tvTikaName;
      TextView tvTikaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTikaName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type fails here with a
      // ClassCastException after all lookups have passed.
      return new QuranLeftDrawerBinding((ScrollView) rootView, tvAyatShaneNujul,
          tvAyatShaneNujulName, tvBaykkha, tvBaykkhaName, tvJogoshutro, tvJogoshutroName, tvMulniti,
          tvMulnitiName, tvNamkoron, tvSuraShaneNujul, tvTika, tvTikaName);
    }
    // Reached only through a break. getResourceName gives the package, type and entry name, so the
    // message identifies the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
