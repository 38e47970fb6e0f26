/*
 * Shows a themed message dialog with an OK button, an optional cancel button and an optional "do
 * not show" checkbox. It is configured through a Builder whose values are copied into final
 * fields. The constructor creates an untitled Dialog, and show() inflates my_dialog_layout and
 * applies colors, texts, text sizes, the title line limit, checkbox visibility and click handlers.
 * Both buttons run their optional listener and then cancel the dialog. Every checkbox click
 * reports the new checked state to the CheckBoxListener.
 */
package com.dorrovia.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.quranproject.R;

public class MyAlertDialog {

    private final Context context;
    private final Dialog dialog;
    private final View.OnClickListener onClickListener, onCancelClickListener;
    private final String msgText, titleText, ok_Text, cancel_Text;
    private TextView title, ok_button, cancel_button, message;
    private final boolean cancelable;
    private final CheckBoxListener checkBoxListener;
    private boolean willShowDoNotShowButton;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private int backgroundColor, textColor;
    private int iconColor;
    private CheckBox doNotShowButton;
    private boolean enableMultiLineTitle;
    private int titleTxtSize, bodyTxtSize;

    /**
     * Defaults: checkbox row shown, not cancelable, single-line title, and no texts or listeners.
     */
    public static class Builder {
        private Context context;
        private String title = null, okText = null, cancelText = null, message = null;
        private boolean cancelable = false, willShowDoNotShowButton = true, enableMultipleTitle = false;
        private CheckBoxListener checkBoxListener = null;
        private View.OnClickListener onClickListener, onCancelClickListener;
        /**
         * show() treats a title size of 16 and a body size of 15 as "keep the layout's size".
         */
        private int titleTxtSize = 16, bodyTxtSize = 15;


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
         * Unboxed into a primitive field, so a null argument throws a NullPointerException.
         */
        @NonNull
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Pass false to hide the whole checkbox row; the row is shown unless this is called.
         */
        @NonNull
        public Builder willShowDoNotShowButton(boolean willShowDoNotShowButton) {
            this.willShowDoNotShowButton = willShowDoNotShowButton;
            return this;
        }

        @NonNull
        public Builder setCheckBoxListener(CheckBoxListener checkBoxListener) {
            this.checkBoxListener = checkBoxListener;
            return this;
        }

        /**
         * Sets only the listener, so the OK button keeps the layout's text.
         */
        @NonNull
        public Builder setOkListener(View.OnClickListener okListener) {
            this.onClickListener = okListener;
            return this;
        }

        @NonNull
        public Builder setOkListener(String okText, View.OnClickListener okListener) {
            this.onClickListener = okListener;
            this.okText = okText;
            return this;
        }

        /**
         * A non-null text here is the only thing show() uses to make the cancel button visible. No
         * overload takes just a listener.
         */
        @NonNull
        public Builder setCancelListener(String cancelText, View.OnClickListener cancelListener) {
            this.onCancelClickListener = cancelListener;
            this.cancelText = cancelText;
            return this;
        }

        /**
         * Applied in sp units, so 20 sets the title to 20sp.
         */
        @NonNull
        public Builder setTitleTxtSize(int titleTxtSize) {
            this.titleTxtSize = titleTxtSize;
            return this;
        }

        @NonNull
        public Builder setBodyTxtSize(int bodyTxtSize) {
            this.bodyTxtSize = bodyTxtSize;
            return this;
        }


        /**
         * True lets the title use up to three lines; false limits it to one.
         */
        @NonNull
        public Builder enableMultilineTitle(boolean enableMultilineTitle) {
            this.enableMultipleTitle = enableMultilineTitle;
            return this;
        }

        public MyAlertDialog build(){
            return new MyAlertDialog(this);
        }
    }

