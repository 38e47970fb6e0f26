/*
 * Shows a bottom sheet of reading options over SuraDetailsActivity: a title with the sura name and
 * two rows that close the sheet and call readingMode() or setFontSize() on the activity. Colours
 * come from a ColorModel, which also decides the sheet theme through getTheme. initSettingsDialog
 * builds the sheet with its host and colours; a sheet the framework recreates uses the no-argument
 * constructor and refills them in onCreate. onStart dims the screen behind the sheet and expands
 * it, and cancel or dismiss drops the root view reference.
 */
package com.dorrovia.tos.quran;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.quranproject.R;
import com.melvolio.quranproject.databinding.QuranLayoutSuraReadingMoreBinding;

import java.util.Objects;

class FullSuraReadingDialogMore {

    void initSettingsDialog(AppCompatActivity activity, ColorUtils colorUtils, ColorModel colorModel) {
        SettingsDialogFragment dialogFragment = new SettingsDialogFragment(activity, colorUtils, colorModel);
        // Cancelable, so back or an outside tap closes the sheet through onCancel.
        dialogFragment.setCancelable(true);
        // The tag passed is the fragment's own, which is still null before it is added.
        dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag());
    }

    public static class SettingsDialogFragment extends BottomSheetDialogFragment {

        QuranLayoutSuraReadingMoreBinding binding;
        Activity activity;
        View bottomSheetView;
        private ColorUtils colorUtils;
        private ColorModel colorModel;

        SettingsDialogFragment(Activity activity, ColorUtils colorUtils, ColorModel colorModel) {
            this.activity = activity;
            this.colorUtils = colorUtils;
            this.colorModel = colorModel;
        }

        /**
         * The FragmentManager needs a public no-argument constructor to recreate the fragment; the
         * fields stay null until onCreate.
         */
        public SettingsDialogFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A sheet that the framework rebuilds after a rotation or a process restart comes
            // through the no-argument constructor, so it takes its host and colours again here.
            if (activity == null) {
                activity = requireActivity();
                colorUtils = new ColorUtils();
                colorModel = colorUtils.initColorModel(activity);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog);
            }
            return dialog;
        }

        @Override
        public int getTheme() {
            // The superclass reads getTheme while building the dialog, after onCreate, so
            // colorModel is set by then even for a recreated sheet.
            int color = colorModel.getBackgroundColorInt();
            boolean lightMode = colorUtils.willBeLight(color);
            // A light background keeps the default sheet theme; any other background takes the
            // named style.
            return lightMode ? super.getTheme() : R.style.Theme_NoWiredStrapInNavigationBar;
        }

        private void setWhiteNavigationBar(Dialog dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                // Display metrics from getMetrics leave out system decorations, so heightPixels
                // ends where the navigation bar begins.
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                GradientDrawable dimDrawable = new GradientDrawable();
                GradientDrawable navigationBarDrawable = new GradientDrawable();
                navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
                navigationBarDrawable.setColor(colorModel.getBackgroundColorInt());

                // The first layer has no colour set; the second is painted with the sheet
                // background.
                Drawable[] layers = {dimDrawable, navigationBarDrawable};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                // Insetting layer 1 by the full display height leaves its colour only below that
                // height. With heightPixels 2000, it fills from y=2000 to the window's bottom
                // edge.
                layerDrawable.setLayerInsetTop(1, metrics.heightPixels);
                window.setBackgroundDrawable(layerDrawable);
            }
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Not attached to the container; the fragment adds the returned view itself.
            binding = QuranLayoutSuraReadingMoreBinding.inflate(inflater, container, false);
            bottomSheetView = binding.getRoot();


            // Only a SuraDetailsActivity host gets the text, click handlers and colours; any other
            // host shows the layout as inflated.
            if (activity instanceof SuraDetailsActivity) {
                // The local shadows the field so the lambdas below can call the activity's methods
                // without casting again.
                SuraDetailsActivity activity = (SuraDetailsActivity) this.activity;
                binding.tvSura.setText(activity.getSurahName());

                final String strReadingMode = Constants.localizedString.getTranslationMode();
                final String strFontSize = Constants.localizedString.getIncreaseDecreaseFont();
                binding.tvTranslationMode.setText(strReadingMode);
                binding.layoutTranslationMode.setOnClickListener(v -> {
                    // Dismissing first closes the sheet before the activity starts the chosen
                    // action.
                    dismiss();
                    activity.readingMode();
                });
                binding.tvFontSize.setText(strFontSize);
                binding.layoutFontSize.setOnClickListener(v-> {
                    dismiss();
                    activity.setFontSize();
                });

                //Color model
                int backgroundColorInt = colorModel.getBackgroundColorInt();
                int backgroundTitleColorInt = colorModel.getBackgroundTitleColorInt();
                int backgroundTitleColorBoldInt = colorModel.getBackgroundTitleColorBoldInt();
                int backgroundTitleColorLightInt = colorModel.getBackgroundTitleColorLightInt();

                // Sura title uses the plain title colour, row labels the bold one, and icons are
                // tinted with the light one.
                binding.parentLayout.setBackgroundColor(backgroundColorInt);
                binding.tvSura.setTextColor(backgroundTitleColorInt);
                binding.tvTranslationMode.setTextColor(backgroundTitleColorBoldInt);
                binding.tvFontSize.setTextColor(backgroundTitleColorBoldInt);
                ImageViewCompat.setImageTintList(binding.ivTranslationMode, ColorStateList.valueOf(backgroundTitleColorLightInt));
                ImageViewCompat.setImageTintList(binding.ivFontSize, ColorStateList.valueOf(backgroundTitleColorLightInt));


            }
            return bottomSheetView;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Throws if the fragment has no dialog rather than failing later on a null window.
            Dialog dialog = Objects.requireNonNull(getDialog());
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.dimAmount = 0.3f;
                // FLAG_DIM_BEHIND is needed for dimAmount to take effect; 0.3 darkens the screen
                // behind the sheet lightly.
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(layoutParams);
            }



            if (bottomSheetView != null) {
                // The root's parent is the sheet container that carries the BottomSheetBehavior;
                // expanding shows the whole sheet instead of its peek height.
                BottomSheetBehavior<View> bottomSheet = BottomSheetBehavior.from((View) bottomSheetView.getParent());
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            // Clearing the root makes any later onStart without a new view skip the expand step.
            bottomSheetView = null;
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            bottomSheetView = null;
        }
    }
}
