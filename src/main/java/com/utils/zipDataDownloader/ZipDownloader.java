/*
 * Downloads a zip through DownloaderHelper and reflects its progress in a non-cancelable themed
 * dialog. Nothing happens until startDownload() is called; it builds the helper with a
 * DownloadListner whose callbacks drive the whole flow. The helper's startDownload callback shows
 * the dialog and switches it from the connecting view to the downloading view. Progress callbacks
 * update the bar and the MB and percent texts. Download errors, unzip errors and unzip success are
 * passed to NetworkResponsListner, and each of them closes the dialog. Theme colors come from a
 * ColorModel that is created once and cached.
 */
package com.utils.zipDataDownloader;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;
import com.utils.NumberProgressBar;

public class ZipDownloader {
    private final String TAG = "DownloadProgressBar";

    private Context context;
    private String rootFolder;
    private String fileName;
    private String baseUrl;
    /**
     * Receives onError for a download or unzip failure and onSuccess("Downloaded") only after
     * unzipping succeeds; a finished download alone sends nothing.
     */
    private NetworkResponsListner responsListner;

    private Dialog dialog;
    private ImageView ivClose;
    /**
     * These views stay null until show() runs; the private setters below check for null so that
     * early callbacks do nothing.
     */
    private NumberProgressBar numberProgressBar;
    private TextView outofMB, outof;
    private LinearLayout layoutConnecting, layoutDownloading;

    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private ColorModel colorModel;

    /**
     * Set by loadTheme each time show() runs; textColor, iconColor and colorfulTextColor all
     * receive the same model value.
     */
    private int toolbarTitleColor,
            toolbarColor,
            backgroundColor,
            textColor,
            iconColor,
            colorfulTextColor;

    /**
     * Null until startDownload(); the close button does nothing while it is null.
     */
    private DownloaderHelper downloaderHelper;

    /**
     * @param context      : context the progress dialog is shown in
     * @param rootFolder   : path where the file to be saved
     * @param fileName     : zip file name to be saved
     * @param url          : baseUrl
     * @param nwrespListnr : receives the success or error result
     */
    public ZipDownloader(Context context,
                         String rootFolder,
                         String fileName,
                         String url,
                         NetworkResponsListner nwrespListnr) {
        this.context = context;
        this.rootFolder = rootFolder;
        this.fileName = fileName;
        this.baseUrl = url;
        this.responsListner = nwrespListnr;
    }

    private void show() {

        // Must come first, because every color applied below is read from the fields it fills.
        loadTheme();

        dialog = new Dialog(context, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.downloading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close the dialog; only the close button or a
        // listener callback dismisses it.
        dialog.setCancelable(false);

        TextView tvTitle = dialog.findViewById(R.id.tvChangeTranslator);
        tvTitle.setText(Constants.localizedString.getDownloading());
        tvTitle.setTextColor(textColor);

        layoutConnecting = dialog.findViewById(R.id.layoutConnecting);
        layoutDownloading = dialog.findViewById(R.id.layoutDownloading);

        dialog.findViewById(R.id.root_layout1).setBackgroundColor(backgroundColor);
        dialog.findViewById(R.id.root_layout2).setBackgroundColor(backgroundColor);
        dialog.findViewById(R.id.dividerColor).setBackgroundColor(toolbarColor);

        // setBackgroundTintList exists only from API 21, so older devices keep the default spinner
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ProgressBar progressBar = dialog.findViewById(R.id.connectingProgress);
            progressBar.setBackgroundTintList(ColorStateList.valueOf(textColor));
        }

        TextView tvConnecting = dialog.findViewById(R.id.tvConnecting);
        tvConnecting.setTextColor(textColor);


        numberProgressBar = dialog.findViewById(R.id.numberProgressBar);
        numberProgressBar.setProgress(0);
        numberProgressBar.setMax(100);
        numberProgressBar.setReachedBarColor(toolbarColor);
        numberProgressBar.setProgressTextColor(textColor);


        outofMB = dialog.findViewById(R.id.out_of_mb);
        // This placeholder stays until the first downloadProgress callback replaces it.
        outofMB.setText("Connecting with server...");
        outofMB.setTextColor(textColor);


        outof = dialog.findViewById(R.id.outof);
        outof.setText(Utils.getLocalizedNumber("0/100", Constants.localizedString));
        outof.setTextColor(textColor);


        //cross button
        ivClose = dialog.findViewById(R.id.iv_close);
        int backgroundColorInt = getColorModel().getBackgroundColorInt();
        int backgroundColorSelectedInt = getColorModel().getBackgroundColorSelectedInt();
        int backgroundColorfulTitleColorBoldInt = getColorModel().getBackgroundColorfulTitleColorBoldInt();
        int errorColorInt = getColorModel().getErrorColorInt();
        Drawable adaptiveRippleDrawableCircular = getDrawableUtils()
                .getAdaptiveRippleDrawableCircular(backgroundColorInt,
                        backgroundColorSelectedInt,
                        Color.TRANSPARENT,
                        backgroundColorfulTitleColorBoldInt,
                        com.utils.Utils.dpToPx(1));
        ivClose.setBackground(adaptiveRippleDrawableCircular);
        ColorStateList pressedColorSelector = getDrawableUtils().getPressedColorSelector(backgroundColorfulTitleColorBoldInt, errorColorInt);
        ImageViewCompat.setImageTintList(ivClose, pressedColorSelector);
        // Cancels the helper and closes the dialog; the click itself sends nothing to
        // responsListner.
        ivClose.setOnClickListener(v -> {
            if (downloaderHelper != null) {
                downloaderHelper.cancelDownload();
                dismiss();
            }
        });


        dialog.show();
    }