    public MyAlertDialog(Builder builder){
        this.context = builder.context;
        this.willShowDoNotShowButton = builder.willShowDoNotShowButton;
        this.titleText = builder.title;
        this.ok_Text = builder.okText;
        this.cancel_Text = builder.cancelText;
        this.msgText = builder.message;
        this.cancelable = builder.cancelable;
        this.checkBoxListener = builder.checkBoxListener;
        this.onClickListener = builder.onClickListener;
        this.onCancelClickListener = builder.onCancelClickListener;
        this.enableMultiLineTitle = builder.enableMultipleTitle;
        this.titleTxtSize = builder.titleTxtSize;
        this.bodyTxtSize = builder.bodyTxtSize;

        // Uses the context's default dialog theme. FEATURE_NO_TITLE must be requested before
        // content is set, which show() does later.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Each call inflates the layout again and rebinds all views and listeners. loadTheme runs
     * first so the three colors are set.
     */
    public void show(){
        loadTheme(context);
        dialog.setContentView(R.layout.my_dialog_layout);

        this.title = dialog.findViewById(R.id.title_id);
        this.dialog.setCancelable(cancelable);
        this.message = dialog.findViewById(R.id.text_id);
        this.ok_button = dialog.findViewById(R.id.ok_button);
        this.cancel_button = dialog.findViewById(R.id.cancel_button);
        this.doNotShowButton = dialog.findViewById(R.id.do_not_show_btn);

        // Set dialog colors
        ConstraintLayout rootLayout = dialog.findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(backgroundColor);
        // The checkbox label is a separate TextView, so it is colored on its own.
        TextView doNotShowTxt = dialog.findViewById(R.id.do_not_show_txt);

        doNotShowTxt.setTextColor(textColor);
        title.setTextColor(textColor);
        message.setTextColor(textColor);
        ok_button.setTextColor(textColor);
        // Button tint lists need API 21; on older devices the checkbox keeps its default tint.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            doNotShowButton.setButtonTintList(ColorStateList.valueOf(iconColor));
        }

        LinearLayout dotNotShowLayout = dialog.findViewById(R.id.donNotShowLayout);
        // GONE, unlike INVISIBLE, removes the row from the layout so it takes no space.
        dotNotShowLayout.setVisibility(willShowDoNotShowButton ? View.VISIBLE : View.GONE);

        if (titleText != null) {
            this.title.setText(this.titleText);
        }
        if (msgText != null) {
            this.message.setText(this.msgText);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setAttributes(getLayoutParams(dialog));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        if (ok_Text != null) {
            this.ok_button.setText(ok_Text);
        }

        // The OK button also closes with cancel(), so an OnCancelListener set on getDialog() fires
        // for either button.
        ok_button.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClick(view);
            dialog.cancel();

        });

        // Without cancel text, the button keeps the visibility and label it has in the layout.
        if (cancel_Text != null) {
            this.cancel_button.setVisibility(View.VISIBLE);
            this.cancel_button.setText(this.cancel_Text);
        }

        cancel_button.setOnClickListener(view -> {
            if (onCancelClickListener != null)
                onCancelClickListener.onClick(view);
            dialog.cancel();
        });

        if (titleTxtSize != 16) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTxtSize);
        }

        if (bodyTxtSize != 15) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodyTxtSize);
        }

        // Multi-line titles get up to three lines; otherwise the title does not wrap past one
        // line.
        if (enableMultiLineTitle) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }


        // A CheckBox toggles before its click listener runs, so isChecked() here returns the new
        // state. For example, the first click on an unchecked box reports true.
        doNotShowButton.setOnClickListener(view -> {
            if (checkBoxListener != null)
                checkBoxListener.isChecked(doNotShowButton.isChecked());
        });

        dialog.show();

    }

    /**
     * Copies the window's current attributes and overrides only width and height, keeping gravity
     * and other settings.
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

    /**
     * Gives callers the underlying Dialog, for example to attach cancel or dismiss listeners.
     */
    public Dialog getDialog() {
        return this.dialog;
    }

    /**
     * Closes with dismiss(), so no OnCancelListener fires, unlike the button paths.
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
     * The ColorModel is created once on the first show() and reused. iconColor comes from the
     * colorful title color and tints the checkbox.
     */
    private void loadTheme(Context context) {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        backgroundColor = colorModel.getBackgroundColorInt();
        textColor = colorModel.getBackgroundTitleColorInt();
        iconColor = colorModel.getBackgroundColorfulTitleColorInt();
    }
}
