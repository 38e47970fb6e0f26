/*
 * Shows a themed splash screen while a background task loads the list of Qurans from the database,
 * then decides which screen to open. onCreate records the start time, applies the theme colours
 * and starts SplashAsync. Its doInBackground fills the shared qurans list and flags any exception.
 * Its onPostExecute, on the main thread, either shows a blocking error dialog or reads the launch
 * extras. A "url" extra opens PushNotificationActivity and a "playstore" extra opens a store page.
 * Otherwise openActivity chooses between the Quran list and a saved Quran's details, using stored
 * preferences and whether that Quran's last page file is on disk.
 */
package com.melvolio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsano.AppCompatActivityOrientation;
import com.welroVo.AppPurchaseClass;
import com.melvirex.PushNotificationActivity;
import com.melvolio.Theme.ColorModel;
import com.melvolio.Theme.ColorUtils;
import com.melvolio.Theme.StatusNavigation;
import com.melvolio.db.Room.Helper.HafiziDatabaseHelper;
import com.melvolio.hafizi_quran.list.Quran;
import com.melvolio.hafizi_quran.list.QuranListActivity;
import com.melvolio.hafizi_quran.utils.ImageUtils;
import com.melvolio.quran.necessary.Utils;
import com.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;


public class Splash extends AppCompatActivityOrientation {


    private static final String TAG = "Splash";

    /**
     * LOG_TAG is final, so it is assigned here; firebasePushNotification uses it for its logs.
     */
    public Splash() {
        this.LOG_TAG = "DREG";
    }

    private final String LOG_TAG;
    private Activity activity;
    /**
     * Start time in milliseconds, set first in onCreate; startActivity(Bundle) measures elapsed
     * time against it.
     */
    private long time;
    private RelativeLayout layoutSplash;
    private AppCompatTextView tvSplash;
    private AppCompatImageView ivCompanyLogo;
    private HafiziDatabaseHelper hafiziQuranDbAccessor;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    AppPurchaseClass appPurchaseClass;
    /**
     * Written on the background thread in doInBackground and read on the main thread in
     * openActivity after onPostExecute; it stays empty if the load fails.
     */
    ArrayList<Quran> qurans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so the measured elapsed time includes layout inflation.
        time = System.currentTimeMillis();
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        appPurchaseClass = new AppPurchaseClass(this, activity);

        tvSplash = (AppCompatTextView) findViewById(R.id.tvSplash);
        layoutSplash = (RelativeLayout) findViewById(R.id.start_up_relativelayout);
        ivCompanyLogo = (AppCompatImageView) findViewById(R.id.ivCompanyLogo);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        final AppCompatTextView splash2 = (AppCompatTextView) findViewById(R.id.splash2);
        splash2.setText(("© " + year + ", Example Apps Co."));
        // Must run after the findViewById calls above, because loadTheme uses layoutSplash,
        // tvSplash and ivCompanyLogo.
        loadTheme();

        Utils.putBoolean(this, "KEY_WILL_SHOW_TAJWEED", true);

        // The thread-pool executor runs this task in parallel instead of queueing it behind other
        // AsyncTasks on the default serial executor.
        new SplashAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * The dialog cannot be cancelled, and its only button finishes the activity, so a failed load
     * never leads to another screen.
     */
    public void showDatabaseErrorAlertMessage() {
        AlertDialog alertDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your device has not much memory to run the app.")
                .setCancelable(false).setPositiveButton("OK", (dialog, id) -> finish());
        alertDialog = builder.create();
        alertDialog.setTitle("Sorry");
        alertDialog.show();
    }

