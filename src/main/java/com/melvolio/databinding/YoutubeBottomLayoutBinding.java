/*
 * Binds the youtube_bottom_layout view tree, whose root is a ScrollView, to twelve typed public
 * fields. inflate builds the tree and passes its root to bind. bind looks up eleven descendants by
 * id in source order and takes the twelfth field, layoutBottom, from the root itself. It calls the
 * private constructor only when every lookup succeeded. Most fields are BanglaTextView instances;
 * the rest are image views, one LinearLayout and the root. Any absent descendant aborts binding
 * with a NullPointerException naming the first id not found.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class YoutubeBottomLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot and shared with layoutBottom.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final BanglaTextView detailDescriptionView;

    @NonNull
    public final BanglaTextView detailThumbsDownCountView;

    @NonNull
    public final ImageView detailThumbsDownImgView;

    @NonNull
    public final BanglaTextView detailThumbsUpCountView;

    @NonNull
    public final ImageView detailThumbsUpImgView;

    @NonNull
    public final BanglaTextView detailUploadDateView;

    /**
     * Looked up among the root's descendants like the other children, not taken from the root.
     */
    @NonNull
    public final LinearLayout detailUploaderRootLayout;

    @NonNull
    public final BanglaTextView detailUploaderTextView;

    @NonNull
    public final AppCompatImageView detailUploaderThumbnailView;

    /**
     * Not a lookup result: bind assigns the root cast to ScrollView, so it is the same object as
     * getRoot().
     */
    @NonNull
    public final ScrollView layoutBottom;

    @NonNull
    public final BanglaTextView titleTextView;

    @NonNull
    public final BanglaTextView viewCountTextView;

    private YoutubeBottomLayoutBinding(@NonNull ScrollView rootView,
            @NonNull BanglaTextView detailDescriptionView,
            @NonNull BanglaTextView detailThumbsDownCountView,
            @NonNull ImageView detailThumbsDownImgView,
            @NonNull BanglaTextView detailThumbsUpCountView,
            @NonNull ImageView detailThumbsUpImgView, @NonNull BanglaTextView detailUploadDateView,
            @NonNull LinearLayout detailUploaderRootLayout,
            @NonNull BanglaTextView detailUploaderTextView,
            @NonNull AppCompatImageView detailUploaderThumbnailView,
            @NonNull ScrollView layoutBottom, @NonNull BanglaTextView titleTextView,
            @NonNull BanglaTextView viewCountTextView) {
        this.rootView = rootView;
        this.detailDescriptionView = detailDescriptionView;
        this.detailThumbsDownCountView = detailThumbsDownCountView;
        this.detailThumbsDownImgView = detailThumbsDownImgView;
        this.detailThumbsUpCountView = detailThumbsUpCountView;
        this.detailThumbsUpImgView = detailThumbsUpImgView;
        this.detailUploadDateView = detailUploadDateView;
        this.detailUploaderRootLayout = detailUploaderRootLayout;
        this.detailUploaderTextView = detailUploaderTextView;
        this.detailUploaderThumbnailView = detailUploaderThumbnailView;
        this.layoutBottom = layoutBottom;
        this.titleTextView = titleTextView;
        this.viewCountTextView = viewCountTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static YoutubeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the root's layout_ attributes are not
        // turned into params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoutubeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and attached by hand below, so bind receives the ScrollView
        // itself; attachToParent true with a null parent throws NullPointerException in addView.
        View root = inflater.inflate(R.layout.youtube_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoutubeBottomLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // When several views are missing, only the first in this order is reported; for example,
        // with both thumbs views absent, the message names detail_thumbs_down_count_view.
        missingId: {
            id = R.id.detail_description_view;
            // findChildViewById is generic, so the returned view is cast to BanglaTextView at this
            // assignment; a view of another class under this id throws ClassCastException instead
            // of breaking out.
            BanglaTextView detailDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (detailDescriptionView == null) {
                break missingId;
            }

            id = R.id.detail_thumbs_down_count_view;
            BanglaTextView detailThumbsDownCountView = ViewBindings.findChildViewById(rootView, id);
            if (detailThumbsDownCountView == null) {
                break missingId;
            }

            id = R.id.detail_thumbs_down_img_view;
            ImageView detailThumbsDownImgView = ViewBindings.findChildViewById(rootView, id);
            if (detailThumbsDownImgView == null) {
                break missingId;
            }

            id = R.id.detail_thumbs_up_count_view;
            BanglaTextView detailThumbsUpCountView = ViewBindings.findChildViewById(rootView, id);
            if (detailThumbsUpCountView == null) {
                break missingId;
            }

            id = R.id.detail_thumbs_up_img_view;
            ImageView detailThumbsUpImgView = ViewBindings.findChildViewById(rootView, id);
            if (detailThumbsUpImgView == null) {
                break missingId;
            }

            id = R.id.detail_upload_date_view;
            BanglaTextView detailUploadDateView = ViewBindings.findChildViewById(rootView, id);
            if (detailUploadDateView == null) {
                break missingId;
            }

            id = R.id.detail_uploader_root_layout;
            // The lookup searches all levels below the root, so this LinearLayout may sit at any
            // depth in the scroll content.
            LinearLayout detailUploaderRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailUploaderRootLayout == null) {
                break missingId;
            }

            id = R.id.detail_uploader_text_view;
            BanglaTextView detailUploaderTextView = ViewBindings.findChildViewById(rootView, id);
            if (detailUploaderTextView == null) {
                break missingId;
            }

            id = R.id.detail_uploader_thumbnail_view;
            AppCompatImageView detailUploaderThumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (detailUploaderThumbnailView == null) {
                break missingId;
            }

            // Placed between lookups, this cast runs only after the first nine succeed; a
            // non-ScrollView root with a missing earlier child reports that id, not a
            // ClassCastException.
            ScrollView layoutBottom = (ScrollView) rootView;

            // The last two lookups come after the root cast; if both views are missing, only
            // R.id.titleTextView appears in the message.
            id = R.id.titleTextView;
            BanglaTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.viewCountTextView;
            BanglaTextView viewCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (viewCountTextView == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument; both casts yield the same
            // object.
            return new YoutubeBottomLayoutBinding((ScrollView) rootView, detailDescriptionView,
                    detailThumbsDownCountView, detailThumbsDownImgView, detailThumbsUpCountView,
                    detailThumbsUpImgView, detailUploadDateView, detailUploaderRootLayout,
                    detailUploaderTextView, detailUploaderThumbnailView, layoutBottom, titleTextView,
                    viewCountTextView);
        }
        // id holds the failed lookup's value here; getResourceName throws
        // Resources.NotFoundException if that id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
