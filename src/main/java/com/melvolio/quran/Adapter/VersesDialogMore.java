package com.melvolio.quran.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvolio.R;
import com.melvolio.quran.VersesListActivity2;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

/**
 * Opens the action sheet (play, copy, share, bookmark, details) for one verse.
 */
public class VersesDialogMore {
    /**
     * ayat_Number is 0-based. It is displayed as ayat_Number+1, but every holder callback receives
     * the 0-based value.
     */
    public void initSettingsDialog(AppCompatActivity context, VersesListActivity2.VersesAdapter.ViewHolder holder, String suraName, int ayat_Number) {
        SettingsDialogFragment fragment = new SettingsDialogFragment(context, holder, suraName, ayat_Number);
        fragment.setCancelable(true);
        fragment.show(context.getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * The activity and holder come in through the constructor, not fragment arguments. All actions
     * are delegated to that holder.
     */
    public static class SettingsDialogFragment extends BottomSheetDialogFragment {
        Activity activity;
        VersesListActivity2.VersesAdapter.ViewHolder holder;
        int ayat_Number;
        String suraName;
        View bottomSheetView;

        SettingsDialogFragment(Activity activity, VersesListActivity2.VersesAdapter.ViewHolder holder,
                               String suraName, int ayat_Number) {
            this.activity = activity;
            this.holder = holder;
            this.suraName = suraName;
            this.ayat_Number = ayat_Number;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // setWhiteNavigationBar is marked for API 27. Older versions keep the default sheet
            // background.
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

                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                GradientDrawable dimDrawable = new GradientDrawable();

                GradientDrawable navigationBarDrawable = new GradientDrawable();
                navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
                navigationBarDrawable.setColor(Color.WHITE);
                // Layer 0 is an empty drawable filling the window. Layer 1 is white and starts
                // exactly at the screen height, so it paints only window area below the screen,
                // such as under the navigation bar. With heightPixels 1920, white starts at
                // y=1920.
                Drawable[] layers = {dimDrawable, navigationBarDrawable};

                LayerDrawable windowBackground = new LayerDrawable(layers);
                windowBackground.setLayerInsetTop(1, metrics.heightPixels);

                window.setBackgroundDrawable(windowBackground);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            bottomSheetView = inflater.inflate(R.layout.quran_layout_ayat_more, container, false);

            // Throws ClassCastException if the sheet is shown from any other activity type.
            VersesListActivity2 activity = (VersesListActivity2) this.activity;

            TextView tvVerse, tvCopy, tvShare, tvPlay, tvBookmark, tvDetails;
            ImageView ivCopy, ivShare, ivPlay, ivBookmark, ivDetails;
            LinearLayout layoutCopy, layoutShare, layoutPlay, layoutBookmark, layoutDetails;

            // Ids come from com.melvolio.hafeziquran.R while the layout comes from com.melvolio.R. Each id
            // must exist in this layout, or the view is null and its first use throws.
            tvVerse = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.tvVerse);
            tvCopy = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.tvCopy);
            tvShare = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.tvShare);
            tvPlay = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.tvPlay);
            tvBookmark = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.tvBookmark);
            tvDetails = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.tvDetails);

            ivCopy = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.ivCopy);
            ivShare = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.ivShare);
            ivPlay = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.ivPlay);
            ivBookmark = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.ivBookmark);
            ivDetails = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.ivDetails);

            layoutCopy = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.layoutCopy);
            layoutShare = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.layoutShare);
            layoutPlay = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.layoutPlay);
            layoutBookmark = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.layoutBookmark);
            layoutDetails = bottomSheetView.findViewById(com.melvolio.hafeziquran.R.id.layoutDetails);

            // The empty middle argument leaves two spaces. Sura "X" with ayat_Number 0 shows "X,
            // 1", with the digit localized.
            tvVerse.setText(String.format("%s, %s %s", suraName, "", Utils.getLocalizedNumber(ayat_Number+1)));

            // The icon is set to the current play state before display. Each action dismisses the
            // sheet first, then hands off to the holder.
            holder.playPause(ivPlay, ayat_Number);
            layoutPlay.setOnClickListener(view -> {
                dismiss();
                holder.play(ivPlay, ayat_Number);
            });

            layoutCopy.setOnClickListener(view -> {
                dismiss();
                holder.copyVerse(ayat_Number);
            });

            layoutShare.setOnClickListener(view -> {
                dismiss();
                holder.share(ayat_Number);
            });


            holder.setBookmarkImage(ivBookmark, ayat_Number);
            layoutBookmark.setOnClickListener(view -> {
                dismiss();
                holder.bookmark(ivBookmark, ayat_Number);
            });

            // The holder decides whether the details row is shown for this verse.
            holder.setDetailsVisibility(layoutDetails, ayat_Number);

            layoutDetails.setOnClickListener(view -> {
                dismiss();
                holder.ayahDetail(ayat_Number);
            });

            // Bengali labels replace the layout's default text. Other languages keep the layout
            // text.
            if(Constants.LANGUAGE_CODE.equals("bn")){
                tvCopy.setText(R.string.copy_bn);
                tvShare.setText(R.string.share_bn);
                tvPlay.setText(R.string.play_bn);
                tvBookmark.setText(R.string.bookmark_bn);
                tvDetails.setText(R.string.details_bn);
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
                // Applied in onStart because the dialog window exists only after the dialog is
                // created. The sheet dims what is behind it to 30%.
                params.dimAmount = 0.3f;
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
            }

            if (bottomSheetView != null) {
                // The inflated view's parent is the bottom sheet container. Expanding it shows the
                // whole sheet without a drag. This is skipped if the view was cleared.
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            // Cleared on both cancel and dismiss, so onStart does nothing until onCreateView
            // inflates a new view.
            bottomSheetView = null;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            bottomSheetView = null;
        }
    }
}
