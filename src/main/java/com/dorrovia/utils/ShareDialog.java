/*
 * Copies text to the clipboard, then shows a dialog coloured from the app theme; tapping its OK
 * view dismisses the dialog and sends the same text through an ACTION_SEND intent. showShareDialog
 * stores the context in a field that getColorModel reads later, so that field must be set before
 * loadTheme runs. The colour model is built lazily once per ShareDialog instance and reused
 * afterwards.
 */
package com.dorrovia.utils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.quranproject.R;

public class ShareDialog {

    private Context context;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private int backgroundColor, textColor;

    public void showShareDialog(Context context, String shareTxt) {

        this.context = context;
        // The copy happens before the dialog appears, so the text is on the clipboard even if the
        // user never taps OK.
        copyArticle(context, shareTxt);

        Log.d("DREG_SHARE", "shareTxt: " + shareTxt);

        // Must come after the context field is stored, because getColorModel builds the colour
        // model from that field.
        loadTheme(context);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.copy_share_dialog);
        dialog.setTitle("\u0995\u09aa\u09bf \u09aa\u09c7\u09b8\u09cd\u099f \u0985\u09aa\u09b6\u09a8");
        View root_layout = dialog.findViewById(R.id.root_layout);
        root_layout.setBackgroundColor(backgroundColor);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(Constants.localizedString.getShare());
        tvTitle.setTextColor(textColor);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(Constants.localizedString.getCopyPasteMessage());
        tvMessage.setTextColor(textColor);
        TextView tvOK = (TextView) dialog.findViewById(R.id.tvOK);
        tvOK.setText(tvOK.getText().toString());
        tvOK.setTextColor(textColor);
        // The lambda captures the context and text passed to this call, not the fields, so the
        // intent carries exactly what was copied.
        tvOK.setOnClickListener((View.OnClickListener) v -> {
            dialog.dismiss();
            shareText(context, shareTxt);
        });
        dialog.show();
    }

    public void shareText(Context context, String shareTxt) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
        context.startActivity(sendIntent);
    }

    public void copyArticle(Context context, String shareTxt) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // setPrimaryClip replaces whatever was on the clipboard with this plain-text clip labelled
        // "article".
        ClipData clip = ClipData.newPlainText("article", shareTxt);
        clipboard.setPrimaryClip(clip);
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built once from the stored context and cached, so later showShareDialog calls on the same
     * instance reuse these colours even when given a different context.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private void loadTheme(Context context) {
        // set status, navigation bar color
        StatusNavigation statusNavigation = new StatusNavigation(context);
        statusNavigation.setStatusNavigationColor(null, null);

        // Both colours are stored in fields before the dialog is built, which then applies them to
        // the root layout and the three text views.
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
    }
}
