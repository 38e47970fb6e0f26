/*
 * Hosts the Quran home screen with four tabs: a sura list, a para (chapter) list, bookmarks and
 * search. onCreate binds the views, loads suras synchronously from the database helper and paras
 * through an observed callback, then wires the tab buttons; each tab shows one of four containers
 * and recolours the buttons through categoryBookButtonSelector. Tapping a sura stores its name,
 * start verse and id in static fields, then opens either the verse list or sura details depending
 * on a saved telawat flag. Launch extras from a notification can open a specific verse once,
 * guarded by a global open-time value.
 */
package com.melvolio.quran;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.melvolio.R;
import com.melvolio.hafizi_quran.utils.Utils;
import com.melvolio.model.LocalizedString;
import com.melvolio.quran.Adapter.ChapterListAdapter;
import com.melvolio.quran.Adapter.SuraListAdapter;
import com.melvolio.quran.db.Entity.EntityChapter;
import com.melvolio.quran.db.Entity.EntitySura;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.necessary.BookMarkListMethod;
import com.melvolio.quran.necessary.Constants;
import com.utils.DrawableUtils;
import com.utils.swipe_fragment.SwipeBackActivity;

import java.util.List;

public class HomeSuraListActivity extends SwipeBackActivity {
    private static final String TAG = "HomeSuraListActivity";

    private QuranDatabaseHelper quranDatabaseHelper;

    private SuraListAdapter suraAdapter;
    private ChapterListAdapter paraAdapter;
    private int suraNo;
    private Toolbar toolbar;
    private ListView suraListView;
    private ListView paraListView;
    TextView suraButton;
    TextView paraButton;
    TextView bookmarkButton;
    TextView searchButton;
    private ProgressBar progressBar;
    private List<EntitySura> suras;
    private List<EntityChapter> chapters;
    private boolean canShareVerse;
    private Bundle bundle;

    /**
     * Filled by showSura from the tapped row just before the next screen starts; being static,
     * these values outlive this instance.
     */
    public static int suraId;
    public static int sura_start_verses;
    public static String suraNameBng = "";
    /**
     * Language the database helper was last built for; empty until getDatabaseHelper first runs,
     * and shared by every instance so the DAO is initialised once per language.
     */
    public static String langCode = "";

    private BookMarkListMethod method;
    TextView tvTitle;
    private LocalizedString localizedString;

