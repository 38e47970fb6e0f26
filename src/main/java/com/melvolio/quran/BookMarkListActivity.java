/*
 * Shows the user's bookmarked verses in a swipe-back list with a fast-scroll section index, and
 * lets each row play or download its recitation, share its text, or remove the bookmark. onResume
 * opens the database and calls loadData while the list is still empty. loadData scans the
 * per-verse bookmark preferences on a background thread, turns the matches into a SQL condition
 * for DatabaseAccessor.getBookmark, and binds a fresh VersesListAdapter on the UI thread. Playback
 * state is shared by mp, dp, isPause and tempIndex: playingAudio either plays a cached file or
 * starts DownloadFileAndPlay, and stopPlaying releases the player. A preference listener reloads
 * the list on "BOOKMARK_CHANGED_CODE" and stops audio on "key_tab_clicked".
 */
package com.melvolio.quran;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.melvolio.MyApplication;
import com.melvolio.R;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Downloader;
import com.melvolio.quran.necessary.MediaPlayerUtils;
import com.melvolio.quran.necessary.SharingKit;
import com.melvolio.quran.necessary.woozzu.IndexableListView;
import com.utils.Utils;
import com.utils.swipe.SwipeBackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookMarkListActivity extends SwipeBackActivity {

    /**
     * Looked up in loadData's onPostExecute, so it stays null until the first load finishes.
     */
    private IndexableListView listView;
    /**
     * Section labels that getPositionForSection parses as integers; rebuilt from the item count on
     * every load.
     */
    private ArrayList<String> mSections;
    private Typeface fontBN;
    private Typeface fontMeQuran;
    /**
     * Each row is a String[] from getBookmark; index 0 is the global verse id, 1 the Arabic text,
     * 3 the translation, 5 the sura number, 6 the sura name, 7 the sura's start verse id, 8 the
     * number shown when sharing, and 9 is passed to does_ayat_exists.
     */
    private List<String[]> items;
    private VersesListAdapter adapter;
    private Activity context;
    private SharedPreferences sp;
    /**
     * True while nothing is playing; flipped by the play button and by the completion callbacks,
     * and read together with tempIndex to decide which row shows the pause icon.
     */
    private boolean isPause = true;
    private Activity activity;
    /**
     * Position of the row whose audio is active, or -1 for none.
     */
    private int tempIndex = -1;
    TextView noItemTextView, titleTextView;
    private SharingKit sk;
    /**
     * Read only when a row view is first inflated; when true the translation text is hidden.
     */
    private boolean isNoTranslateSelected;
    /**
     * Static so other classes can see whether this screen is in the foreground; set in onResume
     * and cleared in onPause.
     */
    public static boolean isActivityActive;
    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly, so an anonymous
     * listener with no other reference could be collected.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener ospcl;

    /**
     * The current player, or null when idle; replaced by MediaPlayerUtils.playFile and released by
     * stopPlaying.
     */
    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quran_layout_bookmark);
        context = this;
        activity = this;

        // Sizes the status and navigation bar background views for the transparent system bars.
        Utils.setStatusBarHeightTransparent(activity, findViewById(R.id.statusBarBackground));
        Utils.setNavBarHeightTransparent(activity, findViewById(R.id.navBarBackground));

        mSections = new ArrayList<>();
        items = new ArrayList<>();
        sk = new SharingKit(this);
        noItemTextView = findViewById(R.id.no_item_view);
        titleTextView = findViewById(R.id.titleView);
        noItemTextView.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        noItemTextView.setText(com.melvolio.quran.necessary.Constants.localizedString.getNoTranslatorResultFound());

        // The handwriting Bangla font is loaded only for language code "bn"; otherwise fontBN is
        // null, and that null is what getView applies when isBanglaFontSupported is false.
        if (com.melvolio.quran.necessary.Constants.LANGUAGE_CODE.equals("bn"))
            fontBN = Typeface.createFromAsset(context.getAssets(), "fonts/bangla/bensen_handwriting.ttf");
        else
            fontBN = null;

        fontMeQuran = Typeface.createFromAsset(context.getAssets(), "fonts/arabic/me_quran.ttf");

        items = new ArrayList<>();

        sp = PreferenceManager.getDefaultSharedPreferences(context);

        ospcl = new SharedPreferences.OnSharedPreferenceChangeListener() {

            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs,
                                                  String key) {
                // A bookmark change elsewhere reloads the list quietly, without a progress dialog.
                if ("BOOKMARK_CHANGED_CODE".equals(key)) {
                    loadData(false);
                } else if ("key_tab_clicked".equals(key)) {
                    stopPlaying();
                }
            }
        };
        sp.registerOnSharedPreferenceChangeListener(ospcl);

        titleTextView.setText(com.melvolio.quran.necessary.Constants.localizedString.getSavedAyats());
        Utils.showBannerAd(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityActive = true;
        // Loads only while the list is empty, so resuming after a successful load does not query
        // again, while a screen with no bookmarks queries again on every resume.
        if(items.size() == 0) {
            try {
                // A failed database init is only logged; loadData still runs and may then fail
                // inside its own catch.
                DatabaseAccessor.initDB(this, "files_database");
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadData(true);
        }
    }

    /**
     * isProgressShowing decides whether a blocking "Loading ..." dialog is shown; the same flag
     * guards the dismiss, because the dialog exists only when it was shown.
     */
    private void loadData(final boolean isProgressShowing) {
        try {
            new AsyncTask<String, String, String>() {
                private ProgressDialog progressDialog;
                private List<String[]> loaded;

                @Override
                protected void onPreExecute() {
                    if (isProgressShowing) {
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage("Loading ...");
                        progressDialog.show();
                    }
                }

                @Override
                protected String doInBackground(String... params) {
                    // Ends up either empty, meaning no bookmarks, or a parenthesised OR condition
                    // followed by " and " that getBookmark combines with its own query.
                    String ids = "";
                    try {
                        // Build the WHERE condition from every verse stored as bookmarked
                        for (int i = 1; i <= 6236; i++) {

                            // A verse counts as bookmarked when preference "bookmark"+i holds the
                            // text of i itself; for bookmarks 5 and 9 the loop yields "( verses.id
                            // = '5'  or verses.id ='5' or verses.id ='9') and ", since the first
                            // match both sets and then appends its own id.
                            if (com.melvolio.quran.necessary.Utils.getString(context, "bookmark" + i).equals(i + "")) {
                                if(ids.equals(""))
                                    ids = " verses.id = '" + i + "' ";
                                ids += " or verses.id ='" + i + "'";
                            }
                        }
                        if(!ids.equals(""))
                            ids = "(" + ids + ") and ";
                        // If this throws, loaded stays null and onPostExecute keeps the previous
                        // items.
                        loaded = DatabaseAccessor.getBookmark(ids);
                        Log.i("DREG", "versesInfos SIZE=" + loaded.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Returned so onPostExecute chooses the empty view by whether any preference
                    // matched, not by how many rows the query returned.
                    return ids;
                }

                @Override
                protected void onPostExecute(String files) {
                    try {
                        listView = findViewById(R.id.list_view);
                        if (loaded != null)
                            items = loaded;
                        // Sections and adapter are recreated on each load, so the index always
                        // matches the new item count.
                        mSections = com.melvolio.quran.necessary.Utils.getSelections(items.size());
                        adapter = new VersesListAdapter();
                        listView.setAdapter(adapter);

                        // With no matching preferences the list is hidden and the "no result" text
                        // is shown instead.
                        if(files.equals("")) {
                            listView.setVisibility(View.GONE);
                            noItemTextView.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            noItemTextView.setVisibility(View.GONE);
                        }
                        if (isProgressShowing)
                            progressDialog.dismiss();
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
     * Calls addToBookmark with a third argument of 0; on success it records the current time under
     * "BOOKMARK_CHANGED" and shows the removed toast, and it reloads the list whether or not the
     * call succeeded.
     */
    private void addVerseToBookmark(int suraId, int versesId) {
        boolean isAdded = DatabaseAccessor.addToBookmark(versesId, suraId, 0);
        if (isAdded) {
            com.melvolio.quran.necessary.Utils.putLongValue(context, "BOOKMARK_CHANGED", System.currentTimeMillis());
            Toast.makeText(context, com.melvolio.quran.necessary.Constants.localizedString.getRemovedFromBookmark(), Toast.LENGTH_SHORT).show();
        }
        loadData(false);
    }

    private DownloadFileAndPlay dp;

    private void playingAudio(final int position, boolean isProgressShowing, final ImageView playView) {
        // Builds the audio file name from the sura number and the verse's position inside the
        // sura; for example a global id of 10 and a sura start of 7 give 11 - 7 = 4, which
        // getThreeDigits formats before ".mp3" is appended.
        String suraID = com.melvolio.quran.necessary.Utils.getThreeDigits(Integer.parseInt(items.get(position)[5]));
        int suraVerse = DatabaseAccessor.getSuraStartVerse(suraID);
        int verseNum = Integer.parseInt(items.get(position)[0]) + 1;
        Log.i("DREG", "Sura ID=" + suraID + " Verse ID =" + verseNum);
        String versesID = com.melvolio.quran.necessary.Utils.getThreeDigits(verseNum - suraVerse) + ".mp3";
        // The remote address is RECITER_URL followed by the sura part and the file name, matching
        // the local path that Downloader.getFile looks up.
        String partialURL = com.melvolio.quran.necessary.Constants.RECITER_URL + suraID + versesID;
        File file = Downloader.getFile(suraID, versesID, false, Constants.RECITER_FOLDER);
        // A cached file plays at once; on completion the callback restores the play icon, flips
        // isPause back, clears tempIndex and releases the player.
        if (file.exists() && file.isFile()) {
            mp = MediaPlayerUtils.playFile(context, file, mp1 -> {
                playView.setImageResource(R.drawable.ic_quran_play);
                isPause = !isPause;
                tempIndex = -1;
                stopPlaying();
            });
        } else {
            // Any running download is cancelled before a new one starts, so dp only ever refers to
            // the latest task.
            if (dp != null) {
                dp.cancel(true);
                dp = null;
                stopPlaying();
            }
            dp = new DownloadFileAndPlay(suraID, versesID, partialURL, isProgressShowing, false, playView);
            dp.execute();
        }
    }

    /**
     * stop() is guarded separately so that release() still runs when stop fails, for example on a
     * player that never started; nulling mp makes repeated calls do nothing.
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
        Log.i("DREG", "Back Pressed");
        stopPlaying();
        if (dp != null)
            dp.cancel(true);
        this.finish();
    }

    /**
     * Downloads one verse file in the background and then plays it if the file is present
     * afterwards.
     */
    class DownloadFileAndPlay extends AsyncTask<String, String, String> {
        String suraID, fileName, url;
        boolean isProgressShowing, isAll;
        ProgressDialog pd;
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
            // Stops the current audio before the download starts so two recitations never overlap.
            stopPlaying();
            // The dialog is always created but shown only when isProgressShowing is set.
            pd = new ProgressDialog(context);
            pd.setMessage(com.melvolio.quran.necessary.Constants.localizedString.getDownloading());
            if (isProgressShowing)
                pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Download errors are only logged; onPostExecute checks the file on disk rather
                // than trusting this result.
                Downloader.downloadFile(suraID, fileName, url, context, false, Constants.RECITER_FOLDER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            if (isProgressShowing)
                pd.dismiss();
            File file = Downloader.getFile(suraID, fileName, false, Constants.RECITER_FOLDER);
            if (file.exists() && file.isFile()) {
                mp = MediaPlayerUtils.playFile(context, file, mp1 -> {
                    playView.setImageResource(R.drawable.ic_quran_play);
                    isPause = !isPause;
                    tempIndex = -1;
                    stopPlaying();
                });
            }
        }
    }

    /**
     * Feeds items to the IndexableListView and maps its section index to list positions.
     */
    public class VersesListAdapter extends BaseAdapter implements SectionIndexer {
        private LayoutInflater mInflater;

        public VersesListAdapter() {
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int arg0) {
            if (items != null && items.size() > arg0)
                return items.get(arg0);
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        /**
         * Section labels are 1-based positions turned into 0-based ones; "5" maps to 4, and "0" or
         * "1" both map to 0.
         */
        public int getPositionForSection(int section) {
            int pos = Integer.parseInt(mSections.get(section));
            if (pos > 0)
                pos--;
            return pos;
        }

        /**
         * Keeps the last section whose start is at or before the position; with starts 0, 9 and
         * 19, position 12 gives section 1, and an empty section list gives 0.
         */
        public int getSectionForPosition(int arg0) {
            Log.i("DREG", "Selection = " + arg0);
            int section = 0;
            for (int i = 0; i < mSections.size(); i++) {
                if (getPositionForSection(i) <= arg0) section = i;
            }
            return section;
        }

        public Object[] getSections() {
            return mSections.toArray(new String[mSections.size()]);
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            try {


                final ViewHolder holder;
                // View-holder recycling: translation visibility is applied only when a row is
                // inflated, while everything below is rebound on every call.
                if (convertView == null) {
                    convertView = mInflater.inflate(
                            R.layout.quran_verses_list_content_bookmark, null);
                    holder = new ViewHolder();
                    holder.mainContainer = convertView.findViewById(R.id.main_container);
                    holder.versesAra = convertView.findViewById(R.id.view_verses_ara);
                    // Line spacing scales with the Arabic text size: 0.6 of it for the Arabic line
                    // and 0.5 of it for the translation.
                    holder.versesAra.setLineSpacing(holder.versesAra.getPaint().getTextSize() * 0.6f, 1);
                    holder.versesOthers = convertView
                            .findViewById(R.id.view_verses_others);
                    holder.versesOthers.setLineSpacing(holder.versesAra.getPaint().getTextSize() * 0.5f, 1);
                    holder.playView = convertView.findViewById(R.id.playView);
                    holder.shareView = convertView.findViewById(R.id.shareView);
                    holder.bookmarkView = convertView.findViewById(R.id.bookmarkView);
                    holder.suraView = convertView.findViewById(R.id.suraView);

                    int sdkVersion = Build.VERSION.SDK_INT;

                    if (isNoTranslateSelected) {
                        holder.versesOthers.setVisibility(View.GONE);
                    } else {
                        holder.versesOthers.setVisibility(View.VISIBLE);
                    }

                    convertView.setTag(holder);

                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Removes every parenthesised part and one following space, non-greedily; "a (x) b
                // (y) c" becomes "a b c".
                String ara = items.get(position)[1].replaceAll("\\(.*?\\) ?",
                        "");
                holder.versesAra.setText(ara.trim());
                holder.versesAra.setTypeface(fontMeQuran);

                holder.suraView.setVisibility(View.VISIBLE);
                // Turns the global id into a 0-based position inside the sura; id 10 with start 7
                // gives 3, shown as verse 4, and this relative value is also what does_ayat_exists
                // receives.
                int start = Integer.parseInt(items.get(position)[7]);
                int verseId = Integer.parseInt(items.get(position)[0]);
                String suraName = items.get(position)[6];
                verseId = verseId - start;
                String sura = "(" + suraName + "-"
                        + com.melvolio.quran.necessary.Utils.getLocalizedNumber(Integer.toString(verseId + 1)) + ")";

                String others = items.get(position)[3];

                // When the device renders Bangla, text is set as it is; otherwise it goes through
                // BanglaHandler.formatToDisplay with fontBN.
                if (com.melvolio.quran.necessary.Constants.isBanglaFontSupported) {
                    holder.versesOthers.setText(others.trim());
                    holder.suraView.setText(sura.trim());
                } else {
                    holder.versesOthers.setTypeface(fontBN);
                    holder.versesOthers.setText(BanglaHandler.formatToDisplay(others.trim()).trim());
                    holder.suraView.setTypeface(fontBN);
                    holder.suraView.setText(BanglaHandler.formatToDisplay(sura.trim()).trim());
                }

                // Only the active row shows pause; the other rows show play or download-and-play
                // depending on does_ayat_exists.
                if (!isPause && tempIndex == position)
                    holder.playView.setImageResource(R.drawable.ic_quran_pause);
                else {
                    Log.d("DREGDREG", items.get(position)[7] + " " + items.get(position)[9]);
                    Log.d("DREGDREG", "" + com.melvolio.quran.necessary.Utils.does_ayat_exists(verseId, false, Integer.parseInt(items.get(position)[9])));
                    if (com.melvolio.quran.necessary.Utils.does_ayat_exists((verseId), false, Integer.parseInt(items.get(position)[9])))
                        holder.playView.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.ic_quran_play));
                    else
                        holder.playView.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.ic_quran_download_and_play));
                }
                // While the "quran_play" preference is 0, the row being bound is forced to the
                // play icon and the preference is set to 1, so this happens once.
                if (com.melvolio.quran.necessary.Utils.getInt(context, "quran_play") == 0) {
                    holder.playView.setImageResource(R.drawable.ic_quran_play);
                    com.melvolio.quran.necessary.Utils.putInt(context, "quran_play", 1);
                }
                // When idle, a tap marks this row active and starts playback with a dialog;
                // otherwise a tap stops audio and cancels any download, even when it lands on a
                // different row. notifyDataSetChanged then redraws every icon.
                holder.playView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (isPause) {
                            isPause = !isPause;
                            tempIndex = position;
                            stopPlaying();
                            playingAudio(position, true, holder.playView);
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
                    }
                });

                holder.shareView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Share text is the Arabic line, then "[ sura name - number ]" using index
                        // 8, a blank line and the translation.
                        String str = items.get(position)[1] + "\n [ "
                                + items.get(position)[6] + " - " + com.melvolio.quran.necessary.Utils.getLocalizedNumber(items.get(position)[8])
                                + " ]\n\n" + items.get(position)[3];
                        sk.sendViaIntent(context, str);
                    }
                });

                holder.bookmarkView.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));

                // Captured so the listener clears the preference key of this row, even after the
                // holder is recycled.
                final String tempVerseId = items.get(position)[0];

                // Clearing "bookmark"+id to "" stops loadData from matching it, and the list then
                // reloads with a dialog.
                holder.bookmarkView.setOnClickListener(view -> {
                    stopPlaying();
                    com.melvolio.quran.necessary.Utils.putString(context, "bookmark" + tempVerseId, "");
                    Toast.makeText(getApplicationContext(), com.melvolio.quran.necessary.Constants.localizedString.getRemovedFromBookmark(), Toast.LENGTH_SHORT).show();
                    loadData(true);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        class ViewHolder {
            View mainContainer;
            TextView suraView;
            TextView versesAra;
            TextView versesOthers;
            ImageView playView;
            ImageView shareView;
            ImageView bookmarkView;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        isActivityActive = false;
        System.out.println("home quran_pause abstractact called");
        if (!com.melvolio.quran.necessary.Utils.getBoolValue(context, "key_continuous_play"))
            stopPlaying();
    }
}
