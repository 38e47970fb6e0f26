package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * A view binding class for the layout file fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding for the included header. Its fields are the header's own child views, resolved when
   * this binding is built.
   */
  @NonNull
  public final HomeHeaderNewBinding layoutFullHeader;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull HomeHeaderNewBinding layoutFullHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutFullHeader = layoutFullHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of FragmentHomeBinding from the given LayoutInflater.
   *
   * <p>The new view is not attached to any parent. To attach it in the same call, use the
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method instead.</p>
   *
   * @param inflater The LayoutInflater to use for inflating the layout
   * @return A new instance of FragmentHomeBinding for the inflated layout
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of FragmentHomeBinding from the given LayoutInflater.
   *
   * @param inflater The LayoutInflater to use for inflating the layout
   * @param parent The ViewGroup to attach the inflated view to
   * @param attachToParent Whether to attach the inflated view to the given parent
   * @return A new instance of FragmentHomeBinding for the inflated layout
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params without attaching it. Attaching
    // happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new instance of FragmentHomeBinding for the given view.
   *
   * @param rootView The already inflated view to be bound by this binding
   * @return A new instance of FragmentHomeBinding for the given view
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The included header is found by the id it has inside fragment_home, and its children are
      // then bound from that view.
      id = R.id.layoutFullHeader;
      View layoutFullHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullHeader == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing header child. Such a
      // failure is raised before recyclerView is checked, and it names the header's view, not this
      // layout's. The included view must also be a RelativeLayout.
      HomeHeaderNewBinding binding_layoutFullHeader = HomeHeaderNewBinding.bind(layoutFullHeader);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. The cast runs only after both lookups succeed.
      return new FragmentHomeBinding((NestedScrollView) rootView, binding_layoutFullHeader,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
