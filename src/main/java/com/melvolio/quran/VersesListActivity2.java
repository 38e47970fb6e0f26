/*
 * Shows one sura's verses in an indexed list and drives all of its audio. Tapping a row's play
 * control plays or downloads a single verse. A range dialog plays a run of verse files back to
 * back, and two popup players handle whole-sura audio with or without translation. Playback state
 * lives in instance fields (indexStart, indexLast, indexRepeat, index, isPause) and in shared
 * static flags in Constants, chiefly isEnableAllplay, which several stop paths test before tearing
 * down. Range playback is a chain: DownloadFileAndPlay fetches a file and calls playingAllAudio
 * for the next index, while startMediaPlayer plays files and restarts itself on each completion. A
 * one-second countdown timer rebuilds the adapter whenever a verse finishes, so the highlight
 * follows playback; for Bengali, a side drawer lists database sections whose verse numbers are
 * links that scroll the list and open the details screen.
 */
package com.melvolio.quran;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.fab.FloatingActionMenu;
import com.melvolio.MyApplication;
import com.melvolio.R;
import com.melvolio.quran.Adapter.VersesContentHelper;
import com.melvolio.quran.Adapter.VersesDialogMore;
import com.melvolio.quran.db.Entity.EntitySura;
import com.melvolio.quran.db.QuranDatabaseHelper;
import com.melvolio.quran.model.Quran;
import com.melvolio.quran.model.QuranDetails;
import com.melvolio.quran.model.QuranTranslator;
import com.melvolio.quran.necessary.BanglaHandler;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Downloader;
import com.melvolio.quran.necessary.DownloaderTask;
import com.melvolio.quran.necessary.MediaPlayerUtils;
import com.melvolio.quran.necessary.SharingKit;
import com.melvolio.quran.necessary.woozzu.IndexableListView;
import com.utils.Utils;
import com.utils.swipe_fragment.SwipeBackActivity;
import com.utils.swipe_fragment.SwipeBackLayout;

import java.io.File;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends SwipeBackActivity so the screen can be closed by an edge swipe; showEdge turns that edge
 * off while audio plays and back on when playback stops or completes.
 */
public class VersesListActivity2 extends SwipeBackActivity {

    /**
     * activity and context are both assigned this in onCreate and are used interchangeably as the
     * Context for preferences, dialogs and toasts.
     */
    private Activity activity;
    /**
     * Set to the newest instance in onCreate and handed out by getInstance, so other classes can
     * reach this screen.
     */
    private static VersesListActivity2 instance;
    private Activity context;
    /**
     * Player for range (verse-by-verse) playback, created in startMediaPlayer and torn down by
     * stopMediaPlayer; the player bar's buttons act on it.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Player for a single verse tapped in the list, made by MediaPlayerUtils.playFile; stopPlaying
     * releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Released by stopPlayingAll together with cancelling the download task.
     */
    private MediaPlayer mediaPlayerAll;
    /**
     * Guard list for startMediaPlayer: a call with isown false starts a player only while this
     * list is empty, and each started player adds a marker, so downloads that finish later cannot
     * start a second player. NumberDialog clears it before each new range.
     */
    private ArrayList<String> fileNameList;
    /**
     * Counter moved forward and back alongside indexStart by the completion, forward and backward
     * handlers.
     */
    private int currntPlayingIndex;
    private SeekBar seekBar;

    private CheckBox repeatCheckbox;
    private CheckBox playBismillahCheckbox;
    private boolean bollBismillah;
    private boolean bolRepeat;
    private Dialog dialog;
    /**
     * 1-based verse number of the file that startMediaPlayer plays next; NumberDialog sets it to
     * the range start.
     */
    private int indexStart;
    /**
     * Last verse of the range. loadData sets it to the verse count, so the default range is the
     * whole sura; NumberDialog narrows it.
     */
    private int indexLast;
    /**
     * Range start kept for repeat: when playback runs past indexLast, or back before this value,
     * with repeat on, indexStart returns here.
     */
    private int indexRepeat;
    /**
     * Current download task. Every stop path cancels it, so a pending download cannot start audio
     * after playback was stopped.
     */
    private DownloadFileAndPlay dp;
    /**
     * True while no single verse is playing. play() starts audio when it is true and stops audio
     * when it is false. The flip happens only when playback actually begins, which on Android 6
     * and later may wait for the permission result.
     */
    private boolean isPause = true;
    /**
     * Row to highlight and scroll to. It is static, so it outlives this instance, which is why
     * adapters built with isFirst true ignore it.
     */
    public static int indexforselection;
    /**
     * positionN, playViewN, isTransltionN and isProgressShowingN keep prepareAudio's arguments
     * while a permission request is pending, so onRequestPermissionsResult can resume the same
     * playback.
     */
    private int positionN;
    private ImageView playViewN;
    private boolean isTransltionN;

    /**
     * Static views of the play dialog's first option, reassigned each time dialogPlayList opens.
     */
    public static ImageView ivPlayVerseByVerse;
    public static TextView tvPlayVerseByVerse;
    private SharingKit sk;
    private boolean isProgressShowingN;

    private Typeface fontBN;
    private QuranDatabaseHelper quranDatabaseHelper;
    private Bundle bundle;
    private Toolbar toolbar;
    private TextView titleTextview;
    /**
     * Player bar for range playback. It is shown when a range verse starts and hidden on stop or
     * when no network is available.
     */
    public static View view_play_verses;
    private ImageView ivBackward;
    private ImageView ivForward;
    private ImageView ivPlay;
    private ImageView ivStop;
    private boolean isAllPause = true;
    /**
     * Shared position counter. onCreate sets it to the sura number and NumberDialog to the range
     * start minus one. Each finished range download advances it, bookmark and share reset it to
     * -1, and onPause overwrites it with the first visible row.
     */
    private int index = -1;
    private boolean isBangla;
    private boolean isProgressShowing1 = true;
    /**
     * Row whose single verse is playing, or -1; playPause shows the pause icon only for this row.
     */
    private int tempIndex = -1;
    private ImageView playImageView;
    /**
     * Pause state for play(View), which starts with the player assumed to be running.
     */
    private boolean isPlaying = true;
    private double finalTime = 0;
    /**
     * Makes play(View) set the seek bar maximum only the first time it resumes the player.
     */
    private int oneTimeOnly = 0;
    private Handler myHandler = new Handler();
    private int suraId;
    /**
     * Verse rows for the current sura, replaced by loadData. The adapter reads it directly, so row
     * 0 is verse 1.
     */
    private ArrayList<QuranDetails> versesItems = new ArrayList<QuranDetails>();
    private String sura_name;
    private CheckBox checked;
    private ImageView imgPrev;
    private LinearLayout listLayout;
    private LinearLayout readingLayout;
    /**
     * Set when a range verse completes or the bar skips; the countdown timer consumes it to
     * refresh the highlight on the main thread.
     */
    private boolean isaudiocomplete = false;
    /**
     * Ticks once a second for 35,998,000 ms, polling isaudiocomplete.
     */
    private MalibuCountDownTimer countDownTimer;
    private VersesAdapter adapter;
    private IndexableListView listView;
    /**
     * Index labels for the fast-scroll bar, built from the verse count in loadData and read by the
     * SectionIndexer methods.
     */
    private ArrayList<String> mSections;
    /**
     * Created anew by each DownloadFileAndPlay in onPreExecute; the dismiss helpers tolerate it
     * being null or already closed.
     */
    private ProgressDialog progress;
    private VersesContentHelper versesContentHelper;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private LinearLayout leftDrawer;
    private FloatingActionMenu fabMenu;

    private TextView tvNamkoron;
    private TextView tvShanENujulSura;
    private TextView tvShanENujulAyatName;
    private TextView tvBaykkhaName;
    private TextView tvTikaName;
    private TextView tvJogoshutroName;
    private TextView tvMulnitiName;

    private TextView tvShanENujulAyat;
    private TextView tvBaykkha;
    private TextView tvTika;
    private TextView tvJogoshutro;
    private TextView tvMulniti;

    private EntitySura suraDetails;
    private MediaPlayer bismillahMediaPlayer;

    private VersesDialogMore versesDialogMore;
    private FullSuraDialogMore fullSuraDialogMore;
    private ArrayList<QuranTranslator> translators = new ArrayList<>();

    /**
     * Returns the instance last set by onCreate, or null before any has been created.
     */
    public static VersesListActivity2 getInstance() {
        return instance;
    }

    /**
     * If progress is still null, the call throws inside the try and the exception is ignored, so
     * callers may use this before any download has started.
     */
    public void dismissProgress1() {
        try {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stops and releases the single-verse player only while it is playing; a paused or finished
     * player keeps its reference. The download task is then cancelled in either case, and any
     * exception is logged instead of thrown.
     */
    public void stopPlaying() {
        try {
            dismissProgress1();
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.stop();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    releaseMediaPlayer(mediaPlayer);
                    mediaPlayer = null;
                }
            }
            if (dp != null) {
                dp.cancel(true); // cancels the background download
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Same steps as stopPlaying, applied to mediaPlayerAll, and it again cancels the current
     * download task.
     */
    public void stopPlayingAll() {
        try {
            dismissProgress1();
            if (mediaPlayerAll != null) {
                if (mediaPlayerAll.isPlaying()) {
                    try {
                        mediaPlayerAll.stop();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    releaseMediaPlayer(mediaPlayerAll);
                    mediaPlayerAll = null;
                }
            }
            if (dp != null) {
                dp.cancel(true); // cancels the background download
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Called from onPause: closes the progress dialog, stops both players and cancels the download
     * task.
     */
    public void something() {
        dismissProgress1();
        stopPlaying();
        stopPlayingAll();

        if (dp != null) {
            dp.cancel(true); // cancels the background download
        }
        System.out.println("quran_pause in verseslist");
    }


    /**
     * Builds a link span for one token of a drawer list. Tapping it parses the token as a 1-based
     * verse number, scrolls that row near the middle of the list and opens its details. For
     * example, a token "12" scrolls to row 11.
     */
    private ClickableSpan getClickableSpan(final String word) {
        return new ClickableSpan() {
            final String mWord;

            {
                mWord = word;
            }

            @Override
            public void onClick(View widget) {
                // Closes the drawer first so the scrolled list is visible.
                if (isDrawerOpen()) {
                    mDrawerLayout.closeDrawer(leftDrawer);
                }


                index = Integer.parseInt(mWord) - 1;
                View v = listView.getChildAt(0);
                int offset = 2;
                // Offset from the top that roughly centres the row: half the list height minus
                // half the first visible row's height. A 1000 px list with 200 px rows gives 500 -
                // 100 = 400; with no child the offset is half the list height.
                offset = listView.getHeight() / offset - ((v == null) ? 0 : v.getHeight() / offset);

                listView.setSelectionFromTop(index, offset);
                // Then opens the details screen for the same row.
                scrollsToAyahDetails(index);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links take the primary colour; setDrawerContent also lays a primaryColorDark
                // ForegroundColorSpan over the same range.
                ds.setColor(activity.getResources().getColor(R.color.primaryColor));
            }
        };
    }

    /**
     * Reads the row's trimmed translation and passes it with the verse id to ayahDetails. position
     * is a 0-based row and must be below versesItems.size().
     */
    private void scrollsToAyahDetails(int position) {
        String details_bn = versesItems.get(position).getOther_content().trim();

        ayahDetails(versesItems.get(position).getVerse_id(), position, details_bn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_verseslist_2);
        // Published before the rest of setup so getInstance is valid while it runs.
        instance = this;

        activity = this;
        context = this;
        isaudiocomplete = false;
        indexStart = 0;
        mMediaPlayer = null;
        // Range playback starts disabled on each new screen; the flag lives in Constants and would
        // otherwise carry over from an earlier screen.
        Constants.isEnableAllplay = false;
        fileNameList = new ArrayList<>();
        currntPlayingIndex = 0;
        sk = new SharingKit(context);
        // Below API 21 the window is made full-screen.
        if (Build.VERSION.SDK_INT < 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Utils.setStatusBarHeightTransparent(activity, findViewById(R.id.statusBarBackground));
        Utils.setNavBarHeightTransparent(activity, findViewById(R.id.navBarBackground));

        // prevents the screen going to sleep
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Order matters. findId must run before setMyActionBar, which needs toolbar, and before
        // the drawer setup. createFont must run before the drawer and the title use fontBN.
        findId();
        setMyActionBar();
        createFont();
        versesDialogMore = new VersesDialogMore();
        fullSuraDialogMore = new FullSuraDialogMore();

        bundle = getIntent().getExtras();
        // Sura number defaults to "1" when the intent carries no key_sura_id. It must be numeric,
        // because it is parsed twice below.
        String sura_no = "1";
        if (bundle != null && bundle.containsKey("key_sura_id")) {
            sura_no = bundle.getString("key_sura_id");
        }
        // index starts as the sura number; NumberDialog and the download chain later reuse it as a
        // verse position.
        index = Integer.parseInt(sura_no);

        suraId = Integer.parseInt(sura_no);

        // The drawer and its content exist only for the Bengali language code; other languages
        // lock it closed so it cannot be swiped open.
        if (Constants.LANGUAGE_CODE.equals("bn")) {
            setNavigationDrawer(sura_no);
            setNavigationContentFont();
            setDrawerContent(sura_no);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        Constants.mediaPlayerstarted = false;
        // menuNameOne holds the label of the play option; without Bengali font support an English
        // literal is used.
        if (Constants.isBanglaFontSupported) {
            Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
        } else {
            Constants.menuNameOne = "Play verse by verse";
        }


        // Stores this sura as the last one opened.
        com.melvolio.quran.necessary.Utils.putInt(context, "Last_Index_Sura", suraId);
        showTitle();

        // The checkbox swaps between the reading layout and the list layout; both branches keep
        // the screen-on flag.
        checked.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                readingLayout.setVisibility(View.VISIBLE);
                listLayout.setVisibility(View.GONE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                readingLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });

        // Must exist before any range playback, because the completion handlers only set
        // isaudiocomplete and rely on this timer to refresh the list.
        countDownTimer = new MalibuCountDownTimer(
                35998000, 1000);
        countDownTimer.start();
        // Only looks up the player bar and its four buttons; popupMethod attaches their click
        // handlers later.
        initializeVerseByVersePlayer();

        // versesItems starts as an empty list, so a new activity always loads its verses here.
        if (versesItems != null && versesItems.size() == 0) {
            loadData(suraId, true);
        }

        // Font preferences get defaults only when the stored value reads -1, which the code treats
        // as missing. The defaults are Arabic size 26 with seek position 16 and translation size
        // 18 with position 8, matching the seek bars' rule size = position + 10.
        if (com.melvolio.quran.necessary.Utils.getMyInt(activity, "arabic_font_size") == -1) {
            com.melvolio.quran.necessary.Utils.putInt(activity, "arabic_font_size", 26);
            com.melvolio.quran.necessary.Utils.putInt(activity, "arabic_font_progress", 16);
        }

        if (com.melvolio.quran.necessary.Utils.getMyInt(activity, "bangla_font_size") == -1) {
            com.melvolio.quran.necessary.Utils.putInt(activity, "bangla_font_size", 18);
            // bangla_fndoont_progress is the same key that setTextSize reads and writes, so the
            // spelling must stay in step in both places.
            com.melvolio.quran.necessary.Utils.putInt(activity, "bangla_fndoont_progress", 8);
        }
        com.utils.Utils.showBannerAd(this);
    }

    /**
     * Without Bengali font support, adds extra line spacing of half the text size to each drawer
     * heading, for example 15 px extra for 30 px text.
     */
    private void setNavigationContentFont() {
        if (!Constants.isBanglaFontSupported){
            tvNamkoron.setLineSpacing((float) (tvNamkoron.getPaint().getTextSize() * .5), 1);
            tvShanENujulSura.setLineSpacing((float) (tvShanENujulSura.getPaint().getTextSize() * .5), 1);
            tvShanENujulAyatName.setLineSpacing((float) (tvShanENujulAyatName.getPaint().getTextSize() * .5), 1);
            tvBaykkhaName.setLineSpacing((float) (tvBaykkhaName.getPaint().getTextSize() * .5), 1);
            tvTikaName.setLineSpacing((float) (tvTikaName.getPaint().getTextSize() * .5), 1);
            tvJogoshutroName.setLineSpacing((float) (tvJogoshutroName.getPaint().getTextSize() * .5), 1);
            tvMulnitiName.setLineSpacing((float) (tvMulnitiName.getPaint().getTextSize() * .5), 1);
        }
    }

    /**
     * Binds the views used elsewhere. Some ids come from a second generated R class, so both
     * resource sets must define them. titleTextview is looked up inside toolbar, so toolbar must
     * be found first.
     */
    private void findId() {

        toolbar = (Toolbar) findViewById(com.melvolio.hafeziquran.R.id.app_bar);
        readingLayout = (LinearLayout) findViewById(R.id.readingLayout);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = (LinearLayout) findViewById(com.melvolio.hafeziquran.R.id.left_drawer);
        tvNamkoron = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvNamkoron);
        tvShanENujulSura = (TextView) findViewById(R.id.tvSuraShaneNujul);
        tvShanENujulAyatName = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvAyatShaneNujulName);
        tvBaykkhaName = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvBaykkhaName);
        tvTikaName = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvTikaName);
        tvJogoshutroName = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvJogoshutroName);
        tvMulnitiName = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvMulnitiName);

        tvShanENujulAyat = (TextView) findViewById(R.id.tvAyatShaneNujul);
        tvBaykkha = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvBaykkha);
        tvTika = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvTika);
        tvJogoshutro = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvJogoshutro);
        tvMulniti = (TextView) findViewById(com.melvolio.hafeziquran.R.id.tvMulniti);


