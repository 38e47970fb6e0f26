/*
 * Shows a bottom sheet of extra actions for whichever Quran reading screen opens it.
 * initSettingsDialog builds the sheet fragment for a host activity and shows it through that
 * activity's support fragment manager. In onCreateView the fragment inflates one layout, checks
 * the host's runtime type, chooses which rows appear and wires each row to a method on the host.
 * Colors come from a theme color model built on first use. The dialog window gets a white strip
 * behind the navigation bar on newer Android versions, a light dim and a fully expanded start, and
 * the stored root view is cleared when the sheet closes.
 */
package com.melvolio.quran;

import android.annotation.SuppressLint;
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
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.hafeziquran.R;
import com.melvolio.quran.NewDesign.VersesListActivity;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

/**
 * Keeps no state of its own; each call to initSettingsDialog builds a new sheet.
 */
public class FullSuraDialogMore {


    /**
     * Creates a sheet bound to the given host and helper, then shows it. getTag() is read before
     * the fragment is added, so the tag passed here is null.
     */
    public void initSettingsDialog(AppCompatActivity activity, QuranDatabaseHelper helper) {


        SettingsDialogFragment bottomSheetDialog = new SettingsDialogFragment(activity,helper);

        // Back press and a touch outside close the sheet, which goes through onCancel and
        // onDismiss.
        bottomSheetDialog.setCancelable(true);

        bottomSheetDialog.show(activity.getSupportFragmentManager(), bottomSheetDialog.getTag());


    }



    /**
     * Static so the framework can recreate it through the public no-argument constructor without
     * an outer instance.
     */
    public static class SettingsDialogFragment extends BottomSheetDialogFragment {



        /**
         * Host screen, either from the two-argument constructor or filled in by onCreate.
         * onCreateView picks its rows by this object's runtime type.
         */
        Activity activity;
        /**
         * Set only by the two-argument constructor, so it stays null when the framework recreates
         * the sheet.
         */
        QuranDatabaseHelper helper;

        /**
         * This field and the next two are filled lazily by the getters at the end of the class.
         */
        private ColorModel colorModel;
        private DrawableUtils drawableUtils;
        private ColorUtils colorUtils;

        /**
         * Root of the inflated layout. onStart uses its parent to reach the sheet behavior, and
         * onCancel and onDismiss reset it to null.
         */
        View bottomSheetView;

        /**
         * Package-private constructor that initSettingsDialog uses to hand over the host and the
         * helper.
         */
        SettingsDialogFragment(Activity context, QuranDatabaseHelper helper) {

            this.activity = context;
            this.helper = helper;
        }

        /**
         * Needed for framework recreation. It leaves both fields null until onCreate sets the
         * activity.
         */
        public SettingsDialogFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A sheet that the framework rebuilds after a rotation or a process restart comes
            // through the no-argument constructor, so it takes its host again here.
            if (activity == null) {
                activity = requireActivity();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // Matches the @RequiresApi on setWhiteNavigationBar, so older versions keep the
            // default window background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog);
            }
            return dialog;

        }


        /**
         * Returns the inherited theme unchanged.
         */
        @Override
        public int getTheme() {
            return super.getTheme();
        }

