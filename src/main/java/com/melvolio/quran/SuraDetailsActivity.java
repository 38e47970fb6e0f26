/*
 * Shows one whole sura as a single continuous block of Arabic text in a reading view, themed from
 * a shared color model. onCreate reads the sura id from the intent, sets up the toolbar and title,
 * and starts MyAsyncTask. That task loads the verses off the main thread and hands them back to
 * getDetailsq, which builds the text and renders it with tajweed coloring. Font size lives in two
 * preference keys, a seek-bar progress and a size equal to progress plus 10, and the view always
 * shows that size times 1.7. The database helper, color model and drawable helpers are created
 * lazily and reused.
 */
package com.melvolio.quran;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.fab.FloatingActionMenu;
import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.Theme.StatusNavigation;
import com.melvolio.model.TajweedRules;
import com.melvolio.quran.NewDesign.VersesListActivity;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.model.QuranDetails;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

import java.util.ArrayList;

public class SuraDetailsActivity extends AppCompatActivity {
    private TextView titleView;
    private Toolbar toolbar;


    /**
     * Filled by MyAsyncTask in doInBackground and read in onPostExecute, so it only holds the
     * verses once the task has finished.
     */
    private ArrayList<QuranDetails> versesItems;
    public static String langCode = "";
    private QuranDatabaseHelper quranDatabaseHelper;
    private AppCompatTextView tvReading;
    private Activity activity;
    private Dialog dialog;
    private int fontSizeTelwat;
    private Context context;
    private FloatingActionMenu fabMenu;
    private ImageView imgPrev, imgNext;
    private int suraID;
    private LinearLayout listLayout;
    /**
     * Created once per activity and reused each time the settings menu item is chosen.
     */
    private FullSuraDialogMore fullSuraDialogMore;

    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private View statusBarBackground;
    private View navBarBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;

