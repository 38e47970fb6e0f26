/*
 * Shows a themed confirmation dialog with a title, a message and two buttons, configured through a
 * Builder. The constructor only copies the builder values and creates the untitled Dialog.
 * Inflating the layout, coloring, setting texts and wiring clicks all happen in show(), so the
 * view fields stay null until then. Each button runs its optional listener first and then closes
 * the dialog: cancel through Dialog.cancel() and OK through dismiss(). Any text left null keeps
 * the label from the layout.
 */
package com.dorrovia.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.quranproject.R;

public class AlertDialogYesNo {

    private Context context;
    private String msgText, titleText, ok_Text, cancel_Text;
    private Dialog dialog;
    private TextView title, ok_button, cancel_button, message;
    private android.view.View.OnClickListener onCancelClickListener, onOkClickListener;
    private boolean cancelable;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private int backgroundColor, textColor;

    /**
     * Defaults: no texts, no listeners, and not cancelable by back press or outside touch.
     */
    public static class Builder {
        private Context context;
        private String title = null, cancelText = null, okText = null, message = null;
        private boolean cancelable = false;
        private View.OnClickListener onOkClickListener, onCancelClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The Boolean is unboxed into a primitive field, so passing null throws a
         * NullPointerException.
         */
        @NonNull
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets only the listener, so the button keeps the text from the layout.
         */
        @NonNull
        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.onCancelClickListener = cancelListener;
            return this;
        }

        @NonNull
        public Builder setCancelListener(String text, View.OnClickListener cancelListener) {
            this.onCancelClickListener = cancelListener;
            this.cancelText = text;
            return this;
        }

        @NonNull
        public Builder setOkListener(View.OnClickListener okListener) {
            this.onOkClickListener = okListener;
            return this;
        }

        @NonNull
        public Builder setOkListener(String text, View.OnClickListener okListener) {
            this.onOkClickListener = okListener;
            this.okText = text;
            return this;
        }


        public AlertDialogYesNo build() {
            return new AlertDialogYesNo(this);
        }
    }

    /**
     * requestWindowFeature must run before any content is set on the dialog, which is why it
     * happens here rather than in show().
     */
    public AlertDialogYesNo(Builder builder) {
        this.context = builder.context;
        this.titleText = builder.title;
        this.cancel_Text = builder.cancelText;
        this.ok_Text = builder.okText;
        this.msgText = builder.message;
        this.cancelable = builder.cancelable;
        this.onCancelClickListener = builder.onCancelClickListener;
        this.onOkClickListener = builder.onOkClickListener;

        dialog = new Dialog(builder.context, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


    }

    /**
     * Each call inflates the layout again and rebinds every view. loadTheme runs first so the
     * colors used below are ready.
     */
    public void show() {
        loadTheme(context);
        dialog.setContentView(R.layout.dialog_yes_no_layout);

        this.title = dialog.findViewById(R.id.title_id);
        this.dialog.setCancelable(cancelable);
        this.message = dialog.findViewById(R.id.text_id);
        this.cancel_button = dialog.findViewById(R.id.cancel_button);
        this.ok_button = dialog.findViewById(R.id.ok_button);

        RelativeLayout rootLayout = dialog.findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(backgroundColor);

        title.setTextColor(textColor);
        message.setTextColor(textColor);
        cancel_button.setTextColor(textColor);
        ok_button.setTextColor(textColor);


        if (titleText != null) {
            this.title.setText(this.titleText);
        }

        if (msgText != null) {
            this.message.setText(this.msgText);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setAttributes(getLayoutParams(dialog));
            // With a transparent window background only root_layout's color shows, and the
            // MATCH_PARENT width from getLayoutParams lets the window fill the available width.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        if (cancel_Text != null) {
            this.cancel_button.setText(this.cancel_Text);
        }

        if (ok_Text != null) {
            this.ok_button.setText(this.ok_Text);
        }


        cancel_button.setOnClickListener(view -> {
            if (onCancelClickListener != null)
                onCancelClickListener.onClick(view);
            // Dialog.cancel() also fires any OnCancelListener set on getDialog(). The OK path uses
            // dismiss(), which fires only dismiss listeners.
            dialog.cancel();

        });

        ok_button.setOnClickListener(view -> {
            if (onOkClickListener != null)
                onOkClickListener.onClick(view);

            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Starts from the window's current attributes, so only width and height change and other
     * settings such as gravity are kept.
     */
    private WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            wmlp.copyFrom(dialog.getWindow().getAttributes());
        }
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return wmlp;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Closes with dismiss(), so unlike the cancel button no OnCancelListener fires.
     */
    public void cancel() {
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
     * The ColorModel is built on the first show() and reused after that; the two colors are read
     * from it on every call.
     */
    private void loadTheme(Context context) {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        backgroundColor = colorModel.getBackgroundColorInt();
        textColor = colorModel.getBackgroundTitleColorInt();
    }

}
