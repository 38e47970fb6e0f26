/*
 * Runs the language picker: it colors the toolbar, background and buttons from one lazily built
 * ColorModel, lists Constants.languageArrayList with the saved language marked and scrolled near
 * the top, and on OK stores the adapter's chosen code in preferences, in the shared Constants
 * fields and in the locale, then returns RESULT_OK with IS_LANG_CHANGE set. Cancel and the up
 * arrow close the screen without setting a result. onCreate must find every view before loadTheme
 * runs, since loadTheme colors them directly.
 */
package com.melvolio.core_module.localization.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.core_module.R;
import com.melvolio.core_module.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.Language;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;

public class LanguageActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    /**
     * Built in initRecyclerView before the OK listener is attached, so onClick can always read its
     * current code.
     */
    private LanguageAdapter adapter;
    private LinearLayout parentLayout;
    private ColorUtils colorUtils;
    /**
     * Null until getColorModel first runs; read it only through that getter.
     */
    private ColorModel colorModel;
    private Toolbar toolbar;
    private TextView tvTitle;
    private DrawableUtils drawableUtils;
    private AppCompatTextView tvCancel, tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        activity = this;
        initActionBar();
        initRecyclerView();
        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        parentLayout = findViewById(R.id.parentLayout);
        loadTheme();
    }

    private void initActionBar() {
        toolbar = findViewById(R.id.app_bar);
        tvTitle = findViewById(R.id.tvTitle);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The plain chevron is set first and stays only if getToolbarLeftArrow returns null.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);

            Drawable drawable = getDrawableUtils().getToolbarLeftArrow(this, getColorModel());
            if(drawable != null){
                actionBar.setHomeAsUpIndicator(drawable);
            }
        }

        String title = Constants.localizedString.getSelectLanguage();
        SpannableString ss = new SpannableString(title);
        // The span runs from 0 to the title's length, so the whole title takes the toolbar title
        // color; EXCLUSIVE_EXCLUSIVE keeps text added later at either end uncolored.
        ss.setSpan(new ForegroundColorSpan(getColorModel().getToolbarTitleColorInt()), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(ss);
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        int totalSize = Constants.languageArrayList.size();
        // Stays 0 when no language matches, so the first row is marked.
        int scrollsToPosition = 0;
        for(int i = 0; i < totalSize; i++){
            Language language = Constants.languageArrayList.get(i);
            String code = language.getLangCode();
            String title = language.getSubtitle();
            Log.d("DREG", "my_lang_code: "+Constants.LANGUAGE_CODE+"  "+code+"  "+title+"  "+i);
            // An empty saved code stands for English
            String my_lang_code = Constants.LANGUAGE_CODE.isEmpty() ? "en" : Constants.LANGUAGE_CODE;
            // The first matching entry wins; later entries with the same code are never marked.
            if(my_lang_code.equals(code)){
                scrollsToPosition = i;
                break;
            }
        }
        Log.d("DREG", "scrollsToPosition: "+scrollsToPosition);
        // The raw saved code is passed, not the en fallback, so until a row is tapped
        // languageCode() returns it unchanged, possibly empty.
        adapter = new LanguageAdapter(activity, Constants.languageArrayList, Constants.LANGUAGE_CODE, scrollsToPosition);
        recyclerView.setAdapter(adapter);
        // Keep a couple of rows visible above the selected language
        layoutManager.scrollToPositionWithOffset(scrollsToPosition - 2, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen through onBackPressed, which sets no result; the call
        // still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tvCancel){
            finish();
        } else if(id == R.id.tvOk){
            // The tapped row's code, or the code given to the adapter if no row was tapped.
            String code = adapter.languageCode();
            setLanguageCodeAndTableName(code);
            finish();
        }
    }

    /**
     * Updates all language state in order: the stored preference, the shared code, the localized
     * strings rebuilt for that code and the activity locale, then sets the result so the caller
     * learns the language changed.
     */
    private void setLanguageCodeAndTableName(String code){
        Utils.putString(activity, Constants.PREFS_LANGUAGE_CODE, code);
        Constants.LANGUAGE_CODE = code;
        Constants.localizedString = Utils.getLocalizedString(code);
        Utils.setLocale(activity, code);
        Intent data = new Intent();
        data.putExtra(Constants.IS_LANG_CHANGE, true);
        setResult(RESULT_OK, data);
        finish();
    }

    private void loadTheme() {
        new StatusNavigation(this).setStatusNavigationColor(null, null);
        parentLayout.setBackgroundColor(getColorModel().getBackgroundColorInt());

        toolbar.setBackgroundColor(getColorModel().getToolbarColorInt());

        tvCancel.setTextColor(getColorModel().getBackgroundTitleColorInt());
        tvOk.setTextColor(getColorModel().getBackgroundTitleColorInt());
    }

    private DrawableUtils getDrawableUtils() {
        if(drawableUtils == null){
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }
    private ColorUtils getColorUtils() {
        if(colorUtils == null){
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }
    /**
     * Built once per activity from ColorUtils and then reused, so theme changes made while the
     * screen is open are not picked up.
     */
    private ColorModel getColorModel(){
        if(colorModel == null){
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }
}