    /**
     * Stays -1 unless notification extras supply a verse.
     */
    private int versesNo = -1;
    private int selectedMenuPosition = -1;
    private RelativeLayout searchLayout;
    private SearchListMethod searchListMethod;
    /**
     * -1 is the int form of 0xFFFFFFFF, opaque white. The active tab gets this background with
     * unSelectedBgColor text, and the other tabs get the reverse.
     */
    private int selectedBgColor = -1;
    private int unSelectedBgColor = 0xFF076905;
    private RelativeLayout layoutBookmark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_home_screen);
        localizedString = Constants.localizedString;
        Log.e(TAG, "onCreate: Home Sura");
        findId();
        setUpActionBar();
        // Both helpers receive lifecycle calls forwarded from onPause, onBackPressed and onResume,
        // so they must exist before those callbacks run.
        method = new BookMarkListMethod(this, null);
        method.onCreate();
        searchListMethod = new SearchListMethod(this, getDatabaseHelper(), null);
        searchListMethod.onCreate();
        SpannableStringBuilder sb = getSpannableStringBuilder(localizedString.getSurahList());
        suraButton.setText(sb);

        sb = getSpannableStringBuilder(localizedString.getChapterList());
        paraButton.setText(sb);
        // The sura tab is the starting selection, matching the sura list that gets its adapter
        // below.
        categoryBookButtonSelector(0);

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Suras come back synchronously, but the progress bar is only hidden once the para
        // callback fires.
        suras = getDatabaseHelper().getSuras();
        suraAdapter = new SuraListAdapter(this, suras);
        suraListView.setAdapter(suraAdapter);
        // The para adapter is only built here, not attached; the para tab attaches it on click, so
        // paraAdapter is null until the first emission, and a later emission shows on the next
        // click of that tab.
        getDatabaseHelper().getParas().observe(this, new Observer<List<EntityChapter>>() {
            @Override
            public void onChanged(List<EntityChapter> chapters2) {
                chapters = chapters2;
                progressBar.setVisibility(View.GONE);
                paraAdapter = new ChapterListAdapter(HomeSuraListActivity.this, chapters);
            }
        });

        setButtonClickListner();

        suraListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long arg3) {
                showSura(position);
            }
        });

        paraListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long arg3) {
                Intent intent = new Intent(HomeSuraListActivity.this, ParaDetailsActivity.class);
                // Rows are 0-based and para ids 1-based, sent as a string: row 0 becomes "1".
                intent.putExtra("para_id", "" + (position + 1));
                startActivity(intent);
            }
        });
        Utils.showBannerAd(this);
        // Runs last so the lists and listeners are ready before the verse screen may be pushed on
        // top.
        openVersesFromNotification();
    }

    @Override
    protected void onPause() {
        super.onPause();
        method.onPause();
    }

    @Override
    public void onBackPressed() {
        // The back press is handled by the activity first, then forwarded to both helpers.
        super.onBackPressed();
        method.onBackPressed();
        searchListMethod.onBackPressed();
    }

    private void findId() {
        toolbar = findViewById(com.melvolio.hafeziquran.R.id.app_bar);
        suraListView = findViewById(com.melvolio.hafeziquran.R.id.suraListView);
        paraListView = findViewById(com.melvolio.hafeziquran.R.id.paraListView);
        progressBar = findViewById(com.melvolio.hafeziquran.R.id.progressBarSura);
        tvTitle = toolbar.findViewById(R.id.mTitleToolbar);
        suraButton = findViewById(R.id.sura_button);
        paraButton = findViewById(R.id.para_button);
        bookmarkButton = findViewById(R.id.bookmark_button);
        searchButton = findViewById(R.id.search_button);
        layoutBookmark = findViewById(com.melvolio.hafeziquran.R.id.layoutBookmark);
        searchLayout = findViewById(R.id.layoutSearch);
    }

    private void setUpActionBar() {
        com.utils.Utils.setStatusBarHeightTransparent(this, findViewById(R.id.statusBarBackground));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        }
        tvTitle.setText(localizedString.getLocalizedQuranSharif());
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Lazily builds the helper once per instance. If the static langCode already equals the
     * current language, the helper is built without initDao; otherwise the code is recorded and
     * initDao runs. Example: first launch with "bn" takes the else branch, and a later instance
     * with "bn" skips initDao.
     */
    private QuranDatabaseHelper getDatabaseHelper() {

        if (quranDatabaseHelper == null) {
            if (!langCode.equals("") && langCode.equalsIgnoreCase(Constants.LANGUAGE_CODE)) {
                quranDatabaseHelper = new QuranDatabaseHelper(this, Constants.LANGUAGE_CODE);
            } else {
                langCode = Constants.LANGUAGE_CODE;
                quranDatabaseHelper = new QuranDatabaseHelper(this, Constants.LANGUAGE_CODE);
                quranDatabaseHelper.initDao();
            }
        }
        return quranDatabaseHelper;
    }

    /**
     * The request code chooses which search screen opens; only the first grant result is checked,
     * and an empty result counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Constants.BANGLA_REQ_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, SingleSearchDetailsActivity.class));
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == Constants.ARABIC_REQ_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, ArabicSearchDetailsActivity.class));
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only for Bangla: the span covers the whole text, so a label of length 9 gets a span over 0
     * to 9. Other languages get the text unstyled.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String text) {


        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (Constants.LANGUAGE_CODE.equalsIgnoreCase("bn")) {
            int len = text.length();
            // Enlarge the text for Bangla
            final RelativeSizeSpan boldSpan = new RelativeSizeSpan(1.29f);
            sb.setSpan(boldSpan, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * The verse opens only when the extras' open time differs from the global OPEN_TIME, which is
     * then overwritten, so the same intent delivered again, as on recreation, does nothing. Both
     * the sura and verse ids must be present.
     */
    private void openVersesFromNotification() {
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("key_will_show_verses")
                && bundle.containsKey(com.utils.Constants.KEY_OPEN_TIME)
                && bundle.getLong(com.utils.Constants.KEY_OPEN_TIME) != com.utils.Constants.OPEN_TIME) {
            com.utils.Constants.OPEN_TIME = bundle.getLong(com.utils.Constants.KEY_OPEN_TIME);
            if (bundle.containsKey("key_sura_id") && bundle.containsKey("key_verses_id")) {
                suraNo = bundle.getInt("key_sura_id");
                versesNo = bundle.getInt("key_verses_id");
                Log.d("DREG", "suraNo: " + suraNo + ", versesNo: " + versesNo);
                if (bundle.containsKey("key_share_dua_or_verse")) {
                    canShareVerse = bundle.getBoolean("key_share_dua_or_verse");
                }
                openVersesActivity(true);

            }
        }
    }

    /**
     * The sura id is always sent as a string. The verse id and share flag are added only when b is
     * true (the notification path), and the share flag only when it is set.
     */
    private void openVersesActivity(boolean b) {
        Intent versesIntent = new Intent(this, VersesListActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_sura_id", String.valueOf(suraNo));
        if (b) {
            bundle.putInt("key_verses_id", versesNo);
            if (canShareVerse) {
                bundle.putBoolean("key_share_dua_or_verse", true);
            }
        }
        versesIntent.putExtras(bundle);
        startActivity(versesIntent);
    }

    /**
     * Each tab makes exactly one of the four containers visible. The bookmark and search tabs
     * reload their content on every click.
     */
    private void setButtonClickListner() {
        suraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryBookButtonSelector(0);
                suraListView.setVisibility(View.VISIBLE);
                paraListView.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                suraListView.setAdapter(suraAdapter);
                layoutBookmark.setVisibility(View.GONE);
            }
        });
        paraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryBookButtonSelector(1);
                suraListView.setVisibility(View.GONE);
                paraListView.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                layoutBookmark.setVisibility(View.GONE);
                paraListView.setAdapter(paraAdapter);
            }
        });
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryBookButtonSelector(2);
                method.onBookmarkLoad();
                suraListView.setVisibility(View.GONE);
                paraListView.setVisibility(View.GONE);
                searchLayout.setVisibility(View.GONE);
                layoutBookmark.setVisibility(View.VISIBLE);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryBookButtonSelector(3);
                searchListMethod.load();
                suraListView.setVisibility(View.GONE);
                paraListView.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                layoutBookmark.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Index 0 and unknown values select the sura tab. Shapes follow button position (left for
     * sura, mid for para and bookmark, right for search), and each button's text colour is the
     * opposite of its background.
     */
    private void categoryBookButtonSelector(int index) {
        GradientDrawable bgSuraButton;
        GradientDrawable bgParaButton;
        GradientDrawable bgBookMarkButton;
        GradientDrawable bgSearchButton;
        DrawableUtils drawableUtils = new DrawableUtils();
        switch (index) {
            case 1://para
                bgSuraButton = drawableUtils.leftDrawable(unSelectedBgColor);
                bgParaButton = drawableUtils.getMidDrawable(selectedBgColor);
                bgBookMarkButton = drawableUtils.getMidDrawable(unSelectedBgColor);
                bgSearchButton = drawableUtils.rightDrawable(unSelectedBgColor);
                suraButton.setTextColor(selectedBgColor);
                paraButton.setTextColor(unSelectedBgColor);
                bookmarkButton.setTextColor(selectedBgColor);
                searchButton.setTextColor(selectedBgColor);
                break;
            case 2://bookmark
                bgSuraButton = drawableUtils.leftDrawable(unSelectedBgColor);
                bgParaButton = drawableUtils.getMidDrawable(unSelectedBgColor);
                bgBookMarkButton = drawableUtils.getMidDrawable(selectedBgColor);
                bgSearchButton = drawableUtils.rightDrawable(unSelectedBgColor);
                suraButton.setTextColor(selectedBgColor);
                paraButton.setTextColor(selectedBgColor);
                bookmarkButton.setTextColor(unSelectedBgColor);
                searchButton.setTextColor(selectedBgColor);
                break;
            case 3://Search
                bgSuraButton = drawableUtils.leftDrawable(unSelectedBgColor);
                bgParaButton = drawableUtils.getMidDrawable(unSelectedBgColor);
                bgBookMarkButton = drawableUtils.getMidDrawable(unSelectedBgColor);
                bgSearchButton = drawableUtils.rightDrawable(selectedBgColor);
                suraButton.setTextColor(selectedBgColor);
                paraButton.setTextColor(selectedBgColor);
                bookmarkButton.setTextColor(selectedBgColor);
                searchButton.setTextColor(unSelectedBgColor);
                break;
            case 0:
            default:
                bgSuraButton = drawableUtils.leftDrawable(selectedBgColor);
                bgParaButton = drawableUtils.getMidDrawable(unSelectedBgColor);
                bgBookMarkButton = drawableUtils.getMidDrawable(unSelectedBgColor);
                bgSearchButton = drawableUtils.rightDrawable(unSelectedBgColor);
                suraButton.setTextColor(unSelectedBgColor);
                paraButton.setTextColor(selectedBgColor);
                bookmarkButton.setTextColor(selectedBgColor);
                searchButton.setTextColor(selectedBgColor);
                break;
        }

        suraButton.setBackground(bgSuraButton);
        paraButton.setBackground(bgParaButton);
        bookmarkButton.setBackground(bgBookMarkButton);
        searchButton.setBackground(bgSearchButton);
    }

    /**
     * position is the 0-based row, so the sura number is position + 1: the third row gives 3. The
     * static fields are set in both branches. Sura details get the number as an int extra, while
     * the verse list gets it as a string.
     */
    private void showSura(int position) {
        suraNameBng = suras.get(position).getSuraName();
        sura_start_verses = suras.get(position).getVersesStart();
        suraId = suras.get(position).getId();

        if (!com.melvolio.quran.necessary.Utils.getBoolean(this, Constants.TELWAT_MODE_IS_ON)) {
            suraNo = position + 1;
            openVersesActivity(false);
        } else {
            Intent intent = new Intent(this, SuraDetailsActivity.class);
            intent.putExtra("suraID", (position + 1));
            startActivity(intent);
        }
    }

    /**
     * Redraws both lists each time the screen returns, before search state is resumed after
     * super.onResume.
     */
    @Override
    protected void onResume() {
        // Adapters may not exist yet (the para list loads asynchronously)
        if (suraAdapter != null) {
            suraAdapter.notifyDataSetChanged();
        }
        if (paraAdapter != null) {
            paraAdapter.notifyDataSetChanged();
        }
        super.onResume();
        searchListMethod.onResume();
    }
}
