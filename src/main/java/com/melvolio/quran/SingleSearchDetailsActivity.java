/*
 * Shows the verses returned by a database text search in an indexed list, with the search term
 * highlighted and a bookmark, share and audio play button on each row. onResume starts loadData
 * while the result list is empty. An AsyncTask runs the query off the UI thread, then builds the
 * section labels, the adapter and an HTML title holding the result count. The adapter reads the
 * shared items list and the isPause/tempIndex pair to decide which row shows a pause icon. Tapping
 * play calls playingAudio, which plays a cached file or starts DownloadFileAndPlay to fetch it and
 * then play it, while stopPlaying releases the single MediaPlayer held in mp.
 */
package com.melvolio.quran;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import com.melvolio.R;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.DrawableUtils;
import com.melvolio.Theme.StatusNavigation;
import com.melvolio.model.TajweedRules;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Downloader;
import com.melvolio.quran.necessary.MediaPlayerUtils;
import com.melvolio.quran.necessary.SharingKit;
import com.melvolio.quran.necessary.Utils;
import com.melvolio.quran.necessary.woozzu.IndexableListView;
import com.utils.zipDataDownloader.AudioDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This activity shows all verses which contain the searched word.
 */
public class SingleSearchDetailsActivity extends AppCompatActivity {
    /**
     * Section labels from Utils.getSelections(items.size()). getPositionForSection parses each
     * label as an integer and treats it as one-based.
     */
    private ArrayList<String> mSections;
    private MediaPlayer mp;
    /**
     * The download in flight, if any. It is cancelled and replaced when another verse must be
     * downloaded, and cancelled when playback is toggled off or back is pressed.
     */
    private DownloadFileAndPlay dp;
    private Utils utils;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    /**
     * Each String[] is one search result row. Column 0 is the verse id and bookmark key, 1 the
     * Arabic text, 6 the translation and 7 the sura label; columns 4, 8 and 9 are parsed as
     * integers.
     */
    private List<String[]> items;
    private QuranDatabaseHelper quranDatabaseHelper;
    private SharingKit sk;
    private Typeface fontBN;
    private Typeface fontMeQuran;
    private String foundWord;
    /**
     * Static, so it can be read without an instance. It is true between onResume and onPause.
     */
    public static boolean isActivityActive;
    private Context context;
    private Activity activity;
    private IndexableListView listView;
    private RelativeLayout topBar;
    private RelativeLayout parentLayout;
    private TextView titleView;
    private String searchText = "";

