/*
 * Lists the verses returned by an Arabic text search, with the search key highlighted in each
 * verse and in the title. onResume starts a background query through QuranDatabaseHelper while a
 * progress dialog shows; back on the main thread the result becomes items, and the section list,
 * adapter and title are built from it. Each row can toggle a bookmark, share its text, or play its
 * recitation, downloading the audio first through DownloadFileAndPlay when the file is missing.
 * Playback state lives in isPause, tempIndex, mp and dp, which the adapter, playingAudio, the
 * download task and stopPlaying all read and reset.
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
import android.widget.LinearLayout;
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

public class ArabicSearchDetailsActivity extends AppCompatActivity {
    private String foundWord;
    private QuranDatabaseHelper quranDatabaseHelper;
    private RelativeLayout toolbar;
    private LinearLayout fullContainer;
    private IndexableListView listView;
    private ArrayList<String> mSections;
    private Activity activity, context;
    private VersesSearchListAdapter adapter;
    private MediaPlayer mp;
    private SharingKit sk;
    private Utils utils;
    private Typeface fontBN, fontMeQuran;
    /**
     * Static flag set true in onResume and false in onPause, so other code can check whether this
     * screen is in front.
     */
    public static boolean isActivityActive = false;
    private DrawableUtils drawableUtils;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    /**
     * Trimmed search text; the same value drives the database query and every highlight in the
     * title and rows.
     */
    private String searchKey = "";
    /**
     * True while nothing is playing; the play button and each completion listener flip it.
     */
    private boolean isPause = true;
    /**
     * Row whose audio is playing, or -1; together with isPause it decides which row shows the
     * pause icon.
     */
    private int tempIndex = -1;
    /**
     * Pending download task, kept so a new play tap, a stop tap or back press can cancel it.
     */
    private DownloadFileAndPlay dp;
    /**
     * One String[] per result row. Column 0 is the verse id, 1 the Arabic text, 5 the translation
     * and 6 the sura label; 8 and 9 are parsed as ints for the audio path and the reference.
     */
    private List<String[]> items;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_layout_search_details);
        activity = this;
        // Placeholder title; onPostExecute rebuilds it once the count is known.
        foundWord = Constants.localizedString.getTopicSearchResultTitle();
        toolbar = (RelativeLayout) findViewById(R.id.topBar);
        fullContainer = (LinearLayout) findViewById(R.id.fullContainer);
        context = this;

        this.titleView = (TextView) findViewById(R.id.titleView);

        items = new ArrayList<>();
        // Any failure while loading fonts or reading the key is only printed, and onCreate still
        // goes on to the ad and theme steps.
        try {
            // The handwriting font is only loaded for the "bn" language code; otherwise fontBN
            // stays null.
            if (Constants.LANGUAGE_CODE.equals("bn"))
                fontBN = Typeface.createFromAsset(context.getAssets(), "fonts/bangla/bensen_handwriting.ttf");
            else
                fontBN = null;

            fontMeQuran = Typeface.createFromAsset(context.getAssets(), "fonts/arabic/me_quran.ttf");

            searchKey = Constants.KEY_SEARCH.trim();
            System.out.println("json search key " + searchKey);
            // The title stays blank until the search finishes and onPostExecute fills it.
            this.titleView.setText("");
            Log.i("DREG", "Search KEY = " + searchKey);

            sk = new SharingKit(this);
            listView = (IndexableListView) findViewById(R.id.listView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        com.utils.Utils.showBannerAd(this);

        // Runs after the views are looked up, because it colors toolbar, titleView and
        // fullContainer.
        loadTheme();
    }


    @Override
    public void onResume() {
        super.onResume();
        isActivityActive = true;
        // Querying only when items is empty keeps a return from the background from searching
        // again; a search with no hits will run again on each resume.
        if (items.size() == 0)
            loadData();
    }


    @Override
    public void onPause() {
        super.onPause();
        isActivityActive = false;
        System.out.println("json activity deactive");
    }

    private void loadData() {

        try {

            new AsyncTask<String, String, String>() {

                private ProgressDialog progress;
                private List<String[]> found;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    // for sections
                    mSections = new ArrayList<String>();
                    progress = new ProgressDialog(context);
                    progress.setMessage("Loading...");
                    progress.show();
                }

                @Override
                protected String doInBackground(final String... params) {

                    try {

                        // The getter caches the helper in the field, so this local name still
                        // refers to the one shared instance.
                        QuranDatabaseHelper quranDatabaseHelper = getQuranDatabaseHelper();
                        // The result is held in found and only assigned to items on the main
                        // thread in onPostExecute.
                        found = quranDatabaseHelper.getArabicSearchedList(searchKey, Utils.getString(getApplicationContext(), Constants.PREFS_TRANSLATION_TABLE));
                        Log.i("DREG", "Size =" + found.size());


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The return value is unused; the rows reach the main thread through found.
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    // If the query threw, found stays null and items keeps its empty list, so the
                    // list shows no rows and the title reports a count of zero.
                    if (found != null) items = found;
                    try {
                        mSections = Utils.getSelections(items.size());
                        adapter = new VersesSearchListAdapter(context);
                        listView.setAdapter(adapter);
                        String s = Utils.getLocalizedNumber(items.size());
                        // Fills both placeholders. With a template "%result_count% results for
                        // %topic_name%", 12 hits and a given key, this yields "12 results for "
                        // followed by the key, with 12 in localized digits.
                        foundWord = Constants.localizedString.getTopicSearchResultTitle().replace("%result_count%", s).replace("%topic_name%", searchKey);
                        System.out.println("json search result " + foundWord);

                        // find searching word
                        foundWord = foundWord.replace(searchKey, "<b><big><font color='red'>" + searchKey + "</font></big></b>");
                        // The localized count filled in above, so digits of any script are kept.
                        String result_value = s;

                        System.out.println("json number value " + result_value);

                        // find number value
                        if (!result_value.isEmpty())
                            foundWord = foundWord.replace(result_value, "<b><big><font color='#ffff00'>" + result_value + "</font></big></b>");
                        // Html.fromHtml turns the font and bold tags into spans.
                        titleView.setText(Html.fromHtml(foundWord), TextView.BufferType.SPANNABLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Outside the try, so the dialog closes even when building the adapter or
                    // title fails.
                    progress.dismiss();
                }

            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playingAudio(final int index, final ImageView imageView) {
        // Column 8 gives the folder id and column 9 the file name, both run through
        // Utils.getThreeDigits; if those give "002" and "255", the URL ends in "002255.mp3".
        String suraId = Utils.getThreeDigits(Integer.parseInt((items.get(index))[8]));
        String filename = Utils.getThreeDigits(Integer.parseInt((items.get(index))[9])) + ".mp3";
        String url = com.melvolio.hafizi_quran.utils.Constants.RECITER_URL + suraId + filename;
        Log.i("DREG__", "Sura ID =" + suraId + " File name =" + filename);
        Log.i("DREG__", "Url =" + url);
        File file = AudioDownloader.Companion.getAudioFilePath(suraId, filename, false, false, com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);
        // A file already on disk plays at once. On completion the listener restores the play icon,
        // flips isPause back, clears tempIndex and releases the player.
        if (file.exists() && file.isFile()) {
            mp = MediaPlayerUtils.playFile(context, file, mediaPlayer -> {
                imageView.setImageResource(R.drawable.ic_quran_play);
                isPause = !isPause;
                tempIndex = -1;
                stopPlaying();
            });
        } else {
            // Any earlier download is cancelled and its player released before a new download
            // starts for this row.
            if (dp != null) {
                dp.cancel(true);
                dp = null;

                stopPlaying();
            }
            Log.i("DREG", "File Name =" + filename + "Url =" + url);
            dp = new DownloadFileAndPlay(suraId, filename, url, imageView);
            dp.execute();


        }

    }

    /**
     * Downloads one verse's audio into the reciter folder off the main thread, then plays it with
     * the same completion handling as playingAudio. It shows a progress dialog while it runs.
     */
    class DownloadFileAndPlay extends AsyncTask<String, String, String> {

        String url;
        String fileName;
        String suraID;
        ImageView playView;
        ProgressDialog progress;


        public DownloadFileAndPlay(String suraID, String fileName, String url, ImageView playView) {
            this.suraID = suraID;
            this.fileName = fileName;
            this.url = url;
            this.playView = playView;
        }

        @Override
        protected void onPreExecute() {
            // Stops any current audio so the old recitation does not keep playing under the
            // download dialog.
            stopPlaying();
            dismissProgress();
            progress = new ProgressDialog(context);
            progress.setMessage(Constants.localizedString.getDownloading());
            showProgress();
        }


        /**
         * Re-showing an open dialog dismisses it first. Any exception here is swallowed so a
         * dialog problem cannot stop the download.
         */
        void showProgress() {

            try {
                if (progress.isShowing()) {
                    progress.dismiss();
                    progress.show();
                } else
                    progress.show();
            } catch (Exception e) {
            }
        }

        /**
         * A failed download is only printed; onPostExecute then finds no file and plays nothing.
         */
        protected String doInBackground(final String... params) {
            try {
                Downloader.downloadFile(suraID, fileName, url, context, false, com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Exceptions are swallowed, so calling this when no dialog exists is harmless.
         */
        void dismissProgress() {
            try {
                if (progress.isShowing())
                    progress.dismiss();
            } catch (Exception e) {
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // AsyncTask skips onPostExecute for a cancelled task, so a cancelled download never
            // starts playback here.
            dismissProgress();

            File file = Downloader.getFile(suraID, fileName, false, com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);
            if (file.exists() && file.isFile()) {
                mp = MediaPlayerUtils.playFile(context, file, mediaPlayer -> {
                    playView.setImageResource(R.drawable.ic_quran_play);
                    isPause = !isPause;
                    tempIndex = -1;
                    stopPlaying();
                });
            }
        }

    }


    /**
     * stop() can throw when the player is not in a stoppable state, so it has its own catch and
     * release() still runs. Setting mp to null makes repeated calls do nothing.
     */
    private void stopPlaying() {
        try {
            if (mp != null) {
                try {
                    mp.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mp.release();
                mp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad flag is used once: it is cleared after loading so later back presses skip this
        // block.
        if (Constants.ADD_SHOW_OR_NOT) {
            Log.e("ad_debug", "Add Load-----------------------");
            com.utils.Constants.WILL_SHOW_AD = true;
            Utils.initializeAdMob1(this);
            Constants.ADD_SHOW_OR_NOT = false;
        }
        Log.i("DREG", "Back Pressed");
        stopPlaying();
        // Cancelling keeps a finished download from starting playback after the screen closes.
        if (dp != null)
            dp.cancel(true);
        finish();
    }

    /**
     * Binds each items row to a card and supplies fast-scroll sections from mSections. It reads
     * the activity's items, searchKey, fonts and playback state directly.
     */
    public class VersesSearchListAdapter extends BaseAdapter implements
            SectionIndexer {

        private final LayoutInflater mInflater;
        private final Activity context;

        public VersesSearchListAdapter(final Activity context) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            this.context = context;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return items.size();
        }

        /**
         * Returns null for positions past the end instead of throwing.
         */
        public Object getItem(final int position) {
            if (items != null && items.size() > position)
                return items.get(position);
            return null;
        }

        public long getItemId(final int position) {
            return 0;
        }

        /**
         * Reuses convertView through a ViewHolder, so every bind must reset icons, text and colors
         * left over from the row the view showed before.
         */
        public View getView(final int index, View convertView,
                            final ViewGroup parent) {

            try {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.quran_verses_list_content, null);
                    holder = new ViewHolder();
                    holder.verseCardView = (CardView) convertView.findViewById(R.id.verseCardView);
                    holder.mainContainer = convertView.findViewById(R.id.main_container);
                    holder.versesAra = (TextView) convertView
                            .findViewById(R.id.view_verses_ara);
                    // Extra line spacing is half the text size: a 40px text size adds 20px between
                    // lines.
                    holder.versesAra.setLineSpacing(holder.versesAra.getPaint().getTextSize() * 0.5f, 1f);
                    holder.versesOthers = (TextView) convertView
                            .findViewById(R.id.view_verses_others);
                    holder.versesOthers.setLineSpacing(holder.versesOthers.getPaint().getTextSize() * 0.5f, 1f);

                    holder.suraView = (TextView) convertView.findViewById(R.id.suraView);
                    holder.playView = (ImageView) convertView.findViewById(R.id.playView);
                    holder.shareView = (ImageView) convertView.findViewById(R.id.shareView);
                    holder.bookmarkView = (ImageView) convertView.findViewById(R.id.bookmarkView);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                    }

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.suraView.setVisibility(View.VISIBLE);

                // Column 8 is also the folder id in playingAudio; here it is passed to
                // does_ayat_exists to pick the icon.
                final int ayaNum = Integer.parseInt(items.get(index)[8]);
                // set string
                if (Constants.isBanglaFontSupported)
                    holder.suraView.setText("(" + items.get(index)[6] + " - " + Utils.getLocalizedNumber(items.get(index)[9]) + ")");
                else {
                    holder.suraView.setTypeface(fontBN);
                    holder.suraView.setText(BanglaHandler.formatToDisplay("(" + items.get(index)[6] + " - " + Utils.getLocalizedNumber(items.get(index)[9]) + ")").trim());
                }
                // set search text find and set value
                String versesAra = items.get(index)[1].trim();
                // The index is only used for logging; the highlighting below works through
                // replace.
                int index1 = versesAra.indexOf(searchKey);

                if (index1 == -1)
                    Log.e("LLLL", "json meaning  not found");
                else
                    Log.e("LLLL", "json Found meaning at index " + index1);

                // Every match in the Arabic text gets the same red, bold, enlarged markup as the
                // title.
                versesAra = versesAra.replace(searchKey, "<b><big><font color='red'>" + searchKey + "</font></big></b>").trim();
                holder.versesAra.setText(Html.fromHtml(versesAra), TextView.BufferType.SPANNABLE);
                holder.versesAra.setTypeface(fontMeQuran);

                if (Constants.isBanglaFontSupported)
                    holder.versesOthers.setText(items.get(index)[5]);
                else {
                    holder.versesOthers.setText(BanglaHandler.formatToDisplay(items.get(index)[5]));
                    holder.versesOthers.setTypeface(fontBN);
                }

                final String versesID1 = items.get(index)[0];

                // A bookmark is a string preference "bookmark" + verse id that holds the id when
                // set and "" when cleared, so an empty value means not bookmarked.
                if (Utils.getString(context, "bookmark" + versesID1).equals(""))
                    holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_plus));
                else
                    holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));

                holder.bookmarkView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (Utils.getString(context, "bookmark" + versesID1).equals("")) {
                            Utils.putString(context, "bookmark" + versesID1, versesID1);
                            holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));
                            Toast.makeText(getApplicationContext(), Constants.localizedString.getAddedToBookmark(), Toast.LENGTH_SHORT).show();

                        } else {
                            Utils.putString(context, "bookmark" + versesID1, "");
                            holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_plus));
                            Toast.makeText(getApplicationContext(), Constants.localizedString.getRemovedFromBookmark(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Only the playing row shows pause. The others show play when does_ayat_exists
                // reports the audio (column 9 minus one, with ayaNum), and download-and-play
                // otherwise.
                if (!isPause && tempIndex == index) {
                    holder.playView.setImageResource(R.drawable.ic_quran_pause);
                } else {

                    Log.d("DREGDREG", items.get(index)[7] + " " + items.get(index)[9]);
                    if (Utils.does_ayat_exists(Integer.parseInt((items.get(index))[9]) - 1, false, ayaNum))
                        holder.playView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.ic_quran_play));
                    else
                        holder.playView.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.ic_quran_download_and_play));


                }

                // While the stored "quran_play" value is 0, this bind shows the play icon and
                // stores 1, so it happens on the first bind only.
                if (Utils.getInt(context, "quran_play") == 0) {
                    holder.playView.setImageResource(R.drawable.ic_quran_play);
                    Utils.putInt(context, "quran_play", 1);
                }

                holder.playView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // One shared toggle serves all rows. If row 3 is playing and row 5 is
                        // tapped, the tap only stops playback and sets tempIndex to -1; a second
                        // tap on row 5 starts it.
                        if (isPause) {
                            isPause = !isPause;
                            tempIndex = index;
                            stopPlaying();
                            playingAudio(index, holder.playView);
                        } else {
                            isPause = !isPause;
                            tempIndex = -1;
                            stopPlaying();
                            if (dp != null) {
                                dp.cancel(true);
                                dp = null;
                            }
                        }

                        // Redraws all rows so the icon on the previously playing row returns to
                        // play.
                        adapter.notifyDataSetChanged();
                    }
                });


                holder.shareView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        int suraID = Integer.parseInt(items.get(index)[8]);
                        int versesID = Integer.parseInt(items.get(index)[0]);
                        String ref = "(" + items.get(index)[6] + " - " + Utils.getLocalizedNumber(items.get(index)[9]) + ")";
                        // The shared text is the Arabic verse, the reference and the translation,
                        // each on its own line.
                        sk.sendViaIntent(context, items.get(index)[1] + "\n" + ref + "\n" + items.get(index)[5]);
                    }
                });

                // theme change in code
                int keyColor = getColorModel().getHomeMenuColorInt();
                int borderColor = getColorModel().getHomeMenuColorBoldInt();
                int textTitleColor = getColorModel().getBackgroundTitleColorBoldInt();
                int textContentColor = getColorModel().getBackgroundTitleColorLightInt();

                holder.verseCardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
                holder.versesAra.setTextColor(textTitleColor);
                holder.suraView.setTextColor(textContentColor);
                holder.versesOthers.setTextColor(textTitleColor);

                ImageViewCompat.setImageTintList(holder.playView, ColorStateList.valueOf(keyColor));
                ImageViewCompat.setImageTintList(holder.shareView, ColorStateList.valueOf(keyColor));
                ImageViewCompat.setImageTintList(holder.bookmarkView, ColorStateList.valueOf(keyColor));
                convertView.findViewById(R.id.main_container).setBackgroundColor(getColorModel().getBackgroundColorInt());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        /**
         * Caches a row's child views so findViewById runs only when a view is first inflated.
         */
        class ViewHolder {
            TextView versesAra, versesOthers, suraView;
            ImageView playView, bookmarkView, shareView;
            CardView verseCardView;
            View mainContainer;

        }

        @Override
        public int getPositionForSection(final int index) {
            // Section labels are numeric strings; a positive value maps to the position one less
            // ("11" gives 10), and zero or less maps to itself.
            final int selection = Integer.parseInt(mSections.get(index));
            if (selection > 0) {
                return selection - 1;
            } else {
                return selection;
            }
        }

        @Override
        public int getSectionForPosition(final int position) {
            Log.i("DREG", "Selection = " + position);

            // Linear scan that keeps the last section starting at or before position. With
            // sections "1", "11", "21", position 15 gives section 1.
            int section = 0;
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

    /**
     * Created once on first use and reused for any later query.
     */
    private QuranDatabaseHelper getQuranDatabaseHelper() {
        if (quranDatabaseHelper == null) {
            quranDatabaseHelper = new QuranDatabaseHelper(this, Constants.LANGUAGE_CODE);
        }
        return quranDatabaseHelper;
    }

    //Load app theme
    private void loadTheme() {
        // Colors the status and navigation bars, then the toolbar, title and background, all from
        // the cached ColorModel.
        StatusNavigation statusNavigation = new StatusNavigation(context);
        statusNavigation.setStatusNavigationColor(null, null);
        int toolBarColor = getColorModel().getToolbarColorInt();
        int toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        int background = getColorModel().getBackgroundColorInt();
        toolbar.setBackgroundColor(toolBarColor);
        titleView.setTextColor(toolbarTitleColor);
        fullContainer.setBackgroundColor(background);
    }

    /**
     * Get DrawableUtils instance
     *
     * @return the drawableUtils
     */

    private DrawableUtils getDrawableUtils() {
        // Created on first call and reused.
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        // Created on first call; getColorModel depends on it.
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Get ColorModel from ColorUtils
     *
     * @return the colorModel
     */
    private ColorModel getColorModel() {
        // Built once from the context and cached, so every getView reads the same model.
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }
}
