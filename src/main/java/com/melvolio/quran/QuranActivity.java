/*
 * Serves as the hub screen for the Quran section. On creation it records itself as the shared
 * instance and prepares the language database. It then wires the toolbar icons to the surah list,
 * QuranListActivity, bookmarks, search, share and a settings dialog. init either starts a download
 * of the database for Constants.LANGUAGE_CODE or, on a background thread behind a non-cancelable
 * progress dialog, copies the bundled Bangla database when absent and initializes
 * DatabaseAccessor. Creation also resets several static flags in Constants, increments a stored
 * ad-logic counter and saves the screen size and density in Constants for other screens. When the
 * screen was launched with matching extras, the surah list opens on top.
 */
package com.melvolio.quran;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvolio.MyApplication;
import com.melvolio.R;
import com.melvolio.common.ReciterSelectionDialog;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.hafizi_quran.list.QuranListActivity;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;
import com.utils.swipe.SwipeBackActivity;

import java.io.File;

public class QuranActivity extends SwipeBackActivity {
    /**
     * Static reference assigned in the private onCreate and cleared in onDestroy only while it
     * still points at the instance being destroyed, so an older instance finishing after a newer
     * one was created leaves the newer reference in place.
     */
    private static QuranActivity quranActivity;
    private Activity activity;
    private Context context;
    private ImageView homeImageView, hafeziImageView, bookmarkImageView, otherImageView, searchImageView, shareImageView;
    private ImageView backgroundImageView, topIconImageView;

    public TextView appnameTitle;
    private ProgressDialog progress;
    /**
     * Cached copy of the "key_continuous_play" preference; it is reread on creation and each time
     * the settings dialog opens, so the dialog label and the toggle branch follow the stored
     * value.
     */
    private boolean isContinuousPlay;
    /**
     * Built once per activity in the private onCreate and reused whenever the reciter entry of the
     * settings dialog is tapped.
     */
    ReciterSelectionDialog reciterSelectionDialog;

    /**
     * Returns the last instance whose onCreate ran. It is null until the first one has been
     * created, and again after that instance is destroyed.
     */
    public static QuranActivity getInstance(){
        return quranActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before the private onCreate looks up views,
        // and the extras check runs last so the hub is fully set up before the surah list is
        // started on top of it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quran_main2);
        onCreate();
        openVersesFromNotification();

    }