    /**
     * Playback state shared by the adapter and the completion callbacks. When isPause is false,
     * tempIndex is the position of the playing row; -1 means no row is playing.
     */
    private boolean isPause = true;
    private int tempIndex = -1;
    private VersesSearchListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_layout_search_details);
        context = this;
        activity = this;
        // The raw result-title template for now; onPostExecute overwrites it with the filled-in,
        // highlighted text.
        foundWord = Constants.localizedString.getTopicSearchResultTitle();
        titleView = findViewById(R.id.titleView);
        parentLayout = findViewById(com.melvolio.hafeziquran.R.id.parentLayout);
        topBar = findViewById(R.id.topBar);
        items = new ArrayList<>();
        try {
            // The handwriting font is loaded only for Bangla. Otherwise fontBN stays null, and
            // setTypeface(null) in getView falls back to the default typeface.
            if (Constants.LANGUAGE_CODE.equals("bn")) {
                fontBN = Typeface.createFromAsset(context.getAssets(), "fonts/bangla/bensen_handwriting.ttf");
            } else {
                fontBN = null;
            }
            fontMeQuran = Typeface.createFromAsset(context.getAssets(), "fonts/arabic/noorehuda.ttf");
            // Read once here, trimmed. It feeds both the database query and the highlighting in
            // the title and rows.
            searchText = Constants.KEY_SEARCH.trim();
            titleView.setText("");
            sk = new SharingKit(this);
            listView = findViewById(R.id.listView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadTheme();
        com.utils.Utils.showBannerAd(this);
    }

    /**
     * The query runs only while items is empty, so coming back to the screen keeps earlier
     * results. A search with zero hits leaves items empty, so it is queried again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActivityActive = true;
        if (items.size() == 0) {
            loadData();
        }
    }

    /**
     * Created lazily on first use, which is inside doInBackground, so the helper is built on the
     * background thread.
     */
    private QuranDatabaseHelper getQuranDatabaseHelper() {
        if (quranDatabaseHelper == null) {
            quranDatabaseHelper = new QuranDatabaseHelper(this, Constants.LANGUAGE_CODE);
        }
        return quranDatabaseHelper;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityActive = false;
    }

    private void loadData() {
        try {
            AsyncTask<String, String, String> jsonParse = new AsyncTask<String, String, String>() {
                private ProgressDialog progress;
                private List<String[]> found;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The sections are reset before the query so the list's index sees an empty
                    // list while loading.
                    mSections = new ArrayList<>();
                    progress = new ProgressDialog(context);
                    progress.setMessage("Loading...");
                    progress.show();
                }

                @Override
                protected String doInBackground(String... arg0) {
                    try {
                        // The translation table name comes from saved preferences. Any exception
                        // is logged and leaves found null.
                        found = getQuranDatabaseHelper().getSearchedList(searchText, Utils.getString(getApplicationContext(), Constants.PREFS_TRANSLATION_TABLE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String strFromDoInBg) {
                    // When the query failed, items keeps its current, empty list, so the adapter
                    // shows nothing and the count is zero.
                    if (found != null) items = found;
                    try {
                        mSections = Utils.getSelections(items.size());
                        adapter = new VersesSearchListAdapter(context);
                        listView.setAdapter(adapter);
                        String counter = Utils.getLocalizedNumber(items.size());
                        // Both placeholders are filled. For example, 12 hits for "mercy" put the
                        // localized "12" and "mercy" into the template.
                        foundWord = Constants.localizedString.getTopicSearchResultTitle().replace("%result_count%", counter).replace("%topic_name%", searchText);
                        System.out.println("json search result " + foundWord);
                        // String.replace is literal and replaces every occurrence, so the search
                        // word is also wrapped wherever it appears in the template text itself.
                        foundWord = foundWord.replace(searchText, "<b><big><font color='red'>" + searchText + "</font></big></b>");
                        // The localized count filled in above; every occurrence of it is then
                        // wrapped in yellow.
                        String number = counter;
                        System.out.println("json number value " + number);
                        if (!number.isEmpty())
                            foundWord = foundWord.replace(number, "<b><big><font color='#ffff00'>" + number + "</font></big></b>");
                        // Html.fromHtml turns the inserted b/big/font tags into spans for the
                        // title.
                        titleView.setText(Html.fromHtml(foundWord), TextView.BufferType.SPANNABLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This sits outside the try, so the dialog closes even when building the list
                    // or title throws.
                    progress.dismiss();
                }
            };
            jsonParse.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * Download and play an audio file
     *  Sura = 3 digits, File name =3digits.mp3
     * */
    private void playingAudio(final int index, final ImageView playView) {
        // The sura and verse numbers come from columns 4 and 9 and are padded to three digits, as
        // the header describes. For example, sura 2 verse 255 gives "002" and "255.mp3", and the
        // URL is RECITER_URL + "002255.mp3".
        String strSuraID = "", strVerseID = "", strURL_PATH = "";
        //----- Sura ID generation from array
        strSuraID = items.get(index)[4];
        strSuraID = Utils.getThreeDigits(Integer.parseInt(strSuraID));
        // ----- Verse ID generation from array
        strVerseID = items.get(index)[9];
        strVerseID = Utils.getThreeDigits(Integer.parseInt(strVerseID));
        strVerseID = strVerseID + ".mp3";
        strURL_PATH = com.melvolio.hafizi_quran.utils.Constants.RECITER_URL + strSuraID + strVerseID;
        Log.i("DREG_", "Sura ID =" + strSuraID + " File name =" + strVerseID);
        Log.i("DRE_ ", "Url =" + strURL_PATH);

        // A file already in the reciter folder is played directly. On completion the callback
        // restores the play icon, flips isPause back, clears tempIndex and releases the player.
        File file = AudioDownloader.Companion.getAudioFilePath(strSuraID, strVerseID, false, false, com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);
        if (file.exists() && file.isFile()) {
            mp = MediaPlayerUtils.playFile(context, file, mp -> {
                playView.setImageResource(R.drawable.ic_quran_play);
                isPause = !isPause;
                tempIndex = -1;
                stopPlaying();
            });
        } else {
            // Any earlier download is cancelled first, so at most one DownloadFileAndPlay is
            // tracked in dp.
            if (this.dp != null) {
                this.dp.cancel(true);
                this.dp = null;
                stopPlaying();
            }
            Log.i("DREG", "File Name =" + strVerseID + "Url =" + strURL_PATH);
            this.dp = new DownloadFileAndPlay(strSuraID, strVerseID, strURL_PATH, playView);
            this.dp.execute();
        }
    }


    /**
     * stop() has its own try so that release() still runs if stop throws. Nulling mp makes later
     * calls do nothing.
     */
    private void stopPlaying() {
        try {
            if (this.mp != null) {
                try {
                    this.mp.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.mp.release();
                this.mp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads one verse file on a background thread, then plays it from the reciter folder if
     * the file is now there.
     */
    class DownloadFileAndPlay extends AsyncTask<String, String, String> {
        String suraID, fileName, url;
        ImageView playView;
        ProgressDialog progress;


        public DownloadFileAndPlay(String suraID2, String fileName2, String url2, ImageView playView) {
            this.suraID = suraID2;
            this.fileName = fileName2;
            this.url = url2;
            this.playView = playView;
        }

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            // Playback is stopped before the download begins. On the first run progress is still
            // null, so dismissProgress throws inside its own empty catch and does nothing.
            stopPlaying();
            dismissProgress();
            progress = new ProgressDialog(context);
            progress.setMessage(Constants.localizedString.getDownloading());
            showProgress();
        }

        /**
         * A dialog that is already visible is dismissed and shown again. Failures, such as a
         * window that has gone, are swallowed.
         */
        void showProgress() {
            try {
                if (progress.isShowing()) {
                    progress.dismiss();
                    progress.show();
                } else {
                    progress.show();
                }
            } catch (Exception e) {
            }
        }

        @Override
        protected String doInBackground(String... f_url) {
            try {
                // A failed download is only logged. onPostExecute then finds no file and plays
                // nothing.
                Downloader.downloadFile(suraID, fileName, url, context, false, com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        void dismissProgress() {
            try {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            } catch (Exception e) {
            }
        }

        /**
         * AsyncTask does not call onPostExecute after cancel(true), so a cancelled download never
         * starts playback.
         */
        @Override
        protected void onPostExecute(String s) {
            dismissProgress();
            File fileS = Downloader.getFile(suraID, fileName, false, com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);
            if (fileS.exists() && fileS.isFile()) {
                mp = MediaPlayerUtils.playFile(context, fileS, mp -> {
                    playView.setImageResource(R.drawable.ic_quran_play);
                    isPause = !isPause;
                    tempIndex = -1;
                    stopPlaying();
                });
            }
        }
    }

    // =============================================================================================
// -----------------------------Adapter--------------------------------------------------------
// =============================================================================================
    public class VersesSearchListAdapter extends BaseAdapter implements SectionIndexer {
        /**
         * Caches a row's child views in the row's tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView suraView;
            TextView versesAra;
            TextView versesOthers;
            ImageView shareView;
            ImageView bookmarkView;
            ImageView playView;
            CardView verseCardView;
            View mainContainer;
        }

        private final Context context;
        private final LayoutInflater mInflater;


        public VersesSearchListAdapter(Context context) {
            this.context = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the activity's items field on each call, so a reassigned list shows after the
            // adapter is rebuilt or notified.
            return items.size();
        }

        @Override
        public Object getItem(int arg0) {
            return items != null && items.size() > arg0 ? items.get(arg0) : null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                final ViewHolder holder;
                // A new row is inflated only when the list hands in no recycled view.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.quran_verses_list_content, null);
                    holder = new ViewHolder();
                    holder.mainContainer = convertView.findViewById(R.id.main_container);
                    holder.verseCardView = convertView.findViewById(R.id.verseCardView);
                    holder.versesAra = convertView.findViewById(R.id.view_verses_ara);
                    //to have the space between two arabic lines in ListView
                    holder.versesAra.setLineSpacing(holder.versesAra.getPaint().getTextSize() * 0.5f, 1f);
                    holder.versesOthers = convertView.findViewById(R.id.view_verses_others);
                    //to have the space between two lines in ListView
                    holder.versesOthers.setLineSpacing(holder.versesOthers.getPaint().getTextSize() * 0.5f, 1f);
                    holder.suraView = convertView.findViewById(R.id.suraView);
                    holder.playView = convertView.findViewById(R.id.playView);
                    holder.shareView = convertView.findViewById(R.id.shareView);
                    holder.bookmarkView = convertView.findViewById(R.id.bookmarkView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.suraView.setVisibility(View.VISIBLE);
                // Parsed from column 8 and passed to does_ayat_exists below. A non-numeric value
                // throws and is caught at the end of getView.
                int ayat = Integer.parseInt(items.get(position)[8]);
                // When Bangla rendering is supported the label is set as plain text; otherwise it
                // gets fontBN and BanglaHandler formatting.
                if (Constants.isBanglaFontSupported) {
                    holder.suraView.setText("(" + items.get(position)[7] + " - " + Utils.getLocalizedNumber(items.get(position)[9]) + ")");
                } else {
                    holder.suraView.setTypeface(fontBN);
                    holder.suraView.setText(BanglaHandler.formatToDisplay("(" + items.get(position)[7] + " - " + Utils.getLocalizedNumber(items.get(position)[9]) + ")").trim());
                }

                TajweedRules.Companion.setTajweedText(context, holder.versesAra, items.get(position)[1].trim());
                holder.versesAra.setTypeface(fontMeQuran);
                //highlight the search text inside the translation
                String title = items.get(position)[6].trim();
                String spannedStyle;
                // From API 24 the match gets a yellow background span; older versions get only red
                // bold text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spannedStyle = "<span style=\"background-color:#FCFF48;\"><b><big><font color='#a10901'>$1</font></big></b></span>";
                } else {
                    spannedStyle = "<b><big><font color='red'>$1</font></big></b>";
                }
                // (?i) makes the match case-insensitive, Pattern.quote makes regex characters in
                // the search text literal, and $1 keeps the matched text's own casing. For
                // example, searching "lord" turns "The Lord of" into "The " + styled "Lord" + "
                // of".
                title = title.replaceAll("(?i)(" + Pattern.quote(searchText) + ")", spannedStyle);
                holder.versesOthers.setText(Utils.fromHtml(title));
                final String versesID = items.get(position)[0];
                // A bookmark is a preference keyed "bookmark" + verse id. An empty value means the
                // verse is not bookmarked.
                if (Utils.getString(context, "bookmark" + versesID).equals("")) {
                    holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_plus));
                } else {
                    holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));
                }
                holder.bookmarkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored value is read again at click time, so the icon always follows
                        // the saved state even on a recycled row.
                        if (Utils.getString(context, "bookmark" + versesID).equals("")) {
                            Utils.putString(context, "bookmark" + versesID, versesID);
                            holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));
                            Toast.makeText(getApplicationContext(), Constants.localizedString.getAddedToBookmark(), Toast.LENGTH_SHORT).show();
                        } else {
                            Utils.putString(context, "bookmark" + versesID, "");
                            holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_plus));
                            Toast.makeText(getApplicationContext(), Constants.localizedString.getRemovedFromBookmark(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                int homeMenuTogglerColor = getColorModel().getHomeMenuColorInt();
                int homeMenuTogglerColorBold = getColorModel().getHomeMenuColorBoldInt();

                // Only the row whose position equals tempIndex, while playing, shows the pause
                // icon.
                if (!isPause && tempIndex == position) {//play
                    holder.playView.setImageResource(R.drawable.ic_quran_pause);
                    ImageViewCompat.setImageTintList(holder.playView, ColorStateList.valueOf(homeMenuTogglerColor));
                } else {
                    holder.playView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.ic_quran_download_and_play));
                    Log.d("DREGDREG", "" + items.get(position)[7] + " " + items.get(position)[9]);
                    // The tint for the idle icon is picked by Utils.does_ayat_exists, which is
                    // given column 9 minus one and the ayat value.
                    if (Utils.does_ayat_exists(Integer.parseInt(items.get(position)[9]) - 1, false, ayat)) {
                        ImageViewCompat.setImageTintList(holder.playView, ColorStateList.valueOf(homeMenuTogglerColor));
                    } else {
                        ImageViewCompat.setImageTintList(holder.playView, ColorStateList.valueOf(homeMenuTogglerColorBold));
                    }
                }
                //to start the untouched playButton, following code is being used
                if (Utils.getInt(context, "quran_play") == 0) {
                    holder.playView.setImageResource(R.drawable.ic_quran_play);
                    Utils.putInt(context, "quran_play", 1);
                }
                /*
                 * On play button click event
                 * Download and Save the file locally
                 * play the local file
                 * */
                holder.playView.setOnClickListener(view -> {
                    if (isPause) {
                        isPause = !isPause;
                        tempIndex = position;
                        stopPlaying();
                        playingAudio(position, holder.playView);
                    } else {
                        isPause = !isPause;
                        tempIndex = -1;
                        stopPlaying();
                        if (dp != null) {
                            dp.cancel(true);
                            dp = null;
                        }
                    }
                    adapter.notifyDataSetChanged();
                });
                /*
                 * Share button click event
                 * */
                holder.shareView.setOnClickListener(view -> {
                    int ayatSura = Integer.parseInt(items.get(position)[8]);
                    int verseID1 = Integer.parseInt(items.get(position)[0]);
                    // The shown number is verse id - column 8 + 1. For example, id 300 with 290 in
                    // column 8 gives 11.
                    String sura_pos = "(" + items.get(position)[7] + " - " + Utils.getLocalizedNumber(verseID1 - ayatSura + 1) + ")";
                    // The shared text is the Arabic, the sura and position label, and the
                    // translation, one per line.
                    sk.sendViaIntent((Activity) context, (items.get(position)[1] + "\n" + sura_pos + "\n" + items.get(position)[6]));
                });
                // Theme colours are applied on every bind, so recycled rows always pick up the
                // cached colour model.
                int bgTitleBold = getColorModel().getBackgroundTitleColorBoldInt();
                int bgTitleLight = getColorModel().getBackgroundTitleColorLightInt();
                holder.verseCardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
                holder.versesAra.setTextColor(bgTitleBold);
                holder.suraView.setTextColor(bgTitleLight);
                holder.versesOthers.setTextColor(bgTitleBold);
                ImageViewCompat.setImageTintList(holder.shareView, ColorStateList.valueOf(homeMenuTogglerColor));
                ImageViewCompat.setImageTintList(holder.bookmarkView, ColorStateList.valueOf(homeMenuTogglerColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Labels are one-based positions. "1" maps to position 0, and "0" stays 0.
            int position = Integer.parseInt(mSections.get(sectionIndex));
            return position > 0 ? position - 1 : position;
        }

        @Override
        public int getSectionForPosition(int position) {
            Log.i("DREG", "Selection = " + position);
            int section = 0;
            // Returns the last section whose start is at or before the position, which assumes
            // ascending starts. With starts 0, 10 and 20, position 15 gives section 1.
            for (int i = 0; i < mSections.size(); i++) {
                if (getPositionForSection(i) <= position) section = i;
            }
            return section;
        }

        @Override
        public Object[] getSections() {
            return mSections.toArray(new String[mSections.size()]);
        }
    }

    @Override
    public void onBackPressed() {
        // The ad flag is consumed here, so the ad set-up runs at most once until something sets
        // the flag again.
        if (Constants.ADD_SHOW_OR_NOT) {
            com.utils.Constants.WILL_SHOW_AD = true;
            Utils.initializeAdMob1(this);
            Constants.ADD_SHOW_OR_NOT = false;
        }
        Log.i("DREG", "Back Pressed");
        // Playback is stopped and the download cancelled before finish(), so no audio starts or
        // continues after the screen closes.
        stopPlaying();
        if (this.dp != null) {
            this.dp.cancel(true);
        }
        finish();
    }

    /**
     * Applies the cached colour model to the status and navigation bars, toolbar, title and
     * background. It is called from onCreate after the views are looked up.
     */
    private void loadTheme() {
        new StatusNavigation(context).setStatusNavigationColor(null, null);
        int toolbarColor = getColorModel().getToolbarColorInt();
        int toolbarTitle = getColorModel().getToolbarTitleColorInt();
        int bgColor = getColorModel().getBackgroundColorInt();
        topBar.setBackgroundColor(toolbarColor);
        titleView.setTextColor(toolbarTitle);
        parentLayout.setBackgroundColor(bgColor);
    }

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
     * Built once from ColorUtils and cached, so a theme change made while this activity lives is
     * not picked up.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    /**
     * Created lazily and then kept in the utils field.
     */
    private Utils getUtils() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }
}