        setContentView(R.layout.quran_para_details);
        final Toolbar mToolbar = findViewById(com.melvolio.hafeziquran.R.id.app_bar);
        // This first call to getColorModel builds and caches the color model, and every later
        // color lookup in this activity reuses it.
        mToolbar.setBackgroundColor(getColorModel().getToolbarColorInt());

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // A fixed chevron is set first as a fallback; it is replaced only when DrawableUtils
            // returns a non-null themed arrow.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
            Drawable homeAsUpIcon = getDrawableUtils().getToolbarLeftArrow(this, getColorModel());
            if (homeAsUpIcon != null) {
                actionBar.setHomeAsUpIndicator(homeAsUpIcon);
            }
        }
        tvReading = findViewById(R.id.tvReading);
        // Must follow setContentView, since loadTheam looks up the status, navigation and root
        // views in the inflated layout.
        loadTheam();


        // Falls back to sura 1 when the intent carries no suraID extra.
        suraID = getIntent().getIntExtra("suraID", 1);
        Log.e("LLLL", suraID + " : sura");

        imgPrev = findViewById(R.id.imgPrev);
        imgNext = findViewById(R.id.imgNext);

        fullSuraDialogMore = new FullSuraDialogMore();

        tvReading = findViewById(R.id.tvReading);

        // A stored value of 0 is treated as unset and replaced by the default size.
        fontSizeTelwat = Utils.getInt(context, Constants.KEY_FONTSIZE_TELWAT);
        if (fontSizeTelwat == 0) {
            fontSizeTelwat = Constants.FONTSIZE_TELWAT_DEFAULT;
        }

        titleView = mToolbar.findViewById(com.melvolio.hafeziquran.R.id.toolbar_title);
        titleView.setTextColor(getColorModel().getToolbarTitleColorInt());
        titleView.setTextSize(30);

        // The title is a fixed prefix joined directly, with no space, to the name the database
        // returns for the sura id passed as a string.
        Utils.setMyBanglaText(this, titleView, "\u0633\u0648\u0631\u0629" + getDatabaseHelper().getSuraNameBySuraId("" + suraID));

        // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor. Its result arrives later through
        // getDetailsq, so tvReading stays empty until then.
        new MyAsyncTask(suraID).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        tvReading.setTypeface(getArabicFont());
        // A result of -1 is treated as no size stored yet. The pair 26 and 16 keeps the rule size
        // = progress + 10 used by the seek bar, and the default text is drawn at 26 * 1.7 = 44.2
        // sp.
        if (Utils.getMyInt(activity, "arabic_font_size") == -1) {
            Utils.putInt(activity, "arabic_font_size", 26);
            Utils.putInt(activity, "arabic_font_progress", 16);
        }
        tvReading.setTextSize((float) (Utils.getMyInt(activity, "arabic_font_size") * 1.7));
    }

    private Typeface getArabicFont() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/arabic/noorehuda.ttf");
    }

    /**
     * Builds the helper on the first call with Constants.LANGUAGE_CODE and returns that same
     * instance on every later call, including the one from the background task.
     */
    private QuranDatabaseHelper getDatabaseHelper() {
        if (quranDatabaseHelper == null)
            quranDatabaseHelper = new QuranDatabaseHelper(this,
                    Constants.LANGUAGE_CODE);

        return quranDatabaseHelper;
    }

    /**
     * Builds a fresh bottom-aligned dialog on each call, labels it with the localized Arabic-font
     * string, and wires its seek bar through setTextSize before showing it.
     */
    protected void setFontSize() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quran_dialog_font_size_reading);
        dialog.setCancelable(true);

        TextView mt_rabic_font = dialog.findViewById(R.id.tv_arabic_font_size);
        mt_rabic_font.setText(Constants.localizedString.getArabicFont());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.y = 0;
        // dimAmount 0 with FLAG_DIM_BEHIND leaves the screen behind the dialog undarkened, so size
        // changes to tvReading stay visible while the dialog is open.
        wlp.dimAmount = 0;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(wlp);


        SeekBar seekBar_ar = dialog.findViewById(R.id.seekBar_ar);
        setTextSize(seekBar_ar);
        dialog.show();
    }

    /**
     * Clears TELWAT_MODE_IS_ON before switching and passes the sura id as a String extra. It then
     * finishes this activity, so Back does not return here.
     */
    protected void readingMode() {
        Intent intent = new Intent(this, VersesListActivity.class);
        Utils.putBoolean(context, Constants.TELWAT_MODE_IS_ON, false);
        intent.putExtra(Constants.KEY_INTENT_SURA_ID, String.valueOf(suraID));
        startActivity(intent);
        finish();
    }

    private void setTextSize(SeekBar seekBar_ar) {

        // Starts the bar at the stored progress, or at 20 when none is stored (-1); a new size is
        // committed only when the user lets go of the thumb, not on every move.
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) {
            seekBar_ar.setProgress(20);
        } else {
            seekBar_ar.setProgress(Utils.getMyInt(activity, "arabic_font_progress"));
        }

        seekBar_ar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Progress maps to size by adding 10: progress 16 gives 26, which is shown at 26 *
                // 1.7 = 44.2 sp.
                int value = seekBar.getProgress() + 10;
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor editor = sharedPref.edit();
                // Both keys are first removed from the default shared preferences and then written
                // again through Utils with the new pair.
                editor.remove("arabic_font_progress").remove("arabic_font_size");
                editor.apply();

                Utils.putInt(activity, "arabic_font_progress", seekBar.getProgress());
                Utils.putInt(activity, "arabic_font_size", (value));
                tvReading.setTextSize((float) (Utils.getMyInt(activity, "arabic_font_size") * 1.7));

            }
        });
    }

    /**
     * Builds the full sura text in the text field: an optional opening line, then each verse's
     * trimmed Arabic followed by its number wrapped in two marker characters. The sura id is
     * compared as a string, so it must be the plain decimal form such as "9". With a null or empty
     * list nothing is drawn, and tvReading keeps its previous content.
     */
    public void getDetailsq(String sura_id, ArrayList<QuranDetails> quranDetails) {

        String allArabicVerses;
//        integer &#xfdfd ;  decimal &#64509;
        if (!sura_id.equals("1") && !sura_id.equals("9")) {
            text = "\ufdfd";
            text = text + "\n";
        }
        StringBuilder verses = new StringBuilder();
        if (quranDetails != null && quranDetails.size() > 0) {
            for (int i = 0; i < quranDetails.size(); i++) {
                //arabic content
                String content = quranDetails.get(i).getArabic_content().trim();
                if (content != null) {
                    content = content.trim();
                    String versesId = "";
                    // Below API 18 the number marker gets one extra leading space and three
                    // trailing spaces instead of one. For verses 1 and 2 on newer APIs the result
                    // is content1 + marker(1) + " " + content2 + marker(2) + " ".
                    if (Build.VERSION.SDK_INT >= 18) {
                        versesId = "\ufd3f" +
                                Constants.getArabic_Mushaf_QalamMajeed_Number(quranDetails.get(i).verse_id) + "\ufd3e" + " ";
                    } else {
                        versesId = " " + "\ufd3f" +
                                Constants.getArabic_Mushaf_QalamMajeed_Number(quranDetails.get(i).verse_id) + "\ufd3e" + "   ";
                    }


                    verses.append(content).append(versesId);
                }
            }

            allArabicVerses = verses.toString();
            text = text + allArabicVerses;
            // The combined text is trimmed, which drops the space after the last marker, and then
            // handed to TajweedRules to render into tvReading; the text color is applied after
            // that.
            TajweedRules.Companion.setTajweedText(context, tvReading, text.trim());

            tvReading.setTextColor(getColorModel().getBackgroundTitleColorInt());

        }

    }


    @Override
    public void onBackPressed() {
        // An open floating menu is closed first, so Back dismisses the menu before it leaves the
        // screen.
        if (fabMenu != null && fabMenu.isOpened()) {
            fabMenu.close(true);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.settings_menu_2, menu);

        MenuItem item = menu.findItem(R.id.action_settings);
        com.utils.Utils.menuIconColor(item, getColorModel().getToolbarTitleColorInt());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes through onBackPressed, so an open floating menu is closed instead of leaving;
        // the superclass result is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_settings) {
            fullSuraDialogMore.initSettingsDialog(this, getDatabaseHelper());
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads all verses of one sura with the saved translation table and language in doInBackground
     * and stores them in versesItems. It then renders them on the main thread in onPostExecute.
     */
    class MyAsyncTask extends AsyncTask<String, String, String> {

        private final int suraId;

        public MyAsyncTask(int suraId) {

            this.suraId = suraId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            versesItems = getDatabaseHelper().getAllVersesBySuraId(suraId,
                    Utils.getTranslatorValue(SuraDetailsActivity.this, Constants.PREFS_TRANSLATION_TABLE),
                    Constants.LANGUAGE_CODE);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            getDetailsq(String.valueOf(suraId), versesItems);

        }
    }

    private String text = "";

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Built once by ColorUtils.initColorModel and cached, so the toolbar, title, background and
     * verse colors all come from the same model.
     */
    private ColorModel getColorModel() {

        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Colors the status and navigation bar background views through StatusNavigation, then paints
     * the root layout with the model's background color.
     */
    private void loadTheam() {
        statusBarBackground = findViewById(R.id.statusBarBackground);

        navBarBackground = findViewById(R.id.navBarBackground);
        new StatusNavigation(this).setStatusNavigationColor(statusBarBackground, navBarBackground);

        View rootLayout = findViewById(com.melvolio.hafeziquran.R.id.root_layout);
        rootLayout.setBackgroundColor(getColorModel().getBackgroundColorInt());
    }

    private Typeface getFont() {
        String langCode = Constants.LANGUAGE_CODE;
        Typeface fontBN;

        if (langCode.equalsIgnoreCase("bn")) {
            fontBN = Typeface.createFromAsset(getAssets(), "fonts/bangla/Bangla.ttf");
        } else {
            fontBN = null;
        }
        return fontBN;
    }


}
