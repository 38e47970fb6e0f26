/*
 * Binds the views of the quran_verseslist_2 layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and pass its root to bind.
 * Bind looks up each required id below that root in a fixed order and stops at the first one that
 * is absent. Four of the fields are themselves bindings, filled by calling the bind method of
 * their own class on the child that was found. Instances come only from bind, so once construction
 * succeeds every field holds a non-null object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fab.FloatingActionButton;
import com.fab.FloatingActionMenu;
import com.melvolio.R;
import com.melvolio.quran.necessary.woozzu.IndexableListView;

public final class QuranVerseslist2Binding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object that
   * was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a QuranAppBarBinding rather than a view, so the app bar's children are reached through
   * that object's own fields.
   */
  @NonNull
  public final QuranAppBarBinding appBar;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabChangeQari;

  @NonNull
  public final FloatingActionButton fabFontSize;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabPlayVerses;

  @NonNull
  public final FloatingActionButton fabReadingMode;

  @NonNull
  public final FloatingActionButton fabTranslator;

  @NonNull
  public final FloatingActionButton fabTransliteration;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final IndexableListView listView;

  @NonNull
  public final View navBarBackground;

  /**
   * Like playerLayout and playerLayoutWithoutTranslation below, this is a nested binding built
   * from a child found by id. All three are bound at the same time, regardless of whether they are
   * visible.
   */
  @NonNull
  public final QuranActivityPopupVersesBinding playVerses;

  @NonNull
  public final QuranActivityPopupBinding playerLayout;

  @NonNull
  public final QuranActivityPopupWithoutTranslationBinding playerLayoutWithoutTranslation;

  @NonNull
  public final LinearLayout playerLinearLayout;

  @NonNull
  public final RelativeLayout readingLayout;

  @NonNull
  public final TextView readingMode;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final View statusBarBackground;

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
   * Private, so bind is the only caller. It stores the references as given and does no checks,
   * relying on bind to have already rejected every null.
   */
  private QuranVerseslist2Binding(@NonNull LinearLayout rootView, @NonNull QuranAppBarBinding appBar,
      @NonNull CheckBox checked, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fabChangeQari, @NonNull FloatingActionButton fabFontSize,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fabPlayVerses,
      @NonNull FloatingActionButton fabReadingMode, @NonNull FloatingActionButton fabTranslator,
      @NonNull FloatingActionButton fabTransliteration, @NonNull ImageView imgNext,
      @NonNull ImageView imgPrev, @NonNull LinearLayout leftDrawer, @NonNull LinearLayout listLayout,
      @NonNull IndexableListView listView, @NonNull View navBarBackground,
      @NonNull QuranActivityPopupVersesBinding playVerses,
      @NonNull QuranActivityPopupBinding playerLayout,
      @NonNull QuranActivityPopupWithoutTranslationBinding playerLayoutWithoutTranslation,
      @NonNull LinearLayout playerLinearLayout, @NonNull RelativeLayout readingLayout,
      @NonNull TextView readingMode, @NonNull RelativeLayout rlContainer,
      @NonNull View statusBarBackground, @NonNull TextView tvAyatShaneNujul,
      @NonNull TextView tvAyatShaneNujulName, @NonNull TextView tvBaykkha,
      @NonNull TextView tvBaykkhaName, @NonNull TextView tvJogoshutro,
      @NonNull TextView tvJogoshutroName, @NonNull TextView tvMulniti,
      @NonNull TextView tvMulnitiName, @NonNull TextView tvNamkoron,
      @NonNull TextView tvSuraShaneNujul, @NonNull TextView tvTika,
      @NonNull TextView tvTikaName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checked = checked;
    this.drawerLayout = drawerLayout;
    this.fabChangeQari = fabChangeQari;
    this.fabFontSize = fabFontSize;
    this.fabMenu = fabMenu;
    this.fabPlayVerses = fabPlayVerses;
    this.fabReadingMode = fabReadingMode;
    this.fabTranslator = fabTranslator;
    this.fabTransliteration = fabTransliteration;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.leftDrawer = leftDrawer;
    this.listLayout = listLayout;
    this.listView = listView;
    this.navBarBackground = navBarBackground;
    this.playVerses = playVerses;
    this.playerLayout = playerLayout;
    this.playerLayoutWithoutTranslation = playerLayoutWithoutTranslation;
    this.playerLinearLayout = playerLinearLayout;
    this.readingLayout = readingLayout;
    this.readingMode = readingMode;
    this.rlContainer = rlContainer;
    this.statusBarBackground = statusBarBackground;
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

  /**
   * Required by ViewBinding. It returns the root given to bind and does no new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static QuranVerseslist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static QuranVerseslist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters built from it. Attaching is always
    // refused here and done explicitly below, so the returned root is the inflated layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.quran_verseslist_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required descendant of rootView by id and returns a binding only when all are
   * found. Otherwise it throws a NullPointerException naming the first missing id in lookup order.
   */
  @NonNull
  public static QuranVerseslist2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return at the end of the
    // block is reached only when every view was found.
    missingId: {
      // This id and several later ones are read from com.melvolio.hafeziquran.R, while the rest
      // use com.melvolio.R.
      id = com.melvolio.hafeziquran.R.id.app_bar;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the nested layout can throw its own NullPointerException for an id missing inside
      // the app bar, before any of the remaining ids here are checked.
      QuranAppBarBinding binding_appBar = QuranAppBarBinding.bind(appBar);

      id = R.id.checked;
      // The result type comes from the assignment, so a view of another class carrying this id
      // causes a ClassCastException instead of a null.
      CheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fabChangeQari;
      FloatingActionButton fabChangeQari = ViewBindings.findChildViewById(rootView, id);
      if (fabChangeQari == null) {
        break missingId;
      }

      id = R.id.fabFontSize;
      FloatingActionButton fabFontSize = ViewBindings.findChildViewById(rootView, id);
      if (fabFontSize == null) {
        break missingId;
      }

      // If, say, fabMenu is absent, id still equals R.id.fabMenu when the break happens. The
      // message then names fabMenu, and later ids such as fabPlayVerses are never checked.
      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fabPlayVerses;
      FloatingActionButton fabPlayVerses = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayVerses == null) {
        break missingId;
      }

      id = R.id.fabReadingMode;
      FloatingActionButton fabReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (fabReadingMode == null) {
        break missingId;
      }

      id = R.id.fabTranslator;
      FloatingActionButton fabTranslator = ViewBindings.findChildViewById(rootView, id);
      if (fabTranslator == null) {
        break missingId;
      }

      id = R.id.fabTransliteration;
      FloatingActionButton fabTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (fabTransliteration == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      IndexableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      id = R.id.play_verses;
      // Kept as a plain View because only the nested binding built from it is stored.
      View playVerses = ViewBindings.findChildViewById(rootView, id);
      if (playVerses == null) {
        break missingId;
      }
      QuranActivityPopupVersesBinding binding_playVerses = QuranActivityPopupVersesBinding.bind(playVerses);

      id = R.id.player_layout;
      View playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }
      QuranActivityPopupBinding binding_playerLayout = QuranActivityPopupBinding.bind(playerLayout);

      id = R.id.player_layout_without_translation;
      View playerLayoutWithoutTranslation = ViewBindings.findChildViewById(rootView, id);
      if (playerLayoutWithoutTranslation == null) {
        break missingId;
      }
      // All three nested bindings are required, so removing any of those children from the layout
      // makes bind fail.
      QuranActivityPopupWithoutTranslationBinding binding_playerLayoutWithoutTranslation = QuranActivityPopupWithoutTranslationBinding.bind(playerLayoutWithoutTranslation);

      id = R.id.player_linear_layout;
      LinearLayout playerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLinearLayout == null) {
        break missingId;
      }

      id = R.id.reading_layout;
      RelativeLayout readingLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingLayout == null) {
        break missingId;
      }

      id = R.id.readingMode;
      TextView readingMode = ViewBindings.findChildViewById(rootView, id);
      if (readingMode == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.tvAyatShaneNujul;
      TextView tvAyatShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatShaneNujul == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvAyatShaneNujulName;
      TextView tvAyatShaneNujulName = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatShaneNujulName == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvBaykkha;
      TextView tvBaykkha = ViewBindings.findChildViewById(rootView, id);
      if (tvBaykkha == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvBaykkhaName;
      TextView tvBaykkhaName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaykkhaName == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvJogoshutro;
      TextView tvJogoshutro = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutro == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvJogoshutroName;
      TextView tvJogoshutroName = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutroName == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvMulniti;
      TextView tvMulniti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulniti == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvMulnitiName;
      TextView tvMulnitiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMulnitiName == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvNamkoron;
      TextView tvNamkoron = ViewBindings.findChildViewById(rootView, id);
      if (tvNamkoron == null) {
        break missingId;
      }

      id = R.id.tvSuraShaneNujul;
      TextView tvSuraShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraShaneNujul == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvTika;
      TextView tvTika = ViewBindings.findChildViewById(rootView, id);
      if (tvTika == null) {
        break missingId;
      }

      id = com.melvolio.hafeziquran.R.id.tvTikaName;
      TextView tvTikaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTikaName == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout. If bind is called directly
      // with a view of another type, it throws ClassCastException here, but only after all lookups
      // have succeeded.
      return new QuranVerseslist2Binding((LinearLayout) rootView, binding_appBar, checked,
          drawerLayout, fabChangeQari, fabFontSize, fabMenu, fabPlayVerses, fabReadingMode,
          fabTranslator, fabTransliteration, imgNext, imgPrev, leftDrawer, listLayout, listView,
          navBarBackground, binding_playVerses, binding_playerLayout,
          binding_playerLayoutWithoutTranslation, playerLinearLayout, readingLayout, readingMode,
          rlContainer, statusBarBackground, tvAyatShaneNujul, tvAyatShaneNujulName, tvBaykkha,
          tvBaykkhaName, tvJogoshutro, tvJogoshutroName, tvMulniti, tvMulnitiName, tvNamkoron,
          tvSuraShaneNujul, tvTika, tvTikaName);
    }
    // getResourceName returns the full name in the form package:type/entry, for example one ending
    // in id/fabMenu. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull contract declared on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
