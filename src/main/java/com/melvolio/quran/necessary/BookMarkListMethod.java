/*
 * Shows the bookmarked verses in a ListView whose rows can play the verse audio, share the verse
 * text or remove the bookmark. onCreate must run before onBookmarkLoad, because it finds the
 * views, creates the lists and registers the preference listener. A verse counts as bookmarked
 * when the preference "bookmark"+id holds its own id. loadData scans every id in the background,
 * builds an SQL where clause, queries the database helper and installs a fresh adapter on the UI
 * thread. Playback state lives in isPause, tempIndex, mp and dp; click handlers and completion
 * callbacks change it and call notifyDataSetChanged, and getView reads it to pick each row's icon.
 */
package com.melvolio.quran.necessary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.hafeziquran.R;
import com.melvolio.model.TajweedRules;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.model.BookmarkModel;
import com.utils.zipDataDownloader.AudioDownloader;

import java.io.File;
import java.util.ArrayList;

public class BookMarkListMethod {

    /**
     * Static, so it is shared by every instance: onBookmarkLoad sets it true and onPause sets it
     * false.
     */
    public static boolean isActivityActive;
    private static final String TAG = "BookMarkListMethod";
    /**
     * Holds the same object as activity; both are set from the one constructor argument.
     */
    private final Activity context;
    private final Activity activity;
    private final View view;
    private ListView listView;
    private TextView noItemTextView;
    private ProgressBar progressBar;
    /**
     * Section labels from Utils.getSelections(items.size()); the SectionIndexer methods parse each
     * one as an int, so every entry must be a numeric string.
     */
    private ArrayList<String> mSections;
    private ArrayList<BookmarkModel> items;
    private VersesListAdapter adapter;
    private SharingKit sk;
    private SharedPreferences sp;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a listener
     * kept only in a local variable could be collected and stop firing.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener ospcl;
    private Downloader downloader;
    private DownloadFileAndPlay dp;
    /**
     * True when no verse is playing. tempIndex is the list position of the row marked as playing,
     * or -1 when none is.
     */
    private boolean isPause = true;
    private MediaPlayer mp;
    private int tempIndex = -1;
    private Typeface fontArabic;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    /**
     * Created on first use by getQuranDbAccessor, which keeps reusing the same instance.
     */
    private QuranDatabaseHelper quranDbAccessor = null;

    public BookMarkListMethod(final Activity activity, final View view) {
        this.context = activity;
        this.activity = activity;
        this.view = view;
    }

    public void onCreate() {

        this.downloader = new Downloader();
        this.mSections = new ArrayList<String>();
        items = new ArrayList<BookmarkModel>();

        this.sk = new SharingKit(activity);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBarBookmark);
        this.progressBar.setVisibility(View.GONE);

        //set no item text view
        noItemTextView = (TextView) view.findViewById(com.melvolio.R.id.no_item_view);
        // The first call to getColorModel builds and caches the color model, and every later row
        // reuses it.
        noItemTextView.setTextColor(getColorModel().getBackgroundTitleColorBoldInt());
        noItemTextView.setText(Constants.localizedString.getNoTranslatorResultFound());

        this.listView = (ListView) view.findViewById(com.melvolio.R.id.list_view);
        this.fontArabic = getArabicFont();
        items = new ArrayList<BookmarkModel>();
        this.sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A change to "BOOKMARK_CHANGED_CODE" reloads the list without a dialog. A change to
        // "key_tab_clicked" stops audio and resets to idle, so no row keeps showing the pause
        // icon.
        ospcl = (sharedPreferences, s1) -> {
            if ("BOOKMARK_CHANGED_CODE".equals(s1)) loadData(false);
            else if ("key_tab_clicked".equals(s1)) {
                stopPlaying();
                isPause = true;
                tempIndex = -1;
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        };
        sp.registerOnSharedPreferenceChangeListener(ospcl);

    }


    /**
     * Hides both the list and the empty message while the progress bar shows; onPostExecute in
     * loadData switches them back.
     */
    public void onBookmarkLoad() {

        listView.setVisibility(View.GONE);
        noItemTextView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        mFirebaseAnalytics.setCurrentScreen(activity, "Quran (Unicode)", null);

        isActivityActive = true;
        loadData(false);


    }

