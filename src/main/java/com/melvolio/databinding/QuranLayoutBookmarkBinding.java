package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.quran.necessary.woozzu.IndexableListView;

/// View binding for the Quran bookmark layout.
/// It implements ViewBinding to give direct access to the layout's views.
public final class QuranLayoutBookmarkBinding implements ViewBinding {
    /// The root view of the layout.
    @NonNull
    private final RelativeLayout rootView;

    //   The root RelativeLayout of the bookmark layout.
    public final RelativeLayout layoutBookmark;

    ///   The IndexableListView used to display the list of bookmarks.
    public final IndexableListView listView;

    //   The AppCompatTextView for the empty state of the list.
    public final AppCompatTextView noItemView;

    //  The ProgressBar of the bookmark layout.
    public final ProgressBar progressBarBookmark;

    //    Private constructor to initialize the binding class.
    private QuranLayoutBookmarkBinding(@NonNull RelativeLayout rootView, RelativeLayout layoutBookmark,
                                       IndexableListView listView, AppCompatTextView noItemView, ProgressBar progressBarBookmark) {

        // Initialize the root view and all UI components
        this.rootView = rootView;
        this.layoutBookmark = layoutBookmark;
        this.listView = listView;
        this.noItemView = noItemView;
        this.progressBarBookmark = progressBarBookmark;
    }

    //    Returns the root view of this layout.
    //    Overrides the getRoot() method from ViewBinding.
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    //   Inflates the layout for the Quran bookmark screen.
    @NonNull
    public static QuranLayoutBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // here; the caller has to add it.
        return inflate(inflater, null, false);
    }

    //  Inflates the layout for the Quran bookmark screen and optionally attaches it to a parent view.
    @NonNull
    public static QuranLayoutBookmarkBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflate the layout using the inflater
        View root = inflater.inflate(R.layout.quran_layout_bookmark, parent, false);

        // If attachToParent is true, add the root view to the parent view group
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The inflater was told not
            // to attach, so it returned the layout root rather than the parent, which is what bind
            // expects.
            parent.addView(root);
        }

        // Bind the views of the inflated layout
        return bind(root);
    }

    @NonNull
    public static QuranLayoutBookmarkBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID just looked up, so a failed lookup reports the first missing view
        // in the order below.
        missingId:
        {
            // The root is taken by cast, not by lookup, because findChildViewById searches only
            // below rootView. A root that is not a RelativeLayout fails here with
            // ClassCastException.
            RelativeLayout layoutBookmark = (RelativeLayout) rootView;

            id = R.id.list_view;
            IndexableListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.no_item_view;
            AppCompatTextView noItemView = ViewBindings.findChildViewById(rootView, id);
            if (noItemView == null) {
                break missingId;
            }

            // This ID comes from com.melvolio.hafeziquran.R, not com.melvolio.R, so the layout's progress
            // bar must carry that ID.
            id = com.melvolio.hafeziquran.R.id.progressBarBookmark;
            ProgressBar progressBarBookmark = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBookmark == null) {
                break missingId;
            }

            return new QuranLayoutBookmarkBinding((RelativeLayout) rootView, layoutBookmark, listView,
                    noItemView, progressBarBookmark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
