/*
 * Builds a themed dialog that offers to download files, with a title, a message, and download,
 * cancel and change-language buttons. The nested Builder gathers optional texts and click
 * listeners. The constructor copies them and calls init(), so the view is built and wired at
 * construction and show() only displays it. Texts that are not set fall back to
 * Constants.localizedString, and the title falls back to the name of the current language. Cancel
 * always dismisses, while Ok and Change Language dismiss and call back only when their listener is
 * set.
 */
package com.utils.zipDataDownloader;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.model.Language;
import com.melvolio.model.LocalizedString;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

public class LanguageDbDownloadDialog {
    private Context context;
    private String titleText;
    private String ok_Text;
    private String cancelTxt;
    private String msgText;
    private boolean cancelable;
    private View.OnClickListener okListner;
    private View.OnClickListener cancelListner;
    private View.OnClickListener closeListner;
    private View.OnClickListener onChangeLanguageListener;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private ColorModel colorModel;
    private int backgroundColor;
    private ColorUtils colorUtils;
    private int textColor;
    private int toolbarColor;
    private int iconColor;

    /**
     * Because init() runs here, the theme and localized texts are read when build() is called, not
     * when show() is called. Constants changes made in between are not picked up.
     */
    public LanguageDbDownloadDialog(LanguageDbDownloadDialog.Builder builder) {
        this.context = builder.context;
        this.titleText = builder.title;
        this.ok_Text = builder.okText;
        this.cancelTxt = builder.cencelTxt;
        this.msgText = builder.message;
        this.cancelable = builder.cancelable;
        this.okListner = builder.onOkListener;
        this.cancelListner = builder.onCancelListener;
        this.closeListner = builder.onCloseListener;
        this.onChangeLanguageListener = builder.onChangeLanguageListener;
        init();
    }

    /**
     * Every setting is optional. Null strings make init() use the localized fallbacks, and
     * cancelable defaults to false.
     */
    public static class Builder {
        private Context context;
        private String title = null;
        private String okText = null;
        private String cencelTxt = null;
        private String message = null;
        private boolean cancelable = false;
        private View.OnClickListener onOkListener;
        private View.OnClickListener onCancelListener;
        private View.OnClickListener onCloseListener;
        private View.OnClickListener onChangeLanguageListener;

        public Builder(Context context) {
            this.context = context;
        }

        public LanguageDbDownloadDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public LanguageDbDownloadDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LanguageDbDownloadDialog.Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public LanguageDbDownloadDialog.Builder setCancelText(String cencelTxt) {
            this.cencelTxt = cencelTxt;
            return this;
        }

        public LanguageDbDownloadDialog.Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LanguageDbDownloadDialog.Builder setOkListner(View.OnClickListener onOkListener) {
            this.onOkListener = onOkListener;
            return this;
        }

        public LanguageDbDownloadDialog.Builder setCloseListner(View.OnClickListener onCloseListener) {
            this.onCloseListener = onCloseListener;
            return this;
        }

        public LanguageDbDownloadDialog.Builder setCancelListener(View.OnClickListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public LanguageDbDownloadDialog.Builder setChangeLanguageListener(View.OnClickListener onChangeLanguageListener) {
            this.onChangeLanguageListener = onChangeLanguageListener;
            return this;
        }

        public LanguageDbDownloadDialog build() {
            return new LanguageDbDownloadDialog(this);
        }
    }

    private void init() {
        loadTheme(context);
        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        // Set on the created AlertDialog, so it controls whether back press and outside taps close
        // this dialog.
        alertDialog.setCancelable(cancelable);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_download_necessary_files, null);
        AppCompatTextView tvTitle = view.findViewById(com.melvolio.hafeziquran.R.id.tvTitle);
        AppCompatTextView tvMessage = view.findViewById(R.id.tvMessage);
        // The change-language label below always reads from this shared object, so
        // Constants.localizedString must be set before build().
        LocalizedString localizedString = Constants.localizedString;

        // The title is chosen in this order: the explicit title, then the title of the language
        // for Constants.LANGUAGE_CODE, then the language name from localizedString.
        if (titleText != null) {
            tvTitle.setText(titleText);
        } else {
            Language language = Utils.getLanguage(Constants.LANGUAGE_CODE);
            if (language != null) {
                tvTitle.setText(language.getTitle());
            } else {
                tvTitle.setText(localizedString.getLanguageName());
            }
        }

        // Unlike the other texts, an empty message also counts as unset and gets the fallback.
        if (msgText != null && !msgText.isEmpty()) tvMessage.setText(msgText);
        else {
            // The literal token '%localized_quran_sharif%', single quotes included, is replaced by
            // the localized name. A source text holding the token without the quotes is left
            // unchanged.
            tvMessage.setText(localizedString.getDownloadQuran().replace("'%localized_quran_sharif%'", localizedString.getLocalizedQuranSharif()));
        }

        AppCompatTextView tvCancel = view.findViewById(R.id.tvCancel);
        AppCompatTextView tvChangeLanguage = view.findViewById(R.id.tvChangeLanguage);
        AppCompatTextView tvOk = view.findViewById(R.id.tvOk);
        if (ok_Text != null) {
            tvOk.setText(ok_Text);
        } else {
            tvOk.setText(localizedString.getDownload());
        }
        if (cancelTxt != null) {
            tvCancel.setText(cancelTxt);
        } else {
            tvCancel.setText(localizedString.getCancel());
        }
        // The Builder has no override for this label; it always comes from localizedString.
        tvChangeLanguage.setText(localizedString.getChangeLanguage());
        // Cancel closes the dialog even when no listener is set, and the dialog is closed before
        // the listener runs.
        tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (cancelListner != null) {
                cancelListner.onClick(v);
            }
        });
        // With no listener, a tap on Change Language, and likewise on Ok below, leaves the dialog
        // open and does nothing.
        tvChangeLanguage.setOnClickListener(v -> {
            if (onChangeLanguageListener != null) {
                alertDialog.dismiss();
                onChangeLanguageListener.onClick(v);
            }
        });
        tvOk.setOnClickListener(v -> {
            if (okListner != null) {
                alertDialog.dismiss();
                okListner.onClick(v);
            }
        });

        alertDialog.setView(view);
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Closes the dialog directly without going through the Cancel button, so cancelListner is not
     * called.
     */
    public void cancel() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * The colour model is built once through ColorUtils and cached. Four colour ints are then
     * copied into fields.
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
