/*
 * Shows the languages in Constants.languageArrayList with the current one checked and scrolled
 * near the top, and applies the picked language when OK is tapped. The intent extras show_tint and
 * show_english decide whether rows are dimmed by translation file presence and whether the title
 * stays in English. LanguageAdapter holds the pending choice. On OK the activity reads that
 * choice, saves it to preferences and the shared Constants fields, resets locale and database,
 * looks up a translation table, then publishes the code through globalLanguageCode. Cancel closes
 * the screen without changing anything.
 */
package com.melvolio.quran.language;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.Theme.StatusNavigation;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.db.Room.Helper.MuslimPlusDatabaseHelper;
import com.melvolio.model.Language;
import com.melvolio.model.LocalizedString;
import com.melvolio.quran.model.QuranTranslator;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;

import java.util.List;

public class LanguageActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private String langCode;
    /**
     * Both flags stay false when the intent has no extras or lacks the key.
     */
    private boolean showTint, showEnglish;
    private LinearLayout parentLayout;
    private Toolbar toolbar;
    private TextView mTitle;
    private AppCompatTextView tvCancel, tvOk;
    private LanguageAdapter adapter;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private ColorModel colorModel;
    private MuslimPlusDatabaseHelper muslimPlusDatabaseHelper;
    private LocalizedString localizedString;

    /**
     * Static, so it is shared across the process; observers receive the new code only after every
     * other setting has been updated.
     */
    public static MutableLiveData<String> globalLanguageCode = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        activity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("show_tint"))
            showTint = bundle.getBoolean("show_tint");
        if (bundle != null && bundle.containsKey("show_english"))
            showEnglish = bundle.getBoolean("show_english");
        // The toolbar, title and buttons must be looked up before loadTheam runs, because it
        // colors them.
        initActionBar();
        initRecyclerView();
        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        parentLayout = findViewById(com.melvolio.hafeziquran.R.id.parentLayout);
        loadTheam();

    }

    //Toolbar
    private void initActionBar() {
        toolbar = findViewById(com.melvolio.hafeziquran.R.id.app_bar);
        mTitle = findViewById(R.id.mTitleToolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            // The plain chevron is set first and replaced by the themed arrow only when
            // getToolbarLeftArrow returns non-null.
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);

            Drawable toolbarLeft = getDrawableUtils().getToolbarLeftArrow(this, getColorModel());
            if (toolbarLeft != null)
                supportActionBar.setHomeAsUpIndicator(toolbarLeft);
        }
        // Unless show_english is set, the title comes from the current localized strings, and the
        // span colors its full length.
        String title = showEnglish ? "Select Language" : Constants.localizedString.getSelectLanguage();
        SpannableString spanString = new SpannableString(title);
        spanString.setSpan(new ForegroundColorSpan(getColorModel().getToolbarTitleColorInt()),
                0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.mTitle.setText(spanString);
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Stays 0 when no entry matches, so the list starts at the first language.
        int scrollsToPosition = 0;
        for (int i = 0; i < Constants.languageArrayList.size(); i++) {
            Language data = Constants.languageArrayList.get(i);
            String lang_code = data.getLangCode();
            String subTitle = data.getSubtitle();
            // An empty stored code is treated as "en" only for finding the row; the adapter still
            // receives Constants.LANGUAGE_CODE unchanged as its pending code.
            String my_lang_code = Constants.LANGUAGE_CODE.isEmpty() ? "en" : Constants.LANGUAGE_CODE;
            Log.d("DREG", "my_lang_code: " + Constants.LANGUAGE_CODE + "  " + lang_code + "  " + subTitle + "  " + i);
            if (my_lang_code.equals(lang_code)) {
                scrollsToPosition = i;
                break;
            }
        }
        Log.d("DREG", "scrollsToPosition: " + scrollsToPosition);
        // The loop stops at the first entry whose code matches, so a duplicate code later in the
        // list is never chosen.
        adapter = new LanguageAdapter(activity, Constants.languageArrayList, Constants.LANGUAGE_CODE, scrollsToPosition, showTint);
        recyclerView.setAdapter(adapter);
        // Offsets by two rows so the current language appears a little below the top; for example,
        // a match at index 10 puts row 8 at the top.
        layoutManager.scrollToPositionWithOffset(scrollsToPosition - 2, 0);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar up arrow behaves like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvCancel) {
            finish();
        } else if (id == R.id.tvOk) {
            // This is the code of the last tapped row, or the code the adapter was created with if
            // no row was tapped.
            langCode = adapter.languageCode();
            // Must be computed before setLanguageCodeAndTableName, which reads
            // this.localizedString for both Constants and the translator lookup.
            localizedString = Utils.getLocalizedStringValues(langCode);
            setLanguageCodeAndTableName(langCode);
            finish();
        }
    }

    /**
     * Preferences and Constants are updated before the database work, so the language change is
     * kept even if the translator lookup below fails.
     */
    private void setLanguageCodeAndTableName(String langCode) {
        Utils.putString(activity, Constants.PREFS_LANGUAGE_CODE, langCode);
        Constants.LANGUAGE_CODE = langCode;
        Constants.localizedString = this.localizedString;
        Utils.setLocale(activity, langCode);

        // The database is initialized again before the translator query, so that query runs
        // against the newly chosen language.
        DatabaseAccessor.initDB(this);

        try {
            // Takes the first translator listed for the language's meaning table. An empty list or
            // any other exception is caught here, which leaves the previous translation table in
            // preferences and Constants.
            List<QuranTranslator> dataList = getMuslimPlusDatabaseHelper().getQuranTranslators(this.localizedString.getTableAyatMeaning());
            String tableName = dataList.get(0).getTableName();
            Utils.putString(activity, Constants.PREFS_TRANSLATION_TABLE, tableName);
            Constants.TRANSLATION_TABLE = tableName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is set last so observers that read Constants see the new language code and
        // translation table.
        globalLanguageCode.setValue(langCode);
    }

    /**
     * This helper and the getters below create their object on first use and reuse it for the life
     * of the activity.
     */
    private MuslimPlusDatabaseHelper getMuslimPlusDatabaseHelper() {
        if (muslimPlusDatabaseHelper == null)
            muslimPlusDatabaseHelper = new MuslimPlusDatabaseHelper(this);
        return muslimPlusDatabaseHelper;
    }

    private void loadTheam() {
        StatusNavigation statusNavigation = new StatusNavigation(this);
        // The status and navigation bars are colored with null arguments, and the background,
        // toolbar and button colors follow.
        statusNavigation.setStatusNavigationColor(null, null);

        /* setting all color*/
        parentLayout.setBackgroundColor(getColorModel().getBackgroundColorInt());
        toolbar.setBackgroundColor(getColorModel().getToolbarColorInt());
        tvCancel.setTextColor(getColorModel().getBackgroundTitleColorInt());
        tvOk.setTextColor(getColorModel().getBackgroundTitleColorInt());
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null)
            drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Colors are read from ColorUtils once per activity instance and then cached.
     */
    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(this);
        return colorModel;
    }
}
