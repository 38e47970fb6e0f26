/*
 * Shows a themed settings screen. onCreate colors the toolbar and root layout from a ColorModel
 * built on first use, fills a list of DataModel rows (title, icon, action string) and hands it to
 * SettingAdapter with this activity as the click listener. A row click comes back through
 * clickItem, which switches on that row's action string to open another screen, show the theme
 * bottom sheet or call a Utils helper. Picking a theme saves it under "key_theme", returns
 * RESULT_OK and closes the screen. Coming back from the language screen rebuilds the list so the
 * titles follow the new language.
 */
package com.melvolio.quran.NewDesign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelneNex.InApp;
import com.melvolio.Listner.RecyclerClickListner;
import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.StatusNavigation;
import com.melvolio.home.NewHome.ThemeBottomSheetDialogFragment;
import com.melvolio.model.LocalizedString;
import com.melvolio.quran.language.LanguageActivity;
import com.melvolio.quran.necessary.Constants;
import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends AppCompatActivity implements RecyclerClickListner {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private RecyclerView recyclerView;
    private List<DataModel> dataModels;
    private SettingAdapter adapter;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private LinearLayoutCompat root_layout;
    /**
     * Taken from Constants when the activity is built and read again in onActivityResult, so
     * rebuilt rows use whatever Constants holds at that point.
     */
    private LocalizedString localizedString = Constants.localizedString;
    private ThemeBottomSheetDialogFragment bottomSheetDialogFragment;
    private int textColor, iconColor;
    public Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        toolbar = findViewById(com.melvolio.hafeziquran.R.id.app_bar);
        toolbarTitle = findViewById(com.melvolio.hafeziquran.R.id.tvTitle);
        root_layout = findViewById(com.melvolio.hafeziquran.R.id.root_layout);

        // Only the code "bn", in any letter case, gets the Bengali title; every other language
        // code gets the English text.
        String settingstitle = "Settings";
        if (Constants.LANGUAGE_CODE.equalsIgnoreCase("bn")) {
            settingstitle = "সেটিংস";
        }
        Utils.setMyBanglaText(this, toolbarTitle, settingstitle);

        // The toolbar must be installed before getSupportActionBar, or that call returns null; the
        // built-in title is then hidden so only toolbarTitle shows.
        setSupportActionBar(toolbar);
        // Must run after the three findViewById calls above, because it colors those views.
        loadTheme();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        recyclerView = findViewById(R.id.recyclerView);


        prepareData();
        if (dataModels != null) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The activity is passed both as the Context and as the RecyclerClickListner, so row
            // taps arrive in clickItem below.
            adapter = new SettingAdapter(this, dataModels, this);
            recyclerView.setAdapter(adapter);
        }


    }


    /**
     * Creates one ColorUtils on first call and reuses it afterwards.
     */
    public ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Builds the colors from this activity on first use and caches them. Later calls return the
     * same model for the rest of the activity's life.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    /**
     * Builds seven rows in display order and replaces dataModels with a new list on each call.
     * Each row's third argument is the key that clickItem switches on, so a new row needs a
     * matching case there.
     */
    private void prepareData() {
        dataModels = new ArrayList<>();

        String reAd = "Remove Ad";
        if (Constants.LANGUAGE_CODE.equalsIgnoreCase("bn")){
            reAd = "এড রিমুভ";
        }
        DataModel dataModel1 = new DataModel(reAd, getResources().getDrawable(R.drawable.ic_theme), "action_add_remove");
        dataModels.add(dataModel1);

        DataModel dataModel2 = new DataModel(Utils.getLocalizedString("language"), getResources().getDrawable(R.drawable.ic_baseline_language), "action_chnage_lang");
        dataModels.add(dataModel2);

        DataModel dataModel3 = new DataModel(Utils.getLocalizedString("change_theme"), getResources().getDrawable(R.drawable.ic_theme), "action_change_theme");
        dataModels.add(dataModel3);


        DataModel dataModel6 = new DataModel(localizedString.getShareApp(), getResources().getDrawable(R.drawable.ic_share), "action_share");
        dataModels.add(dataModel6);


        DataModel dataModel7 = new DataModel(localizedString.getMoreApps(), getResources().getDrawable(R.drawable.ic_more), "action_more");
        dataModels.add(dataModel7);

        DataModel dataModel4 = new DataModel(localizedString.getRateApp(), getResources().getDrawable(R.drawable.ic_rate), "action_rating");
        dataModels.add(dataModel4);


        DataModel dataModel5 = new DataModel(localizedString.getFeedback(), getResources().getDrawable(R.drawable.ic_feedback), "action_feedback");
        dataModels.add(dataModel5);


    }

    /**
     * The position indexes dataModels, the same list the adapter shows. An action string with no
     * matching case does nothing.
     */
    @Override
    public void clickItem(int position) {
        switch (dataModels.get(position).getAction()) {
            case "action_add_remove":
                startActivity(new Intent(this, InApp.class));
                break;

            case "action_chnage_lang":
                Intent intent = new Intent(this, LanguageActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("show_tint", true);
                intent.putExtras(mBundle);
                // Request code 1 is the value onActivityResult checks to rebuild the list. The
                // "show_tint" extra is passed as true.
                startActivityForResult(intent, 1);
                break;

            case "action_change_theme":
                initBottomDialog();
                break;

            case "action_share":
                Utils.share(SettingActivity.this);
                break;
            case "action_more":
                Utils.gotoPlaystoreMarket(this);
                break;
            case "action_rating":
                Utils.rateUs(this);
                break;
            case "action_feedback":
                Utils.goForEmail(this);
                break;
        }
    }

    /**
     * Passed to the theme bottom sheet as its callback. It saves the chosen theme, sends RESULT_OK
     * with an empty intent to the activity that started this one, and closes the screen.
     */
    public void changeTheme(String theme) {
        Intent returnIntent = new Intent();
        Utils.putString(this, "key_theme", theme);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void loadTheme() {
        new StatusNavigation(SettingActivity.this)
                .setStatusNavigationColor(null, null);
        // All five colors come from the same cached ColorModel.
        int toolbarColor = getColorModel().getToolbarColorInt();
        int toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        int titleColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();


        toolbar.setBackgroundColor(toolbarColor);
        toolbarTitle.setTextColor(toolbarTitleColor);
        root_layout.setBackgroundColor(titleColor);

    }


    /**
     * Builds a new bottom sheet on each tap and passes changeTheme to it as a method reference.
     */
    private void initBottomDialog() {
        bottomSheetDialogFragment = new ThemeBottomSheetDialogFragment(this, this::changeTheme);
        bottomSheetDialogFragment.setCancelable(true);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Back from the language screen: rebuild the list with the current language's titles
        if (requestCode == 1) {
            localizedString = Constants.localizedString;
            prepareData();
            if (dataModels != null) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                // A new adapter is needed because prepareData created a new list object, and the
                // old adapter still holds the previous list.
                adapter = new SettingAdapter(this, dataModels, this);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
