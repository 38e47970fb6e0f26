/*
 * Shows a themed progress dialog for a download, with a title, a progress bar, an "n/100" text and
 * a cancel button that forwards taps to a caller's listener. The nested Builder collects the
 * settings, and the constructor copies them once. show() loads theme colours, inflates the layout
 * and keeps the progress bar and text view in fields, so updateProgress only works after show()
 * has run. dismiss() closes the dialog only if it exists and is showing.
 */
package com.utils.zipDataDownloader;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.FileUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;

public class AudioDownloadDialog {
    private Context context;
    private AlertDialog alertDialog;
    private String title;
    private String cencelTxt;
    private boolean cancelable;
    private View.OnClickListener onCloseListener;
    private ColorModel colorModel;
    private int backgroundColor;
    private int textColor;
    private int toolbarColor;
    private int iconColor;
    private ColorUtils colorUtils;
    private TextView download_progress;
    private int progress;
    private ProgressBar pd;


    /**
     * Copies the Builder's values once, so setting Builder fields afterwards does not reach this
     * dialog.
     */
    public AudioDownloadDialog(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.cencelTxt = builder.cencelTxt;
        this.cancelable = builder.cancelable;
        this.onCloseListener = builder.onCloseListener;
        this.progress = builder.progress;
    }

    public void show() {
        // Colours must be loaded first, because the views below are styled with backgroundColor,
        // textColor and iconColor.
        loadTheme(context);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // The Builder defaults this to false, so unless setCancelable(true) was called, back press
        // and outside taps don't close the dialog.
        dialog.setCancelable(cancelable);
        alertDialog = dialog.create();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and is attached by setView just before the dialog
        // is shown.
        View view = inflater.inflate(R.layout.downloading_layout, null);
        view.findViewById(com.melvolio.hafeziquran.R.id.root_layout).setBackgroundColor(backgroundColor);
        pd = view.findViewById(R.id.progress_bar);
        // Only the indeterminate drawable is tinted, with its colours multiplied by iconColor.
        pd.getIndeterminateDrawable().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        pd.setProgress(progress);
        TextView tvTitle = view.findViewById(R.id.loading_message);
        tvTitle.setTextColor(textColor);
        TextView cencelBtn = view.findViewById(R.id.cancel_button);
        cencelBtn.setTextColor(textColor);
        download_progress = view.findViewById(R.id.download_progress);
        download_progress.setTextColor(textColor);
        if (title != null) {
            tvTitle.setText(title);
        }
        if (cencelTxt != null) {
            cencelBtn.setText(cencelTxt);
        }
        // Tapping cancel does not close the dialog itself; closing is left to onCloseListener, and
        // with no listener a tap does nothing.
        cencelBtn.setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onClick(v);
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Needs show() to have run, since pd and download_progress are only assigned there. The value
     * is shown as given: 40 sets the bar to 40 and the text to "40/100".
     */
    public void updateProgress(int progress) {
        pd.setProgress(progress);
        updateProgressTxt(progress);
    }

    private void updateProgressTxt(int progress) {
        download_progress.setText(progress + "/100");
    }

    public static class Builder {
        private Context context;
        private String title = null;
        private String cencelTxt = null;
        private boolean cancelable = false;
        private View.OnClickListener onCloseListener;
        private int progress;
        private FileUtils.ProgressListener progressListener;

        public Builder(Context context) {
            this.context = context;
        }

        public AudioDownloadDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AudioDownloadDialog.Builder setCancelText(String cencelTxt) {
            this.cencelTxt = cencelTxt;
            return this;
        }

        public AudioDownloadDialog.Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AudioDownloadDialog.Builder setCloseListner(View.OnClickListener onCloseListener) {
            this.onCloseListener = onCloseListener;
            return this;
        }

        /**
         * This setter is private, so outside callers can't set the starting progress and the bar
         * starts at the int default of 0.
         */
        private AudioDownloadDialog.Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public AudioDownloadDialog build() {
            return new AudioDownloadDialog(this);
        }
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * The colour model is built on the first call and reused on later show() calls. The text
     * colour is the background title colour, and the progress tint is the colourful title colour.
     */
    private void loadTheme(Context context) {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(context);
        toolbarColor = colorModel.getToolbarColorInt();
        backgroundColor = colorModel.getBackgroundColorInt();
        textColor = colorModel.getBackgroundTitleColorInt();
        iconColor = colorModel.getBackgroundColorfulTitleColorInt();
    }
}