    private void cancel() {
        if (dialog != null)
            dialog.cancel();
    }

    private void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * The value is a percentage, which matches setMax(100) in show().
     */
    private void updateProgress(int downloadedPercentage) {
        if (numberProgressBar != null) {
            numberProgressBar.setProgress(downloadedPercentage);
        }
    }

    private void setLayoutConnectingVisibility(int visibility) {
        if (layoutConnecting != null) {
            layoutConnecting.setVisibility(visibility);
        }
    }

    private void setLayoutDownloadingVisibility(int visibility) {
        if (layoutDownloading != null) {
            layoutDownloading.setVisibility(visibility);
        }
    }

    private void setOutOfMbText(String fileSizePercent) {
        if (outofMB != null) {
            outofMB.setText(fileSizePercent);
        }
    }

    private void setOutOfText(String fileSize) {
        if (outof != null) {
            outof.setText(fileSize);
        }
    }

    public void startDownload() {
        // Each call creates a new helper and replaces the stored reference, which the close button
        // then uses.
        downloaderHelper = new DownloaderHelper(rootFolder, fileName, baseUrl, new DownloadListner() {

            @Override
            public void startDownload() {
                Log.d(TAG, "Start Download");
                // The dialog is created only here, once the helper reports that the download has
                // begun.
                ZipDownloader.this.show();
                setLayoutConnectingVisibility(View.GONE);
                setLayoutDownloadingVisibility(View.VISIBLE);
            }

            @Override
            public void downloadProgress(int downloadedPercentage, double fileSize) {
                updateProgress(downloadedPercentage);


                // fileSize is treated as bytes. For 5242880 bytes at 40 percent, size gives 5.0,
                // so the text becomes "( 2.00 / 5.00 ) MB" before its digits are localized.
                double aDouble = size(fileSize) * downloadedPercentage / 100;
                String downloadedMB = String.format("%.02f", aDouble);
                String totalMB = String.format("%.02f", size(fileSize));
                setOutOfMbText(Utils.getLocalizedNumber("( " + downloadedMB + " / " + totalMB + " ) MB", Constants.localizedString));
                setOutOfText(Utils.getLocalizedNumber((downloadedPercentage + "/100"), Constants.localizedString));
            }

            @Override
            public void downloadError(String errorMessage) {
                Log.d(TAG, "Error Download");
                responsListner.onError(errorMessage);
                // The error is reported before the dialog closes, so the listener runs while the
                // dialog is still showing.
                dismiss();
            }

            @Override
            public void downloadSuccess() {
                // Only logs; the dialog stays open until an unzip callback or a download error
                // dismisses it.
                Log.d(TAG, "Success Download");
            }

            @Override
            public void unZipStart() {
                Log.d(TAG, "Unzip Start");
            }

            @Override
            public void unZipError(String errMessage) {
                responsListner.onError(errMessage);
                dismiss();
            }

            @Override
            public void unZipSuccess() {
                responsListner.onSuccess("Downloaded");
                dismiss();
            }

            @Override
            public void endUnZip() {

            }
        });
        // Starts the helper; until it calls startDownload back, no dialog is shown.
        downloaderHelper.startDownload();
    }

    /**
     * Divides by 1048576, which is 1024 × 1024, to turn bytes into megabytes.
     */
    private double size(double size) {
        return size / 1048576.0;
    }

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
     * Created once per ZipDownloader from the constructor's context and reused by every later
     * show().
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private void loadTheme() {
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundColorfulTitleColorInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
        colorfulTextColor = getColorModel().getBackgroundColorfulTitleColorInt();

    }

}