        listView = (IndexableListView) findViewById(R.id.list_view);
        checked = (CheckBox) findViewById(R.id.checked);
        titleTextview = (TextView) toolbar.findViewById(com.melvolio.hafeziquran.R.id.toolbar_title);
    }

    /**
     * Fills the drawer for one sura. The two sura-level texts each show a bold heading followed by
     * database text. The five verse-level lists, keyed S, B, T, J and M, each become a
     * comma-separated run of database values whose number-like words getClickableSpan turns into
     * links. A section with no database entry hides both of its views.
     */
    private void setDrawerContent(String sura_no) {

        if (getQuranDatabaseHelper().isNamkoronExists(sura_no)) {
            tvNamkoron.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                // With Bengali font support the HTML is rendered directly; otherwise the same text
                // goes through BanglaHandler.formatToDisplay and uses the asset font fontBN.
                tvNamkoron.setText(Html.fromHtml("<b><font color='#000000'>\u09b8\u09c2\u09b0\u09be\u09b0 \u09a8\u09be\u09ae\u0995\u09b0\u09a8\u0983 </font></b><br>" + getQuranDatabaseHelper().getNamkoron(sura_no).getAnything()), TextView.BufferType.SPANNABLE);
            } else {
                tvNamkoron.setTypeface(fontBN);
                tvNamkoron.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b><font color='#000000'>\u09b8\u09c2\u09b0\u09be\u09b0 \u09a8\u09be\u09ae\u0995\u09b0\u09a8\u0983 </font></b><br>" + getQuranDatabaseHelper().getNamkoron(sura_no).getAnything())), TextView.BufferType.SPANNABLE);
            }

        } else {
            tvNamkoron.setVisibility(View.GONE);
        }
        // Same heading-plus-text pattern for the sura-level ShanENujul text.
        if (getQuranDatabaseHelper().isSuraShaneNujulExists(sura_no)) {
            tvShanENujulSura.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                tvShanENujulSura.setText(Html.fromHtml("<b><font color='#000000'>\u09b8\u09c2\u09b0\u09be\u09b0 \u09b6\u09be\u09a8\u09c7 \u09a8\u09c1\u099c\u09c1\u09b2\u0983 </font></b><br>" + getQuranDatabaseHelper().getSurahShaneNujul(sura_no).getAnything()), TextView.BufferType.SPANNABLE);
            } else {
                tvShanENujulSura.setTypeface(fontBN);
                tvShanENujulSura.setText(Html.fromHtml(BanglaHandler.formatToDisplay("<b><font color='#000000'>\u09b8\u09c2\u09b0\u09be\u09b0 \u09b6\u09be\u09a8\u09c7 \u09a8\u09c1\u099c\u09c1\u09b2\u0983 </font></b><br>" + getQuranDatabaseHelper().getSurahShaneNujul(sura_no).getAnything())), TextView.BufferType.SPANNABLE);
            }

        } else {
            tvShanENujulSura.setVisibility(View.GONE);
        }

        //Ayat Shane Nujul
        StringBuilder shaneNujulSpannableList = new StringBuilder();
        // The builder stays empty when no S entries exist; the link loop below then finds no
        // words.
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "S")) {

            tvShanENujulAyatName.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                tvShanENujulAyatName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983 ");
            } else {
                tvShanENujulAyatName.setTypeface(fontBN, Typeface.BOLD);
                tvShanENujulAyatName.setText(BanglaHandler.formatToDisplay("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983 "));
            }

            tvShanENujulAyat.setVisibility(View.VISIBLE);

            List<Quran> arayshaneNujulPiece = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "S");
            Log.d("OWAO: ", arayshaneNujulPiece.size() + "");

            for (int i = 0; i < arayshaneNujulPiece.size(); i++) {
                // Each piece is followed by ", ", so pieces "3" and "7" give "3, 7, ".
                shaneNujulSpannableList.append(arayshaneNujulPiece.get(i).getAnything() + ", ");
            }
        } else {
            tvShanENujulAyatName.setVisibility(View.GONE);
            tvShanENujulAyat.setVisibility(View.GONE);
            Log.d("DDDDDDDDDDDShneNjl", "false");
        }
        //use MovementMethod to open link from word
        tvShanENujulAyat.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast below relies on.
        tvShanENujulAyat.setText(shaneNujulSpannableList, TextView.BufferType.SPANNABLE);

        //set linkable
        Spannable mySpannable = (Spannable) tvShanENujulAyat.getText();
        // Word boundaries over the same text. For "3, 7, " the tokens are "3", ",", " ", "7", ",",
        // " ", and only tokens starting with a letter or digit become links. On empty text next()
        // returns DONE at once, so no spans are added.
        BreakIterator boundary = BreakIterator.getWordInstance(Locale.US);
        boundary.setText(String.valueOf(shaneNujulSpannableList));
        int start = boundary.first();

        for (int end = boundary.next(); end != BreakIterator.DONE; start = end, end = boundary.next()) {
            final String word = shaneNujulSpannableList.substring(start, end);
            // start and end index the same string the spannable holds, so the span offsets line up
            // with the shown text.
            if (Character.isLetterOrDigit(word.charAt(0))) {
                ClickableSpan clickableSpan = getClickableSpan(word);
                // Each link gets a click span and a primaryColorDark colour span over the same
                // range.
                mySpannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getResources().getColor(R.color.primaryColorDark));
                mySpannable.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //Ayat Baykkha

        StringBuilder baykkkSpannableList = new StringBuilder();
        // The B, T, J and M sections repeat the S steps: heading and visibility, comma-joined
        // pieces, then link spans over number-like words.
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "B")) {

            tvBaykkhaName.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                tvBaykkhaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be\u0983");
            } else {
                tvBaykkhaName.setTypeface(fontBN, Typeface.BOLD);
                tvBaykkhaName.setText(BanglaHandler.formatToDisplay("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be\u0983"));
            }
            tvBaykkha.setVisibility(View.VISIBLE);

            List<Quran> arayBaykkkaPice = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "B");
            Log.d("OWAO: ", arayBaykkkaPice.size() + "");

            for (int i = 0; i < arayBaykkkaPice.size(); i++) {
                baykkkSpannableList.append(arayBaykkkaPice.get(i).getAnything() + ", ");
            }
        } else {
            tvBaykkhaName.setVisibility(View.GONE);
            tvBaykkha.setVisibility(View.GONE);
            Log.d("DDDDDDDDDDDShneNjl", "false");
        }
        //use MovementMethod to open link from word
        tvBaykkha.setMovementMethod(LinkMovementMethod.getInstance());
        // Text is set even when the section is hidden, so an empty spannable replaces any earlier
        // content.
        tvBaykkha.setText(baykkkSpannableList, TextView.BufferType.SPANNABLE);

        //set linkable
        Spannable mySpannableBaykkha = (Spannable) tvBaykkha.getText();
        BreakIterator boundaryBaykkha = BreakIterator.getWordInstance(Locale.US);
        boundaryBaykkha.setText(String.valueOf(baykkkSpannableList));
        int startBaykkha = boundaryBaykkha.first();

        for (int end = boundaryBaykkha.next(); end != BreakIterator.DONE; startBaykkha = end, end = boundaryBaykkha.next()) {
            final String word = baykkkSpannableList.substring(startBaykkha, end);
            if (Character.isLetterOrDigit(word.charAt(0))) {
                ClickableSpan clickableSpan = getClickableSpan(word);
                mySpannableBaykkha.setSpan(clickableSpan, startBaykkha, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getResources().getColor(R.color.primaryColorDark));
                mySpannableBaykkha.setSpan(foregroundColorSpan, startBaykkha, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //Tika

        StringBuilder tikaSpannableList = new StringBuilder();
        // T entries, built the same way; the loop variables are separate per section so each run
        // starts at its own first boundary.
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "T")) {

            tvTikaName.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                tvTikaName.setText("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983 ");
            } else {
                tvTikaName.setTypeface(fontBN, Typeface.BOLD);
                tvTikaName.setText(BanglaHandler.formatToDisplay("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983 "));
            }
            tvTika.setVisibility(View.VISIBLE);

            List<Quran> arayTikaPice = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "T");
            Log.d("OWAO: ", arayTikaPice.size() + "");

            for (int i = 0; i < arayTikaPice.size(); i++) {
                tikaSpannableList.append(arayTikaPice.get(i).getAnything() + ", ");
            }
        } else {
            tvTikaName.setVisibility(View.GONE);
            tvTika.setVisibility(View.GONE);
            Log.d("DDDDDDDDDDDShneNjl", "false");
        }
        //use MovementMethod to open link from word
        tvTika.setMovementMethod(LinkMovementMethod.getInstance());
        tvTika.setText(tikaSpannableList, TextView.BufferType.SPANNABLE);

        //set linkable
        Spannable mySpannableTika = (Spannable) tvTika.getText();
        BreakIterator boundaryTika = BreakIterator.getWordInstance(Locale.US);
        boundaryTika.setText(String.valueOf(tikaSpannableList));
        int startTika = boundaryTika.first();

        for (int end = boundaryTika.next(); end != BreakIterator.DONE; startTika = end, end = boundaryTika.next()) {
            final String word = tikaSpannableList.substring(startTika, end);
            if (Character.isLetterOrDigit(word.charAt(0))) {
                ClickableSpan clickableSpan = getClickableSpan(word);
                mySpannableTika.setSpan(clickableSpan, startTika, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getResources().getColor(R.color.primaryColorDark));
                mySpannableTika.setSpan(foregroundColorSpan, startTika, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //Jogoshutro

        StringBuilder JogoshutroSpannableList = new StringBuilder();
        // J entries, same steps.
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "J")) {

            tvJogoshutroName.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                tvJogoshutroName.setText("\u09af\u09cb\u0997\u09b8\u09c2\u09a4\u09cd\u09b0\u0983 ");
            } else {
                tvJogoshutroName.setTypeface(fontBN, Typeface.BOLD);
                tvJogoshutroName.setText(BanglaHandler.formatToDisplay("\u09af\u09cb\u0997\u09b8\u09c2\u09a4\u09cd\u09b0\u0983 "));
            }
            tvJogoshutro.setVisibility(View.VISIBLE);

            List<Quran> arayJogoshutroPice = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "J");
            Log.d("OWAO: ", arayJogoshutroPice.size() + "");

            for (int i = 0; i < arayJogoshutroPice.size(); i++) {
                JogoshutroSpannableList.append(arayJogoshutroPice.get(i).getAnything() + ", ");
            }
        } else {
            tvJogoshutroName.setVisibility(View.GONE);
            tvJogoshutro.setVisibility(View.GONE);
            Log.d("DDDDDDDDDDDShneNjl", "false");
        }
        //use MovementMethod to open link from word
        tvJogoshutro.setMovementMethod(LinkMovementMethod.getInstance());
        tvJogoshutro.setText(JogoshutroSpannableList, TextView.BufferType.SPANNABLE);

        //set linkable
        Spannable mySpannableJogoshutro = (Spannable) tvJogoshutro.getText();
        BreakIterator boundaryJogoshutro = BreakIterator.getWordInstance(Locale.US);
        boundaryJogoshutro.setText(String.valueOf(JogoshutroSpannableList));
        int startJogoshutro = boundaryJogoshutro.first();

        for (int end = boundaryJogoshutro.next(); end != BreakIterator.DONE; startJogoshutro = end, end = boundaryJogoshutro.next()) {
            final String word = JogoshutroSpannableList.substring(startJogoshutro, end);
            if (Character.isLetterOrDigit(word.charAt(0))) {
                ClickableSpan clickableSpan = getClickableSpan(word);
                mySpannableJogoshutro.setSpan(clickableSpan, startJogoshutro, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getResources().getColor(R.color.primaryColorDark));
                mySpannableJogoshutro.setSpan(foregroundColorSpan, startJogoshutro, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //Mulniti

        StringBuilder MulnitiSpannableList = new StringBuilder();
        // M entries, same steps.
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "M")) {

            tvMulnitiName.setVisibility(View.VISIBLE);
            if (Constants.isBanglaFontSupported) {
                tvMulnitiName.setText("\u09ae\u09c2\u09b2\u09a8\u09c0\u09a4\u09bf\u0983 ");
            } else {
                tvMulnitiName.setTypeface(fontBN, Typeface.BOLD);
                tvMulnitiName.setText(BanglaHandler.formatToDisplay("\u09ae\u09c2\u09b2\u09a8\u09c0\u09a4\u09bf\u0983 "));
            }
            tvMulniti.setVisibility(View.VISIBLE);

            List<Quran> arayMulnitiPice = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "M");
            Log.d("OWAO: ", arayMulnitiPice.size() + "");

            for (int i = 0; i < arayMulnitiPice.size(); i++) {
                MulnitiSpannableList.append(arayMulnitiPice.get(i).getAnything() + ", ");
            }
        } else {
            tvMulnitiName.setVisibility(View.GONE);
            tvMulniti.setVisibility(View.GONE);
            Log.d("DDDDDDDDDDDShneNjl", "false");
        }
        //use MovementMethod to open link from word
        tvMulniti.setMovementMethod(LinkMovementMethod.getInstance());
        tvMulniti.setText(MulnitiSpannableList, TextView.BufferType.SPANNABLE);

        //set linkable
        Spannable mySpannableMulniti = (Spannable) tvMulniti.getText();
        BreakIterator boundaryMulniti = BreakIterator.getWordInstance(Locale.US);
        boundaryMulniti.setText(String.valueOf(MulnitiSpannableList));
        int startMulniti = boundaryMulniti.first();

        for (int end = boundaryMulniti.next(); end != BreakIterator.DONE; startMulniti = end, end = boundaryMulniti.next()) {
            final String word = MulnitiSpannableList.substring(startMulniti, end);
            if (Character.isLetterOrDigit(word.charAt(0))) {
                ClickableSpan clickableSpan = getClickableSpan(word);
                mySpannableMulniti.setSpan(clickableSpan, startMulniti, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getResources().getColor(R.color.primaryColorDark));
                mySpannableMulniti.setSpan(foregroundColorSpan, startMulniti, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Unlocks the drawer only when at least one of the seven content checks finds data for this
     * sura, so an empty drawer cannot be opened; otherwise the drawer is locked closed.
     */
    private void setNavigationDrawer(String sura_no) {
        if (getQuranDatabaseHelper().isNamkoronExists(sura_no) || getQuranDatabaseHelper().isSuraShaneNujulExists(sura_no) || getQuranDatabaseHelper().isAllAyatExists(sura_no, "S") || getQuranDatabaseHelper().isAllAyatExists(sura_no, "B")
                || getQuranDatabaseHelper().isAllAyatExists(sura_no, "T") || getQuranDatabaseHelper().isAllAyatExists(sura_no, "J") || getQuranDatabaseHelper().isAllAyatExists(sura_no, "M")) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Toggle subclass that closes the drawer whenever it starts settling while still open.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close){
                @Override
                public void onDrawerStateChanged(int newState) {
                    if (newState == DrawerLayout.STATE_SETTLING && isDrawerOpen()) {
                        mDrawerLayout.closeDrawer(leftDrawer);
                    }
                }
            };
            // syncState is posted so that it runs after the current layout pass has placed the
            // drawer.
            mDrawerLayout.post(() -> mDrawerToggle.syncState());
            mDrawerLayout.addDrawerListener(mDrawerToggle);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }


    }

    /**
     * Uses the toolbar as the action bar with its title hidden, since titleTextview shows the
     * name, and a left chevron as the up indicator. The navigation click goes through
     * onBackPressed, so it follows the same order of closing the drawer, stopping audio and
     * exiting. On Lollipop and later it also colours the status bar.
     */
    private void setMyActionBar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }
    }

    /**
     * fontBN is the asset Bengali font only for language code bn and null otherwise; setTypeface
     * with a null typeface falls back to the default family.
     */
    private void createFont() {

        isBangla = Constants.LANGUAGE_CODE.equals("bn");
        if (isBangla) {
            fontBN = Typeface.createFromAsset(getAssets(), "fonts/bangla/Bangla.ttf");
        } else {
            fontBN = null;
        }
    }

    /**
     * Created lazily on first use with the language code at that moment; the same helper is then
     * reused for the life of the activity.
     */
    private QuranDatabaseHelper getQuranDatabaseHelper() {
        if (quranDatabaseHelper == null) {
            quranDatabaseHelper = new QuranDatabaseHelper(this, Constants.LANGUAGE_CODE);
        }
        return quranDatabaseHelper;
    }

    /**
     * Switches the swipe-back edge between full and none. Playback paths pass false so an edge
     * swipe cannot close the screen mid-audio; completion and stop paths pass true.
     */
    public void showEdge(boolean showEdge) {
        if (showEdge) {
            setEdgeLevel(SwipeBackLayout.EdgeLevel.MAX);
        } else {
            setEdgeLevel(SwipeBackLayout.EdgeLevel.NO_EDGE);
        }
    }

    /**
     * Must run before popupMethod, which attaches listeners to these views.
     */
    private void initializeVerseByVersePlayer() {
        view_play_verses = findViewById(R.id.play_verses);
        ivBackward = (ImageView) findViewById(R.id.backward);
        ivForward = (ImageView) findViewById(R.id.forward);
        ivPlay = (ImageView) findViewById(R.id.play);
        ivStop = (ImageView) findViewById(R.id.stop);
    }


    /**
     * Bottom-anchored dialog with two seek bars. dimAmount 0 together with FLAG_DIM_BEHIND leaves
     * the list fully visible, so the font changes made through adapter refreshes can be watched
     * live.
     */
    protected void setFontSize() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quran_dialog_font_size);
        dialog.setCancelable(true);
        ((TextView) dialog.findViewById(R.id.tv_arabic_font_size)).setText(Constants.localizedString.getArabicFont());
        ((TextView) dialog.findViewById(R.id.tv_bangla_font)).setText(Constants.localizedString.getNativeFont());

        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.y = 0;
        lp.dimAmount = 0.0f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);

        setTextSize((SeekBar) dialog.findViewById(R.id.seekBar_ar), (SeekBar) dialog.findViewById(R.id.seekBar_bn));
        dialog.show();
    }

    /**
     * Seek positions come from preferences, or 20 for Arabic and 7 for translation when none are
     * stored. Each change stores the position and the size, position + 10 (position 16 gives size
     * 26), then refreshes the adapter so getView applies the new sizes.
     */
    private void setTextSize(SeekBar seekBar_ar, SeekBar seekBar_bn) {
        if (com.melvolio.quran.necessary.Utils.getMyInt(activity, "arabic_font_progress") == -1) {
            seekBar_ar.setProgress(20);
        } else {
            seekBar_ar.setProgress(com.melvolio.quran.necessary.Utils.getMyInt(activity, "arabic_font_progress"));
        }
        if (com.melvolio.quran.necessary.Utils.getMyInt(activity, "bangla_fndoont_progress") == -1) {
            seekBar_bn.setProgress(7);
        } else {
            seekBar_bn.setProgress(com.melvolio.quran.necessary.Utils.getMyInt(activity, "bangla_fndoont_progress"));
        }


        seekBar_ar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // The offset of 10 keeps the smallest font size at 10 when the bar is at 0.
                progress = progresValue + 10;

                // Both keys are removed from the default preferences, then written again through
                // Utils.putInt.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.remove("arabic_font_progress").remove("arabic_font_size");
                editor.apply();

                com.melvolio.quran.necessary.Utils.putInt(activity, "arabic_font_progress", seekBar.getProgress());
                com.melvolio.quran.necessary.Utils.putInt(activity, "arabic_font_size", progress);
                // The refresh re-runs getView, which multiplies arabic_font_size by 1.7.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                progress = seekBar.getProgress() + 10;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        seekBar_bn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // Same rule for the translation bar: size = position + 10, so position 8 gives 18.
                progress = progresValue + 10;

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.remove("bangla_fndoont_progress").remove("bangla_font_size");
                editor.apply();

                com.melvolio.quran.necessary.Utils.putInt(activity, "bangla_fndoont_progress", seekBar.getProgress());
                com.melvolio.quran.necessary.Utils.putInt(activity, "bangla_font_size", progress);
                // getView multiplies bangla_font_size by 1.29 for Bengali translation text and by
                // 1.2 for the transliteration and the verse number.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                progress = seekBar.getProgress() + 10;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * Play menu with three options: range playback, whole-sura audio without translation, and
     * translated whole-sura audio. Layout quran_dialog_play_3 is used unless the translated-audio
     * base URL is the literal "404", in which case quran_dialog_play_2 is used.
     */
    protected void dialogPlayList() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (!Constants.localizedString.getTranslatedAudioBaseUrl().equals("404")) {
            dialog.setContentView(R.layout.quran_dialog_play_3);
        } else {
            dialog.setContentView(R.layout.quran_dialog_play_2);
        }

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);


        tvPlayVerseByVerse = (TextView) dialog.findViewById(R.id.tv_play_verse);
        ivPlayVerseByVerse = (ImageView) dialog.findViewById(R.id.iv_play_verse);
        // The first option toggles: while range playback is on it shows the pause text and icon,
        // and tapping it stops playback.
        if (Constants.isEnableAllplay) {
            tvPlayVerseByVerse.setText(Constants.localizedString.getPause());
            ivPlayVerseByVerse.setImageResource(R.drawable.quran_ic_pause);
        } else {
            tvPlayVerseByVerse.setText(Constants.localizedString.getPlayVerseByVerse());
            ivPlayVerseByVerse.setImageResource(R.drawable.quran_ic_play);
        }
        ((TextView) dialog.findViewById(R.id.tv_play_without_translation)).setText(Constants.localizedString.getPlayWithoutTranslation());
        ((TextView) dialog.findViewById(R.id.tv_play_translation)).setText(Constants.localizedString.getPlayWithTranslation());


        // Any popup player is stopped first so only one source plays.
        dialog.findViewById(R.id.layout_play_verse).setOnClickListener(v -> {
            dialog.dismiss();
            stopMoreMediaPlayer();

            Log.v("myage", "ekhane ashe kan??");
            // Already active: stop everything and clear the flag. No reciter stored: choose one
            // first, and that dialog then opens the range dialog. Otherwise go straight to the
            // range dialog.
            if (Constants.isEnableAllplay) {
                Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
                stopVerseByVersePlaying();
                dismissProgress();
                isAllPause = !isAllPause;
                stopPlaying();
                stopPlayingAll();
                stopMediaPlayer();
                Constants.isEnableAllplay = false;
            } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).isEmpty()) {
                reciterChoiceDialog(context);
            } else {
                NumberDialog();
            }
        });

        // Asks for a reciter if none is stored, and the reciter dialog then starts playback;
        // otherwise plays straight away.
        dialog.findViewById(R.id.layout_play_without_translation).setOnClickListener(v -> {
            dialog.dismiss();
            stopMoreMediaPlayer();
            stopVerseByVersePlaying();
            if (com.melvolio.quran.necessary.Utils.getString(context, Constants.KEY_RECITER).equals("")) {
                reciterChoiceDialogForTranslation(context, index, isProgressShowing1, false);
            } else {
                playingAllAudioWithoutTranslation(index, isProgressShowing1);
            }
        });

        (((ImageView) dialog.findViewById(R.id.iv_play_translation))).setImageResource(R.drawable.quran_ic_translation_download);

        // Translated audio does not depend on the reciter, so it plays without asking.
        dialog.findViewById(R.id.layout_play_translation).setOnClickListener(v -> {

            dialog.dismiss();
            stopMoreMediaPlayer();
            stopVerseByVersePlaying();
            playingAllAudio(index, isProgressShowing1, true);
        });


        ImageView view = (ImageView) dialog.findViewById(R.id.iv_play_without_translation);
        // setReciter runs first so RECITER_FOLDER_without_translation matches the stored reciter
        // before the cached-file check chooses this option's icon.
        setReciter();
        com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
        File file_withoutTrans = Downloader.getFile_without_translation(com.melvolio.quran.necessary.Utils.getThreeDigits(suraId) + ".mp3", Constants.RECITER_FOLDER_without_translation);
        if (file_withoutTrans.exists() && file_withoutTrans.isFile()) {
            (view).setImageResource(R.drawable.quran_play_with_translation);
        } else {
            (view).setImageResource(R.drawable.quran_play_and_download_with_translation);
        }


        dialog.show();
    }

    /**
     * Stops popup audio, stores TELWAT_MODE_IS_ON as true, and opens SuraDetailsActivity with the
     * sura number under suraID. It then finishes this screen, so back does not return here.
     */
    protected void readingMode() {
        stopMoreMediaPlayer();
        Intent intent = new Intent(this, SuraDetailsActivity.class);
        com.melvolio.quran.necessary.Utils.putBoolean(context, Constants.TELWAT_MODE_IS_ON, true);
        Log.v("today5", "suraID: " + suraId);
        intent.putExtra("suraID", suraId);

        startActivity(intent);
        finish();

    }

    /**
     * Only redraws rows; showAdditionalContentForBangla reads the will_show_transliteration
     * preference on every bind.
     */
    protected void showhideTranslitaration() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops all audio before the reciter dialog, since the cached-file checks and URLs switch to
     * the new reciter once it is confirmed.
     */
    protected void changeQari() {
        stopMoreMediaPlayer();
        stopVerseByVersePlaying();
        reciterChoiceDialogMenu(context);
    }

    /**
     * Acts only while Constants.isEnableAllplay is true; callers that must tear down regardless
     * set the flag to true first. It hides the player bar, resets the menu label, stops all three
     * players and clears the flag.
     */
    private void stopVerseByVersePlaying() {
        if (Constants.isEnableAllplay) {
            view_play_verses.setVisibility(View.GONE);
            if (Constants.isBanglaFontSupported) {
                Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
            } else {
                Constants.menuNameOne = "Play verse by verse";
            }
            dismissProgress();
            isAllPause = !isAllPause;
            stopPlaying();
            stopPlayingAll();
            stopMediaPlayer();
            Constants.isEnableAllplay = false;
        }
    }

    /**
     * Cancels the timer so its ticks stop touching the list, closes the drawer and fab menu, stops
     * range, popup and single-verse audio, and cancels downloads. It then runs the same ad and
     * label reset as the last branch of onBackPressed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // ADD_SHOW_OR_NOT is used once: it requests an ad and is then cleared.
        if (Constants.ADD_SHOW_OR_NOT) {
            com.utils.Constants.WILL_SHOW_AD = true;
            com.melvolio.quran.necessary.Utils.initializeAdMob1(this);
            Constants.ADD_SHOW_OR_NOT = false;
        }
        if (isDrawerOpen()) {
            mDrawerLayout.closeDrawer(leftDrawer);
        }

        if (fabMenu != null && fabMenu.isOpened()) {
            fabMenu.close(true);
        }

        if (Constants.isEnableAllplay) {

            view_play_verses.setVisibility(View.GONE);
            if (Constants.isBanglaFontSupported) {
                Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
            } else {
                Constants.menuNameOne = "Play verse by verse";
            }
            dismissProgress();
            isAllPause = !isAllPause;
            stopPlaying();
            stopPlayingAll();
            stopMediaPlayer();
            Constants.isEnableAllplay = false;

        }
        // The popup players are static fields of their classes, so they keep playing after this
        // screen ends unless stopped here.
        if (PopupActivityMethod.mediaPlayer != null) {
            if (PopupActivityMethod.mediaPlayer.isPlaying()) {
                PopupActivityMethod.popUpView.setVisibility(View.GONE);
                PopupActivityMethod.mediaPlayer.stop();
                Constants.isPopupActivityOpen = false;
            }
        }

        if (PopupActivityMethodWithoutTranslation.mediaPlayer != null) {
            if (PopupActivityMethodWithoutTranslation.mediaPlayer.isPlaying()) {
                PopupActivityMethodWithoutTranslation.popUpViewWithoutTranslation.setVisibility(View.GONE);
                PopupActivityMethodWithoutTranslation.mediaPlayer.stop();
                Constants.isPopupActivityOpen = false;
            }
        }

        Log.i("DREG", "Back Pressed");
        stopPlaying();
        stopPlayingAll();
        if (dp != null) {
            dp.cancel(true); // cancels the background download
        }
        finish();
        // The interstitial is shown only while isDownloadadCalled is false. After it is shown, iAd
        // is cleared, a new one is requested and the flag is set. Only the listed runtime
        // exceptions are caught.
        if (!Constants.isDownloadadCalled) {
            try {
                if (com.melvolio.quran.necessary.Utils.iAd != null) {
                    com.melvolio.quran.necessary.Utils.iAd.show(activity);
                    com.melvolio.quran.necessary.Utils.iAd = null;
                    com.melvolio.quran.necessary.Utils.loadAdvertisement(this);
                    Constants.isDownloadadCalled = true;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        if (Constants.isBanglaFontSupported) {
            Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
        } else {
            Constants.menuNameOne = "Play verse by verse";
        }
        dismissProgress();
        isAllPause = !isAllPause;
        stopPlaying();
        stopPlayingAll();
        stopMediaPlayer();
        Constants.isEnableAllplay = false;

    }

    /**
     * Also caches the sura row in suraDetails, which the row menu uses for the sura name.
     */
    private void showTitle() {
        String suraTitle1 = "";
        suraDetails = getQuranDatabaseHelper().getSura(suraId);
        suraTitle1 = suraDetails.getSuraName();
        if (Constants.isBanglaFontSupported) {
            titleTextview.setText(suraTitle1.trim());
        } else {
            titleTextview.setTypeface(fontBN);
            titleTextview.setText(BanglaHandler.formatToDisplay(suraTitle1.trim()).trim());
        }
    }

    /**
     * Loads the sura's verses for the stored translator table and language, builds the fast-scroll
     * sections, resets indexLast to the verse count and installs a new adapter. isFirst passes
     * through to the adapter to suppress the highlight on first display.
     */
    private void loadData(final int sId, final boolean isFirst) {
        mSections = new ArrayList<String>();

        Log.e("today9", "sId: " + sId + "  " + com.melvolio.quran.necessary.Utils.getTranslatorValue(context, com.melvolio.quran.necessary.Constants.PREFS_TRANSLATION_TABLE));
        versesItems = getQuranDatabaseHelper().getAllVersesBySuraId(sId, com.melvolio.quran.necessary.Utils.getTranslatorValue(context, com.melvolio.quran.necessary.Constants.PREFS_TRANSLATION_TABLE), Constants.LANGUAGE_CODE);
        Log.i("DREG", versesItems.size() + "");
        if (!versesItems.isEmpty()) {
            Log.i("DREG", versesItems.get(0).getOther_content() + "");
        }

        mSections = com.melvolio.quran.necessary.Utils.getSelections(versesItems.size());
        // The default range end is the last verse.
        indexLast = versesItems.size();
        if (Constants.isBanglaFontSupported) {
            Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
        } else {
            Constants.menuNameOne = "Play verse by verse";
        }
        listView = (IndexableListView) findViewById(R.id.list_view);
        adapter = new VersesAdapter(isFirst);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The scroll position is applied only after the adapter is attached, since selection needs
        // the rows.
        setListViewPosition(context);

    }

    /**
     * A key_verses_id extra other than -1 selects that verse, so 7 selects row 6. Otherwise the
     * row and pixel offset that onPause saved under <suraId>POSLISTVIEW and <suraId>POSLISTVIEWTOP
     * are restored. A share or action extra may then start sharing for the same verse.
     */
    private void setListViewPosition(Context context) {

        int verses_id = -1;
        if (bundle != null && bundle.containsKey("key_verses_id")) {
            verses_id = bundle.getInt("key_verses_id");
            if (verses_id != -1) {
                listView.setSelection(verses_id - 1);
            } else {
                listView.setSelectionFromTop(com.melvolio.quran.necessary.Utils.getInt(context, suraId + "POSLISTVIEW"), com.melvolio.quran.necessary.Utils.getInt(context, suraId + "POSLISTVIEWTOP"));
            }
        } else {
            listView.setSelectionFromTop(com.melvolio.quran.necessary.Utils.getInt(context, suraId + "POSLISTVIEW"), com.melvolio.quran.necessary.Utils.getInt(context, suraId + "POSLISTVIEWTOP"));
        }
        // verses_id stays -1 when no key_verses_id was given, and actionShare skips any index
        // below 0.
        if (bundle != null && bundle.containsKey("key_share_dua_or_verse")) {
            actionShare(verses_id, "action_share");
        }

        if (bundle != null && bundle.containsKey("key_action")) {
            String action = bundle.getString("key_action");
            // Only action_share leads to sharing inside actionShare; action_bookmark reaches it
            // but does nothing there.
            if (!TextUtils.isEmpty(action) && action.equals("action_bookmark") || action.equals("action_share")) {
                actionShare(verses_id, action);
            }
        }
    }

    /**
     * Re-reads the sura from the database on each call, also refreshing suraDetails and sura_name,
     * and returns the trimmed name.
     */
    protected String title() {
        EntitySura suraInfo = getQuranDatabaseHelper().getSura(suraId);
        suraDetails = suraInfo;
        sura_name = suraInfo.getSuraName();

        return sura_name.trim();
    }

    /**
     * Maps the stored reciter to the whole-sura URL and folder globals; a value matching none of
     * the four constants leaves them as they were.
     */
    private void setReciter() {

        String reciter_name = com.melvolio.quran.necessary.Utils.getString(context, com.melvolio.quran.necessary.Constants.KEY_RECITER);

        Log.v("today7", "1st e call hoy reciter name: " + reciter_name);

        if (reciter_name.equals(com.melvolio.quran.necessary.Constants.reciterMaher)) {
            Log.v("today6", "maher is selected");
            com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/maher/sura/";
            com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "MAHER_without_translation/";
        } else if (reciter_name.equals(com.melvolio.quran.necessary.Constants.reciterJaber)) {
            Log.v("today6", "Jaber is selected");
            com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/jaber/sura/";
            com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "JABER_without_translation/";
        } else if (reciter_name.equals(com.melvolio.quran.necessary.Constants.reciterRahman)) {
            Log.v("today6", "rahman sudais is selected");
            com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/sudais/sura/";
            com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "RAHMAN_without_translation/";
        } else if (reciter_name.equals(com.melvolio.quran.necessary.Constants.reciterMishar)) {
            Log.v("today6", "rahman sudais is selected");
            com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/alafasy/sura/";
            com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "MISHAR_without_translation/";
        }
    }

    /**
     * Plays the whole sura without translation; the file name is getThreeDigits(suraId) plus .mp3
     * in the reciter's whole-sura folder. A cached file starts
     * PopupActivityMethodWithoutTranslation at once. Otherwise, with network, DownloaderTask
     * fetches the file and its handler starts the popup; with no network the player bar is hidden
     * and a toast shown.
     */
    private void playingAllAudioWithoutTranslation(final int position, boolean isProgressShowing) {
        setReciter();

        String prevFolder = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
        String fileName = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId) + ".mp3";
        String url = Constants.RECITER_URL_without_translation + fileName;

        // The folder, name and URL are stored in Constants before playing or downloading.
        Constants.folderName = Constants.RECITER_FOLDER_without_translation;
        Constants.AudiofileName = fileName;
        Constants.fileName = fileName;
        Constants.fileUrl = url;

        Log.v("DREG", "url: " + url);

        File file_withoutTrans = Downloader.getFile_without_translation(fileName, Constants.RECITER_FOLDER_without_translation);
        if (file_withoutTrans.exists() && file_withoutTrans.isFile()) {
            // The translated popup is stopped first so the two whole-sura players do not overlap
            // here.
            if (PopupActivityMethod.mediaPlayer != null) {
                if (PopupActivityMethod.mediaPlayer.isPlaying()) {
                    PopupActivityMethod.mediaPlayer.stop();
                }
            }
            new PopupActivityMethodWithoutTranslation().onCreate(context);
        } else {
            if (com.melvolio.quran.necessary.Utils.isNetworkAvailable(context)) {
                Log.v("today7", "key Reciter: " + com.melvolio.hafizi_quran.utils.Constants.reciterName);
                String reciter = null;
                // The reciter label for the download is picked from the folder name and sent as
                // "<sura title>,<reciter>".
                switch (Constants.RECITER_FOLDER_without_translation) {
                    case "RAHMAN_without_translation/":
                        reciter = getResources().getString(R.string.qari_sudais);
                        break;
                    case "MAHER_without_translation/":
                        reciter = getResources().getString(R.string.qari_muaikili);
                        break;
                    case "JABER_without_translation/":
                        reciter = getResources().getString(R.string.qari_jaber);
                        break;
                    case "MISHAR_without_translation/":
                        reciter = getResources().getString(R.string.qari_mishary_rashid_alafasy);
                        break;
                }
                reciter = title() + "," + reciter;
                // The handler runs when DownloaderTask posts its message, and only then is
                // playback started.
                new DownloaderTask(this, prevFolder, reciter, null, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        Constants.AudiofileName = fileName;
                        if (PopupActivityMethod.mediaPlayer != null) {
                            if (PopupActivityMethod.mediaPlayer.isPlaying()) {
                                PopupActivityMethod.mediaPlayer.stop();
                            }
                        }
                        new PopupActivityMethodWithoutTranslation().onCreate(context);
                        super.handleMessage(msg);
                    }
                }).execute(fileName, url);
            } else {
                view_play_verses.setVisibility(View.GONE);
                com.melvolio.quran.necessary.Utils.showToast("No internet", context);
            }
        }
    }

    /**
     * Has two uses. With isTransltion true it plays the translated whole-sura file from the
     * language folder, downloading it first if needed. With false it is one step of range
     * playback: it picks a verse file from position, starts the player if none is running, and
     * runs a DownloadFileAndPlay whose onPostExecute advances index and calls this method again,
     * so files are fetched one after another until index passes indexLast.
     */
    private void playingAllAudio(final int position, boolean isProgressShowing, boolean isTransltion) {
        String fileName, prevFolder = null, url = "";
        if (isTransltion) {

            prevFolder = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
            fileName = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId) + ".mp3";
            url = Constants.localizedString.getTranslatedAudioBaseUrl() + fileName;
            Log.v("DREG", "url: " + url + " && lang: " + Constants.localizedString.getLanguageName() + ", " + Constants.LANGUAGE_CODE);
            // Translated audio lives under <language code>/<three-digit sura>.
            Constants.folderName = Constants.LANGUAGE_CODE + "/" + prevFolder;
            Constants.AudiofileName = fileName;
            Constants.fileName = fileName;
            Constants.fileUrl = url;

        } else {

            prevFolder = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
            // Positions 0 and 1 both map to file number 1; from 2 on, the file number equals
            // position. A range starting at verse 3 arrives here with index 2, so the first step
            // fetches file number 2.
            fileName = position == 0 ? com.melvolio.quran.necessary.Utils.getThreeDigits(position + 1) + ".mp3" : com.melvolio.quran.necessary.Utils.getThreeDigits(position) + ".mp3";
            url = Constants.RECITER_URL + prevFolder + fileName;
        }

        // The cached-file check uses the per-verse reciter folder.
        File file = Downloader.getFile(prevFolder, fileName, isTransltion, Constants.RECITER_FOLDER);

        if (file.exists() && file.isFile()) {
            if (isTransltion) {
                if (PopupActivityMethodWithoutTranslation.mediaPlayer != null) {
                    if (PopupActivityMethodWithoutTranslation.mediaPlayer.isPlaying()) {
                        PopupActivityMethodWithoutTranslation.mediaPlayer.stop();
                    }
                }
                new PopupActivityMethod().onCreate(context);
            } else {
                //play file
                dismissProgress();
                // Starts playback only if nothing plays yet; startMediaPlayer plays from
                // indexStart, not from position.
                if (index < indexLast) {
                    dismissProgress();
                    if (mMediaPlayer == null) {
                        startMediaPlayer(position, isTransltion, false);
                    }
                }
                if (index <= indexLast) {
                    // Even for a cached file the task runs with isfileexists true, so its
                    // onPostExecute skips starting a second player but still advances index and
                    // continues the chain.
                    dp = new DownloadFileAndPlay(prevFolder, fileName, url, false, true, isTransltion, true);
                    if (Build.VERSION.SDK_INT >= 11)
                        dp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        dp.execute();
                }
            }
        } else {
            if (isTransltion) {
                if (com.melvolio.quran.necessary.Utils.isNetworkAvailable(context)) {
                    new DownloaderTask(this, prevFolder, fileName, null, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            Constants.AudiofileName = fileName;

                            if (PopupActivityMethodWithoutTranslation.mediaPlayer != null) {
                                if (PopupActivityMethodWithoutTranslation.mediaPlayer.isPlaying()) {
                                    PopupActivityMethodWithoutTranslation.mediaPlayer.stop();
                                }
                            }
                            new PopupActivityMethod().onCreate(context);
                            super.handleMessage(msg);
                        }
                    }).execute(fileName, url);
                } else {
                    view_play_verses.setVisibility(View.GONE);
                    com.melvolio.quran.necessary.Utils.showToast("No internet", context);
                }
            } else {
                if (com.melvolio.quran.necessary.Utils.isNetworkAvailable(context)) {
                    //download and play
                    if (index <= indexLast) {

                        System.out.println("json check five ");
                        System.out.println("json is progress showing " + isProgressShowing);
                        System.out.println("json is filename  " + fileName);
                        // Verse file missing and network up: isProgressShowing decides whether the
                        // download dialog stays up, and isfileexists false lets onPostExecute
                        // start the player once the first file arrives.
                        dp = new DownloadFileAndPlay(prevFolder, fileName, url, isProgressShowing, true, isTransltion, false);

                        System.out.println("json check six ");
                        Constants.isFrodDownload = true;
                        if (Build.VERSION.SDK_INT >= 11)
                            dp.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        else
                            dp.execute();
                    }
                }else {
                    // Offline, the bar is shown only if the sura's first verse file already exists
                    // in the app's external storage folder for the current reciter; otherwise
                    // range playback is switched off with a toast.
                    String suraFolderNameInSdCArd = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
                    String  filePath = Environment.getExternalStorageDirectory() + "/Hafizi_Quran/" + Constants.RECITER_FOLDER + suraFolderNameInSdCArd + "/001.mp3";
                    Log.d("MOROG",filePath);
                    File file1 = new File(filePath);
                    if (file1.exists()){
                        showPlayerLayout();
                    }else {
                        hidePlayerLayout();
                        com.melvolio.quran.necessary.Utils.showToast("No internet", context);
                        Constants.isEnableAllplay = false;
                    }

                }
            }
        }

    }

    /**
     * Binds versesItems to rows and supplies section data for the fast-scroll index. isFirst true
     * suppresses the selection highlight; play, completion and the timer rebuild the adapter with
     * false, so the highlighted row follows playback.
     */
    public class VersesAdapter extends BaseAdapter implements SectionIndexer {
        boolean isFirst;

        public VersesAdapter(boolean isFirst) {
            this.isFirst = isFirst;
        }

        @Override
        public int getCount() {
            return versesItems.size();
        }

        @Override
        public Object getItem(int arg0) {

            // Returns null for a position past the end instead of throwing.
            if (versesItems != null) {
                if (versesItems.size() > arg0) {
                    return versesItems.get(arg0);
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; every item reports 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Recycled views are reused, but their children are looked up again below on every
            // bind.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.quran_verses_list_content3, null);
            }

            // A new holder is made on each bind and stored as the tag; it is handed to the row's
            // more dialog along with the position.
            final ViewHolder holder = new ViewHolder();

            holder.mainContainer = convertView.findViewById(R.id.main_container);
            holder.ivBismillah = (AppCompatImageView) convertView.findViewById(R.id.ivBismillah);
            holder.tvTransliteration = (TextView) convertView.findViewById(R.id.tvTransliteration);
            holder.versesOthers = (TextView) convertView.findViewById(R.id.view_verses_others);
            holder.layoutQuranDetails = (LinearLayout) convertView.findViewById(R.id.layoutQuranDetails);
            holder.tvShaneNujul = (TextView) convertView.findViewById(R.id.tvShaneNujul);
            holder.tvBykkha = (TextView) convertView.findViewById(R.id.tvBykhkha);
            holder.tvTika = (TextView) convertView.findViewById(com.melvolio.hafeziquran.R.id.tvTika);
            holder.tvJogoshutro = (TextView) convertView.findViewById(com.melvolio.hafeziquran.R.id.tvJogoshutro);
            holder.tvMulniti = (TextView) convertView.findViewById(com.melvolio.hafeziquran.R.id.tvMulniti);
            holder.ivMore = (AppCompatImageView) convertView.findViewById(R.id.ivMore);

            // Without Bengali font support, the transliteration and translation get extra spacing
            // of half their text size.
            if (!Constants.isBanglaFontSupported) {
                holder.tvTransliteration.setLineSpacing((float) (holder.tvTransliteration.getPaint().getTextSize() * .5), 1);
                holder.versesOthers.setLineSpacing((float) (holder.versesOthers.getPaint().getTextSize() * .5), 1);
            }
            holder.versesAra = (TextView) convertView.findViewById(R.id.view_verses_ara);
            holder.tvAyatNo = (TextView) convertView.findViewById(R.id.tvAyatNo);
            holder.view = convertView.findViewById(R.id.view);
            holder.rell = (RelativeLayout) convertView.findViewById(R.id.rell);

            convertView.setTag(holder);

            if (position == 0 && suraId != 1 && suraId != 9) {  // 1 means Surah Fatiha and 9 means Surah Tawba
                holder.rell.setVisibility(View.VISIBLE);
            } else {
                holder.rell.setVisibility(View.GONE);
            }
            // The bottom divider view shows only on the last row.
            if (versesItems.size() == position + 1) {
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }
                /*Arabic_Content*/
            holder.versesAra.setTextSize((float) (com.melvolio.quran.necessary.Utils.getMyInt(activity, "arabic_font_size") * 1.7));
            /*Translation*/
            holder.versesOthers.setTextSize((float) ((com.melvolio.quran.necessary.Utils.getMyInt(activity, "bangla_font_size") * (isBangla ? 1.29 : 1))));
            // Sizes are read from preferences on every bind. The Arabic text above is
            // arabic_font_size × 1.7 (26 gives 44.2), and the translation is bangla_font_size ×
            // 1.29 for Bengali or × 1 otherwise (18 gives 23.22). These two lines use
            // bangla_font_size × 1.2, about 21.6 for 18.
            holder.tvTransliteration.setTextSize((float) (com.melvolio.quran.necessary.Utils.getMyInt(activity, "bangla_font_size") * (double) 1.2f));
            holder.tvAyatNo.setTextSize((float) (com.melvolio.quran.necessary.Utils.getMyInt(activity, "bangla_font_size") * (double) 1.2f));
                /*Font Type Set*/
            holder.tvTransliteration.setTypeface(fontBN, Typeface.ITALIC);
            // fontBN is null outside Bengali, so these fall back to the default family in italic.
            holder.tvAyatNo.setTypeface(fontBN, Typeface.ITALIC);
            holder.versesOthers.setTypeface(fontBN);

            // All values for the row come from the same QuranDetails entry; verse_id must be
            // numeric, because it is parsed for the localized number.
            String bn_translation = versesItems.get(position).getOther_content().trim();
            String arabic_font = versesItems.get(position).getArabic_content();
            String verses_id = versesItems.get(position).getVerse_id();
            versesItems.get(position).getTransliteration();
            String suraTitle = "(" + getTitle() + " - " + com.melvolio.quran.necessary.Utils.getLocalizedNumber(Integer.parseInt(verses_id)) + ")";
            // Removes every parenthesised group plus one following space, matching the shortest
            // span each time, so "abc (1) def" becomes "abc def".
            arabic_font = arabic_font.replaceAll("\\(.*?\\) ?", "");
            holder.versesAra.setText(arabic_font.trim());

            // The displayed number is the 1-based row, not verse_id.
            int verseNo = position + 1;

            holder.tvAyatNo.setText(Utils.getLocalizedNumber(verseNo));
            holder.versesOthers.setText(bn_translation);

            showAdditionalContentForBangla(holder, verseNo + "", position, suraTitle);

            holder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the row menu with this holder and position; the holder's methods below
                    // act on versesItems at that position.
                    versesDialogMore.initSettingsDialog(VersesListActivity2.this, holder, suraDetails.getSuraName(), position);
                }
            });

            // Highlights only when this is not the first display, the row matches
            // indexforselection, and that row is before indexLast. With indexLast 7, row 6 is
            // tinted but row 7 is not.
            if (indexforselection == position && !isFirst) {
                if (indexforselection < indexLast) {
                    convertView.setBackgroundColor(Color.parseColor("#d7decc"));
                } else {
                    convertView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            return convertView;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Section labels are 1-based numbers; any value above 0 is shifted down by one, so
            // "10" maps to row 9 and "0" stays 0.
            int index = Integer.parseInt(mSections.get(sectionIndex));
            if (index > 0) {
                index = index - 1;
            }
            return index;
        }

        @Override
        public int getSectionForPosition(int position) {
            Log.i("DREG", "Selection = " + position);

            // Keeps the last section whose start row is at or before position. With labels 1, 10
            // and 20 (rows 0, 9 and 19), row 12 gives section 1.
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

        /**
         * Holds the row views plus per-row actions; each action takes the row position and reads
         * versesItems and the activity's playback fields.
         */
        public class ViewHolder {
            RelativeLayout rel_ReadingWriting;

            public View mainContainer;
            public AppCompatImageView ivBismillah;
            public TextView tvTransliteration;

            public TextView versesOthers;
            public LinearLayout layoutQuranDetails;
            public TextView tvShaneNujul;
            public TextView tvBykkha;
            public TextView tvTika;
            public TextView tvJogoshutro;
            public TextView tvMulniti;
            AppCompatImageView ivMore;

            /*Arabic*/
            public TextView versesAra;
            public TextView tvAyatNo;
            TextView suraNameNo;
            public RelativeLayout rell;
            Button detailsView;
            public View view;

            /**
             * Picks the icon: pause if this row is the one playing, play if its verse file is
             * already cached, otherwise download-and-play. While the quran_play preference reads
             * 0, the play icon is forced once and the preference is set to 1.
             */
            public void playPause(ImageView ivPlay, int position) {
                if (!isPause && (tempIndex == position)) {
                    ivPlay.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.ic_quran_pause));
                } else if (does_ayat_exists(position, false)) {
                    ivPlay.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.ic_quran_play));
                } else {
                    ivPlay.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.ic_quran_download_and_play));
                }
                if (com.melvolio.quran.necessary.Utils.getInt(context, "quran_play") == 0) {
                    ivPlay.setImageResource(R.drawable.ic_quran_play);
                    com.melvolio.quran.necessary.Utils.putInt(context, "quran_play", 1);
                }
            }

            /**
             * Starts the row's verse when no single verse is playing, otherwise stops it. Starting
             * first stops range and single playback and records the row in tempIndex and
             * indexforselection. Either way the adapter is rebuilt so the highlight moves, the
             * list scrolls to the row and the player bar is hidden.
             */
            public void play(ImageView ivPlay, int position) {

                if (isPause) {

                    stopMediaPlayer();
                    tempIndex = position;
                    indexforselection = position;
                    Log.v("today", "change ta dekha jabe");

                    stopPlaying();
                    stopPlayingAll();
                    stopMediaPlayer();
                    Constants.isEnableAllplay = false;
                    // Below Android 6, isPause flips here, right before playback; from 6 on,
                    // prepareAudio flips it only once storage access is confirmed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        Log.v("today", "marshmallow pay nai");
                        isPause = !isPause;
                        playingAudio(position, true, ivPlay, false);
                        Log.v("today", "marshmallow er niche");
                    } else {
                        Log.v("today", "marshmallow paise");
                        // runtime storage permission is needed on 23 or higher
                        prepareAudio(position, true, ivPlay, false);
                    }
                } else {
                    // Stopping clears tempIndex, so playPause no longer shows the pause icon for
                    // this row.
                    isPause = !isPause;
                    tempIndex = -1;
                    indexforselection = position;
                    stopPlaying();
                    stopMediaPlayer();
                }
                adapter = new VersesAdapter(false);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listView.setSelection(indexforselection);
                view_play_verses.setVisibility(View.GONE);
            }

            /**
             * Shares the row's Arabic text, title and trimmed translation through shareVerse.
             */
            public void share(int position) {
                String bn_translation = versesItems.get(position).getOther_content().trim();
                shareVerse(position, bn_translation);
            }

            /**
             * Copies the Arabic text and the translation, each preceded by a newline, as a
             * plain-text clip labelled article.
             */
            public void copyVerse(int position) {
                String verse = getSharableVerse(position);
                // Gets a handle to the clipboard service.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("article", verse);
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);

                com.melvolio.quran.necessary.Utils.showToast(context, "Verse copied to clipboard.", Toast.LENGTH_LONG);
            }

            /**
             * A verse counts as bookmarked when the preference bookmark<id> holds a non-empty
             * string; the icon shows minus for bookmarked and plus otherwise. The key uses getId,
             * not verse_id.
             */
            public void setBookmarkImage(ImageView ivBookmark, int position) {
                String verses_id = versesItems.get(position).getId();
                if (TextUtils.isEmpty(com.melvolio.quran.necessary.Utils.getString(context, "bookmark" + verses_id))) {
                    ivBookmark.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_plus));
                } else {
                    ivBookmark.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));
                }
            }

            /**
             * Toggles that preference, storing the id to bookmark or an empty string to remove it.
             * Playback is stopped and index reset to -1 first.
             */
            public void bookmark(ImageView ivBookmark, int position) {
                String verses_id = versesItems.get(position).getId();
                stopPlaying();
                stopPlayingAll();
                index = -1;
                indexforselection = position;
                if (TextUtils.isEmpty(com.melvolio.quran.necessary.Utils.getString(context, "bookmark" + verses_id))) {
                    com.melvolio.quran.necessary.Utils.putString(context, "bookmark" + verses_id, verses_id);
                    ivBookmark.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_minus));
                    Toast.makeText(context, "BookMark", Toast.LENGTH_SHORT).show();
                } else {
                    com.melvolio.quran.necessary.Utils.putString(context, "bookmark" + verses_id, "");
                    ivBookmark.setImageBitmap(com.melvolio.quran.necessary.Utils.getBitmapFromResource(context, R.drawable.quran_bookmark_plus));
                    Toast.makeText(context, "Delete BookMark", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Shows the details control only for Bengali, and only when at least one of the five
             * per-verse detail tables has an entry for this sura and verse.
             */
            public void setDetailsVisibility(View details, int position) {
                String verses_id = versesItems.get(position).getVerse_id();

                if (Constants.LANGUAGE_CODE.equals("bn")) {
                    if (getQuranDatabaseHelper().isAyatShaneNujulExists(suraId + "", verses_id) || getQuranDatabaseHelper().isAyatBaykkhaExists(suraId + "", verses_id) || getQuranDatabaseHelper().isTikaExists(suraId + "", verses_id) || getQuranDatabaseHelper().isAyatJogoshutroExists(suraId + "", verses_id) || getQuranDatabaseHelper().isAyatMulnitiExists(suraId + "", verses_id)) {
                        details.setVisibility(View.VISIBLE);
                    } else {
                        details.setVisibility(View.GONE);
                    }
                } else {
                    details.setVisibility(View.GONE);
                }
            }

            /**
             * Opens details with the untrimmed translation, whereas scrollsToAyahDetails trims it.
             */
            public void ayahDetail(int position) {
                String bn_detail = versesItems.get(position).getOther_content();
                ayahDetails(versesItems.get(position).getVerse_id(), position, bn_detail);
            }
        }
    }

    /**
     * Format: a newline, the Arabic text, a newline, then the translation.
     */
    private String getSharableVerse(int position) {

        String verse = "\n" + versesItems.get(position).getArabic_content() + "\n" + versesItems.get(position).getOther_content();

        return verse;
    }

    /**
     * True when the per-verse file for row position, that is verse position + 1, exists in the
     * current reciter's folder for this sura.
     */
    private boolean does_ayat_exists(int position, boolean isTransltion) {
        Log.d("DREGDREG vs", "position: " + position + ", isTransltion: " + isTransltion + ", suraId: " + suraId);

        String prevFolder = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
        String fileName = com.melvolio.quran.necessary.Utils.getThreeDigits(position + 1) + ".mp3";
        String ALBINA_AUDIO_BASE_URL = com.melvolio.quran.necessary.Constants.RECITER_URL;
        File fileInput = Downloader.getFile(prevFolder, fileName, isTransltion, com.melvolio.quran.necessary.Constants.RECITER_FOLDER);
        return fileInput.exists() && fileInput.isFile();
    }

    /**
     * Toggles mediaPlayer between paused and playing and swaps the icon; on resume it shows the
     * player bar and posts UpdateAudioTime. The seek bar maximum is set from the duration on the
     * first resume only.
     */
    public void play(View view) {
        if (isPlaying) {
            // media player is playing now, and to pause it.
            isPlaying = false;
            mediaPlayer.pause();
            playImageView.setImageResource(R.drawable.quran_player);

        } else {
            playImageView.setImageResource(R.drawable.quran_player_pause);
            isPlaying = true;
            mediaPlayer.start();
            view_play_verses.setVisibility(View.VISIBLE);
            finalTime = mediaPlayer.getDuration();
            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }
            myHandler.postDelayed(UpdateAudioTime, 100);
        }
    }

    /**
     * Re-posts itself every 100 ms while mediaPlayer is playing, and stops once the player is
     * paused, finished or null.
     */
    private Runnable UpdateAudioTime = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    myHandler.postDelayed(this, 100);
                }
            }
        }
    };


    /**
     * Null-checked variant of dismissProgress1; any error from the dialog is ignored.
     */
    void dismissProgress() {
        try {
            if (progress != null) {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }
        } catch (Exception exc) {

        }
    }

    /**
     * Downloads one audio file off the main thread, then decides in onPostExecute what to play.
     * isAll marks a range step, which chains to the next file, and isTranslation hands off to the
     * translated popup; otherwise the file plays as a single verse. isfileexists tells a range
     * step that its file was already cached.
     */
    class DownloadFileAndPlay extends AsyncTask<String, String, String> {
        String suraID;
        String fileName;
        String url;
        boolean isProgressShowing, isAll;
        ImageView playView;
        boolean isTranslation, isfileexists;


        /**
         * Constructor without a play view, used by range and translation steps.
         */
        public DownloadFileAndPlay(String suraID, String fileName, String url, boolean isProgressShowing, boolean isAll, boolean isTranslation, boolean isfileexists) {
            this.suraID = suraID;
            this.fileName = fileName;
            this.url = url;
            this.isProgressShowing = isProgressShowing;
            this.isAll = isAll;
            this.isTranslation = isTranslation;
            this.isfileexists = isfileexists;
        }

        public DownloadFileAndPlay(String suraID, String fileName, String url, boolean isProgressShowing, boolean isAll, ImageView playView, boolean isTranslation, boolean isfileexists) {
            this.suraID = suraID;
            this.fileName = fileName;
            this.url = url;
            this.isProgressShowing = isProgressShowing;
            this.isAll = isAll;
            this.playView = playView;
            this.isTranslation = isTranslation;
            this.isfileexists = isfileexists;
        }

        /**
         * Leaves the dialog showing only when isProgressShowing is true; dismissing and then
         * showing again keeps a single visible instance.
         */
        void showProgress() {
            try {
                if (isProgressShowing) {
                    progress.dismiss();
                    progress.show();
                } else {
                    progress.dismiss();
                }
            } catch (Exception exc) {

            }
        }

        @Override
        protected void onPreExecute() {
            // Requests an ad while the download runs, unless one has already been shown.
            if (!Constants.isDownloadadCalled) {
                com.melvolio.quran.necessary.Utils.loadAdvertisement(VersesListActivity2.this);
            }
            // A new dialog per task replaces the shared progress field, so later dismiss calls act
            // on the newest one.
            progress = new ProgressDialog(context);
            progress.setMessage(Constants.localizedString.getDownloading());
            progress.show();
            showProgress();
        }

        /**
         * Inside the task this shadows the activity's dismissProgress; it has no null check but
         * catches the resulting exception.
         */
        void dismissProgress() {
            try {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            } catch (Exception exc) {

            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Log.i("DREG", "File Name=" + fileName);
                Log.i("DREG", "Url =" + url);
                // Flags in Constants that a download came from this screen.
                Constants.FROM_VERSES_LIST_ACTIVITY_2 = true;
                // Failures are logged and swallowed; onPostExecute finds out by checking whether
                // the file now exists.
                Downloader.downloadFile(suraID, fileName, url, context, isTranslation, com.melvolio.quran.necessary.Constants.RECITER_FOLDER);

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // Checks the per-verse location; when nothing was saved, the task ends without playing
            // or chaining.
            File file = Downloader.getFile(suraID, fileName, false, com.melvolio.quran.necessary.Constants.RECITER_FOLDER);
            if (file.exists() && file.isFile()) {
                if (isTranslation) {
                    Constants.isFrodDownload = true;

                    // Stops the untranslated popup if it is playing, or else drops its reference,
                    // before starting the translated popup.
                    if (PopupActivityMethodWithoutTranslation.mediaPlayer != null && PopupActivityMethodWithoutTranslation.mediaPlayer.isPlaying()) {
                        PopupActivityMethodWithoutTranslation.mediaPlayer.stop();
                    } else if (PopupActivityMethodWithoutTranslation.mediaPlayer != null) {
                        PopupActivityMethodWithoutTranslation.mediaPlayer = null;
                    }
                    new PopupActivityMethod().onCreate(context);
                } else {
                    if (isAll) {

                        if (isAll) {
                            // Dismisses the download dialog only while more verses remain.
                            if (index < indexLast) {
                                dismissProgress();
                            }
                            // The first downloaded file starts the player; later steps find
                            // mMediaPlayer set and only fetch.
                            if (mMediaPlayer == null && !isfileexists) {
                                System.out.println("json called from onpost");
                                stopMediaPlayer();
                                startMediaPlayer(index, false, false);
                            }
                            // Moves to the next position and repeats, so after file 2 the next
                            // call uses position 3. playingAllAudio stops creating tasks once
                            // index passes indexLast.
                            ++index;
                            System.out.println("json index in on post " + index);
                            playingAllAudio(index, false, false);
                        }
                    } else {
                        dismissProgress();
                        showEdge(false);
                        // Single verse: swipe-back is off while it plays. On completion the player
                        // is released, the adapter rebuilt to refresh icons, isPause flipped back,
                        // tempIndex cleared and swipe-back turned on again.
                        mediaPlayer = MediaPlayerUtils.playFile(context, file, mp -> {
                            releaseMediaPlayer(mp);

                            adapter = new VersesAdapter(false);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            listView.setSelection(indexforselection);
                            // set previous Position
                            isPause = !isPause;
                            tempIndex = -1;
                            stopPlaying();
                            showEdge(true);
                        });
                    }
                }
            }
        }
    }

    /**
     * Plays the verse of row position from the per-verse reciter folder, or downloads it first.
     * Any running download is cancelled before a new one starts, so at most one single-verse
     * download is active; with no network the bar is hidden and a toast shown.
     */
    private void playingAudio(final int position, boolean isProgressShowing, final ImageView playView, boolean isTransltion) {

        String prevFolder = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
        String fileName = com.melvolio.quran.necessary.Utils.getThreeDigits(position + 1) + ".mp3";
        // The URL is the reciter base, then the sura folder, then the file name.
        String url = com.melvolio.quran.necessary.Constants.RECITER_URL + prevFolder + fileName;
        File file = Downloader.getFile(prevFolder, fileName, isTransltion, com.melvolio.quran.necessary.Constants.RECITER_FOLDER);
        Log.e("tarikul  Downloader", "suraID=  " + prevFolder + "  fileName= " + fileName);
        if (file != null && file.exists() && file.isFile()) {
            Log.v("today", "ret file exist kore");
            showEdge(false);
            mediaPlayer = MediaPlayerUtils.playFile(context, file, mp -> {
                releaseMediaPlayer(mp);
                adapter = new VersesAdapter(false);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listView.setSelection(indexforselection);
                // set previous Position
                isPause = !isPause;
                tempIndex = -1;
                stopPlaying();
                showEdge(true);
            });
        } else {
            Log.v("today", "ret file exist kore na");
            if (this.dp != null) {
                this.dp.cancel(true); // cancels the background download
                this.dp = null;
                stopPlaying();
            }
            if (com.melvolio.quran.necessary.Utils.isNetworkAvailable(context)) {
                // isAll false makes onPostExecute play this file once instead of continuing a
                // range.
                dp = new DownloadFileAndPlay(prevFolder, fileName, url, isProgressShowing, false, playView, isTransltion, false);
                Log.e("Download", "suraID=" + prevFolder + "  fileName= " + fileName + " url=" + url);
                dp.execute();
            } else {
                view_play_verses.setVisibility(View.GONE);
                com.melvolio.quran.necessary.Utils.showToast("No internet", context);
            }
        }
    }


    /**
     * Stops the translated popup if it is playing, otherwise the untranslated one, hiding its view
     * and clearing isPopupActivityOpen.
     */
    private void stopMoreMediaPlayer() {
        if (PopupActivityMethod.mediaPlayer != null && PopupActivityMethod.mediaPlayer.isPlaying()) {
            PopupActivityMethod.popUpView.setVisibility(View.GONE);
            PopupActivityMethod.mediaPlayer.stop();
            Constants.isPopupActivityOpen = false;
        } else if (PopupActivityMethodWithoutTranslation.mediaPlayer != null && PopupActivityMethodWithoutTranslation.mediaPlayer.isPlaying()) {
            PopupActivityMethodWithoutTranslation.popUpViewWithoutTranslation.setVisibility(View.GONE);
            PopupActivityMethodWithoutTranslation.mediaPlayer.stop();
            Constants.isPopupActivityOpen = false;
        }
    }

    /**
     * Each press handles the first match in this order: close the drawer, close the fab menu, stop
     * range playback, stop the translated popup, stop the untranslated popup. Only when none
     * applies does the screen stop all audio, cancel downloads and finish; swipe-back is turned on
     * again after each stop.
     */
    @Override
    public void onBackPressed() {
        if (Constants.ADD_SHOW_OR_NOT) {
            com.utils.Constants.WILL_SHOW_AD = true;
            com.melvolio.quran.necessary.Utils.initializeAdMob1(this);
            Constants.ADD_SHOW_OR_NOT = false;
        }
        if (isDrawerOpen()) {
            mDrawerLayout.closeDrawer(leftDrawer);
        } else if (fabMenu != null && fabMenu.isOpened()) {
            fabMenu.close(true);
        } else if (Constants.isEnableAllplay) {

            view_play_verses.setVisibility(View.GONE);
            if (Constants.isBanglaFontSupported) {
                Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
            } else {
                Constants.menuNameOne = "Play verse by verse";
            }
            dismissProgress();
            isAllPause = !isAllPause;
            stopPlaying();
            stopPlayingAll();
            stopMediaPlayer();
            Constants.isEnableAllplay = false;
            showEdge(true);
        } else if (PopupActivityMethod.mediaPlayer != null && PopupActivityMethod.mediaPlayer.isPlaying()) {
            PopupActivityMethod.popUpView.setVisibility(View.GONE);
            PopupActivityMethod.mediaPlayer.stop();
            Constants.isPopupActivityOpen = false;
            showEdge(true);
        } else if (PopupActivityMethodWithoutTranslation.mediaPlayer != null && PopupActivityMethodWithoutTranslation.mediaPlayer.isPlaying()) {
            PopupActivityMethodWithoutTranslation.popUpViewWithoutTranslation.setVisibility(View.GONE);
            PopupActivityMethodWithoutTranslation.mediaPlayer.stop();
            Constants.isPopupActivityOpen = false;
            showEdge(true);
        } else {
            Log.i("DREG", "Back Pressed");
            stopPlaying();
            stopPlayingAll();
            if (dp != null) {
                dp.cancel(true); // cancels the background download
            }
            finish();
            if (!Constants.isDownloadadCalled) {
                try {
                    if (com.melvolio.quran.necessary.Utils.iAd != null) {
                        com.melvolio.quran.necessary.Utils.iAd.show(activity);
                        com.melvolio.quran.necessary.Utils.iAd = null;
                        com.melvolio.quran.necessary.Utils.loadAdvertisement(this);
                        Constants.isDownloadadCalled = true;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            // Labels and flags are reset after finish so the next screen starts with range
            // playback off.
            if (Constants.isBanglaFontSupported) {
                Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
            } else {
                Constants.menuNameOne = "Play verse by verse";
            }
            dismissProgress();
            isAllPause = !isAllPause;
            stopPlaying();
            stopPlayingAll();
            stopMediaPlayer();
            Constants.isEnableAllplay = false;
        }
    }

    /**
     * Returns false when either drawer view is null.
     */
    private boolean isDrawerOpen() {
        return mDrawerLayout != null && leftDrawer != null && mDrawerLayout.isDrawerOpen(leftDrawer);
    }

    /**
     * Request code 0 comes from prepareAudio. When write and read are both granted, isPause flips
     * and the saved arguments resume playingAudio; on denial nothing plays and isPause stays true.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 0:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("today", "allow kora hoise");
                    isPause = !isPause;
                    playingAudio(positionN, isProgressShowingN, playViewN, isTransltionN);
                } else {
                    Log.v("today", "deny kora hoise");
                }
                break;

        }
    }

    /**
     * Saves the arguments, then plays at once if both storage permissions are held; otherwise it
     * requests them and the result callback continues.
     */
    private void prepareAudio(final int position, boolean isProgressShowing, final ImageView playView, boolean isTransltion) {

        this.positionN = position;
        this.isProgressShowingN = isProgressShowing;
        this.playViewN = playView;
        this.isTransltionN = isTransltion;

        int permissionCheckRead = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheckWrite = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheckRead == PackageManager.PERMISSION_GRANTED && permissionCheckWrite==PackageManager.PERMISSION_GRANTED) {

            isPause = !isPause;
            playingAudio(position, isProgressShowing, playView, isTransltion);

        } else {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                    0);
        }
    }

    /**
     * Stops everything when the screen leaves the foreground. After either branch the flag is
     * forced true, so stopVerseByVersePlaying, which acts only when the flag is set, hides the bar
     * and clears it again. Finally the scroll position is saved per sura for setListViewPosition.
     */
    @Override
    public void onPause() {
        super.onPause();
        System.out.println("verseslist activity called");
        something();
        stopMediaPlayer();
        stopBismillahMediaPlayer();
        releaseMediaPlayer(bismillahMediaPlayer);
        if (Constants.isEnableAllplay) {

            if (Constants.isBanglaFontSupported) {
                Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
            } else {
                Constants.menuNameOne = "Play verse by verse";
            }
            dismissProgress();
            isAllPause = !isAllPause;
            stopPlaying();
            stopPlayingAll();
            stopMediaPlayer();
            Constants.isEnableAllplay = false;
        } else {
            Constants.menuNameOne = Constants.localizedString.getPause();
            dismissProgress();
            isAllPause = !isAllPause;
            stopPlaying();
            stopPlayingAll();
            // Outside range playback, index returns to 1.
            index = 1;
            isProgressShowing1 = true;
            Constants.isEnableAllplay = false;
        }

        Constants.isEnableAllplay = true;
        stopVerseByVersePlaying();
        stopBismillahMediaPlayer();
        // remember the list scroll position for this sura
        index = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        // The top is the first child's offset below the padding: with no top padding, a row
        // scrolled 40 px off the top gives -40, which setSelectionFromTop restores exactly.
        int top = (v == null) ? 0 : v.getTop() - listView.getPaddingTop();
        com.melvolio.quran.necessary.Utils.putInt(context, suraId + "POSLISTVIEW", index);
        com.melvolio.quran.necessary.Utils.putInt(context, suraId + "POSLISTVIEWTOP", top);
        listView.setSelectionFromTop(index, top);

    }

    /**
     * Plays the verse file numbered by indexStart from the per-verse folder, if it is within
     * indexLast and already on disk. The file is opened on a background thread; on API 11 and
     * later, starting the player and attaching listeners move to the main thread. On completion it
     * advances indexStart, wraps to indexRepeat when repeat is on, and calls itself with isown
     * true for the next verse.
     */
    private void startMediaPlayer(final int indexxx, final boolean isTranslation, final boolean isown) {

        // currntPlayingIndex starts from index, the position counter, rather than from indexStart.
        currntPlayingIndex = index;

        if (Build.VERSION.SDK_INT >= 11) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    Log.v("MusicTest", "Creating MediaPlayer");
                    boolean _isTranslation = false;
                    String prevFolder = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
                    String fileName1 = com.melvolio.quran.necessary.Utils.getThreeDigits(indexStart) + ".mp3";
                    File file = Downloader.getFile(prevFolder, fileName1, _isTranslation, com.melvolio.quran.necessary.Constants.RECITER_FOLDER);
                    System.out.println("json index in media " + indexStart);
                    if (indexStart <= indexLast) {
                        System.out.println("json one");
                        if (file.exists() && file.isFile()) {
                            System.out.println("json two");
                            System.out.println("json own value " + isown);
                            System.out.println("json file name size " + fileNameList.size());
                            // Guard against a second player: without isown, a call proceeds only
                            // while fileNameList is empty.
                            if (fileNameList.size() == 0 || isown) {
                                System.out.println("json three");
                                fileNameList.add("A");

                                // MediaPlayer.create returns null when the file cannot be opened;
                                // the exception this causes in the try below hides the player bar.
                                final MediaPlayer mMediaPlayer1 = MediaPlayer.create(VersesListActivity2.this, Uri.parse(file.getAbsolutePath()));
                                // Started, shown and kept on the main thread, which owns the
                                // views and the player bar's buttons.
                                runOnUiThread(() -> {
                                    try {
                                        showPlayerLayout();
                                        mMediaPlayer1.setVolume(100.0f, 100.0f);
                                        Log.v("MusicTest", "Starting MediaPlayer");
                                        mMediaPlayer1.start();

                                        showEdge(false);

                                        mMediaPlayer1.setOnCompletionListener(mp -> {
                                            releaseMediaPlayer(mp);
                                            isaudiocomplete = true;
                                            currntPlayingIndex++;
                                            indexStart++;
                                            System.out.println("json index start in media " + indexStart);
                                            // Past the range end, repeat wraps to the range start;
                                            // without repeat the flag is cleared. For range 3–5
                                            // without repeat, after verse 5 indexStart is 6, the
                                            // next call finds 6 > indexLast and plays nothing, and
                                            // 6 > END_AUDIO ends playback below.
                                            if (indexStart > indexLast) {
                                                if (bolRepeat) {
                                                    indexStart = indexRepeat;
                                                } else {
                                                    Constants.isEnableAllplay = false;
                                                }
                                            }
                                            System.out.println("json called from own ");
                                            startMediaPlayer(currntPlayingIndex, false, true);
                                            // The flag is set true first because
                                            // stopVerseByVersePlaying tears down only while it is
                                            // set.
                                            if (indexStart > Constants.END_AUDIO) {
                                                Constants.isEnableAllplay = true;
                                                stopVerseByVersePlaying();
                                                showEdge(true);
                                            }
                                        });
                                    } catch (Exception e) {
                                        hidePlayerLayout();
                                    }
                                    // Assigned on the main thread after the start attempt, so stop
                                    // and the bar buttons see the current player.
                                    mMediaPlayer = mMediaPlayer1;
                                });
                            }
                        }
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // Same logic without a main-thread hop; here the end test compares with the verse
            // count instead of END_AUDIO.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    Log.v("MusicTest", "Creating MediaPlayer");
                    boolean _isTranslation = false;
                    String prevFolder = com.melvolio.quran.necessary.Utils.getThreeDigits(suraId);
                    String fileName1 = com.melvolio.quran.necessary.Utils.getThreeDigits(indexStart) + ".mp3";
                    File file = Downloader.getFile(prevFolder, fileName1, _isTranslation, com.melvolio.quran.necessary.Constants.RECITER_FOLDER);
                    System.out.println("json index in media " + indexStart);
                    if (indexStart <= indexLast) {
                        System.out.println("json one");
                        if (file.exists() && file.isFile()) {
                            System.out.println("json two");
                            System.out.println("json own value " + isown);
                            System.out.println("json file name size " + fileNameList.size());
                            if (fileNameList.size() == 0 || isown) {
                                System.out.println("json three");
                                fileNameList.add("A");

                                MediaPlayer mMediaPlayer1 = null;
                                mMediaPlayer1 = MediaPlayer.create(VersesListActivity2.this, Uri.parse(file.getAbsolutePath()));
                                try {
                                    showPlayerLayout();
                                    mMediaPlayer1.setVolume(100.0f, 100.0f);
                                    Log.v("MusicTest", "Starting MediaPlayer");
                                    mMediaPlayer1.start();
                                    showEdge(false);
                                    mMediaPlayer1.setOnCompletionListener(mp -> {
                                        releaseMediaPlayer(mp);
                                        isaudiocomplete = true;
                                        currntPlayingIndex++;
                                        indexStart++;
                                        System.out.println("json index start in media " + indexStart);
                                        if (indexStart > indexLast) {
                                            if (bolRepeat) {
                                                indexStart = indexRepeat;
                                            } else {
                                                Constants.isEnableAllplay = false;
                                            }
                                        }
                                        System.out.println("json called from own ");
                                        startMediaPlayer(currntPlayingIndex, false, true);
                                        if (indexStart > versesItems.size()) {
                                            Constants.isEnableAllplay = true;
                                            stopVerseByVersePlaying();
                                            showEdge(true);
                                        }

                                    });
                                } catch (Exception e) {
                                    hidePlayerLayout();
                                }
                                mMediaPlayer = mMediaPlayer1;

                            }
                        }
                    }
                    return null;
                }
            }.execute();

        }

    }

    private void showPlayerLayout() {
        view_play_verses.setVisibility(View.VISIBLE);
    }

    private void hidePlayerLayout() {
        view_play_verses.setVisibility(View.GONE);

    }

    /**
     * Stop, reset and release in that order, each step swallowing errors, then drop the reference
     * so the bar's play button and startMediaPlayer see no player.
     */
    private void stopMediaPlayer() {
        Log.v("MusicTest", "Stopping MediaPlayer");
        if (mMediaPlayer != null) {
            stopMediaPlayer(mMediaPlayer);
            resetMediaPlayer(mMediaPlayer);
            releaseMediaPlayer(mMediaPlayer);
            mMediaPlayer = null;
        }
    }

    /**
     * Reciter picker opened from the menu. The four boxes act as a single choice: each click
     * checks its own box and clears the other three, so a tapped box stays checked. The current
     * choice is preselected, with maherCheckbox as the fallback. OK saves the choice and sets the
     * per-verse and whole-sura folder and URL globals, then refreshes the list so the cached-file
     * icons follow the new reciter.
     */
    public void reciterChoiceDialogMenu(final Context context) {
        final CheckBox rahmanCheckbox;
        final CheckBox misharCheckbox;
        final CheckBox jaberCheckbox;
        final CheckBox maherCheckbox;
        final Button okButton;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quran_layout_reciter_choice_2);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvChangeKri = (TextView) dialog.findViewById(R.id.tvChangeKari);
        tvChangeKri.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        tvChangeKri.setText(Constants.localizedString.getChangeReciter());
        jaberCheckbox = (CheckBox) dialog.findViewById(R.id.jaberCheckbox);
        jaberCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        jaberCheckbox.setText(BanglaHandler.formatToDisplay(getResources().getString(R.string.qari_jaber)));
        rahmanCheckbox = (CheckBox) dialog.findViewById(R.id.rahmanCheckbox);
        rahmanCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        rahmanCheckbox.setText(BanglaHandler.formatToDisplay(getResources().getString(R.string.qari_sudais)));
        maherCheckbox = (CheckBox) dialog.findViewById(R.id.maherCheckbox);
        maherCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        maherCheckbox.setText(BanglaHandler.formatToDisplay(getResources().getString(R.string.qari_muaikili)));
        misharCheckbox = (CheckBox) dialog.findViewById(R.id.misharCheckbox);
        misharCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        misharCheckbox.setText(BanglaHandler.formatToDisplay(getResources().getString(R.string.qari_mishary_rashid_alafasy)));
        okButton = (Button) dialog.findViewById(R.id.buttonok);
        okButton.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        okButton.setText(Constants.localizedString.getOk());

        // The stored value is compared without regard to case.
        if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterJaber)) {
            jaberCheckbox.setChecked(true);

        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterRahman)) {
            rahmanCheckbox.setChecked(true);

        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterMaher)) {
            maherCheckbox.setChecked(true);

        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterMishar)) {
            misharCheckbox.setChecked(true);

        } else {
            maherCheckbox.setChecked(true);
        }

        jaberCheckbox.setOnClickListener(v -> {
            jaberCheckbox.setChecked(true);
            maherCheckbox.setChecked(false);
            rahmanCheckbox.setChecked(false);
            misharCheckbox.setChecked(false);
        });

        rahmanCheckbox.setOnClickListener(v -> {
            rahmanCheckbox.setChecked(true);
            maherCheckbox.setChecked(false);
            jaberCheckbox.setChecked(false);
            misharCheckbox.setChecked(false);
        });

        maherCheckbox.setOnClickListener(v -> {
            maherCheckbox.setChecked(true);
            jaberCheckbox.setChecked(false);
            rahmanCheckbox.setChecked(false);
            misharCheckbox.setChecked(false);
        });

        misharCheckbox.setOnClickListener(v -> {
            misharCheckbox.setChecked(true);
            maherCheckbox.setChecked(false);
            jaberCheckbox.setChecked(false);
            rahmanCheckbox.setChecked(false);
        });

        okButton.setOnClickListener(v -> {
            if (jaberCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterJaber);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "JABER/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/jaber/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "JABER_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/jaber/sura/";

            } else if (rahmanCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterRahman);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "RAHMAN/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/sudais/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "RAHMAN_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/sudais/sura/";

            } else if (maherCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterMaher);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "MAHER/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/maher/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "MAHER_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/maher/sura/";

            } else if (misharCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterMishar);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "MISHAR/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/alafasy/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "MISHAR_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/alafasy/sura/";
            }

            dialog.dismiss();
            adapter.notifyDataSetChanged();
        });
        dialog.show();

    }

    /**
     * Same picker, opened before range playback; OK saves the choice and then opens NumberDialog.
     */
    public void reciterChoiceDialog(final Context context) {
        final CheckBox rahmanCheckbox;
        final CheckBox misharCheckbox;
        final CheckBox jaberCheckbox;
        final CheckBox maherCheckbox;
        final Button okButton;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quran_layout_reciter_choice_2);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvChangeKri = (TextView) dialog.findViewById(R.id.tvChangeKari);
        tvChangeKri.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        tvChangeKri.setText(Constants.localizedString.getChangeReciter());
        jaberCheckbox = (CheckBox) dialog.findViewById(R.id.jaberCheckbox);
        jaberCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        jaberCheckbox.setText(BanglaHandler.formatToDisplay(getResources().getString(R.string.qari_jaber)));
        rahmanCheckbox = (CheckBox) dialog.findViewById(R.id.rahmanCheckbox);
        rahmanCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        rahmanCheckbox.setText(BanglaHandler.formatToDisplay(getResources().getString(R.string.qari_sudais)));
        maherCheckbox = (CheckBox) dialog.findViewById(R.id.maherCheckbox);
        maherCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        maherCheckbox.setText(BanglaHandler.formatToDisplay(getResources().getString(R.string.qari_muaikili)));
        misharCheckbox = (CheckBox) dialog.findViewById(R.id.misharCheckbox);
        misharCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        misharCheckbox.setText(BanglaHandler.formatToDisplay(getResources().getString(R.string.qari_mishary_rashid_alafasy)));
        okButton = (Button) dialog.findViewById(R.id.buttonok);
        okButton.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        okButton.setText(Constants.localizedString.getOk());

        if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterJaber)) {
            jaberCheckbox.setChecked(true);

        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterRahman)) {
            rahmanCheckbox.setChecked(true);

        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterMaher)) {
            maherCheckbox.setChecked(true);

        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterMishar)) {
            misharCheckbox.setChecked(true);

        } else {
            maherCheckbox.setChecked(true);
        }

        jaberCheckbox.setOnClickListener(v -> {
            jaberCheckbox.setChecked(true);
            maherCheckbox.setChecked(false);
            rahmanCheckbox.setChecked(false);
            misharCheckbox.setChecked(false);
        });

        rahmanCheckbox.setOnClickListener(v -> {
            rahmanCheckbox.setChecked(true);
            maherCheckbox.setChecked(false);
            jaberCheckbox.setChecked(false);
            misharCheckbox.setChecked(false);
        });

        maherCheckbox.setOnClickListener(v -> {
            maherCheckbox.setChecked(true);
            jaberCheckbox.setChecked(false);
            rahmanCheckbox.setChecked(false);
            misharCheckbox.setChecked(false);
        });

        misharCheckbox.setOnClickListener(v -> {
            misharCheckbox.setChecked(true);
            maherCheckbox.setChecked(false);
            jaberCheckbox.setChecked(false);
            rahmanCheckbox.setChecked(false);
        });

        okButton.setOnClickListener(v -> {
            if (jaberCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterJaber);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "JABER/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/jaber/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "JABER_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/jaber/sura/";

            } else if (rahmanCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterRahman);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "RAHMAN/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/sudais/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "RAHMAN_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/sudais/sura/";

            } else if (maherCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterMaher);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "MAHER/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/maher/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "MAHER_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/maher/sura/";

            } else if (misharCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterMishar);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "MISHAR/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/alafasy/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "MISHAR_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/alafasy/sura/";
            }

            dialog.dismiss();
            NumberDialog();

        });

        dialog.show();

    }

    /**
     * Same picker, opened before whole-sura playback without translation, but with checked-change
     * listeners. Checking a box clears the others, while unchecking the selected box leaves none
     * checked, and OK then saves nothing. OK then starts playingAllAudioWithoutTranslation with
     * the passed arguments.
     */
    public void reciterChoiceDialogForTranslation(final Context context, final int position, final boolean isProgressShowing, final boolean translation) {
        final CheckBox rahmanCheckbox;
        final CheckBox misharCheckbox;
        final CheckBox jaberCheckbox;
        final CheckBox maherCheckbox;
        final Button okButton;

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quran_layout_reciter_choice_2);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvChangeKri = (TextView) dialog.findViewById(R.id.tvChangeKari);
        tvChangeKri.setText(Constants.localizedString.getChangeReciter());
        jaberCheckbox = (CheckBox) dialog.findViewById(R.id.jaberCheckbox);
        rahmanCheckbox = (CheckBox) dialog.findViewById(R.id.rahmanCheckbox);
        maherCheckbox = (CheckBox) dialog.findViewById(R.id.maherCheckbox);
        misharCheckbox = (CheckBox) dialog.findViewById(R.id.misharCheckbox);
        okButton = (Button) dialog.findViewById(R.id.buttonok);
        // No typeface is applied in this variant.
        okButton.setText(Constants.localizedString.getOk());

        if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterJaber)) {
            jaberCheckbox.setChecked(true);
        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterRahman)) {
            rahmanCheckbox.setChecked(true);
        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterMaher)) {
            maherCheckbox.setChecked(true);
        } else if (com.melvolio.quran.necessary.Utils.getReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER).equalsIgnoreCase(com.melvolio.quran.necessary.Constants.reciterMishar)) {
            misharCheckbox.setChecked(true);

        } else {
            maherCheckbox.setChecked(true);
        }

        jaberCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                maherCheckbox.setChecked(false);
                rahmanCheckbox.setChecked(false);
                misharCheckbox.setChecked(false);
            }
        });

        rahmanCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                maherCheckbox.setChecked(false);
                jaberCheckbox.setChecked(false);
                misharCheckbox.setChecked(false);
            }
        });

        maherCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                jaberCheckbox.setChecked(false);
                rahmanCheckbox.setChecked(false);
                misharCheckbox.setChecked(false);
            }
        });

        misharCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                maherCheckbox.setChecked(false);
                jaberCheckbox.setChecked(false);
                rahmanCheckbox.setChecked(false);
            }
        });

        okButton.setOnClickListener(v -> {
            if (jaberCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterJaber);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "JABER/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/jaber/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "JABER_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/jaber/sura/";

            } else if (rahmanCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterRahman);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "RAHMAN/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/sudais/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "RAHMAN_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/sudais/sura/";

            } else if (maherCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterMaher);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "MAHER/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/maher/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "MAHER_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/maher/sura/";

            } else if (misharCheckbox.isChecked()) {
                com.melvolio.quran.necessary.Utils.putReciterValue(context, com.melvolio.quran.necessary.Constants.KEY_RECITER, com.melvolio.quran.necessary.Constants.reciterMishar);
                com.melvolio.quran.necessary.Constants.RECITER_FOLDER = "MISHAR/";
                com.melvolio.quran.necessary.Constants.RECITER_URL = "http://cdn.audio-host.example/quran-audio/reciters/alafasy/ayat/";

                com.melvolio.quran.necessary.Constants.RECITER_FOLDER_without_translation = "MISHAR_without_translation/";
                com.melvolio.quran.necessary.Constants.RECITER_URL_without_translation = "http://cdn.audio-host.example/quran-audio/reciters/alafasy/sura/";
            }

            dialog.dismiss();
            playingAllAudioWithoutTranslation(position, isProgressShowing);

        });

        dialog.show();
    }

    /**
     * Range dialog for verse-by-verse playback. Both popup players are stopped first, the
     * Bismillah and repeat checkboxes load their stored values, and the To field is prefilled with
     * the verse count. OK validates the range, stores the checkbox states and starts playback,
     * after the Bismillah clip when it is requested.
     */
    private void NumberDialog() {
        try {
            PopupActivityMethod.stopPlaying();
        } catch (Exception e) {

        }
        try {
            PopupActivityMethodWithoutTranslation.stopPlaying();
        } catch (Exception ef) {

        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.quran_number_dialog_2);
        dialog.setTitle("Select range");

        bollBismillah = com.melvolio.quran.necessary.Utils.getheckBoolValue(context, "check_bismillah");
        bolRepeat = com.melvolio.quran.necessary.Utils.getheckBoolValue(context, "check_repeat");

        TextView tvFrom = (TextView) dialog.findViewById(R.id.tv_from);
        TextView tvTo = (TextView) dialog.findViewById(R.id.tv_to);
        tvFrom.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        tvTo.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        tvFrom.setText(BanglaHandler.formatToDisplay(Constants.localizedString.getFrom()));
        tvTo.setText(BanglaHandler.formatToDisplay(Constants.localizedString.getTo()));

        final EditText fromEditText = (EditText) dialog.findViewById(R.id.edittext);
        final EditText toEditText = (EditText) dialog.findViewById(R.id.edittext_to);
        playBismillahCheckbox = (CheckBox) dialog.findViewById(R.id.check_bismillah);
        repeatCheckbox = (CheckBox) dialog.findViewById(R.id.check_repeat);

        // Sura 1 does not show the Bismillah option here; sura 9 also hides and unchecks it below.
        if (suraId == 1) {
            playBismillahCheckbox.setVisibility(View.GONE);
        } else {
            playBismillahCheckbox.setVisibility(View.VISIBLE);
        }

        playBismillahCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        repeatCheckbox.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        playBismillahCheckbox.setText(Constants.localizedString.getPlayWithBismillah());
        repeatCheckbox.setText(Constants.localizedString.getRepeatVerses());

        playBismillahCheckbox.setChecked(bollBismillah);
        repeatCheckbox.setChecked(bolRepeat);


        Button button = (Button) dialog.findViewById(R.id.button);

        // to remove bismillah checkbox for Surah 9
        if (suraId == 9) {
            playBismillahCheckbox.setChecked(false);
            playBismillahCheckbox.setVisibility(View.GONE);
        }

        button.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        button.setText(BanglaHandler.formatToDisplay(Constants.localizedString.getOk()));


        toEditText.setText(String.valueOf(versesItems.size()));

        button.setOnClickListener(view -> {
            String fromValue = fromEditText.getText().toString();
            String ToValue = toEditText.getText().toString();

            // If either field is empty, a toast is shown and the dialog stays open.
            if (TextUtils.isEmpty(fromValue) || TextUtils.isEmpty(ToValue)) {
                com.melvolio.quran.necessary.Utils.showToast("Fill input", context);
                return;
            }

            index = indexStart = Integer.parseInt(fromValue);
            index -= 1;

            bollBismillah = playBismillahCheckbox.isChecked();
            bolRepeat = repeatCheckbox.isChecked();
            indexLast = Integer.parseInt(ToValue);

            if (fromValue != null && ToValue != null) {
                // Rejects an end past the verse count first, then a start after the end. With 7
                // verses, 2–9 gives Limit exceded and 5–3 gives Invalid range.
                if (Integer.parseInt(ToValue) > versesItems.size()) {
                    com.melvolio.quran.necessary.Utils.showToast("Limit exceded", context);
                } else if (indexStart > indexLast) {
                    com.melvolio.quran.necessary.Utils.showToast("Invalid range", context);
                } else {
                    // Accepted range, for example 3–7: indexStart and indexRepeat become 3, index
                    // becomes 2 (never below 0), and indexLast and END_AUDIO become 7.
                    index = indexStart = indexRepeat = Integer.parseInt(fromValue);
                    index -= 1;
                    if (index < 0) {
                        index = 0;
                    }
                    Constants.END_AUDIO = indexLast = Integer.parseInt(ToValue);
                    dialog.dismiss();


                    com.melvolio.quran.necessary.Utils.putCheckBoolValue(context, "check_bismillah", bollBismillah);
                    com.melvolio.quran.necessary.Utils.putCheckBoolValue(context, "check_repeat", bolRepeat);

                    // The Bismillah clip plays first when checked and HomeSuraListActivity.suraId
                    // is not 1; its completion handler runs the same start steps as the else
                    // branch.
                    if (bollBismillah && ((HomeSuraListActivity.suraId != 1))) {
                        System.out.println("json check quran_bismillah " + bollBismillah);
                        Constants.isEnableAllplay = true;
                        MediaPlayer bismillahMediaPlayer = MediaPlayer.create(this, R.raw.bismillah);
                        try {
                            bismillahMediaPlayer.setVolume(100, 100);
                            bismillahMediaPlayer.setLooping(false);
                            view_play_verses.setVisibility(View.VISIBLE);
                            bismillahMediaPlayer.start();
                            showEdge(false);
                            popupMethod();
                            bismillahMediaPlayer.setOnCompletionListener(mp -> {
                                showEdge(true);
                                releaseMediaPlayer(mp);
                                Constants.menuNameOne = Constants.localizedString.getPause();
                                dismissProgress();
                                isAllPause = !isAllPause;
                                stopMediaPlayer();
                                stopPlaying();
                                stopPlayingAll();
                                isProgressShowing1 = true;
                                // Clearing fileNameList lets the first startMediaPlayer call
                                // through its guard.
                                fileNameList.clear();
                                isaudiocomplete = true;
                                Constants.isEnableAllplay = true;
                                playingAllAudio(index, isProgressShowing1, false);
                                Constants.mediaPlayerstarted = false;
                            });
                        } catch (Exception e) {

                        }

                        // Kept in the field so stopBismillahMediaPlayer, onPause and the stop
                        // button can end it.
                        this.bismillahMediaPlayer = bismillahMediaPlayer;
                    } else {
                        // popupMethod wires the player bar before any verse starts.
                        popupMethod();
                        Constants.menuNameOne = Constants.localizedString.getPause();
                        dismissProgress();
                        isAllPause = !isAllPause;
                        stopMediaPlayer();
                        stopPlaying();
                        stopPlayingAll();
                        isProgressShowing1 = true;
                        fileNameList.clear();
                        isaudiocomplete = true;
                        Constants.isEnableAllplay = true;
                        playingAllAudio(index, isProgressShowing1, false);
                        Constants.mediaPlayerstarted = false;
                    }
                }
            } else {
                com.melvolio.quran.necessary.Utils.showToast("Fill input", context);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key cancels the dialog and stops range playback; returning false lets
                // the dialog's own back handling run as well.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if (Constants.isBanglaFontSupported) {
                        Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse();
                    } else {
                        Constants.menuNameOne = "Play verse by verse";
                    }
                    dismissProgress();
                    isAllPause = !isAllPause;
                    stopPlaying();
                    stopPlayingAll();
                    stopMediaPlayer();
                    Constants.isEnableAllplay = false;
                }
                return false;
            }
        });

        dialog.show();
    }

    /**
     * Timer whose tick refreshes the list during range playback; onFinish does nothing.
     */
    public class MalibuCountDownTimer extends CountDownTimer {
        MalibuCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // refresh the list highlight after a verse finished playing
            if (isaudiocomplete) {
                isaudiocomplete = false;
                adapter = new VersesAdapter(false);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // indexStart is 1-based and already advanced to the verse now playing, so row
                // indexStart - 1 is highlighted; verse 4 gives row 3.
                indexforselection = indexStart - 1;

                listView.setSelection(indexforselection);
            }
        }
    }

    /**
     * Shows the player bar and attaches its buttons to mMediaPlayer and the range counters. Each
     * call replaces the listeners set by an earlier range.
     */
    private void popupMethod() {
        view_play_verses.setVisibility(View.VISIBLE);
        ivPlay.setImageResource(R.mipmap.quran_ic_pause);
        ivPlay.setOnClickListener(v -> {
            try {
                // If mMediaPlayer is null, start() throws and the catch shows a toast.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    ivPlay.setImageResource(R.mipmap.quran_ic_play);
                    mMediaPlayer.pause();
                } else {
                    mMediaPlayer.start();
                    ivPlay.setImageResource(R.mipmap.quran_ic_pause);
                }
            } catch (Exception e) {
                Toast.makeText(context, "No audio found...", Toast.LENGTH_SHORT).show();
            }
        });

        ivStop.setOnClickListener(v -> {
            // The flag is forced true so stopVerseByVersePlaying tears down even when the range
            // has already cleared it.
            Constants.isEnableAllplay = true;
            stopVerseByVersePlaying();
            stopBismillahMediaPlayer();
            showEdge(true);
        });

        ivBackward.setOnClickListener(v -> {
            // Steps back one verse only while above verse 1. Going below the range start wraps
            // there when repeat is on; otherwise the flag is cleared.
            if (indexStart > 1) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    ivPlay.setImageResource(R.mipmap.quran_ic_play);
                    mMediaPlayer.stop();
                }
                isaudiocomplete = true;
                currntPlayingIndex--;
                indexStart--;
                System.out.println("json index start in media " + indexStart);
                if (indexStart < indexRepeat) {
                    if (bolRepeat) {
                        indexStart = indexRepeat;
                    } else {
                        Constants.isEnableAllplay = false;
                    }
                }
                System.out.println("json called from own ");
                startMediaPlayer(currntPlayingIndex, false, true);
                ivPlay.setImageResource(R.mipmap.quran_ic_pause);
            }
        });

        ivForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping forward also ends a Bismillah clip that is still playing.
                stopBismillahMediaPlayer();
                // Moves forward only while indexStart is below END_AUDIO, so at verse 7 of a 3–7
                // range it does nothing.
                if (indexStart < Constants.END_AUDIO) {
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        ivPlay.setImageResource(R.mipmap.quran_ic_play);
                        mMediaPlayer.stop();
                    }
                    isaudiocomplete = true;
                    currntPlayingIndex++;
                    indexStart++;
                    System.out.println("json index start in media " + indexStart);
                    if (indexStart > indexLast) {
                        if (bolRepeat) {
                            indexStart = indexRepeat;
                        } else {
                            Constants.isEnableAllplay = false;
                        }
                    }
                    System.out.println("json called from own ");
                    startMediaPlayer(currntPlayingIndex, false, true);
                    ivPlay.setImageResource(R.mipmap.quran_ic_pause);
                }
            }
        });
    }

    /**
     * Ends the clip only while it is playing, then drops the reference.
     */
    private void stopBismillahMediaPlayer() {
        try {
            if (bismillahMediaPlayer != null) {
                if (bismillahMediaPlayer.isPlaying()) {
                    bismillahMediaPlayer.stop();
                    bismillahMediaPlayer.reset();
                    releaseMediaPlayer(bismillahMediaPlayer);
                    bismillahMediaPlayer = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts DetailsActivity with string extras. ayat_position is the 1-based row, because
     * position + 1 is added before the empty string is appended, so row 4 gives "5".
     */
    private void ayahDetails(String verseId, int position, String bn_detail) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("suraId", suraId + "");
        intent.putExtra("ayat", verseId);
        intent.putExtra("ayat_position", position + 1 + "");

        intent.putExtra("sura", versesItems.get(position).getArabic_content());
        intent.putExtra("suraMeaning", bn_detail);
        startActivity(intent);
    }

    /**
     * Release resources associated with a MediaPlayer object
     */

    private void releaseMediaPlayer(MediaPlayer mp) {
        // Each helper ignores null and swallows exceptions, so a call on an already released
        // player does not throw.
        if (mp != null) {
            try {
                mp.release();
            } catch (Exception e) {
            }
        }
    }

    private void stopMediaPlayer(MediaPlayer mp) {
        if (mp != null) {
            try {
                mp.stop();
            } catch (Exception e) {
            }
        }
    }

    private void resetMediaPlayer(MediaPlayer mp) {
        if (mp != null) {
            try {
                mp.reset();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Converts a 1-based verse number to a row and shares it only for action_share; numbers below
     * 1 are ignored.
     */
    private void actionShare(int verses_id, String action) {
        int index = verses_id - 1;
        if (index >= 0) {
            if (!action.equals("action_bookmark") && action.equals("action_share")) {
                String bn_translation = versesItems.get(index).getOther_content().trim();
                shareVerse(index, bn_translation);
            }
        }
    }

    /**
     * Stops audio, resets index to -1, and sends the Arabic text, then "(<title> - <localized
     * verse id>)", then the translation, each on its own line.
     */
    private void shareVerse(int position, String bn_translation) {
        stopPlaying();
        stopPlayingAll();
        index = -1;
        adapter.notifyDataSetChanged();
        String arabic_content = versesItems.get(position).getArabic_content();
        String suraTitle = "(" + title() + " - " + com.melvolio.quran.necessary.Utils.getLocalizedNumber(versesItems.get(position).getVerse_id()) + ")";
        String meaning_bn_en = (arabic_content + "\n" + suraTitle + "\n" + bn_translation);


        sk.sendViaIntent(context, meaning_bn_en);
    }


    /**
     * For Bengali, shows the details area and shows the transliteration when it is non-empty and
     * will_show_transliteration (default true) is on; other languages hide both.
     */
    private void showAdditionalContentForBangla(final VersesListActivity2.VersesAdapter.ViewHolder holder, String verses_id, int position, String suraTitle) {

        if (isBangla) {
            holder.layoutQuranDetails.setVisibility(View.VISIBLE);

            //showing tranliteration
            if (!TextUtils.isEmpty(versesItems.get(position).getTransliteration().trim())) {
                if (com.melvolio.quran.necessary.Utils.getBoolean(context, "will_show_transliteration", true)) {
                    holder.tvTransliteration.setVisibility(View.VISIBLE);
                    holder.tvTransliteration.setText(versesItems.get(position).getTransliteration());
                } else {
                    holder.tvTransliteration.setVisibility(View.GONE);
                }
            } else {
                holder.tvTransliteration.setVisibility(View.GONE);
            }


        } else {//means other language except Bangla
            holder.layoutQuranDetails.setVisibility(View.GONE);
            holder.tvTransliteration.setVisibility(View.GONE);
        }
    }

    /**
     * Created lazily on first request and reused afterwards.
     */
    public VersesContentHelper getVersesContentHelper() {
        if (versesContentHelper == null) {
            versesContentHelper = new VersesContentHelper();
        }
        return versesContentHelper;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings_menu, menu);
        return true;
    }

    /**
     * The settings item opens the full-sura dialog with the shared database helper; the call still
     * returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            fullSuraDialogMore.initSettingsDialog(this, getQuranDatabaseHelper());
        }
        return super.onOptionsItemSelected(item);
    }
}
