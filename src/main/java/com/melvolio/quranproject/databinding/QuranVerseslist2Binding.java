/*
 * Gives typed access to the views of the quran_verseslist_2 layout, whose root is a DrawerLayout.
 * The inflate methods build the layout and hand its root to bind. bind looks up each required
 * child by id in a fixed order, wraps each included layout in its own binding class, and passes
 * everything to the private constructor. If any lookup finds nothing, the chain stops there and
 * bind throws an exception naming that id. The root view is held twice, as rootView and as
 * drawerLayout.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Holds the views of quran_verseslist_2: the verse list with its app bar, bottom bar, auto-scroll
 * controls and the left drawer of sura notes. The included layouts are bound as soon as they are
 * found.
 */
public final class QuranVerseslist2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same root view for this field and for drawerLayout, so
   * both always refer to one object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the included app bar's own binding rather than a plain view, so its inner views are
   * reached through appBar.
   */
  @NonNull
  public final QuranAppBarBinding appBar;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final InvisibleQuranLayoutBinding invisibleQuranLayout;

  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QuranLayoutBottomBarBinding quranBottomBar;

  @NonNull
  public final QuranLeftDrawerBinding quranLeftDrawer;

  @NonNull
  public final QuranScrollLayoutBinding quranScrollLayout;

  /**
   * A RecyclerView subclass from the fast-scroll library, stored as found. Adapter and layout
   * manager are set elsewhere.
   */
  @NonNull
  public final FastScrollRecyclerView rvSura;

  @NonNull
  public final View statusBarBackground;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private QuranVerseslist2Binding(@NonNull DrawerLayout rootView,
      @NonNull QuranAppBarBinding appBar, @NonNull CardView bottomCardView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull InvisibleQuranLayoutBinding invisibleQuranLayout,
      @NonNull CoordinatorLayout layoutParent, @NonNull LinearLayout leftDrawer,
      @NonNull ProgressBar progressBar, @NonNull QuranLayoutBottomBarBinding quranBottomBar,
      @NonNull QuranLeftDrawerBinding quranLeftDrawer,
      @NonNull QuranScrollLayoutBinding quranScrollLayout, @NonNull FastScrollRecyclerView rvSura,
      @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomCardView = bottomCardView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.drawerLayout = drawerLayout;
    this.invisibleQuranLayout = invisibleQuranLayout;
    this.layoutParent = layoutParent;
    this.leftDrawer = leftDrawer;
    this.progressBar = progressBar;
    this.quranBottomBar = quranBottomBar;
    this.quranLeftDrawer = quranLeftDrawer;
    this.quranScrollLayout = quranScrollLayout;
    this.rvSura = rvSura;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The XML layout params of the root are then not resolved against any
   * container, and the caller must attach the root itself.
   */
  @NonNull
  public static QuranVerseslist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranVerseslist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when attaching, then adds the view by hand.
    // With true, LayoutInflater would return parent instead of the inflated root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.quran_verseslist_2, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true,
      // or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranVerseslist2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below still knows which
    // lookup failed last.
    int id;
    // Any failed lookup breaks out of this block. Reaching its end means every view was found, and
    // the method returns from inside it.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // An included layout's root is found here by its include id, then given to that layout's own
      // bind, which looks up the views inside it.
      QuranAppBarBinding binding_appBar = QuranAppBarBinding.bind(appBar);

      id = R.id.bottomCardView;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.invisibleQuranLayout;
      View invisibleQuranLayout = ViewBindings.findChildViewById(rootView, id);
      if (invisibleQuranLayout == null) {
        break missingId;
      }
      InvisibleQuranLayoutBinding binding_invisibleQuranLayout = InvisibleQuranLayoutBinding.bind(invisibleQuranLayout);

      id = R.id.layoutParent;
      CoordinatorLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quranBottomBar;
      View quranBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (quranBottomBar == null) {
        break missingId;
      }
      QuranLayoutBottomBarBinding binding_quranBottomBar = QuranLayoutBottomBarBinding.bind(quranBottomBar);

      id = R.id.quranLeftDrawer;
      View quranLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (quranLeftDrawer == null) {
        break missingId;
      }
      QuranLeftDrawerBinding binding_quranLeftDrawer = QuranLeftDrawerBinding.bind(quranLeftDrawer);

      id = R.id.quranScrollLayout;
      View quranScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (quranScrollLayout == null) {
        break missingId;
      }
      QuranScrollLayoutBinding binding_quranScrollLayout = QuranScrollLayoutBinding.bind(quranScrollLayout);

      id = R.id.rvSura;
      FastScrollRecyclerView rvSura = ViewBindings.findChildViewById(rootView, id);
      if (rvSura == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;
      return new QuranVerseslist2Binding((DrawerLayout) rootView, binding_appBar, bottomCardView,
          bottomSheetLayout, drawerLayout, binding_invisibleQuranLayout, layoutParent, leftDrawer,
          progressBar, binding_quranBottomBar, binding_quranLeftDrawer, binding_quranScrollLayout,
          rvSura, statusBarBackground);
    }
    // Turns the failed id into its full resource name, in the form package:id/entry (for example
    // ending in id/rvSura), so the message names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