        /**
         * Replaces the window background with two layers. The first is a GradientDrawable with no
         * color set, so it draws nothing. The second is a white rectangle whose top inset equals
         * the display height.
         */
        @RequiresApi(api = Build.VERSION_CODES.O_MR1)
        private void setWhiteNavigationBar(Dialog dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                // Uses the default display's height as the inset for the white layer below.
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // Has no color, so the dim and the content behind the window still show through
                // over the full area.
                GradientDrawable dimDrawable = new GradientDrawable();

                GradientDrawable navigationBarDrawable = new GradientDrawable();
                navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
                navigationBarDrawable.setColor(Color.WHITE);

                Drawable[] layers = {dimDrawable, navigationBarDrawable};

                // White layer pushed below the screen height so it only covers the navigation bar
                LayerDrawable windowBackground = new LayerDrawable(layers);
                // For example, if the metrics report 2200 px and the window runs to 2340 px, the
                // white layer fills only the last 140 px.
                windowBackground.setLayerInsetTop(1, metrics.heightPixels);

                window.setBackgroundDrawable(windowBackground);
            }
        }


        @SuppressLint("MissingInflatedId")
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The layout comes from com.melvolio.R, while parentLayout below uses the app module's
            // R. Passing false leaves attaching the view to the sheet container.
            bottomSheetView = inflater.inflate(com.melvolio.R.layout.quran_layout_sura_more, container, false);

            LinearLayout viewParent = bottomSheetView.findViewById(R.id.parentLayout);

            TextView tvSura = bottomSheetView.findViewById(com.melvolio.R.id.tvSura);
            TextView tvPlayVerses = bottomSheetView.findViewById(com.melvolio.R.id.tvPlayVerses);
            TextView tvReadingMode = bottomSheetView.findViewById(com.melvolio.R.id.tvReadingMode);
            TextView tvTransliteration = bottomSheetView.findViewById(com.melvolio.R.id.tvTransliteration);
            TextView tvChangeQari = bottomSheetView.findViewById(com.melvolio.R.id.tvChangeQari);
            TextView tvFontSize = bottomSheetView.findViewById(com.melvolio.R.id.tvFontSize);

            LinearLayout layoutPlayVerses = bottomSheetView.findViewById(com.melvolio.R.id.layoutPlayVerses);
            LinearLayout layoutReadingMode = bottomSheetView.findViewById(com.melvolio.R.id.layoutReadingMode);
            LinearLayout layoutTransliteration = bottomSheetView.findViewById(com.melvolio.R.id.layoutTransliteration);
            LinearLayout layoutChangeQari = bottomSheetView.findViewById(com.melvolio.R.id.layoutChangeQari);
            LinearLayout layoutFontSize = bottomSheetView.findViewById(com.melvolio.R.id.layoutFontSize);

            String playAudio = Constants.localizedString.getPlayAudio();
            String tilawatMode = Constants.localizedString.getTilawatMode();
            String changeReciter = Constants.localizedString.getChangeReciter();
            Constants.localizedString.getChangeTranslator();
            String increaseDecreaseFont = Constants.localizedString.getIncreaseDecreaseFont();

            // The two type checks are independent. A host of neither type keeps the layout's
            // default visibility and gets no click listeners; only the colors below are applied.
            if (activity instanceof SuraDetailsActivity) {

                SuraDetailsActivity mainActivity = (SuraDetailsActivity) activity;

                // On the sura details screen only the reading mode and font size rows stay
                // visible.
                layoutPlayVerses.setVisibility(View.GONE);
                layoutTransliteration.setVisibility(View.GONE);
                layoutChangeQari.setVisibility(View.GONE);

                tvReadingMode.setText(tilawatMode);

                // Every row listener dismisses the sheet before calling the host, so the host's
                // next dialog or mode change starts with the sheet closing.
                layoutReadingMode.setOnClickListener(v -> {dismiss(); mainActivity.readingMode();});


                tvFontSize.setText(increaseDecreaseFont);

                layoutFontSize.setOnClickListener(v -> { dismiss(); mainActivity.setFontSize();});


            }

            if (activity instanceof VersesListActivity) {

                VersesListActivity mainActivity = (VersesListActivity) activity;

                // All three rows are shown here, but the transliteration row may be hidden again
                // below when the language is not Bengali.
                layoutPlayVerses.setVisibility(View.VISIBLE);
                layoutTransliteration.setVisibility(View.VISIBLE);
                layoutChangeQari.setVisibility(View.VISIBLE);

                tvPlayVerses.setText(playAudio);

                layoutPlayVerses.setOnClickListener(v -> {dismiss(); mainActivity.dialogPlayList(); });

                tvReadingMode.setText(tilawatMode);

                layoutReadingMode.setOnClickListener(v -> { dismiss(); mainActivity.readingMode();});

                // The transliteration toggle is offered only when the language code is "bn".
                if (Constants.LANGUAGE_CODE.equals("bn")) {

                    layoutTransliteration.setVisibility(View.VISIBLE);


                    // The stored flag defaults to true. The label names what a tap will do: while
                    // transliteration is shown, the row offers to show without it.
                    if (Utils.getBoolean(mainActivity, "will_show_transliteration", true)) {
                        tvTransliteration.setText(getResources().getString(com.melvolio.R.string.show_without_transliteration));
                    } else {
                        tvTransliteration.setText(getResources().getString(com.melvolio.R.string.show_with_transliteration));
                    }

                    // Unlike the other rows, this one does not dismiss the sheet, so the user can
                    // toggle repeatedly. Each tap flips the stored flag, swaps the label, and only
                    // then calls the host.
                    layoutTransliteration.setOnClickListener(v -> {

                        if (Utils.getBoolean(mainActivity, "will_show_transliteration", true)) {
                            Utils.putBoolean(mainActivity, "will_show_transliteration", false);
                            tvTransliteration.setText(getResources().getString(com.melvolio.R.string.show_with_transliteration));
                        } else {
                            Utils.putBoolean(mainActivity, "will_show_transliteration", true);
                            tvTransliteration.setText(getResources().getString(com.melvolio.R.string.show_without_transliteration));
                        }
                        mainActivity.showhideTranslitaration();
                    });


                } else {
                    layoutTransliteration.setVisibility(View.GONE);

                }

                tvChangeQari.setText(changeReciter);


                layoutChangeQari.setOnClickListener(v -> { dismiss(); mainActivity.showReciterDialog();});


                tvFontSize.setText(increaseDecreaseFont);

                layoutFontSize.setOnClickListener(v -> { dismiss(); mainActivity.setFontSize();});


            }

            //set colour----------------
            int colorPrimary = getColorModel().getBackgroundColorInt();
            // The four colors are used as follows: background for the parent, title for the
            // header, bold title for every row label, and the colorful title color for every icon.
            int colorTitle = getColorModel().getBackgroundTitleColorInt();
            int colorTitleBold = getColorModel().getBackgroundTitleColorBoldInt();
            int colorBackgroundColorfulTitle = getColorModel().getBackgroundColorfulTitleColorInt();


            viewParent.setBackgroundColor(colorPrimary);

            tvSura.setTextColor(colorTitle);
            tvPlayVerses.setTextColor(colorTitleBold);
            tvReadingMode.setTextColor(colorTitleBold);
            tvTransliteration.setTextColor(colorTitleBold);
            tvChangeQari.setTextColor(colorTitleBold);
            tvFontSize.setTextColor(colorTitleBold);


            ImageView ivPlayVerses = bottomSheetView.findViewById(com.melvolio.R.id.ivPlayVerses);
            ImageView ivReadingMode = bottomSheetView.findViewById(com.melvolio.R.id.ivReadingMode);
            ImageView ivTransliteration = bottomSheetView.findViewById(com.melvolio.R.id.ivTransliteration);
            ImageView ivFontSize = bottomSheetView.findViewById(com.melvolio.R.id.ivFontSize);
            ImageView ivChangeQari = bottomSheetView.findViewById(com.melvolio.R.id.ivChangeQari);

            // A ColorStateList built from one color tints the icon the same way in every state.
            ImageViewCompat.setImageTintList(ivPlayVerses, ColorStateList.valueOf(colorBackgroundColorfulTitle));
            ImageViewCompat.setImageTintList(ivReadingMode, ColorStateList.valueOf(colorBackgroundColorfulTitle));
            ImageViewCompat.setImageTintList(ivTransliteration, ColorStateList.valueOf(colorBackgroundColorfulTitle));
            ImageViewCompat.setImageTintList(ivChangeQari, ColorStateList.valueOf(colorBackgroundColorfulTitle));
            ImageViewCompat.setImageTintList(ivFontSize, ColorStateList.valueOf(colorBackgroundColorfulTitle));

            return bottomSheetView;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Set dim background color
            Window window = getDialog().getWindow();
            if (window != null) {
                // Changes to the attributes object take effect only once it is passed back through
                // setAttributes.
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.3f; // Set dim amount between 0.0 (transparent) and 1.0 (opaque)
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND; // Set the FLAG_DIM_BEHIND flag
                window.setAttributes(params);
            }

            // Open the sheet fully expanded
            if (bottomSheetView != null) {
                // The parent of the inflated view is the sheet container that carries
                // BottomSheetBehavior. Setting STATE_EXPANDED skips the partly open peek height.
                // The null check skips this once the view has been cleared.
                BottomSheetBehavior.from((View) bottomSheetView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);

            // onCancel and onDismiss both drop the view reference, so a closed sheet does not hold
            // its layout.
            bottomSheetView = null;
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);

            bottomSheetView = null;
        }

        /**
         * Created on the first call and reused after that.
         */
        private DrawableUtils getDrawableUtils() {
            if (drawableUtils == null) {
                drawableUtils = new DrawableUtils();
            }
            return drawableUtils;
        }

        private ColorUtils getColorUtils() {
            if (colorUtils == null) {
                colorUtils = new ColorUtils();
            }
            return colorUtils;
        }

        /**
         * Built on the first call with requireContext(), so it must first be called while the
         * fragment is attached; later calls return the same model.
         */
        private ColorModel getColorModel() {
            if (colorModel == null) {
                colorModel = getColorUtils().initColorModel(requireContext());
            }
            return colorModel;
        }

    }
}
