/*
 * Shows the Arabic text of one para, whose number comes from the "para_id" intent extra.
 * getStartEnd first maps that number to a range of sura ids. Then each sura in the range is passed
 * to getDetailsq, which appends a heading and that sura's verses for the para to the shared text
 * field. The accumulated text is rendered into tvReading through TajweedRules. A bottom dialog
 * with a seek bar changes the Arabic font size and stores it in preferences, and colours come from
 * a lazily built ColorModel.
 */
package com.melvolio.quran;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.Theme.StatusNavigation;
import com.melvolio.model.TajweedRules;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.model.QuranDetails;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

import java.util.ArrayList;

public class ParaDetailsActivity extends AppCompatActivity {
    /**
     * Both fields hold this same activity instance; they are kept separately only for the APIs
     * that ask for one type or the other.
     */
    private Activity activity;
    private Context context;

    /**
     * Accumulates the whole para across getDetailsq calls, so it must start empty for each
     * activity instance.
     */
    private String text = "";
    private Typeface fontMeQuran;
    private int fontSizeTelwat;
    /**
     * Inclusive sura range set by getStartEnd; both stay 0 if the para number is not in 1 to 30.
     */
    private int startSura, endSura;
    private Toolbar toolbar;
    private Dialog dialog;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private Menu menu;
    private TextView titleView;

    private AppCompatTextView tvReading;
    private QuranDatabaseHelper quranDatabaseHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ParaDetailsActivity.this;
        context = ParaDetailsActivity.this;
        setContentView(R.layout.quran_para_details);

