/*
 * Shows a small dialog with three audio options and hands the user's choice back through a
 * listener. The nested Builder collects three "is playing" flags and the listener, and build()
 * copies them into a new PlayListDialog. show() builds a fresh cancelable Dialog each time it is
 * called. For each of the three rows it shows a pause label and icon when that row's flag is set,
 * and a play label and icon otherwise. Tapping a row dismisses the dialog first and then calls the
 * matching listener method. dismiss() does nothing if show() was never called.
 */
package com.utils.zipDataDownloader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.Listner.PlayListListner;
import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.quran.necessary.Constants;

public class PlayListDialog {

    private Context context;
    /**
     * Copied from the Builder once and read only inside show(), so a dialog that is already on
     * screen keeps the labels it was built with.
     */
    private boolean isVerseByVersePlaying, isFullSuraPlaying, isTranslationPlaying;
    /**
     * Null until show() runs; every show() replaces it with a new Dialog, so dismiss() reaches
     * only the latest one.
     */
    private Dialog dialog;
    private TextView tvPlayVerseByVerse;
    private ImageView ivPlayVerseByVerse;

    /**
     * May be null: each click handler checks it, so the dialog still closes when no listener was
     * set.
     */
    private PlayListListner playListListner;
    private ColorUtils colorUtils;
    /**
     * Filled at most once by loadTheme, from the context passed on that first call.
     */
    private ColorModel colorModel;

    public static class Builder {

        private Context context;
        /**
         * All three flags default to false, so any row whose setter is never called shows the play
         * label and icon.
         */
        private boolean isVerseByVersePlaying = false;
        private boolean isFullSuraPlaying = false;
        private boolean isTranslationPlaying = false;

        private PlayListListner playListListner;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The parameter is a boxed Boolean that is unboxed into the primitive field, so passing
         * null throws a NullPointerException here.
         */
        public Builder setVerseByVersePlaying(Boolean verseByVersePlaying) {
            this.isVerseByVersePlaying = verseByVersePlaying;
            return this;
        }

        public Builder setFullSuraPlaying(Boolean fullSuraPlaying) {
            this.isFullSuraPlaying = fullSuraPlaying;
            return this;
        }

        public Builder setTranslationPlaying(Boolean translationPlaying) {
            this.isTranslationPlaying = translationPlaying;
            return this;
        }

        public Builder setPlayListListner(PlayListListner playListListner) {
            this.playListListner = playListListner;
            return this;
        }



        /**
         * Each call copies the Builder's current values into a new instance, so one Builder can
         * produce several dialogs.
         */
        public PlayListDialog build() {
            return new PlayListDialog(this);
        }
    }

    public PlayListDialog(Builder builder) {
        this.context = builder.context;
        this.isVerseByVersePlaying = builder.isVerseByVersePlaying;
        this.isFullSuraPlaying = builder.isFullSuraPlaying;
        this.isTranslationPlaying = builder.isTranslationPlaying;
        this.playListListner = builder.playListListner;
    }

    public void show() {

        dialog = new Dialog(context);
        // Android only accepts window features requested before setContentView, so this step has
        // to stay ahead of the next line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quran_dialog_play_3);
        // A transparent window background lets the layout's own background define what is visible
        // around the rows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        tvPlayVerseByVerse = dialog.findViewById(R.id.tv_play_verse);
        ivPlayVerseByVerse = dialog.findViewById(R.id.iv_play_verse);

        TextView tv_play_without_translation = dialog.findViewById(R.id.tv_play_without_translation);
        tv_play_without_translation.setText(Constants.localizedString.getPlayWithoutTranslation());
        ImageView iv_play_without_translation = dialog.findViewById(R.id.iv_play_without_translation);

        // Dismissing before the callback means the dialog is already closing when the listener
        // starts playback.
        dialog.findViewById(R.id.layout_play_verse).setOnClickListener(v -> {
            dialog.dismiss();
            if (playListListner != null) {
                playListListner.playVerseByVerse();
            }
        });

        // The "without translation" row is wired to playFullSura().
        dialog.findViewById(R.id.layout_play_without_translation).setOnClickListener(v -> {
            dialog.dismiss();
            if (playListListner != null) {
                playListListner.playFullSura();
            }
        });

        dialog.findViewById(R.id.layout_play_translation).setOnClickListener(v -> {
            dialog.dismiss();
            if (playListListner != null) {
                playListListner.playTranstlation();
            }
        });

        TextView tv_play_translation = dialog.findViewById(R.id.tv_play_translation);
        tv_play_translation.setText(Constants.localizedString.getPlayWithTranslation());
        ImageView iv_play_translation = dialog.findViewById(R.id.iv_play_translation);

        // With isVerseByVersePlaying true the row reads as pause with the pause icon, yet a tap
        // still calls playVerseByVerse(); this dialog uses the same callback for both states.
        if (isVerseByVersePlaying) {
            tvPlayVerseByVerse.setText(Constants.localizedString.getPause());
            ivPlayVerseByVerse.setImageResource(R.drawable.quran_ic_pause);
        } else {
            tvPlayVerseByVerse.setText(Constants.localizedString.getPlayVerseByVerse());
            ivPlayVerseByVerse.setImageResource(R.drawable.quran_ic_play);
        }

        // This overwrites the text set just after the view lookup, so the flag alone decides what
        // this row finally shows.
        if (isFullSuraPlaying) {
            tv_play_without_translation.setText(Constants.localizedString.getPause());
            iv_play_without_translation.setImageResource(R.drawable.quran_ic_pause);
        } else {
            tv_play_without_translation.setText(Constants.localizedString.getPlayWithoutTranslation());
            iv_play_without_translation.setImageResource(R.drawable.quran_ic_play);
        }

        if (isTranslationPlaying) {
            tv_play_translation.setText(Constants.localizedString.getPause());
            iv_play_translation.setImageResource(R.drawable.quran_ic_pause);
        } else {
            tv_play_translation.setText(Constants.localizedString.getPlayWithTranslation());
            iv_play_translation.setImageResource(R.drawable.quran_ic_play);
        }


        dialog.show();
    }

    /**
     * Closes only the Dialog created by the most recent show().
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * colorModel is created only when it is still null, so a later call with a different context
     * keeps the first model.
     */
    private void loadTheme(Context context) {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        colorModel.getToolbarColorInt();
        colorModel.getBackgroundColorInt();
        colorModel.getBackgroundTitleColorInt();
        colorModel.getBackgroundColorfulTitleColorInt();

    }

}
