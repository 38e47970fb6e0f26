/*
 * Builds and shows a bottom sheet of actions for one verse row of a VersesListActivity.
 * initSettingsDialog creates a SettingsDialogFragment that holds the activity, the row's view
 * holder, the theme helpers and the 0-based verse index, then shows it through the activity's
 * support fragment manager. When the sheet's view is built, the header and the play, bookmark and
 * details rows are set from the activity's state. Each row's click then hands the verse to an
 * activity method. onStart dims the screen behind the sheet and opens it fully expanded, and
 * cancel or dismiss drops the held view.
 */
package com.dorrovia.tos.quran;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorrovia.tos.quran.necessary.Utils;
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.quranproject.R;

/**
 * Opens the action sheet (play, copy, share, share as photo, bookmark, details, report) for one
 * verse. Every action is done by the VersesListActivity that shows the sheet.
 */
public class VersesDialogMore {
    /**
     * ayat_Number is 0-based. It is displayed as ayat_Number+1, but every activity callback
     * receives the 0-based value. colorUtils and myMediaController are not needed by the sheet.
     */
    public void initSettingsDialog(AppCompatActivity context, RecyclerVerseListAdapter.ViewHolder holder,
                                   ColorUtils colorUtils, ColorModel colorModel, DrawableUtils drawableUtils,
                                   int ayat_Number, View itemView, MyMediaController myMediaController) {
        SettingsDialogFragment fragment = new SettingsDialogFragment(context, holder, colorModel,
                drawableUtils, ayat_Number, itemView);
        // Cancelable lets a tap outside the sheet or the back key close it, which goes through
        // onCancel and onDismiss below.
        fragment.setCancelable(true);
        // A freshly built fragment has no tag yet, so getTag() is null here and the sheet is added
        // without one.
        fragment.show(context.getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * The activity and holder come in through the constructor, not fragment arguments. All actions
     * are delegated to that activity.
     */
    public static class SettingsDialogFragment extends BottomSheetDialogFragment {
        /**
         * Stored as the base type and cast to VersesListActivity in onCreateView, so any other
         * activity fails there with a ClassCastException.
         */
        Activity activity;
        RecyclerVerseListAdapter.ViewHolder holder;
        ColorModel colorModel;
        DrawableUtils drawableUtils;
        int ayat_Number;
        /**
         * The verse's list row view, passed to shareVersePhoto.
         */
        View itemView;
        /**
         * Set in onCreateView and cleared on cancel or dismiss; onStart only looks up the sheet
         * behaviour while it is non-null.
         */
        View bottomSheetView;

        /**
         * Package-private, so a sheet carrying verse data can only be built from this package, as
         * initSettingsDialog does.
         */
        SettingsDialogFragment(Activity activity, RecyclerVerseListAdapter.ViewHolder holder,
                               ColorModel colorModel, DrawableUtils drawableUtils, int ayat_Number,
                               View itemView) {
            this.activity = activity;
            this.holder = holder;
            this.colorModel = colorModel;
            this.drawableUtils = drawableUtils;
            this.ayat_Number = ayat_Number;
            this.itemView = itemView;
        }

        /**
         * The framework needs a public no-argument constructor to re-create the fragment; every
         * field then keeps its default (null, or 0 for ayat_Number).
         */
        public SettingsDialogFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A sheet that the framework rebuilds after a rotation or a process restart comes
            // through the no-argument constructor and has lost its verse and row, so it closes.
            if (activity == null) dismiss();
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // setWhiteNavigationBar requires API 27 (O_MR1) or later, so older devices keep the
            // default dialog window background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog);
            }
            return dialog;
        }

        @Override
        public int getTheme() {
            return super.getTheme();
        }

        /**
         * Sets a window background with a white layer below the screen height,
         * so the navigation bar area is drawn white.
         *
         * @param dialog BottomSheetDialog
         */
        @RequiresApi(api = Build.VERSION_CODES.O_MR1)
        private void setWhiteNavigationBar(@NonNull Dialog dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();

                // Fills metrics with the display size; heightPixels becomes the top inset of the
                // white layer below.
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // No colour is set on this first layer; it only fills layer 0 of the LayerDrawable
                // beneath the white layer.
                GradientDrawable dimDrawable = new GradientDrawable();

                GradientDrawable navigationBarDrawable = new GradientDrawable();
                navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
                navigationBarDrawable.setColor(Color.WHITE);
                Drawable[] layers = {dimDrawable, navigationBarDrawable};

                LayerDrawable windowBackground = new LayerDrawable(layers);
                // On a display reporting 1920 pixels of height, the white layer starts at y=1920,
                // so it covers only what lies below that height.
                windowBackground.setLayerInsetTop(1, metrics.heightPixels);

                window.setBackgroundDrawable(windowBackground);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the dialog fragment attaches the returned view itself.
            bottomSheetView = inflater.inflate(R.layout.quran_layout_ayat_more, container, false);

            // This local shadows the field with the cast type, and the click lambdas below capture
            // it.
            VersesListActivity activity = (VersesListActivity) this.activity;

            TextView tvVerse, tvCopy, tvShare, tvSharePhoto, tvPlay, tvBookmark, tvDetails, tvReport;
            ImageView ivCopy, ivShare, ivSharePhoto, ivPlay, ivBookmark, ivDetails, ivReport;
            LinearLayout layoutCopy, layoutShare, layoutSharePhoto, layoutPlay, layoutBookmark, layoutDetails, layoutReport;

            // Each id must exist in this layout, or the view is null and its first use throws.
            tvVerse = bottomSheetView.findViewById(R.id.tvVerse);
            tvCopy = bottomSheetView.findViewById(R.id.tvCopy);
            tvShare = bottomSheetView.findViewById(R.id.tvShare);
            tvPlay = bottomSheetView.findViewById(R.id.tvPlay);
            tvBookmark = bottomSheetView.findViewById(R.id.tvBookmark);
            tvDetails = bottomSheetView.findViewById(R.id.tvDetails);
            tvSharePhoto = bottomSheetView.findViewById(R.id.tvSharePhoto);
            tvReport = bottomSheetView.findViewById(R.id.tvReport);

            ivCopy = bottomSheetView.findViewById(R.id.ivCopy);
            ivShare = bottomSheetView.findViewById(R.id.ivShare);
            ivPlay = bottomSheetView.findViewById(R.id.ivPlay);
            ivBookmark = bottomSheetView.findViewById(R.id.ivBookmark);
            ivDetails = bottomSheetView.findViewById(R.id.ivDetails);
            ivSharePhoto = bottomSheetView.findViewById(R.id.ivSharePhoto);
            ivReport = bottomSheetView.findViewById(R.id.ivReport);

            layoutCopy = bottomSheetView.findViewById(R.id.layoutCopy);
            layoutShare = bottomSheetView.findViewById(R.id.layoutShare);
            layoutPlay = bottomSheetView.findViewById(R.id.layoutPlay);
            layoutBookmark = bottomSheetView.findViewById(R.id.layoutBookmark);
            layoutDetails = bottomSheetView.findViewById(R.id.layoutDetails);
            layoutSharePhoto = bottomSheetView.findViewById(R.id.layoutSharePhoto);
            layoutReport = bottomSheetView.findViewById(R.id.layoutReport);

            // The format puts an empty string between the comma and the number. With surah name S
            // and ayat_Number 4, the header reads "S,  5", with two spaces and 5 in the current
            // locale's digits.
            tvVerse.setText(String.format("%s, %s %s", activity.getSurahName(), "", Utils.getLocalizedNumber(ayat_Number+1)));

            // The icon is set to the current play state before display. Each action dismisses the
            // sheet first, then hands off to the activity.
            activity.setPlayPauseImage(ivPlay, ayat_Number);
            layoutPlay.setOnClickListener(view -> {
                dismiss();
                activity.playVerse(holder, ayat_Number);
            });

            layoutCopy.setOnClickListener(view -> {
                dismiss();
                activity.copyVerse(ayat_Number);
            });

            layoutShare.setOnClickListener(view -> {
                dismiss();
                activity.shareVerse(ayat_Number);
            });

            layoutSharePhoto.setOnClickListener(view -> {
                dismiss();
                // Sharing as a photo passes the row view rather than the verse index.
                activity.shareVersePhoto(itemView);
            });


            // Like the play icon, the bookmark icon is set from the activity's current state for
            // this verse before display.
            activity.setBookmarkImage(ivBookmark, ayat_Number);
            layoutBookmark.setOnClickListener(view -> {
                dismiss();
                activity.bookmark(colorModel, drawableUtils, holder, ayat_Number);
            });

            // The activity decides whether the details row is shown for this verse.
            activity.setDetailsVisibility(layoutDetails, ayat_Number, false);

            layoutDetails.setOnClickListener(view -> {
                dismiss();
                activity.ayahDetails(ayat_Number, "SCROLL_TO_TOP");
            });

            layoutReport.setOnClickListener(view -> {
                dismiss();
                activity.report(ayat_Number);
            });

            // The row labels are swapped for the _bn string resources only when the language code
            // is bn; other languages keep the labels from the layout.
            if(Constants.LANGUAGE_CODE.equals("bn")){
                tvCopy.setText(R.string.copy_bn);
                tvShare.setText(R.string.share_bn);
                tvPlay.setText(R.string.play_bn);
                tvBookmark.setText(R.string.bookmark_bn);
                tvDetails.setText(R.string.details_bn);
                tvSharePhoto.setText(R.string.share_photo_bn);
                tvReport.setText(R.string.report_bn);
            }

            // The sheet takes the theme's background, text and icon colours; the play and bookmark
            // icons keep their own images, which show the state.
            bottomSheetView.setBackgroundColor(colorModel.getBackgroundColorInt());
            tvVerse.setTextColor(colorModel.getBackgroundTitleColorInt());
            for (TextView tv : new TextView[]{tvCopy, tvShare, tvSharePhoto, tvPlay, tvBookmark, tvDetails, tvReport}) {
                tv.setTextColor(colorModel.getBackgroundTitleColorBoldInt());
            }
            for (ImageView iv : new ImageView[]{ivCopy, ivShare, ivSharePhoto, ivDetails, ivReport}) {
                // ImageViewCompat applies the tint list on every API level that androidx supports.
                ImageViewCompat.setImageTintList(iv, ColorStateList.valueOf(colorModel.getBackgroundColorfulTitleColorInt()));
            }


            return bottomSheetView;
        }

        @Override
        public void onStart() {
            super.onStart();

            Dialog dialog = getDialog();
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // A dimAmount of 0.3 darkens the content behind by 30%, and it takes effect only
                // with FLAG_DIM_BEHIND set.
                params.dimAmount = 0.3f;
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
            }

            if (bottomSheetView != null) {
                // The content view's parent is the bottom sheet container that carries the
                // BottomSheetBehavior. Expanding it shows every row at once instead of stopping at
                // the peek height.
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            // A cancel (outside tap or back key) also leads to onDismiss, so both paths drop the
            // view reference.
            bottomSheetView = null;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            bottomSheetView = null;
        }
    }
}
