/*
 * Shows a dialog for choosing a verse range of a sura, with from and to fields,
 * play-with-Bismillah and repeat checkboxes and an Ok button. The choice is returned through
 * NumberDialogListner. The Builder takes the context, sura id, total verse count and listener up
 * front. Each show() call builds a new Dialog, restores both checkboxes from saved boolean
 * preferences and writes every change straight back, so the stored values change even if the
 * dialog is closed without Ok. Back press closes the dialog and resets Constants.menuNameOne.
 */
package com.utils.zipDataDownloader;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.melvolio.Listner.NumberDialogListner;
import com.melvolio.MyApplication;
import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

public class NumberDialog {
    private Context context;
    private String title;
    private NumberDialogListner listner;
    private int suraId, totalVerse;
    private boolean bollBismillah;
    private boolean bolRepeat;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private CheckBox playBismillahCheckbox;
    private CheckBox repeatCheckbox;
    private boolean cancelable;

    /**
     * Only the title, cancelable flag, sura id, verse count and listener are copied here; the
     * checkbox states are read from preferences in show().
     */
    public NumberDialog(NumberDialog.Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.cancelable = builder.cancelable;
        this.suraId = builder.suraID;
        this.totalVerse = builder.totalVerse;
        this.listner = builder.listner;
    }

    /**
     * Unlike the other dialog builders in this package, cancelable defaults to true here, and the
     * sura id, verse count and listener are required by the constructor.
     */
    public static class Builder {
        private Context context;
        private String title = null;
        private boolean cancelable = true;
        private NumberDialogListner listner;
        private int suraID = 0;
        private int totalVerse = 0;

        public Builder(Context context, int suraID, int totalVerse, NumberDialogListner listner) {
            this.context = context;
            this.suraID = suraID;
            this.totalVerse = totalVerse;
            this.listner = listner;
        }

        public NumberDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NumberDialog.Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public NumberDialog build() {
            return new NumberDialog(this);
        }
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.quran_number_dialog_2);
        dialog.setCancelable(cancelable);
        if (title != null) {
            dialog.setTitle(title);
        } else {
            dialog.setTitle("Select range");
        }
        // "check_bismillah" and "check_repeat" are both the preference keys read here and the keys
        // written by the checkbox listeners below.
        bollBismillah = Utils.getheckBoolValue(context, "check_bismillah");
        bolRepeat = Utils.getheckBoolValue(context, "check_repeat");
        TextView tvFrom = (TextView) dialog.findViewById(R.id.tv_from);
        TextView tvTo = (TextView) dialog.findViewById(R.id.tv_to);
        // Both labels and the Ok button use the app's Bangla typeface, and their texts pass
        // through BanglaHandler.formatToDisplay before display.
        tvFrom.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        tvTo.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        tvFrom.setText(BanglaHandler.formatToDisplay(Constants.localizedString.getFrom()));
        tvTo.setText(BanglaHandler.formatToDisplay(Constants.localizedString.getTo()));
        EditText editText = (EditText) dialog.findViewById(R.id.edittext);
        EditText editTextTo = (EditText) dialog.findViewById(R.id.edittext_to);
        playBismillahCheckbox = (CheckBox) dialog.findViewById(R.id.check_bismillah);
        repeatCheckbox = (CheckBox) dialog.findViewById(R.id.check_repeat);
        // Sura ids 1 and 9 hide the Bismillah checkbox, and every other id shows it. A hidden box
        // still gets its saved state below, and Ok still returns that state.
        if ((!(suraId == 1)) && (!(suraId == 9))) {
            playBismillahCheckbox.setVisibility(View.VISIBLE);
        } else {
            playBismillahCheckbox.setVisibility(View.GONE);
        }
        playBismillahCheckbox.setText(Constants.localizedString.getPlayWithBismillah());
        repeatCheckbox.setText(Constants.localizedString.getRepeatVerses());
        playBismillahCheckbox.setChecked(bollBismillah);
        repeatCheckbox.setChecked(bolRepeat);
        Button button = (Button) dialog.findViewById(R.id.button);
        button.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        button.setText(BanglaHandler.formatToDisplay(Constants.localizedString.getOk()));
        // The to field is prefilled with the total, so it passes the bound check if left
        // unchanged: with totalVerse 7 it holds "7", and 7 <= 7.
        editTextTo.setText(String.valueOf(totalVerse));

        // Each toggle is saved at once under the key it was loaded from, so the next show()
        // restores it.
        playBismillahCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bollBismillah = b;
                Utils.putCheckBoolValue(context, "check_bismillah", bollBismillah);
            }
        });

        repeatCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bolRepeat = b;
                Utils.putCheckBoolValue(context, "check_repeat", bolRepeat);
            }
        });

        // Empty or non-numeric text in either field is ignored and the dialog stays open.
        // Only the upper bound is compared with totalVerse. When that check fails, the
        // dialog stays open and message() is called instead.
        button.setOnClickListener(v -> {
            // Both fields must parse. An empty from field fails here even though the to field is
            // prefilled.
            String strEditText = editText.getText().toString();
            String strEditTextTo = editTextTo.getText().toString();
            int from, to;
            try {
                from = Integer.parseInt(strEditText);
                to = Integer.parseInt(strEditTextTo);
            } catch (NumberFormatException e) {
                return;
            }
            // Example: with totalVerse 7, to = 9 calls message, while from = 1 and to = 7 closes
            // the dialog and calls values with the current checkbox states.
            if (to <= totalVerse) {
                dialog.dismiss();
                listner.values(from, to, playBismillahCheckbox.isChecked(), repeatCheckbox.isChecked());
            } else {
                listner.message("Verse Gater Then Total Verse");
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back pressed: close the dialog and reset the menu label
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();

                    // The label is localized only when Constants.isBanglaFontSupported is set;
                    // otherwise a fixed English text is used.
                    if (Constants.isBanglaFontSupported)
                        Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
                    else Constants.menuNameOne = "Play verse by verse";
                }
                // Returning false leaves the key event unconsumed, so the Dialog's own key
                // handling still runs after this.
                return false;
            }
        });
        dialog.show();
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    private void loadTheme(Context context) {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(context);
        int toolbarColor = colorModel.getToolbarColorInt();
        int backgroundColor = colorModel.getBackgroundColorInt();
        int textColor = colorModel.getBackgroundTitleColorInt();
        int iconColor = colorModel.getBackgroundColorfulTitleColorInt();
    }
}