    /**
     * isProgressShowing adds a modal "Loading ..." dialog on top of the progress bar; the reload
     * from the preference listener passes false.
     */
    private void loadData(final boolean isProgressShowing) {
        try {

            new AsyncTask<String, String, String>() {

                private ProgressDialog progressDialog;
                private ArrayList<BookmarkModel> loaded;

                @Override
                protected void onPreExecute() {
                    mSections = new ArrayList<String>();
                    if (isProgressShowing) {
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage("Loading ...");
                        progressDialog.show();
                    }
                }

                protected String doInBackground(String... aurl) {

                    String whereClause = "";
                    try {
                        // Scans every verse id from 1 to 6236, one preference read each. Removing
                        // a bookmark writes "" to its key, so it no longer matches the id here.
                        for (int i = 1; i <= 6236; i++) {
                            String bookmarkCheck = Utils.getString(context, "bookmark" + i);
                            String osString = "" + i;
                            if (bookmarkCheck.equals(osString)) {

                                // Example: bookmarks 5 and 9 give " verses.id = '5'  or verses.id
                                // ='5' or verses.id ='9'". The first id appears twice, which does
                                // not change the OR result.
                                if (TextUtils.isEmpty(whereClause))
                                    whereClause = " verses.id = '" + i + "' ";
                                whereClause = whereClause + " or verses.id ='" + i + "'";
                            }
                        }

                        // Wrapped in parentheses so the helper can combine it with other
                        // conditions. With no bookmarks it stays empty, and onPostExecute takes
                        // that as the empty state.
                        if (!TextUtils.isEmpty(whereClause))
                            whereClause = "(" + whereClause + ") ";


                        loaded = getQuranDbAccessor().getBookmark(whereClause);
                        Log.i("DREG", "versesInfos SIZE=" + loaded.size());

                    } catch (Exception e) {
                        Log.i("DREG xxx", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }
                    return whereClause;
                }


                protected void onPostExecute(String whereClause) {
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    try {
                        // A null result keeps the previous items rather than clearing the list.
                        if (loaded != null) items = loaded;

                        mSections = Utils.getSelections(items.size());

                        adapter = new VersesListAdapter();
                        listView.setAdapter(adapter);


                        // The empty state is chosen from the where clause, not from the number of
                        // rows the query returned.
                        if (TextUtils.isEmpty(whereClause)) {
                            listView.setVisibility(View.GONE);
                            noItemTextView.setVisibility(View.VISIBLE);
                        }

                        if (isProgressShowing && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the given player, ignoring any exception release throws.
     */
    private void releaseMediaPlayer(MediaPlayer mp) {
        if (mp != null) {
            try {
                mp.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The file name is the verse's number within its sura, `verseId - verseStart + 1`: verse id 12
     * with start 8 gives 5, padded by `getThreeDigits`. When the sura id is 1 the number is one lower,
     * as in the row label and the shared text.
     */
    private void playingAudio(int index, boolean isProgressShowing, final ImageView playView) {
        int verseStart = items.get(index).getVerse_start();
        int verseId = items.get(index).getVerse_id();
        String ss = Utils.getThreeDigits(items.get(index).getSura_id());

        String fileName = "";
        if (items.get(index).getSura_id() == 1) {
            fileName = (Utils.getThreeDigits(verseId - verseStart + 1 - 1)) + ".mp3";
        } else {
            fileName = (Utils.getThreeDigits(verseId - verseStart + 1)) + ".mp3";
        }

        // The URL is the reciter base, then the padded sura id, then the file name; for sura 2
        // with the example above, "002" followed by "005.mp3".
        String appendUrl = com.melvolio.hafizi_quran.utils.Constants.RECITER_URL + (ss) + fileName;

        Log.e(TAG, "playingAudio: " + fileName);

        final File file = AudioDownloader.Companion.getAudioFilePath(ss, fileName, false, false,
                com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);

        // A local copy plays at once. On completion the callback restores the play icon, flips
        // isPause back and releases the player through stopPlaying.
        if (file != null && file.exists() && file.isFile()) {
            mp = MediaPlayerUtils.playFile(context, file, mediaPlayer -> {
                setPlayColor(playView);
                isPause = !isPause;
                tempIndex = -1;
                stopPlaying();
            });

        } else {
            // Only one download runs at a time: any earlier task is cancelled and any playback
            // stopped before the new task starts.
            if (dp != null) {
                dp.cancel(true);
                dp = null;
                stopPlaying();
            }

            dp = new DownloadFileAndPlay(ss, fileName, appendUrl, isProgressShowing, false, playView);
            dp.execute();

        }
    }

    private void setPlayColor(ImageView playView) {
        playView.setImageResource(com.melvolio.R.drawable.quran_play);
    }

    /**
     * MediaPlayer.stop throws in some player states, so it has its own try block and release still
     * happens. Setting mp to null makes later calls do nothing.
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


    /**
     * cancel(true) interrupts the download thread, and a cancelled AsyncTask skips onPostExecute,
     * so the file is not played after going back.
     */
    public void onBackPressed() {
        Log.i("DREG", "Back Pressed");
        stopPlaying();
        if (dp != null) dp.cancel(true);
    }


    /**
     * Unless the "key_continuous_play" preference is on, audio stops and the rows are redrawn so
     * every row shows the play icon again.
     */
    public void onPause() {
        isActivityActive = false;
        System.out.println("home quran_pause abstractact called");
        if (!Utils.getBoolValue(context, "key_continuous_play")) {
            stopPlaying();
            isPause = true;
            tempIndex = -1;
            if (adapter != null) adapter.notifyDataSetChanged();
        }

    }

    /**
     * Reads the outer items, mSections and playback fields directly, so it sees every change the
     * outer class makes to them.
     */
    public class VersesListAdapter extends BaseAdapter implements SectionIndexer {

        private final LayoutInflater mInflater;

        public VersesListAdapter() {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for a position past the end rather than throwing.
            return (items != null && items.size() > position) ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag, so the findViewById lookups run
            // only when a new row is inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(com.melvolio.R.layout.quran_verses_list_content_bookmark, null);

                holder = new ViewHolder();
                holder.mainContainer = convertView.findViewById(com.melvolio.R.id.main_container);
                holder.verseCardView = (CardView) convertView.findViewById(com.melvolio.R.id.verseCardView);
                holder.versesAra = (TextView) convertView.findViewById(com.melvolio.R.id.view_verses_ara);
                holder.versesOthers = (TextView) convertView.findViewById(com.melvolio.R.id.view_verses_others);

                holder.playView = (ImageView) convertView.findViewById(com.melvolio.R.id.playView);
                holder.shareView = (ImageView) convertView.findViewById(com.melvolio.R.id.shareView);
                holder.bookmarkView = (ImageView) convertView.findViewById(com.melvolio.R.id.bookmarkView);

                holder.suraView = (TextView) convertView.findViewById(com.melvolio.R.id.suraView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Removes every parenthesized segment and one following space, e.g. "abc (1) def"
            // becomes "abc def".
            String verses_ara = items.get(position).getVerse_arabic().replaceAll("\\(.*?\\) ?", "");
            TajweedRules.Companion.setTajweedText(context, holder.versesAra, verses_ara);
            holder.versesAra.setTypeface(getArabicFont());

            // A stored size of 0 or less keeps the size from the layout. A stored 20 gives 34.
            int ifs = Utils.getInt(context, "arabic_font_size");
            if (ifs > 0)
                holder.versesAra.setTextSize((float) (ifs * 1.7));

            holder.suraView.setVisibility(View.VISIBLE);

            int verseStart = items.get(position).getVerse_start();
            int verseId = items.get(position).getVerse_id();
            String suraName;

            // The label shows the verse number within its sura, one lower for sura 1, e.g.
            // "(name-5)" for verse id 12 with start 8 in sura 2.
            if (items.get(position).getSura_id() == 1) {
                suraName = "(" + items.get(position).getSura_name() + "-" + Utils.getLocalizedNumber(Integer.toString(verseId - verseStart + 1 - 1)) + ")";
            } else {
                suraName = "(" + items.get(position).getSura_name() + "-" + Utils.getLocalizedNumber(Integer.toString(verseId - verseStart + 1)) + ")";
            }
            holder.suraView.setText(suraName.trim());

            String verses_others = items.get(position).getVerse_translation();
            holder.versesOthers.setText(verses_others.trim());
            holder.suraView.setTextSize((float) (Utils.getMyInt(context, "bangla_font_size") * 1.03 * com.utils.Utils.increaseBn()));
            holder.versesOthers.setTextSize((float) (Utils.getMyInt(context, "bangla_font_size") * com.utils.Utils.increaseBn()));

            int homeMenuColorInt = getColorModel().getHomeMenuColorInt();
            int homeMenuColorBoldInt = getColorModel().getHomeMenuColorBoldInt();
            // Final copies let the click lambdas below read these values.
            final int verse_id = verseId;
            final int v_st = verseStart;

            // Only the row being played shows pause. Other rows show download-and-play, with the
            // light tint if the verse file exists and the bold tint if not. The existence check
            // gets `verse_id - v_st`, one lower for sura 1, as in `playingAudio`.
            if (!isPause && tempIndex == position) {
                holder.playView.setImageResource(com.melvolio.R.drawable.pause);
            } else {
                boolean isDownloaded = Utils.does_ayat_exists(items.get(position).getSura_id() == 1 ? verse_id - v_st - 1 : verse_id - v_st, false, items.get(position).getSura_id());
                Log.d("DREGDREG", String.valueOf(isDownloaded));

                holder.playView.setImageBitmap(Utils.getBitmapFromResource(context, com.melvolio.R.drawable.download_and_play));
                if (isDownloaded) {
                    ImageViewCompat.setImageTintList(holder.playView, ColorStateList.valueOf(homeMenuColorInt));
                } else {
                    ImageViewCompat.setImageTintList(holder.playView, ColorStateList.valueOf(homeMenuColorBoldInt));
                }
            }


            final ViewHolder holder1 = holder;
            // While anything plays, a tap on any row takes the stop branch, even on a row other
            // than the one playing, so a second tap is needed to start another verse.
            holder.playView.setOnClickListener(v1 -> {
                if (isPause) {
                    isPause = !isPause;
                    tempIndex = position;
                    stopPlaying();
                    playingAudio(position, true, holder1.playView);
                } else {
                    isPause = !isPause;
                    tempIndex = -1;
                    stopPlaying();
                    if (dp != null) dp.cancel(true);
                }
                // Redraws every row so the old row loses the pause icon and the new one gains it.
                adapter.notifyDataSetChanged();
            });


            // The shared text is the Arabic verse, the line "[ sura - number ]" with the same
            // number as the row label, a blank line and the translation.
            holder.shareView.setOnClickListener(v1 -> {
                if (items.get(position).getSura_id() == 1) {
                    String shareV = items.get(position).getVerse_arabic() + "\n [ " + items.get(position).getSura_name() + " - "
                            + Utils.getLocalizedNumber(Integer.toString(verse_id - v_st + 1 - 1)) + " ]\n\n" +

                            items.get(position).getVerse_translation();

                    sk.sendViaIntent(context, shareV);

                } else {
                    String shareV = items.get(position).getVerse_arabic() + "\n [ " + items.get(position).getSura_name() + " - "
                            + Utils.getLocalizedNumber(Integer.toString(verse_id - v_st + 1)) + " ]\n\n" +
                            items.get(position).getVerse_translation();

                    sk.sendViaIntent(context, shareV);
                }
            });
            // Every row here is a bookmark, so the button always shows the remove icon.
            holder.bookmarkView.setImageBitmap(Utils.getBitmapFromResource(context, com.melvolio.R.drawable.quran_bookmark_minus));

            final String os = "" + items.get(position).getVerse_id();

            // Stops playback first, because removing the row shifts positions and would leave
            // tempIndex pointing at the wrong row.
            holder.bookmarkView.setOnClickListener(v1 -> {
                stopPlaying();
                if (dp != null) dp.cancel(true);
                isPause = true;
                tempIndex = -1;

                // Writing "" makes the next loadData scan skip this verse.
                Utils.putString(context, "bookmark" + os, "");


                Toast.makeText(activity, Constants.localizedString.getRemovedFromBookmark(), Toast.LENGTH_SHORT).show();
                noItemTextView.setVisibility(View.GONE);
                // Removes the row from the list in place rather than reloading.
                // notifyDataSetChanged then rebinds every row, so each click handler gets its new
                // position.
                items.remove(position);
                if (items.isEmpty()) {
                    listView.setVisibility(View.GONE);
                    noItemTextView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();

            });

            int backgroundTitleColorBoldInt = getColorModel().getBackgroundTitleColorBoldInt();
            int backgroundTitleColorLightInt = getColorModel().getBackgroundTitleColorLightInt();

            holder.verseCardView.setCardBackgroundColor(getColorModel().getBackgroundColorInt());
            holder.versesAra.setTextColor(backgroundTitleColorBoldInt);
            holder.suraView.setTextColor(backgroundTitleColorLightInt);
            holder.versesOthers.setTextColor(backgroundTitleColorBoldInt);

            ImageViewCompat.setImageTintList(holder.shareView, ColorStateList.valueOf(homeMenuColorInt));
            ImageViewCompat.setImageTintList(holder.bookmarkView, ColorStateList.valueOf(homeMenuColorInt));

            return convertView;
        }

        /**
         * Parses the section label and lowers a positive value by one, e.g. "3" gives position 2
         * while "0" stays 0.
         */
        @Override
        public int getPositionForSection(int section) {
            int val = Integer.parseInt((String) mSections.get(section));
            return val > 0 ? val - 1 : val;
        }

        @Override
        public int getSectionForPosition(int position) {
            Log.i("DREG", "Selection = " + position);
            return Integer.parseInt((String) mSections.get(position));
        }

        @Override
        public Object[] getSections() {
            return mSections.toArray(new String[mSections.size()]);
        }

        class ViewHolder {
            View mainContainer;
            CardView verseCardView;
            TextView versesAra;
            TextView versesOthers;

            ImageView playView;
            ImageView shareView;
            ImageView bookmarkView;

            TextView suraView;
        }

    }

    /**
     * Downloads one verse file in the background and plays it when the download finishes. isAll is
     * stored but not read in this class.
     */
    class DownloadFileAndPlay extends AsyncTask<String, String, String> {
        ProgressDialog pd;
        String suraID;
        String fileName;
        String url;
        boolean isProgressShowing;
        boolean isAll;
        ImageView playView;

        public DownloadFileAndPlay(String suraID, String fileName, String url, boolean isProgressShowing, boolean isAll, ImageView playView) {
            this.suraID = suraID;
            this.fileName = fileName;
            this.url = url;
            this.isProgressShowing = isProgressShowing;
            this.isAll = isAll;
            this.playView = playView;
        }

        @Override
        protected void onPreExecute() {
            // Stops any current audio before downloading. The dialog is always created but shown
            // only when isProgressShowing is true, and onPostExecute dismisses it on the same
            // condition.
            stopPlaying();
            pd = new ProgressDialog(context);
            pd.setMessage(Constants.localizedString.getDownloading());
            if (isProgressShowing) pd.show();
        }

        @Override
        protected String doInBackground(String... aurl) {
            // Errors are only logged. onPostExecute then finds no file and plays nothing, which
            // leaves the row in the playing state until it is tapped again.
            try {
                Downloader.downloadFile(suraID, fileName, url, context, false,
                        com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            if (isProgressShowing) pd.dismiss();
            File file = Downloader.getFile(suraID, fileName, false, com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER);

            if (file.exists() && file.isFile()) {
                // Does not touch tempIndex, which the click already set. On completion isPause is
                // set to true outright rather than flipped.
                mp = MediaPlayerUtils.playFile(context, file, mediaPlayer -> {
                    setPlayColor(playView);
                    isPause = true;
                    tempIndex = -1;
                    stopPlaying();
                });
            }
        }
    }

    /**
     * Loads a new Typeface from the asset on every call, and getView calls it for each row it
     * binds.
     */
    private Typeface getArabicFont() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/arabic/noorehuda.ttf");
    }

    /**
     * The helper is built with the language code current at first use; later changes to
     * Constants.LANGUAGE_CODE do not reach it.
     */
    private QuranDatabaseHelper getQuranDbAccessor() {
        if (quranDbAccessor == null)
            quranDbAccessor = new QuranDatabaseHelper(context, Constants.LANGUAGE_CODE);
        return quranDbAccessor;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Built on first use from the activity and cached, so color changes after that are not picked
     * up by this instance.
     */
    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(activity);
        return colorModel;
    }

}