    /**
     * A "url" extra wins over "playstore", and no extras or neither key leads to openActivity.
     * Bundle.getString returns null for a non-String value, so such a url falls through to the
     * playstore check.
     */
    private void firebasePushNotification() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                Log.e("DREG_KEY_VALUE", "Key: " + key + " Value: " + value);
            }
            Log.e(LOG_TAG, "" + bundle.get("click_action"));
            if (bundle.getString("url") != null) {
                Constants.WEBURL = "" + bundle.get("url");
                startActivity(new Intent(activity, PushNotificationActivity.class));
            } else if (bundle.get("playstore") != null) {
                String packageName = bundle.getString("playstore");
                Log.e(LOG_TAG, "packageName: " + packageName);
                // The market scheme is handled by an installed app store.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } else {
                openActivity();
            }
        } else {
            openActivity();
        }
    }

    /**
     * Keeps the splash up for at least one second from onCreate: 300 ms elapsed gives a 700 ms
     * delay, and 1500 ms elapsed gives 0. It then opens QuranListActivity with any extras and
     * finishes.
     */
    private void startActivity(Bundle bundle) {
        long elapsedTime = System.currentTimeMillis() - time;
        final long delay;
        if (elapsedTime < 1000)
            delay = 1000 - elapsedTime;
        else
            delay = 0;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent intent = new Intent(activity, QuranListActivity.class);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }, delay);
    }

    /**
     * The logo bitmap is shown unchanged when the background colour is judged light, and an
     * inverted copy is shown otherwise.
     */
    private void loadTheme() {
        new StatusNavigation(activity).setStatusNavigationColor(null, null);
        int backgroundColor = getColorModel().getBackgroundColorInt();
        int backgroundAccentColor = getColorModel().getBackgroundTitleColorBoldInt();
        boolean willBeLight = getColorUtils().willBeLight(backgroundColor);
        layoutSplash.setBackgroundColor(backgroundColor);
        tvSplash.setTextColor(backgroundAccentColor);
        ((TextView) findViewById(R.id.splash2)).setTextColor(backgroundAccentColor);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_splash);
        if (willBeLight)
            ivCompanyLogo.setImageBitmap(bm);
        else
            ivCompanyLogo.setImageBitmap(ImageUtils.changeColor(bm, ImageUtils.INVERT));

    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Both helpers are created lazily on first use, and the colour model is built through
     * getColorUtils.
     */
    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(activity);
        return colorModel;
    }


    private class SplashAsync extends AsyncTask<String, String, String> {

        private boolean exceptionFound;

        @Override
        protected void onPreExecute() {
            // Reset before each run so a previous failure does not carry over.
            exceptionFound = false;
        }

        @Override
        protected String doInBackground(String... arg0) {

            Utils.initPrefs(Splash.this);
            try {
                // Any exception is logged and recorded in exceptionFound instead of reaching the
                // caller; qurans then keeps its earlier value.
                qurans = getHafiziQuranDbAccessor().getQuranLists();
            } catch (Exception e) {
                Log.e(TAG, "getQuranLists failed", e);
                exceptionFound = true;
            }

            runOnUiThread(() -> {
            });

            Utils.setLocale(activity, com.melvolio.quran.necessary.Constants.LANGUAGE_CODE);

            return null;
        }

        /**
         * Runs on the main thread, where the error dialog and the activity starts take place.
         */
        @Override
        protected void onPostExecute(String quran) {
            if (exceptionFound) {
                showDatabaseErrorAlertMessage();
            } else {
                firebasePushNotification();
            }
        }
    }

    /**
     * Created on first call, and the same helper is reused afterwards.
     */
    public HafiziDatabaseHelper getHafiziQuranDbAccessor() {
        if (hafiziQuranDbAccessor == null) {
            hafiziQuranDbAccessor = new HafiziDatabaseHelper(this);
        }
        return hafiziQuranDbAccessor;
    }

    /**
     * With no saved position, or with language_activity_v2 false, the list opens. Otherwise the
     * stored position is parsed as an index into qurans, so "2" selects qurans.get(2), and its
     * details open only if its last page is on disk. finish is reached on every path.
     */
    private void openActivity() {
        Log.e(TAG, "openActivity: " + Utils.getString(this, "QURAN_SELECTED_POSITION_PREFERENCE_V2").equals(""));
        if (!Utils.getString(this, "QURAN_SELECTED_POSITION_PREFERENCE_V2").equals("")) {
            String position = Utils.getString(this, "QURAN_SELECTED_POSITION_PREFERENCE_V2");
            boolean SHOW_LANGUAGE_ACTIVITY_V2 = com.melvolio.hafizi_quran.list.Utils.getBoolean(this, "language_activity_v2");
            if (!SHOW_LANGUAGE_ACTIVITY_V2) {
                startActivity(new Intent(this, QuranListActivity.class));
            } else {
                if (checkQuranExists(qurans.get(Integer.parseInt(position)))) {
                    com.melvolio.hafizi_quran.list.Utils.startQuranDetailsActivity(this, qurans.get(Integer.parseInt(position)));
                } else {
                    startActivity(new Intent(this, QuranListActivity.class));
                }
            }
        } else {
            startActivity(new Intent(Splash.this, QuranListActivity.class));
        }
        finish();
    }


    private boolean checkQuranExists(Quran quran) {
        return checkQuranExistsOnSdCard(quran);
    }

    /**
     * Returns false when the download URL is empty. Otherwise it creates the destination folder if
     * needed, and returns true when the last page exists as .jpg or else as .png.
     */
    private boolean checkQuranExistsOnSdCard(Quran quran) {
        boolean exists = false;

        String book_url = quran.getDownloadUrl();
        Log.d("DREG_KEY_VALUE", "book_url: " + book_url);
        if (TextUtils.isEmpty(book_url)) {
            return exists;
        }
        String destinationFolder = quran.getDestinationFolder();
        Log.e("devlog", "-> " + quran.getDestinationFolder());
        File dir = new File(destinationFolder);
        if (!dir.exists())
            dir.mkdirs();
        if (isLastFileExists(quran, ".jpg"))
            exists = true;
        else if (isLastFileExists(quran, ".png"))
            exists = true;

        return exists;
    }

    /**
     * The path joins folder, "qm", page count and extension with no separator, so the folder must
     * end in one: "/x/q1/" with 604 pages gives "/x/q1/qm604.jpg".
     */
    private boolean isLastFileExists(Quran quran, String ext) {
        Log.e("devlog", "-> " + quran.getDestinationFolder());
        return new File(quran.getDestinationFolder() + "qm" + quran.getTotalPages() + ext).exists();
    }
}