    /**
     * Extras of the launching intent, or null when it carried none; openSurahListActivity forwards
     * them, so they also reach the surah list when the home icon is tapped later.
     */
    private Bundle bundle;
    /**
     * Opens the surah list only when the extras contain "key_will_show_verses" and an open-time
     * long that differs from Constants.OPEN_TIME; with no extras, or with either key missing, the
     * hub simply stays shown.
     */
    private void openVersesFromNotification(){
        bundle = getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("key_will_show_verses"))
                if(bundle.containsKey(com.utils.Constants.KEY_OPEN_TIME))
                    if(bundle.getLong(com.utils.Constants.KEY_OPEN_TIME) != com.utils.Constants.OPEN_TIME)
                        openSurahListActivity();
        }
    }

    private void openSurahListActivity(){
        // Copies every launch extra into the new intent when there were any, so
        // HomeSuraListActivity receives the same payload the hub was started with.
        Intent openSurahListIntent = new Intent(QuranActivity.this, HomeSuraListActivity.class);
        if(bundle!=null)
            openSurahListIntent.putExtras(bundle);
        startActivity(openSurahListIntent);
    }

    /**
     * context and activity must be assigned before init, because init reads preferences through
     * context and may hand activity to the download or database setup.
     */
    private void onCreate() {
        context = QuranActivity.this;
        activity = QuranActivity.this;
        quranActivity = QuranActivity.this;
        reciterSelectionDialog = new ReciterSelectionDialog(QuranActivity.this);
        init();
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Any exception below is printed and swallowed, and the remaining steps after the failing
        // line, such as later click listeners or the screen metrics, are then left unset.
        try {
            Constants.isDownloadadCalled = false;
            Constants.isSearchadCalled = false;
            Constants.isFrodDownload = false;
            // Reads the stored counter and writes it back plus one, so each creation of this
            // screen increments it; Constants.adLogicValue keeps the value as read, for example 4
            // read means adLogicValue is 4 and 5 is stored.
            Constants.adLogicValue = Utils.getInt(context, Constants.adLogicKey);
            Utils.putInt(context, Constants.adLogicKey, Constants.adLogicValue + 1);

            context = QuranActivity.this;
            homeImageView = (ImageView) findViewById(R.id.home_id);
            hafeziImageView = (ImageView) findViewById(R.id.hafezi_id);
            bookmarkImageView = (ImageView) findViewById(R.id.bookmark_id);
            otherImageView = (ImageView) findViewById(R.id.setting_id);
            searchImageView = (ImageView) findViewById(R.id.search_id);
            shareImageView = (ImageView) findViewById(R.id.share_id);
            backgroundImageView = (ImageView) findViewById(R.id.background_image);
            topIconImageView = (ImageView) findViewById(R.id.app_icon_top);

            appnameTitle = (TextView) findViewById(R.id.quran_text);

            appnameTitle.setText(Constants.localizedString.getLocalizedQuranSharif());
            backgroundImageView.setImageResource(R.drawable.ic_background);
            topIconImageView.setImageResource(R.drawable.quran_icon_top);

            isContinuousPlay = Utils.getBoolValue(context, "key_continuous_play");
            homeImageView.setOnClickListener(v -> openSurahListActivity());
            hafeziImageView.setOnClickListener(v -> {
                // Sets Constants.showToast to 0 each time before QuranListActivity is opened from
                // here.
                Constants.showToast = 0;
                Intent intent = new Intent(QuranActivity.this, QuranListActivity.class);
                startActivity(intent);
            });

            bookmarkImageView.setOnClickListener(v -> {
                Intent intent = new Intent(QuranActivity.this, BookMarkListActivity.class);
                startActivity(intent);
            });

            otherImageView.setOnClickListener(v -> showMoreDialog());

            searchImageView.setOnClickListener(v -> {
                Intent intent = new Intent(QuranActivity.this, SearchListActivity.class);
                startActivity(intent);
            });

            shareImageView.setOnClickListener(v -> com.utils.Utils.share(QuranActivity.this));

            Point size = new Point();
            // Display.getSize fills the point with the display width and height in pixels; they
            // are kept in static Constants fields so other screens can read them without a window
            // of their own.
            getWindowManager().getDefaultDisplay().getSize(size);

            int width = size.x;
            int height = size.y;

            Constants.deviceWidth = width;
            Constants.deviceHeight = height;

            System.out.println("json device width " + width);
            System.out.println("json device height " + height);

            // Scale factor from density-independent pixels to pixels, for example 2.0 on an xhdpi
            // screen, where 48dp equals 96px.
            float density = getResources().getDisplayMetrics().density;
            Constants.devicedensity = density;

            System.out.println("json device density " + density);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the private onCreate and again from onActivityResult. It first ensures
     * Constants.DB_FOLDER exists, then runs the one-time cleanup, then decides how to make the
     * database for Constants.LANGUAGE_CODE available.
     */
    private void init() {
        File file = new File(Constants.DB_FOLDER);
        if(!file.exists())
            file.mkdirs();

        // One-time removal of the old default database
        if (Utils.getBoolean(context, "new_database", true)) {
            // The flag defaults to true and is cleared before the delete, so the removal is
            // attempted once per install; File.delete on a missing file just returns false.
            Utils.putBoolean(context, "new_database", false);
            File oldDb = new File(Constants.DB_FOLDER, "default.db");
            oldDb.delete();
        }
        final File dbFile = new File(Constants.DB_FOLDER, Constants.LANGUAGE_CODE + ".db");
        // Worked cases: code "en" with no en.db starts Utils.downloadNecessaryFile; code "bn" with
        // no bn.db copies the bundled Bangla database in the background; any code whose file
        // already exists only runs mustInitDB in the background.
        if (!dbFile.exists() && !Constants.LANGUAGE_CODE.equals("bn")) {
            Utils.downloadNecessaryFile(activity);
        } else {
            // Submitted to THREAD_POOL_EXECUTOR, so it runs alongside other AsyncTasks instead of
            // waiting on the default serial executor.
            new AsyncTask<String, String, String>() {
                @Override
                protected void onPreExecute() {

                    // init can run again from onActivityResult, so a dialog from an earlier run is
                    // dismissed before the field is replaced.
                    if (progress != null && progress.isShowing()) progress.dismiss();
                    progress = new ProgressDialog(context);
                    progress.setMessage(getResources().getString(R.string.processing_database));
                    progress.setCancelable(false);
                    progress.show();
                }

                @Override
                protected String doInBackground(String... params) {
                    // The file is rechecked on the worker thread; only the "bn" branch reaches
                    // here without the file, and copyQuranBangla creates it before the database is
                    // initialized.
                    if (!dbFile.exists()) {
                        Utils.copyQuranBangla(context);
                    }
                    try {
                        // Errors from mustInitDB are printed and swallowed, so onPostExecute still
                        // runs and the progress dialog still closes.
                        DatabaseAccessor.mustInitDB(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    // The dialog is dismissed only while Utils.isActivityActive reports the
                    // activity as active; otherwise it is left untouched.
                    if (Utils.isActivityActive(activity)) {
                        if (null != progress && progress.isShowing()) progress.dismiss();
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reruns init, preparing the database for the current
        // Constants.LANGUAGE_CODE again, and refreshes the title from the current localized
        // strings.
        if(requestCode == 1) {
            init();
            appnameTitle.setText(Constants.localizedString.getLocalizedQuranSharif());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        System.out.println("json activity active");
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("json activity deactive");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (quranActivity == this) quranActivity = null;
    }

    /**
     * Builds a market: URI from the package name and opens it only when the device reports being
     * online. An exception from loadSiteURL shows an alert instead, and offline shows the
     * localized check-internet message.
     */
    private void giveRating() {
        if (Utils.isDeviceOnline(context)) {
            try {
                String playStoreUrl = "market://details?id=" + context.getPackageName();
                Utils.loadSiteURL(context, playStoreUrl);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showAlertDialog(context, "Not Loaded Successfully");
            }
        } else {
            Utils.showAlertDialog(context, Constants.localizedString.getCheckInternet());
        }
    }

    public void contactUs() {
        // Gmail counts as available only when its package is both installed and enabled; that
        // result decides how Utils.feedback sends the message.
        boolean isGmailInstalled = Utils.isAppInstalled(context, "com.google.android.gm") &&
                Utils.isAppEnabled(context, "com.google.android.gm");
        Utils.feedback(this, isGmailInstalled);
    }

    /**
     * A new dialog is built on every call. The preference is reread first so the background-play
     * label shows the stored state.
     */
    private void showMoreDialog() {
        isContinuousPlay = Utils.getBoolValue(context, "key_continuous_play");
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quran_dialog_menu);
        dialog.setCancelable(true);
        RelativeLayout change_language = (RelativeLayout) dialog.findViewById(R.id.layout_change_language);
        RelativeLayout info = (RelativeLayout) dialog.findViewById(R.id.layout_info);
        RelativeLayout reciter_setting = (RelativeLayout) dialog.findViewById(R.id.layout_reciter_setting);
        RelativeLayout translator_setting = (RelativeLayout) dialog.findViewById(R.id.layout_translator_setting);
        RelativeLayout more = (RelativeLayout) dialog.findViewById(R.id.layout_more);
        RelativeLayout rate = (RelativeLayout) dialog.findViewById(R.id.layout_rate);
        RelativeLayout feedback = (RelativeLayout) dialog.findViewById(R.id.layout_feedback);
        RelativeLayout share = (RelativeLayout) dialog.findViewById(R.id.layout_share);

        TextView changeLanguage = (TextView) dialog.findViewById(R.id.txtChangeLanguage);
        // Each label gets the Bangla typeface from MyApplication and its text from
        // Constants.localizedString, so the menu follows the currently selected language.
        changeLanguage.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        changeLanguage.setText(Constants.localizedString.getChangeLanguage());

        final TextView info_text = (TextView) dialog.findViewById(R.id.txtInfo);
        info_text.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        if (isContinuousPlay) {
            info_text.setText(Constants.localizedString.getDisableBackgroundPlay());
        } else {
            info_text.setText(Constants.localizedString.getEnableBackgroundPlay());
        }

        final TextView reciter_text = (TextView) dialog.findViewById(R.id.txtreciter);
        reciter_text.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        reciter_text.setText(Constants.localizedString.getChangeReciter());

        final TextView translator_text = (TextView) dialog.findViewById(R.id.translator);
        translator_text.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        translator_text.setText(Constants.localizedString.getChangeTranslator());

        final TextView rate_text = (TextView) dialog.findViewById(R.id.txtRateApp);
        rate_text.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        rate_text.setText(Constants.localizedString.getRateApp());

        final TextView feedback_text = (TextView) dialog.findViewById(R.id.txtFeedback);
        feedback_text.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        feedback_text.setText(Constants.localizedString.getFeedback());

        final TextView share_text = (TextView) dialog.findViewById(R.id.txtShare);
        share_text.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        share_text.setText(Constants.localizedString.getShareApp());

        final TextView more_app_text = (TextView) dialog.findViewById(R.id.txtMoreApps);
        more_app_text.setTypeface(MyApplication.getInstance().getBanglaTypeface());
        more_app_text.setText(Constants.localizedString.getMoreApps());

        change_language.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.selectLanguage(activity);
        });

        info.setOnClickListener(v -> {
            dialog.dismiss();
            // Flips the stored preference based on the value read when the dialog opened; the
            // field itself is not updated here, but the next showMoreDialog call rereads it.
            if (isContinuousPlay) {
                Utils.putBoolValue(context, "key_continuous_play", false);
                info_text.setText(Constants.localizedString.getEnableBackgroundPlay());
                Utils.showToast("Contious Play has disabled", context);
            } else {
                Utils.putBoolValue(context, "key_continuous_play", true);
                info_text.setText(Constants.localizedString.getDisableBackgroundPlay());
                Utils.showToast("Contious Play has enabled", context);
            }
        });

        reciter_setting.setOnClickListener(v -> {
            dialog.dismiss();
            reciterSelectionDialog.checkBoxListDialog();
        });

        // Hides the translator entry when the meaning table lists exactly one translator, so no
        // choice is offered.
        if(DatabaseAccessor.getQuranTranslators(Constants.localizedString.getTableAyatMeaning()).size() == 1)
            translator_setting.setVisibility(View.GONE);
        translator_setting.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.translatorChoiceDialog(activity);

        });

        more.setOnClickListener(v -> {
            dialog.dismiss();
            com.utils.Utils.gotoPlaystoreMarket(activity);
        });

        rate.setOnClickListener(v -> {
            dialog.dismiss();
            giveRating();
        });

        feedback.setOnClickListener(v -> {
            dialog.dismiss();
            contactUs();
        });

        share.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.sendViaIntent("Quran", context);
        });

        if (dialog.isShowing()) dialog.dismiss();
        else dialog.show();

    }

}