        toolbar = findViewById(com.melvolio.hafeziquran.R.id.app_bar);
        toolbar.setBackgroundColor(getColorModel().getToolbarColorInt());
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Drawable arrowDrawable = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());
            if (arrowDrawable != null) {
                actionBar.setHomeAsUpIndicator(arrowDrawable);
            }
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                onBackPressed();
            }
        });

        titleView = toolbar.findViewById(com.melvolio.hafeziquran.R.id.toolbar_title);
        titleView.setTextColor(getColorModel().getToolbarTitleColorInt());

        // The extra arrives as a string; a missing or non-numeric value makes the Integer.parseInt
        // call below throw.
        String para = getIntent().getStringExtra("para_id");
        Log.e("PPPPP", para);

        // Must run before the loop below, because getDetailsq compares each sura id to startSura
        // to decide whether to add a separator.
        getStartEnd(Integer.parseInt(para));
        tvReading = (AppCompatTextView) findViewById(R.id.tvReading);


        fontSizeTelwat = com.melvolio.quran.necessary.Utils.getInt(context, Constants.KEY_FONTSIZE_TELWAT);
        // A stored value of 0 is treated as unset and replaced by the default.
        if (fontSizeTelwat == 0) {
            fontSizeTelwat = Constants.FONTSIZE_TELWAT_DEFAULT;
        }

        // Update TextView
        com.melvolio.quran.necessary.Utils.setMyBanglaText(this, titleView, Constants.localizedString.getChapter() + " - " + com.melvolio.quran.necessary.Utils.getLocalizedNumber(para));

        // The range is inclusive, so para 3 loads suras 2 and 3, and para 30 loads suras 78
        // through 114.
        for (int i = startSura; i <= endSura; i++) {
            getDetailsq(String.valueOf(i), para);
        }
        fontMeQuran = Utils.getArabicFont(activity);
        int size = com.melvolio.quran.necessary.Utils.getInt(ParaDetailsActivity.this, "arabic_font_size");
        // Renders the complete text once every sura has been appended, trimmed so the leading
        // space before the first heading is dropped.
        TajweedRules.Companion.setTajweedText(activity, tvReading, text.trim());
        // A size of 0 means no size has been stored; a stored 30 is shown as 51sp, the same 1.7
        // scaling the seek bar uses.
        if (size > 0)
            tvReading.setTextSize((float) (size * 1.7));
        tvReading.setTypeface(getArabicFont());
        // Runs after the text is set, so the theme's text colour is applied on top of the rendered
        // content.
        loadTheam();

    }

    /**
     * Returns the Bangla font only when the language code is "bn"; otherwise it returns null, so
     * callers must handle a null typeface.
     */
    private Typeface font() {
        if (Constants.LANGUAGE_CODE.equalsIgnoreCase("bn")) {
            return Typeface.createFromAsset(getAssets(),
                    "fonts/bangla/Bangla.ttf");
        }
        return null;
    }

    private Typeface getArabicFont() {
        return Typeface.createFromAsset(getAssets(),
                "fonts/arabic/noorehuda.ttf");
    }

    /**
     * Creates the helper on first use with the current language code and reuses it for every later
     * query in this activity.
     */
    private QuranDatabaseHelper getDatabaseHelper() {
        if (quranDatabaseHelper == null) {
            quranDatabaseHelper = new QuranDatabaseHelper(ParaDetailsActivity.this, Constants.LANGUAGE_CODE);
        }
        return quranDatabaseHelper;
    }

    /**
     * Appends one sura's block to text: a blank-line separator unless this is the first sura, a
     * heading with the sura name, a Bismillah line, then the verses that belong to both this sura
     * and this para.
     */
    public void getDetailsq(String sura_id, String para_id) {

        if (!sura_id.equals(String.valueOf(startSura))) {
            text = text + "\n" + "\n";
        }
        text = text + " سورة " + getDatabaseHelper().getSuraNameBySuraId(sura_id);

        // Suras 1 and 9 get no Bismillah line
        if (!sura_id.equals("1") && !sura_id.equals("9")) {
            text = text + "\n\uFDFD";

        }
        text = text + "\n";
        // Filtering by both ids means a sura that spans several paras contributes only the verses
        // inside this para.
        ArrayList<QuranDetails> detailsList = getDatabaseHelper().getAllVersesBySuraIdParaId(sura_id, para_id);
        Log.d("DREG", "detailListsSize: " + detailsList.size() + ", sura_id: " + sura_id + ", para_id: " + para_id);
        StringBuilder sb = new StringBuilder();
        if (detailsList != null) {
            if (detailsList.size() > 0) {
                for (int j = 0; j < detailsList.size(); j++) {
                    String arabic = detailsList.get(j).getArabic_content().trim();
                    if (arabic != null) {

                        arabic = arabic.trim();

                        String verseLast = "";
                        // Each verse is followed by its number in ornate brackets; on API levels
                        // below JELLY_BEAN_MR2 extra spaces pad the marker.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
                            verseLast = String.format("﴿%s﴾ ", Constants.getArabic_Mushaf_QalamMajeed_Number(detailsList.get(j).verse_id));
                        else
                            verseLast = String.format(" ﴿%s﴾   ", Constants.getArabic_Mushaf_QalamMajeed_Number(detailsList.get(j).verse_id));
                        sb.append(arabic).append(verseLast);
                    }
                }
                // Verses are appended only when the query returned some, but the heading for the
                // sura was already added above either way.
                text = text + sb;
                // Re-renders after each sura, so the view always reflects the text built so far.
                TajweedRules.Companion.setTajweedText(activity, tvReading, text.trim());

            }
        }

    }

    /**
     * Fixed table of the first and last sura of each of the 30 paras. Neighbouring paras can share
     * a boundary sura, as paras 1 to 3 all include sura 2. Any other number leaves both fields at
     * 0, so the onCreate loop runs once with sura id "0".
     */
    private void getStartEnd(int para_no) {
        if (para_no == 1) {
            startSura = 1;
            endSura = 2;
        } else if (para_no == 2) {
            startSura = 2;
            endSura = 2;
        } else if (para_no == 3) {
            startSura = 2;
            endSura = 3;
        } else if (para_no == 4) {
            startSura = 3;
            endSura = 4;
        } else if (para_no == 5) {
            startSura = 4;
            endSura = 4;
        } else if (para_no == 6) {
            startSura = 4;
            endSura = 5;
        } else if (para_no == 7) {
            startSura = 5;
            endSura = 6;
        } else if (para_no == 8) {
            startSura = 6;
            endSura = 7;
        } else if (para_no == 9) {
            startSura = 7;
            endSura = 8;
        } else if (para_no == 10) {
            startSura = 8;
            endSura = 9;
        } else if (para_no == 11) {
            startSura = 9;
            endSura = 11;
        } else if (para_no == 12) {
            startSura = 11;
            endSura = 12;
        } else if (para_no == 13) {
            startSura = 12;
            endSura = 14;
        } else if (para_no == 14) {
            startSura = 15;
            endSura = 16;
        } else if (para_no == 15) {
            startSura = 17;
            endSura = 18;
        } else if (para_no == 16) {
            startSura = 18;
            endSura = 20;
        } else if (para_no == 17) {
            startSura = 21;
            endSura = 22;
        } else if (para_no == 18) {
            startSura = 23;
            endSura = 25;
        } else if (para_no == 19) {
            startSura = 25;
            endSura = 27;
        } else if (para_no == 20) {
            startSura = 27;
            endSura = 29;
        } else if (para_no == 21) {
            startSura = 29;
            endSura = 33;
        } else if (para_no == 22) {
            startSura = 33;
            endSura = 36;
        } else if (para_no == 23) {
            startSura = 36;
            endSura = 39;
        } else if (para_no == 24) {
            startSura = 39;
            endSura = 41;
        } else if (para_no == 25) {
            startSura = 41;
            endSura = 45;
        } else if (para_no == 26) {
            startSura = 46;
            endSura = 51;
        } else if (para_no == 27) {
            startSura = 51;
            endSura = 57;
        } else if (para_no == 28) {
            startSura = 58;
            endSura = 66;
        } else if (para_no == 29) {
            startSura = 67;
            endSura = 77;
        } else if (para_no == 30) {
            startSura = 78;
            endSura = 114;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity explicitly after the default back handling; both the toolbar arrow
        // and the home menu item route here.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.quran_main_para, menu1);
        MenuItem fontMenu = menu1.findItem(R.id.menu_font);
        fontMenu.setTitle(Constants.localizedString.getIncreaseDecreaseFont());
        com.utils.Utils.menuIconColor(fontMenu, getColorModel().getToolbarTitleColorInt());

        menu = menu1;

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        showOverflowMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // The font item opens the size dialog, and control still falls through to the superclass,
        // whose result is returned.
        if (id == R.id.menu_font) {
            setFontSize();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setFontSize() {
        // A new dialog is built on every call rather than reusing the stored one.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.quran_dialog_font_size_reading);

        dialog.setCancelable(true);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_arabic_font_size);
        tv.setText(Constants.localizedString.getArabicFont());

        // show the dialog at the bottom of the screen
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.y = 0;
        // A dim amount of 0 with FLAG_DIM_BEHIND leaves the reading text undimmed behind the
        // dialog while it is at the bottom of the screen.
        wlp.dimAmount = 0.0f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(wlp);
        setTextSize((SeekBar) dialog.findViewById(R.id.seekBar_ar));
        dialog.show();
    }

    private void setTextSize(SeekBar seekBar) {
        // A stored progress of -1 means none has been saved, so the bar starts at 20, which
        // corresponds to a font size of 30.
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) {
            seekBar.setProgress(20);
        } else
            seekBar.setProgress(Utils.getMyInt(activity, "arabic_font_progress"));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is offset by 10, so progress 0 gives size 10, and progress 20 gives 30,
                // which is shown as 51sp.
                int font_size = seekBar.getProgress() + 10;

                // Only onStopTrackingTouch acts, so the size is saved and applied when the finger
                // lifts, not on every change while dragging.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("arabic_font_progress");
                editor.remove("arabic_font_size");
                editor.apply();

                Utils.putInt(activity, "arabic_font_progress", seekBar.getProgress());
                Utils.putInt(activity, "arabic_font_size", font_size);
                // Re-reads the size just stored and applies the same 1.7 factor as onCreate, so
                // the live size matches what a reopened screen shows.
                tvReading.setTextSize((float) (Utils.getMyInt(activity, "arabic_font_size") * 1.7));

            }
        });
    }

    /**
     * Lazily created on first use and then reused.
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
     * Built once from ColorUtils and shared by the toolbar, title, menu icon, background and
     * reading text.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Applies the status and navigation bar colours, then the theme's background colour to the
     * root layout and its title colour to the reading text.
     */
    private void loadTheam() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        statusNavigation.setStatusNavigationColor(null, null);

        findViewById(com.melvolio.hafeziquran.R.id.root_layout).setBackgroundColor(getColorModel().getBackgroundColorInt());
        tvReading.setTextColor(getColorModel().getBackgroundTitleColorInt());
    }

    /**
     * Returns the Bangla font only for language code "bn" and null otherwise.
     */
    private Typeface getFont() {
        if (Constants.LANGUAGE_CODE.equalsIgnoreCase("bn")) {
            return Typeface.createFromAsset(getAssets(),
                    "fonts/bangla/Bangla.ttf");
        }
        return null;
    }

    private void showOverflowMenu() {
    }

}
