/*
 * Wraps the today_amal_layout card in a binding with typed fields for two text views and two image
 * views. inflate creates the tree from the layout resource and passes its root to bind. bind
 * requires that root to be a CardView, finds four descendants by id in a fixed order and builds
 * the immutable binding only when all are present. The first absent descendant ends binding with a
 * NullPointerException whose message carries that view's resource name.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class TodayAmalLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated card, handed back by getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView todayAmalContent;

    @NonNull
    public final ImageView todayAmalIcon;

    /**
     * Set from the root itself rather than a lookup, so it is the same CardView as getRoot().
     */
    @NonNull
    public final CardView todayAmalLayout;

    @NonNull
    public final ImageView todayAmalNextIcon;

    @NonNull
    public final AppCompatTextView todayAmalTitle;

    /**
     * Private; bind calls it only after checking every child argument for null, so each field is
     * non-null.
     */
    private TodayAmalLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatTextView todayAmalContent,
            @NonNull ImageView todayAmalIcon, @NonNull CardView todayAmalLayout, @NonNull ImageView todayAmalNextIcon,
            @NonNull AppCompatTextView todayAmalTitle) {
        this.rootView = rootView;
        this.todayAmalContent = todayAmalContent;
        this.todayAmalIcon = todayAmalIcon;
        this.todayAmalLayout = todayAmalLayout;
        this.todayAmalNextIcon = todayAmalNextIcon;
        this.todayAmalTitle = todayAmalTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayAmalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card's own layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayAmalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by hand below, so bind always gets the card itself; attachToParent
        // true needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.today_amal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayAmalLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // If today_amal_content is present but today_amal_icon is not, the block breaks with id =
        // R.id.today_amal_icon and the last two lookups never run.
        missingId: {
            id = R.id.today_amal_content;
            AppCompatTextView todayAmalContent = ViewBindings.findChildViewById(rootView, id);
            if (todayAmalContent == null) {
                break missingId;
            }

            id = R.id.today_amal_icon;
            ImageView todayAmalIcon = ViewBindings.findChildViewById(rootView, id);
            if (todayAmalIcon == null) {
                break missingId;
            }

            // ClassCastException if the root is not a CardView; reached only once the content and
            // icon lookups have succeeded.
            CardView todayAmalLayout = (CardView) rootView;

            id = R.id.today_amal_next_icon;
            ImageView todayAmalNextIcon = ViewBindings.findChildViewById(rootView, id);
            if (todayAmalNextIcon == null) {
                break missingId;
            }

            id = R.id.today_amal_title;
            AppCompatTextView todayAmalTitle = ViewBindings.findChildViewById(rootView, id);
            if (todayAmalTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the root is cast again for the
            // rootView argument, giving the same object as todayAmalLayout.
            return new TodayAmalLayoutBinding((CardView) rootView, todayAmalContent, todayAmalIcon, todayAmalLayout,
                    todayAmalNextIcon, todayAmalTitle);
        }
        // Turns the numeric id left by the failed lookup into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
