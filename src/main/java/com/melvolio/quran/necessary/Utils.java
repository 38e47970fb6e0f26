/*
 * Static helpers for an Android Quran app. They load and show interstitial ads, check
 * connectivity, downsample and save images, wrap the default SharedPreferences, convert digits
 * between scripts, build dialogs and intents, and colour text from tajweed rule results. Language
 * data starts in initPrefs: on first run it seeds the saved language code, and when needToInit
 * reports missing globals it calls setLanguageStringValues to parse the JSON assets into
 * Constants.languageArrayList and Constants.allLocalizedStrings, then picks
 * Constants.localizedString. Many dialog and number helpers read Constants.localizedString, so
 * initPrefs must run before them. Static state shared across calls holds the loaded ad, the last
 * toast, the download dialog and the last language scroll position.
 */
package com.melvolio.quran.necessary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.melvolio.R;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.model.AllLocalizedStrings;
import com.melvolio.model.Language;
import com.melvolio.model.LocalizedString;
import com.melvolio.quran.language.LanguageActivity;
import com.melvolio.quran.language.LanguageAdapterDB;
import com.melvolio.quran.model.QuranTranslator;
import com.melvolio.tajweedquran.tajweed.exporter.Exporter;
import com.melvolio.tajweedquran.tajweed.exporter.TextExporter;
import com.melvolio.tajweedquran.tajweed.model.Result;
import com.melvolio.tajweedquran.tajweed.model.ResultUtil;
import com.melvolio.tajweedquran.tajweed.model.TajweedRule;
import com.utils.MyConstants;
import com.utils.MyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * External storage root, resolved once when the class loads; getFile builds its image folder
     * under it.
     */
    public final static File ROOT = Environment.getExternalStorageDirectory();
    /**
     * Last toast made by the cancelling showToast overloads; keeping it lets a new message replace
     * the one on screen instead of queueing behind it.
     */
    private static Toast toast;
    /**
     * ASCII digits in order, so index i pairs with character i of a localized digits string in
     * getLocalizedNumber.
     */
    private static final String engNumbs = "0123456789";
    /**
     * The interstitial ready to show, or null. The load callbacks set it, and the full-screen
     * callbacks clear it on show, dismiss or failure, so each loaded ad is used at most once.
     */
    public static InterstitialAd iAd;
    /**
     * The download prompt built by downloadNecessaryFile, kept so a repeat call can dismiss the
     * old one before building a new one.
     */
    private static AlertDialog alertDialog;
    /**
     * Row index of the current language in the language dialog. It is never reset, so when no
     * match is found the previous call's value is reused.
     */
    private static int scrollsToPosition = 0;

    /**
     * Preloads an interstitial into iAd without showing it; nothing is requested while no network
     * is connected.
     */
    public static void loadAdvertisement(Activity activity) {
        if (isNetworkAvailable(activity)) {
            initializeAdMob(activity);
        }
    }




    /**
     * Requests one interstitial when the global ad switch is on. On success it stores the ad in
     * iAd and raises Constants.isAdloaded; showing is left to whoever later reads iAd.
     */
    public static void initializeAdMob(Activity context) {
        if (com.utils.Constants.SHOULD_SHOW_INTERESTIAL_ADS) {
            AdRequest adRequest = com.utils.Utils.getAdRequest(); // Use utility method
            InterstitialAd.load(
                    context, // Use context directly
                    com.utils.MyConstants.AD_UNIT_ID,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The interstitialAd reference will be null until
                            // an ad is loaded.
                            iAd = interstitialAd;
                            // Set on load only; the callbacks below clear iAd but leave this flag
                            // as it is.
                            Constants.isAdloaded = true;
                            // The callback is attached right after the ad is stored, so every
                            // outcome of showing it drops the reference and the next show needs a
                            // fresh load.
                            iAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback(){
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            super.onAdShowedFullScreenContent();
                                            // Cleared as soon as the ad appears so the same object
                                            // cannot be shown a second time.
                                            iAd = null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            super.onAdDismissedFullScreenContent();
                                            iAd = null;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            iAd = null;
                                        }
                                    });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            iAd = null;
                            // The numeric load error code is turned into a short phrase by
                            // getAdMobErrorReason before logging.
                            Log.i("TAG", String.format("Failed to load ad : " + getAdMobErrorReason(loadAdError.getCode())));
                        }
                    });
        }
    }

    /**
     * Unlike loadAdvertisement, this path can display the ad as soon as it loads, through
     * initializeAdMob1.
     */
    public static void showAdvertisement1(Activity activity) {
        if (isNetworkAvailable(activity)) {
            initializeAdMob1(activity);
        }
    }

    /**
     * Scales the whole string by the given factor; for example 1.5f draws every character at 150%
     * of the view's text size.
     */
    public static SpannableString spannable(String abc, float size) {
        SpannableString spannableString = new SpannableString(abc);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(size); // set size
        spannableString.setSpan(relativeSizeSpan, 0, abc.length(), 0);   // set part of text
        return spannableString;
    }


    /**
     * Same load as initializeAdMob, but when WILL_SHOW_AD is set the ad is shown on the given
     * activity immediately after loading.
     */
    public static void initializeAdMob1(Activity activity) {
        if (com.utils.Constants.SHOULD_SHOW_INTERESTIAL_ADS) {
            AdRequest adRequest = com.utils.Utils.getAdRequest(); // Use utility method
            InterstitialAd.load(
                    activity,
                    com.utils.MyConstants.AD_UNIT_ID,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            iAd = interstitialAd;
                            Log.i("DREG", "Ad loaded successfully");
                            Constants.isAdloaded = true;
                            // The flag is consumed here, so one pending show request triggers at
                            // most one immediate display.
                            if (com.utils.Constants.WILL_SHOW_AD) {
                                iAd.show(activity);
                                com.utils.Constants.WILL_SHOW_AD = false;
                            }
                            iAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback(){
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when fullscreen content is shown.
                                            // Make sure to set your reference to null so you don't
                                            // show it a second time.
                                            super.onAdShowedFullScreenContent();
                                            iAd = null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Called when fullscreen content is dismissed.
                                            super.onAdDismissedFullScreenContent();
                                            iAd = null;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            // Called when fullscreen content failed to show.
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            iAd = null;
                                        }
                                    });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            iAd = null;
                            Log.i("TAG", String.format("Failed to load ad : " + getAdMobErrorReason(loadAdError.getCode())));
                        }
                    });
        }
    }

    /**
     * setStatusBarColor exists only from API 21, so older devices keep their status bar unchanged.
     */
    public static void darkenStatusBar(Activity activity, int colorID) {
        if (Build.VERSION.SDK_INT >= 21) {
            int color = ContextCompat.getColor(activity, colorID);
            activity.getWindow().setStatusBarColor(darkenColor(color));
        }
    }

    /**
     * Keeps hue and saturation and scales only the HSV value by 0.8; pure red with value 1.0
     * becomes value 0.8, which is #CC0000 (255 × 0.8 = 204).
     */
    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.80f; // value component
        color = Color.HSVToColor(hsv);
        return color;
    }

    /**
     * Hashes the platform ANDROID_ID with getMD5 and upper-cases it, giving a 32-character hex
     * identifier that is stable for the device and app signing key.
     */
    public static String getDeviceId(Context con) {
        String device_imi = Settings.Secure.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);

        return getMD5(device_imi.toString()).toUpperCase();
    }

    /**
     * Hex-encodes the MD5 digest of the string's bytes in the platform default charset. An empty
     * string comes back when the MD5 algorithm is unavailable.
     */
    public static final String getMD5(final String s) {

        try {
            // Create MD5 Hash
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            md5Digest.update(s.getBytes());
            byte messageDigest[] = md5Digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255. The byte -1 becomes "ff",
                // and the byte 10 becomes "a", which the loop pads to "0a" so every byte takes
                // exactly two characters.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2){
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only the SUCCESS status counts; missing, disabled or outdated Play services all give false.
     */
    public static boolean isGooglePlayServiceAvailable(Context con) {

        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(con) == ConnectionResult.SUCCESS) {
            return true;
        }

        return false;
    }

    /**
     * Stricter than isNetworkAvailable: the active network must also report isAvailable, not just
     * isConnected.
     */
    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager conMrg = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNet = conMrg.getActiveNetworkInfo();

        return (activeNet != null && activeNet.isConnected() && activeNet.isAvailable());
    }

    public static boolean isNumberInList(int number, List<Integer> list) {
        return list.contains(number);
    }

    /**
     * Returns a File inside ROOT/Hafizi_Quran/Images, creating the folder if needed. The file
     * itself is not created, and null comes back only when building the path throws.
     */
    public static final File getFile(String fileName, Context context) {
        File folder = null;
        try {
            folder = new File(ROOT, "Hafizi_Quran/Images/");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            return new File(folder, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts whatever activity handles ACTION_VIEW for the URL with no handling of its own, so an
     * ActivityNotFoundException reaches the caller when no app can open it.
     */
    public static void loadSiteURL(Context con, String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        con.startActivity(intent);
    }

    public static String getCurrentTime() {
        // The pattern letter k is hour-of-day 1–24, so a time just after midnight prints 24 in the
        // hour field.
        Format formatter = new SimpleDateFormat("dd-MM-yyyy_k_mm_ss");
        return formatter.format(new java.util.Date());
    }

    /**
     * Copies the stream byte for byte into a new file under the Bangla_diary folder on external
     * storage and returns the path it built. The input stream is read to the end but not closed;
     * the caller owns it.
     */
    public static String saveToSdCard(InputStream inputStream) {
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/Bangla_diary");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        // A random int is appended to the second-resolution timestamp so two saves in the same
        // second get different names. The int can be negative, which puts a '-' in the name.
        String fname = "image_" + getCurrentTime() + new Random().nextInt();
        File file = new File(myDir, fname);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int length = -1;
            while ((length = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, length);
            }
            fos.flush();
            fos.close();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return root + "/Bangla_diary/" + fname;
    }

    /**
     * True when an active network exists and is connected. Ad loading, store links and the
     * download prompt use this as their gate.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            return true;
        } else
            return false;
    }

    public static byte[] bitmapToByteArray(Bitmap b) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 is ignored and the bytes hold the full
        // bitmap.
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Decodes in two passes: first bounds only to read the size, then a sampled decode when the
     * image is wider than 700 px. Any failure is printed and null is returned.
     */
    public static Bitmap getPreviewBitmap(String path) {

        Bitmap bitmap = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();

            // inJustDecodeBounds: just return null but set options like height
            // and width
            op.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth
            // and outHeight.
            BitmapFactory.decodeFile(path, op);

            float imagewidth = op.outWidth;
            float imageHeight = op.outHeight;

            // Target width in px
            int MAX_SIZE = 700;
            float ratio = (float) imagewidth / imageHeight;
            // Height the image would have at 700 px wide with its aspect ratio kept. For a
            // 2100×1400 image the ratio is 1.5 and height is 466; ratX = 3 and ratY = 1400/466 =
            // 3, so inSampleSize is 3, which the decoder rounds down to 2, giving 1050×700.
            int height = (int) (MAX_SIZE / ratio);

            System.out.println(MAX_SIZE + " " + height);

            // Simplest: math.min(width/max.width, height/max.height)
            int ratX = (int) (op.outWidth / MAX_SIZE);
            int ratY = (int) (op.outHeight / height);
            int ratio1 = Math.min(ratX, ratY);
            System.out.println(op.outWidth);

            // Images 700 px wide or narrower are decoded at full size with default options.
            if (op.outWidth > MAX_SIZE) {

                // To create image of small resolution
                System.out.println(ratio1);
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = ratio1;

                bitmap = BitmapFactory.decodeFile(path, opt);
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same two-pass decode as getPreviewBitmap with a 400 px width target. A 1200×800 image gives
     * height 266 and sample 3, rounded down to 2 by the decoder, so it loads at 600×400.
     */
    public static Bitmap getPreviewImage(String path) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();

            // inJustDecodeBounds: just return null but set options like height
            // and width
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);

            float imagewidth = op.outWidth;
            float imageHeight = op.outHeight;

            // Target width in px
            int MAX_SIZE = 400;
            float ratio = (float) imagewidth / imageHeight;
            int height = (int) (MAX_SIZE / ratio);

            System.out.println(MAX_SIZE + " " + height);

            // Simplest: math.min(width/max.width, height/max.height)
            int ratX = (int) (op.outWidth / MAX_SIZE);
            int ratY = (int) (op.outHeight / height);
            int ratio1 = Math.min(ratX, ratY);
            System.out.println(op.outWidth);

            if (op.outWidth > MAX_SIZE) {

                // To create image of small resolution
                System.out.println(ratio1);
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = ratio1;

                bitmap = BitmapFactory.decodeFile(path, opt);
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * Returns index strings stepping by size/10, so about ten evenly spaced entries. Size 35 gives
     * step 3: "0","3",…,"33", twelve entries. Sizes under 10 use step 1, and size 0 or less yields
     * an empty list.
     */
    public static ArrayList<String> getSelections(int size) {

        ArrayList<String> list = new ArrayList<String>();
        list.clear();
        int ratio = 1;

        ratio = size / 10;

        if (size < 10) {
            ratio = 1;
        }

        for (int i = 0; i < size; i += ratio) {
            list.add(Integer.toString(i));
        }

        return list;

    }

    /**
     * Downsamples with a 160 px width target and writes the result as PNG beside the source, then
     * returns the thumbnail path. For a 640×480 image the height is 120 and ratX and ratY are both
     * 4, giving a 160×120 thumbnail.
     */
    public static String getThumbBitmapPath(String path) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();

            // inJustDecodeBounds: just return null but set options like height
            // and width
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, op);

            float imagewidth = op.outWidth;
            float imageHeight = op.outHeight;

            // Target width in px
            int MAX_SIZE = 160;
            float ratio = (float) imagewidth / imageHeight;
            int height = (int) (MAX_SIZE / ratio);

            System.out.println(MAX_SIZE + " " + height);

            // Simplest: math.min(width/max.width, height/max.height)
            int ratX = (int) (op.outWidth / MAX_SIZE);
            int ratY = (int) (op.outHeight / height);
            int ratio1 = Math.min(ratX, ratY);
            System.out.println(op.outWidth);

            if (op.outWidth > MAX_SIZE) {

                // To create image of small resolution
                System.out.println(ratio1);
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = ratio1;

                bitmap = BitmapFactory.decodeFile(path, opt);
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        String absoluteFilePath = path;
        FileOutputStream fos = null;

        try {
            // The suffix goes after the whole name, so "/x/a.jpg" becomes "/x/a.jpg_thumb" and the
            // source is never overwritten.
            absoluteFilePath = absoluteFilePath + "_thumb";
            fos = new FileOutputStream(absoluteFilePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return absoluteFilePath;
    }

    /**
     * FEATURE_CAMERA covers the camera facing away from the screen; a front-only device reports
     * false.
     */
    public static boolean isCameraAvailable(Context con) {
        PackageManager pm = con.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Collects group 1 of every match of the digit pattern, in order. Null text gives an empty
     * array rather than null.
     */
    public static final String[] findNumbers(String text) {
        String[] numbers;
        if (text != null) {
            Pattern regex = Pattern.compile("(\\d*)");
            Matcher matcher = regex.matcher(text);
            List<String> list = new ArrayList<String>();
            while (matcher.find()) {
                list.add(matcher.group(1));
            }
            numbers = new String[list.size()];
            list.toArray(numbers);
        } else {
            numbers = new String[0];
        }
        return numbers;
    }

    public static boolean hasGingerbread() {
        // Each of these version checks is true when the running API level is at least the named
        // release.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasHoneycombMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean hasICS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    // keyboard
    public static void showKeyboard(Activity activity) {
        // A show flag of 0 and a hide flag of 1 (HIDE_IMPLICIT_ONLY) make this a toggle: it opens
        // the keyboard when hidden and closes an implicitly opened one.
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.toggleSoftInput(0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity ctx) {
        try {
            InputMethodManager imm = (InputMethodManager) ctx
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding needs the focused view's window token; with no focused view nothing happens.
            if (imm != null && ctx.getCurrentFocus() != null && ctx.getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(ctx.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancellable dialog with one positive button labelled from
     * Constants.localizedString, which must already be set by initPrefs.
     */
    public static void showAlertDialog(final Context ctx, String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(message).setCancelable(false).setPositiveButton(Constants.localizedString.getOk(), onClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showAlertDialog(Context ctx, String message) {
        // The listener does nothing, but the positive button still dismisses the dialog as
        // AlertDialog buttons do by default.
        showAlertDialog(ctx, message, (dialog, which) -> {

        });
    }

    /**
     * Horizontal bar running 0..100 that the user cannot cancel. A button is added only when both
     * its text and its listener are non-null, and the caller must show the dialog and push
     * progress.
     */
    public static ProgressDialog getProgressDialog(Context ctx,
                                                   String message, String title, String btnTxt,
                                                   DialogInterface.OnClickListener onClk) {
        ProgressDialog pd;
        pd = new ProgressDialog(ctx);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setProgress(0);
        pd.setTitle(title);
        pd.setMessage(message);
        pd.setCancelable(false);
        pd.setMax(100);
        if (btnTxt != null && onClk != null)
            pd.setButton(btnTxt, onClk);
        return pd;
    }

    /**
     * Reads the whole asset into memory in 2 KB chunks. On any failure it returns null rather than
     * a partial array.
     */
    public static byte[] getAssetsFileData(Context ctx, String file) {
        byte[] data = null;
        try {
            InputStream is = ctx.getAssets().open(file);
            byte[] buff = new byte[2048];
            int read = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((read = is.read(buff)) != -1) {
                baos.write(buff, 0, read);
            }
            is.close();
            data = baos.toByteArray();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Cancellable spinner with no title or message; the caller adds text and shows it.
     */
    public static final ProgressDialog getProgressDialog(Context ctx) {
        ProgressDialog pd;
        pd = new ProgressDialog(ctx);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(true);
        pd.setIndeterminate(true);
        return pd;
    }

    /**
     * True as soon as one character falls in the Arabic block, the Arabic Supplement block, or the
     * listed parts of the two Arabic presentation-form blocks. "abc ب" returns true at the last
     * character, and an empty string returns false.
     */
    public static boolean containsArabicLetters(String search) {
        int len = search.length();
        for (int i = 0; i < len; i++) {
            char ch = search.charAt(i);
            if ((ch >= 0x0600) && (ch <= 0x06ff)) {
                return true;
            }
            if ((ch >= 0x0750) && (ch <= 0x077f)) {
                return true;
            }
            if ((ch >= 0xfb50) && (ch <= 0xfc3f)) {
                return true;
            }
            if ((ch >= 0xfe70) && (ch <= 0xfefc)) {
                return true;
            }

        }

        return false;
    }

    /**
     * Renders the full stack trace to a String using the default charset; null comes back only if
     * writing the trace itself throws.
     */
    public static final String getException(final Exception e) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintWriter ps = new PrintWriter(baos);
            e.printStackTrace(ps);
            ps.close();
            byte[] buff = baos.toByteArray();
            baos.close();
            return new String(buff);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Looks only at the app's private database directory for the named file and does not open it.
     */
    public static boolean doesDatabaseExist(ContextWrapper context,
                                            String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }

    /**
     * Matches against the text with diacritics removed and lower-cased, then puts spans on the
     * original text at the same indices. highlightValue is searched as given, so callers pass it
     * already lower-case and unaccented; "Café" normalises to "cafe", and "caf" highlights indices
     * 0–3 of "Café".
     */
    public static CharSequence highlight(final Context context, final String actualValue, final String highlightValue) {
        final String underlyingRegex = Normalizer.normalize(actualValue, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase(Locale.getDefault());
        final int spanStart = underlyingRegex.indexOf(highlightValue);
        if (spanStart < 0) {
            return actualValue;
        } else {
            final Spannable highlightString = new SpannableString(actualValue);
            //loop for getting all the highlights
            int currentStart = spanStart;
            while (currentStart >= 0) {
                // Indices are clamped to the original length because removing combining marks can
                // make the search string shorter than the text being spanned.
                int unicodeAwareIndexStart = Math.min(currentStart, actualValue.length());
                int unicodeAwareIndexEnd = Math.min(currentStart + highlightValue.length(), actualValue.length());
                highlightString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.holo_orange_dark)), unicodeAwareIndexStart, unicodeAwareIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The next search starts where the last span ended, so matches never overlap:
                // "aaaa" with "aa" highlights 0–2 and 2–4.
                currentStart = underlyingRegex.indexOf(highlightValue, unicodeAwareIndexEnd);
            }
            return highlightString;
        }
    }

    /**
     * Case-insensitive: "ar" maps to 1, "bn" to 2, and anything else, including null or empty,
     * maps to 3.
     */
    public static int getVerseListSelectedLang(String selectedLang) {
        selectedLang = TextUtils.isEmpty(selectedLang) ? "" : selectedLang;
        if (selectedLang.equalsIgnoreCase("ar"))
            return 1;
        else if (selectedLang.equalsIgnoreCase("bn"))
            return 2;
        else return 3;
    }

    public static final String getVerseUrl(String reciterUrl, String suraNo) {
        // Plain concatenation with no separator added: reciter path "abc/" and sura "001" give
        // RECITER_URL + "abc/001.mp3".
        return Constants.RECITER_URL + reciterUrl + suraNo + ".mp3";
    }

    public static final String getVerseFileName(String reciterFile, String suraNo) {
        return reciterFile + suraNo + ".mp3";
    }

    /**
     * Pads to at least three digits with US symbols, so the digits stay ASCII whatever the device
     * locale: 7 gives "007", 114 gives "114", and 1234 stays "1234" since longer numbers are not
     * cut.
     */
    public static final String getThreeDigits(int val) {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
        DecimalFormat formatter = new DecimalFormat("000", dfs);
        return formatter.format(val);
    }

    /**
     * Inverse of getThreeDigits for file names: "007.mp3" gives 7. A name that is not numeric once
     * ".mp3" is removed throws NumberFormatException.
     */
    public static final int getReverseThreeDigits(String mp3Name) {
        mp3Name = mp3Name.replace(".mp3", "");
        return Integer.parseInt(mp3Name);
    }

    /**
     * Logs the Base64 SHA-1 digest of each signing certificate and returns the last one, or null
     * when lookup fails. Flag 0 is Base64.DEFAULT, which adds a trailing newline to the result.
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), 0));

                Log.i("DREG", "Hash Key = " + key);
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return key;

    }

    public static void setMyBanglaText(Activity activity, TextView tv, String myText) {
        // Resets the view to the default typeface before setting the text, so any font set earlier
        // is dropped.
        tv.setTypeface(null);
        tv.setText(myText);
    }

    /**
     * {Pref functions}
     **/
    public final static boolean putValue(Context ctx, String key, String value) {
        // commit writes synchronously and returns whether the write succeeded; the put helpers
        // further down that use apply return nothing and write in the background.
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString(key, value).commit();
    }

    public final static boolean putLongValue(Context ctx, String key, long value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putLong(key, value).commit();
    }

    public final static boolean putInt(Context ctx, String key, int value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt(key, value).commit();
    }

    public static int putAndGetInt(Context ctx, String key, int value) {
        // apply makes the value visible to later reads at once and writes to disk in the
        // background. Returning the argument lets a caller store and use a value in one
        // expression.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt(key, value).apply();
        return value;
    }

    public final static int getMyInt(Context ctx, String key) {
        // The -1 default lets callers tell an unset key from a stored 0, which getInt below cannot
        // do.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(key,
                -1);
    }

    public final static int getInt(Context ctx, String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(key,
                0);
    }

    public final static boolean putString(Context ctx, String key, String value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString(key, value).commit();
    }

    public final static String getString(Context ctx, String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
                key, "");
    }

    public static String getString(Context ctx, String key, String default_value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
                key, default_value);

    }

    /**
     * Stores a plain string; nothing here parcels or serialises an object.
     */
    public final static boolean putPercellable(Context ctx, String key,
                                               String value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString(key, value).commit();
    }

    public final static String getPercellable(Context ctx, String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
                key, "");
    }

    /**
     * Same read as getInt but with the caller's default instead of 0.
     */
    public final static int getFontsize(Context ctx, String key,
                                        int defalultvalue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(key,
                defalultvalue);
    }

    public final static boolean putFontSize(Context ctx, String key, int value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt(key, value).commit();
    }

    public final static String getValue(Context ctx, String key) {
        // Unset keys read as "avro", not as an empty string.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
                key, "avro");
    }

    public final static boolean putBoolValue(Context ctx, String key, boolean value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putBoolean(key, value).commit();
    }

    public final static boolean getBoolValue(Context ctx, String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(
                key, false);
    }

    public final static boolean putReciterValue(Context ctx, String key, String value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString(key, value).commit();
    }

    public final static String getReciterValue(Context ctx, String key) {
        // Unset keys read as "jaber".
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
                key, "jaber");
    }

    /**
     * Maps each ASCII digit to its Arabic-Indic digit: 105 becomes "١٠٥". The replacements cannot
     * chain because none of the new characters is an ASCII digit, and a minus sign is left as is.
     */
    public static String getArabicNumber(int number) {
        String str = Integer.toString(number);
        str = str.replace('1', '١');
        str = str.replace('2', '٢');
        str = str.replace('3', '٣');
        str = str.replace('4', '٤');
        str = str.replace('5', '٥');
        str = str.replace('6', '٦');
        str = str.replace('7', '٧');
        str = str.replace('8', '٨');
        str = str.replace('9', '٩');
        str = str.replace('0', '٠');
        return str;
    }

    /**
     * Character i of the current language's digits string replaces ASCII digit i. With Bengali
     * digits "০১২৩৪৫৬৭৮৯", "12" becomes "১২". When Constants.localizedString or its digits are
     * null, the exception is caught and the input comes back unchanged.
     */
    public static String getLocalizedNumber(String englishNumber) {
        try {
            String digits = Constants.localizedString.getDigits();
            char[] engDigits = engNumbs.toCharArray();
            char[] outputDigits = digits.toCharArray();
            for (int i = 0; i < engDigits.length; i++) {
                char a = engDigits[i];
                char b = outputDigits[i];
                englishNumber = englishNumber.replace(a, b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return englishNumber;
    }

    public static String getLocalizedNumber(int englishNumber) {
        return getLocalizedNumber(Integer.toString(englishNumber));
    }

    /**
     * Same mapping, but with the digits of an explicit LocalizedString, so numbers can be rendered
     * for a language other than the current one.
     */
    public static String getLocalizedNumber(String englishNumber, LocalizedString localizedString) {
        try {
            String digits = localizedString.getDigits();
            char[] engDigits = engNumbs.toCharArray();
            char[] outputDigits = digits.toCharArray();
            for (int i = 0; i < engDigits.length; i++) {
                char a = engDigits[i];
                char b = outputDigits[i];
                englishNumber = englishNumber.replace(a, b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return englishNumber;
    }


    public static String getImageUrl(int hafezPageNo) {
        // Builds the high-quality PNG page image address by appending the page number; page 12
        // ends in "qm12.png".
        return "http://cdn.vendor.example/quran-hafizi/high/qm" + hafezPageNo + ".png";
    }

    public static String getImageUrl2(int hafezPageNo) {
        // Low-quality variant of getImageUrl: a JPG under the low folder, so page 12 ends in
        // "qm12.jpg".
        return "http://cdn.vendor.example/quran-hafizi/low/qm" + hafezPageNo + ".jpg";
    }

    /**
     * Decodes the raw resource at full size (sample 1) and closes the stream afterwards. An open
     * failure is only printed.
     */
    public static Bitmap getBitmapFromResource(Context context, int id) {
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Same decode as getBitmapFromResource.
     */
    public static Bitmap getBitmapFromResourceHafezi(Context context, int id) {
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Copies the bundled default.db asset into Constants.DB_FOLDER, creating the folder first.
     * Streams are closed in finally, and an IO failure is logged rather than thrown.
     */
    public static void copyQuranBangla(Context con) {
        AssetManager assetManager = con.getAssets();

        String filename = "default.db";
        InputStream in = null;
        OutputStream out = null;
        try {
            File folder = new File(Constants.DB_FOLDER);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            Log.i("DREG", "File Name=" + filename);
            in = assetManager.open(filename);
            File outFile = new File(Constants.DB_FOLDER, filename);
            // An existing copy is deleted and rewritten, so each call refreshes the database from
            // the asset.
            if (outFile.exists() || outFile.isFile()) {
                outFile.delete();
                out = new FileOutputStream(outFile);
                copyFile(in, out);
                putBoolean(con, "IS_TRANSLATED_DB_EXIST", true);
            } else {
                out = new FileOutputStream(outFile);
                copyFile(in, out);
            }
        } catch (IOException e) {
            Log.e("devlog", "Failed to copy asset file: " + filename, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
        }
    }

    /**
     * Copies every file in the hafezi_images asset folder to the location Downloader.getFile gives
     * for "Hafizi" under RECITER_FOLDER. A failure on one file is logged and the loop moves on to
     * the next.
     */
    public static void copyAssets(Context con) {
        AssetManager assetManager = con.getAssets();
        String[] files = null;
        try {
            files = assetManager.list("hafezi_images");
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String filename : files) {
            Log.i("DREG", "File Name=" + filename);
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open("hafezi_images/" + filename);
                File outFile = Downloader.getFile("Hafizi", filename, false, Constants.RECITER_FOLDER);

                // Files already on disk are skipped, so repeated runs only fill in missing images.
                if (!outFile.exists() && !outFile.isFile()) {
                    out = new FileOutputStream(outFile);
                    copyFile(in, out);
                }
            } catch (IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
            }
        }
    }


    /**
     * Pumps 1 KB chunks until end of stream and closes neither stream; each caller closes both in
     * its finally block.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static void sendViaIntent(String subject, Context context) {
        String packageNamePlayStore = context.getPackageName();

        String linkVariable = "";
        try {
            linkVariable = "https://play.google.com/store/apps/details?id=" + packageNamePlayStore;
        } catch (android.content.ActivityNotFoundException anfe) {
            linkVariable = "https://play.google.com/store/apps/details?id=" + packageNamePlayStore;
        }
        // Shares the store page for this app's own package as plain text with the given subject
        // through a chooser titled "Share app".
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, linkVariable);
        context.startActivity(Intent.createChooser(sharingIntent, "Share app"));
    }

    /**
     * Cancels the toast held in the static field before showing a new long toast, so rapid calls
     * replace each other instead of stacking up.
     */
    public static void showToast(String message, Context context) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        if (toast != null)
            toast.show();
    }

    public static void showToast(Context context, int message, int duration) {
        // Resolves the string resource and delegates, so this shares the cancel-and-replace toast.
        showToast(context, context.getString(message), duration);
    }

    public static void showToast(Context context, String message, int duration) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, message, duration);
        if (toast != null)
            toast.show();
    }

    public static void gotoLink(Activity con, String link) {
        if (isNetworkAvailable(con)) {
            try {
                con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            } catch (ActivityNotFoundException e) {
                con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
            }
        } else {
            Toast.makeText(con, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * <p>Show message in Toast</p>
     *
     * @param context
     * @param message       - Message to show
     * @param durationShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG
     */
    public static void showToast(Context context, String message, boolean durationShort) {
        // An empty message shows nothing, and a null message throws. This overload does not use
        // the shared toast field, so it neither cancels nor is cancelled by the others.
        if (!message.isEmpty()) {
            if (durationShort) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Plays the default notification sound on the alarm stream. When alarm volume is zero the
     * player is released without sound. prepare runs synchronously, and its exceptions go to the
     * caller.
     */
    public static void playSound(Context con) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDataSource(con, soundUri);
        final AudioManager audioManager = (AudioManager) con.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepare();
            // The completion listener frees the player once playback ends; the method keeps no
            // reference to it.
            mMediaPlayer.setOnCompletionListener(mp -> mp.release());
            mMediaPlayer.start();
        } else {
            mMediaPlayer.release();
        }
    }

    /**
     * Cancellable spinner with fixed English title and message, unlike getProgressDialog which has
     * no text.
     */
    public final static ProgressDialog getProgressDialogBar(Context ctx) {
        ProgressDialog pd;
        pd = new ProgressDialog(ctx);
        pd.setTitle("Processing ...");
        pd.setMessage("Please wait ...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(true);
        pd.setIndeterminate(true);
        return pd;
    }

    /**
     * False when the file is missing or cannot be removed; a directory is deleted only if it is
     * empty.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return file.delete();
    }


    /**
     * Same read as getBoolean with a false default.
     */
    public static boolean getheckBoolValue(Context context, String str){
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(str, false);
    }



    /**
     * apply writes in the background and returns nothing, unlike putBoolValue which commits and
     * reports success.
     */
    public static void putCheckBoolValue(Context context, String key, boolean val) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(key, val).apply();
    }

    public static void putTranslatorValue(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(key, value).apply();
    }

    public static String getTranslatorValue(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }


    public static void putBoolean(Context con, String key, boolean val) {
        PreferenceManager.getDefaultSharedPreferences(con).edit()
                .putBoolean(key, val).apply();
    }

    public static boolean getBoolean(Context con, String key) {
        return PreferenceManager.getDefaultSharedPreferences(con).getBoolean(key, false);
    }

    public static boolean getBoolean(Context con, String key, boolean default_value) {
        return PreferenceManager.getDefaultSharedPreferences(con).getBoolean(key, default_value);
    }

    /**
     * True when at least one activity in the default category can handle the intent; useful before
     * startActivity to avoid ActivityNotFoundException.
     */
    public static boolean isIntentAvailable(Context ctx, Intent intent) {
        final PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }


    public static void translatorChoiceDialog(final Context context) {
        // The map ties a preselected position to the translator list for the current meaning
        // table.
        HashMap<Integer, ArrayList<QuranTranslator>> map = DatabaseAccessor.getQuranTranslatorsAndPosition(Constants.localizedString.getTableAyatMeaning());
        ArrayList<QuranTranslator> quranTranslators = new ArrayList<>();
        quranTranslators.clear();
        int pos = -1;
        // The loop keeps the key and list of the last entry it visits, so the map is expected to
        // hold one entry. An empty map leaves pos at -1, which checks no row, and an empty list.
        for (Map.Entry<Integer, ArrayList<QuranTranslator>> entry : map.entrySet()) {
            pos = entry.getKey();
            quranTranslators = entry.getValue();
        }

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.clear();
        for (QuranTranslator quranTranslator : quranTranslators) {
            arrayList.add(quranTranslator.getTranslator());
        }
        CharSequence[] items = arrayList.toArray(new CharSequence[arrayList.size()]);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PauseDialog);
        builder.setTitle(Constants.localizedString.getChangeTranslator());
        List<QuranTranslator> finalQuranTranslators = quranTranslators;
        builder.setSingleChoiceItems(items, pos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The choice is saved to preferences and also copied into
                // Constants.TRANSLATION_TABLE, so the running session uses it without reading
                // preferences again.
                dialog.dismiss();
                String table = finalQuranTranslators.get(item).getTableName();
                Utils.putTranslatorValue(context, Constants.PREFS_TRANSLATION_TABLE, finalQuranTranslators.get(item).getTableName());
                Constants.TRANSLATION_TABLE = table;
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Checks for the downloaded audio of one ayah: the position is 0-based while file names are
     * 1-based, so sura 2, position 0 looks for folder "002" and file "001.mp3".
     */
    public static boolean does_ayat_exists(int positionOfAyat, boolean isTranslating, int currentSuraId) {
        Log.d("DREGDREG", "position: " + positionOfAyat + ", isTransltion: " + isTranslating + ", suraId: " + currentSuraId);
        String path = getThreeDigits(currentSuraId);
        String name = getThreeDigits(positionOfAyat + 1) + ".mp3";
        File f = Downloader.getFile(path, name, isTranslating, Constants.RECITER_FOLDER);

        return f.exists() && f.isFile();
    }

    public static String title(int index) {
        // Takes column 2 of the first row returned for the sura; an empty result throws
        // IndexOutOfBoundsException.
        ArrayList<String[]> arrayList = DatabaseAccessor.getSura(index);
        String row = arrayList.get(0)[2];
        return row.trim();
    }

    /**
     * Like gotoLink but with no web fallback: a missing store app gives a toast instead.
     */
    public static void goForUpdate(Activity con, String link) {
        if (isNetworkAvailable(con)) {
            try {
                con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(con, "playstore not installed on your device.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(con, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Name lookup only; any NameNotFoundException means not installed.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Formats as "App Version: 12, 1.2" plus a newline from the code and name, or returns an empty
     * string when the package lookup fails.
     */
    private static String getVersion(Context ctx) {
        PackageInfo pInfo = null;
        try {
            pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;
            return "App Version: " + verCode + ", " + version + "\n";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * False when the package has no launch intent, either because it is not installed or because
     * it has no launcher activity.
     */
    public static boolean openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        Intent i = manager.getLaunchIntentForPackage(packageName);
        if (i == null) {
            return false;
        }
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(i);
        return true;
    }

    public static boolean appExists(Activity activity) {
        // Both conditions are needed: the fixed companion package must be installed and the
        // "open_hafezi" preference must be true.
        boolean alreadyHaveHafezi = isPackageInstalled("com.melvolio.hafeziquran", activity.getPackageManager()) && getBoolean(activity, "open_hafezi");
        return alreadyHaveHafezi;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * False both when the package is missing and when it is installed but disabled.
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        boolean appStatus = false;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (ai != null) {
                appStatus = ai.enabled;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStatus;
    }

    /**
     * Same flow as goForUpdate, differing only in the toast wording.
     */
    public static void gotoPlaystoreLink(Activity activity, String link) {
        if (isNetworkAvailable(activity)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Playstore is not installed on your device.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void setMyBanglaTextNBM(Context activity, TextView tv, String myText, int style) {
        // Keeps the default family but applies the given style, such as Typeface.BOLD.
        tv.setTypeface(null, style);
        tv.setText(myText);
    }

    /**
     * Returns whole days from a start date to the expiry date, both parsed as dd/MM/yyyy. The
     * start is the creation date when it lies after today, otherwise today, and an expiry in the
     * past gives a negative count. With creation 10 days ahead and expiry 20 days ahead, the
     * result is 10.
     */
    public static int get_count_of_days(String Created_date_String, String Expire_date_String) {
        Date Created_convertedDate = null;
        Date Expire_CovertedDate = null;
        Date todayWithZeroTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        try {
            Created_convertedDate = sdf.parse(Created_date_String);
            Expire_CovertedDate = sdf.parse(Expire_date_String);

            Date today = new Date();

            // Formatting and re-parsing today drops the time of day, so the comparison with the
            // creation date happens at midnight.
            todayWithZeroTime = sdf.parse(sdf.format(today));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int c_year = 0;
        int c_month = 0;
        int c_day = 0;

        if (Created_convertedDate.after(todayWithZeroTime)) {
            Calendar c_cal = Calendar.getInstance();
            c_cal.setTime(Created_convertedDate);
            c_year = c_cal.get(Calendar.YEAR);
            c_month = c_cal.get(Calendar.MONTH);
            c_day = c_cal.get(Calendar.DAY_OF_MONTH);

        } else {
            Calendar c_cal = Calendar.getInstance();
            c_cal.setTime(todayWithZeroTime);
            c_year = c_cal.get(Calendar.YEAR);
            c_month = c_cal.get(Calendar.MONTH);
            c_day = c_cal.get(Calendar.DAY_OF_MONTH);
        }

        Calendar e_cal = Calendar.getInstance();
        e_cal.setTime(Expire_CovertedDate);

        int e_year = e_cal.get(Calendar.YEAR);
        int e_month = e_cal.get(Calendar.MONTH);
        int e_day = e_cal.get(Calendar.DAY_OF_MONTH);

        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();

        // clear removes the time fields, so both calendars sit at local midnight before their
        // millisecond values are subtracted.
        date1.clear();
        date1.set(c_year, c_month, c_day);
        date2.clear();
        date2.set(e_year, e_month, e_day);

// Get the represented date in milliseconds
        long milis1 = date1.getTimeInMillis();
        long milis2 = date2.getTimeInMillis();

// Calculate difference in milliseconds
        long diff = milis2 - milis1;

        // Dividing by the 86,400,000 ms in a day and casting truncates toward zero, so any partial
        // day is dropped.
        return (int) (diff / (24 * 60 * 60 * 1000f));
    }


    /**
     * Shows the language picker over Constants.languageArrayList and scrolls the current language
     * into view. When no language has been chosen yet, the dialog cannot be cancelled and its
     * close button also finishes the activity.
     */
    public static void selectLanguage(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.PauseDialog);
        Window window = dialog.getWindow();
        //Remove the title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_languages);
        dialog.setCancelable(Constants.LANGUAGE_CODE.isEmpty() ? false : true); //for only first time
        // The header uses the current language, or English before any language has been chosen.
        LocalizedString language = getLocalizedStringValues(Constants.LANGUAGE_CODE.isEmpty() ? "en" : Constants.LANGUAGE_CODE);
        //init dialog items: Views
        AppCompatTextView tvHeaderTitle = (AppCompatTextView) dialog.findViewById(R.id.tvHeaderTitle);
        if (language != null)
            tvHeaderTitle.setText(language.getSelectLanguage());

        RecyclerView mRecyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(new LanguageAdapterDB(activity, Constants.languageArrayList, dialog));
        /** Scroll to position starts: **/
        int processing_size = Constants.languageArrayList.size();
        for (int i = 0; i < processing_size; i++) {
            Language lan_object = Constants.languageArrayList.get(i);
            String langCode = lan_object.getLangCode();
            String title = lan_object.getSubtitle();
            // An empty saved code is treated as English, matching the header choice above.
            String my_lang_code = Constants.LANGUAGE_CODE.isEmpty() ? "en" : Constants.LANGUAGE_CODE;
            Log.d("DREG", "my_lang_code: " + Constants.LANGUAGE_CODE + "  " + langCode + "  " + title + "  " + i);
            if (my_lang_code.equals(langCode)) {
                scrollsToPosition = i;
                break;
            }
        }
        Log.d("DREG", "scrollsToPosition: " + scrollsToPosition);


        // Subtracting 2 puts the current language two rows below the top of the list, so a few
        // rows before it stay visible.
        layoutManager.scrollToPositionWithOffset(scrollsToPosition - 2, 0);

        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            if (Constants.LANGUAGE_CODE.isEmpty())
                activity.finish();
        });


        if (!dialog.isShowing())
            dialog.show();
    }


    /**
     * Parses language_list.json into Language objects and publishes them in
     * Constants.languageArrayList. It then looks up each language code as a top-level key of
     * localizedStrings.json and publishes the results in Constants.allLocalizedStrings.
     */
    public static void setLanguageStringValues(Context context) {

        String jsonString = "";
        Gson gson = new Gson();
        String assetFileName = "localizedStrings.json";
        jsonString = com.utils.Utils.loadFromAsset(context, "json_files/" + assetFileName);
        Log.d("DREG", "response: " + jsonString);

        try {
            JSONArray jsonArray;
            Object jsonObject;

            //Init Language List
            ArrayList<Language> languageArrayList = new ArrayList<>();
            languageArrayList.clear();
            assetFileName = "language_list.json";
            jsonArray = new JSONArray(com.utils.Utils.loadFromAsset(context, "json_files/" + assetFileName));
            for (int position = 0; position < jsonArray.length(); position++) {
                jsonObject = jsonArray.get(position);
                Language language = gson.fromJson(jsonObject.toString(), Language.class);
                languageArrayList.add(language);
            }
            // Assigned before the strings file is read, so if a later step throws, the language
            // list is already updated while allLocalizedStrings keeps its old value.
            Constants.languageArrayList = languageArrayList;


            //Init All LocalizedString values:
            ArrayList<AllLocalizedStrings> allLocalizedStrings = new ArrayList<>();
            allLocalizedStrings.clear();

            JSONObject jsonObjectALL = new JSONObject(jsonString);

            int size = languageArrayList.size();
            for (int i = 0; i < size; i++) {
                String langCode = languageArrayList.get(i).getLangCode();
                // getJSONObject throws when a listed code has no entry in the strings file; the
                // catch below logs it and stops filling the list.
                JSONObject jsonObjectI = jsonObjectALL.getJSONObject(langCode);
                LocalizedString localizedString = gson.fromJson(jsonObjectI.toString(), LocalizedString.class);
                allLocalizedStrings.add(new AllLocalizedStrings(langCode, localizedString));
            }
            Constants.allLocalizedStrings = allLocalizedStrings;
            Log.d("DREG", "language_name: " + Constants.allLocalizedStrings.get(0).getLangCode());
        } catch (Exception e) {
            Log.d("DREG_ERR", e.toString());
        }


    }


    /**
     * Exact, case-sensitive linear search over Constants.allLocalizedStrings; null when nothing
     * matches.
     */
    public static LocalizedString getLocalizedStringValues(String langCode) {
        LocalizedString language = null;

        int size = Constants.allLocalizedStrings.size();
        for (int i = 0; i < size; i++) {
            String my_lang = Constants.allLocalizedStrings.get(i).getLangCode();
            if (my_lang.equals(langCode)) {
                language = Constants.allLocalizedStrings.get(i).getLocalizedString();
                break;
            }
        }
        return language;
    }

    /**
     * Parses the whole strings asset on every call and returns the object under key cc, or null
     * when the JSON is bad or the key is missing.
     */
    public static LocalizedString getLocalizedStringValueCountryWise(Activity context, String cc) {
        LocalizedString language = null;
        String jsonString = "";
        Gson gson = new Gson();

        String assetFileName = "localizedStrings.json";
        jsonString = com.utils.Utils.loadFromAsset(context, "json_files/" + assetFileName);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject jsonObjectLan = jsonObject.getJSONObject(cc);
            language = gson.fromJson(jsonObjectLan.toString(), LocalizedString.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return language;
    }

    /**
     * Same exact-match search as getLocalizedStringValues, but over Constants.languageArrayList.
     */
    public static Language getLanguage(String langCode) {
        Language language = null;

        int size = Constants.languageArrayList.size();
        for (int i = 0; i < size; i++) {
            String my_lang = Constants.languageArrayList.get(i).getLangCode();
            if (my_lang.equals(langCode)) {
                language = Constants.languageArrayList.get(i);
                break;
            }
        }

        return language;
    }

    public static void setLocale(Activity activity, String my_lang_code) {
        // change the application language to English
        Locale locale = new Locale("en", "en");
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    /**
     * Creates a new Typeface from the bundled font each time; callers that need it often should
     * keep the result.
     */
    public static Typeface getArabicTypeface(Activity activity) {
        //for recitation typeface
        String font_path = "fonts/arabic/me_quran" + ".ttf";
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), font_path);
        return typeface;
    }


    public static Typeface getArabicFont(Context context) {
        //for recitation typeface
        String font_name;
        // API 18 and above get one bundled font and older releases another; both come from
        // fonts/arabic in the assets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            font_name = "PDMS_Saleem_ACQuranFont_shipped";
        } else {
            font_name = "noorehuda";
        }

        String font_path = "fonts/arabic/" + font_name + ".ttf";
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), font_path);
        return typeface;
    }


    public static void dismissDialog(Activity activity, Dialog dialog) {

        // A destroyed activity (checked from API 17) or a finishing one (checked before that) has
        // its window going away, so the dialog is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        } else {
            if (activity.isFinishing())
                return;
        }

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }


    public static Spanned fromHtml(String string) {
        Spanned value;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY reproduces what the one-argument fromHtml does on older
            // releases, so text renders the same on every API level.
            value = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY); // or Html.FROM_HTML_MODE_COMPACT
        } else {
            value = Html.fromHtml(string);
        }

        return value;

    }

    /**
     * Shows a non-cancellable prompt with three choices: cancel finishes the activity, change
     * language opens LanguageActivity for result code 1, and download starts
     * LanguageAdapterDB.clickLanguage for the current code when online. It needs
     * Constants.localizedString to be set.
     */
    public static void downloadNecessaryFile(Activity activity) {
        // Any prompt already on screen is dismissed first so only one is ever showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            try {
                alertDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        //init Dialog
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);
        alertDialog = dialog.create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download_necessary_files, null);

        //init dialog items: Views
        AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(com.melvolio.hafeziquran.R.id.tvTitle);
        AppCompatTextView tvMessage = (AppCompatTextView) view.findViewById(R.id.tvMessage);

        LocalizedString localizedString = Constants.localizedString;
        Language language = Utils.getLanguage(Constants.LANGUAGE_CODE);
        // The title comes from the language list entry when one matches, otherwise from the
        // localized language name.
        if (language != null)
            tvTitle.setText(language.getTitle());
        else
            tvTitle.setText(localizedString.getLanguageName());

        // The placeholder is replaced together with its single quotes, so the localized Quran name
        // appears without them.
        tvMessage.setText(localizedString.getDownloadQuran().replace("'%localized_quran_sharif%'", localizedString.getLocalizedQuranSharif()));
        AppCompatTextView tvCancel = (AppCompatTextView) view.findViewById(R.id.tvCancel);
        AppCompatTextView tvChangeLanguage = (AppCompatTextView) view.findViewById(R.id.tvChangeLanguage);
        AppCompatTextView tvOk = (AppCompatTextView) view.findViewById(R.id.tvOk);
        tvCancel.setText(localizedString.getCancel());
        tvChangeLanguage.setText(localizedString.getChangeLanguage());
        tvOk.setText(localizedString.getDownload());

        //Init Click Events Listener For AlertDialog
        tvCancel.setOnClickListener((View v) -> {
            alertDialog.dismiss();
            activity.finish();
        });

        tvChangeLanguage.setOnClickListener((View v) -> {
            alertDialog.dismiss();
            Intent languageIntent = new Intent(activity, LanguageActivity.class);
            Bundle bundle = new Bundle();
            // show_tint is passed as an extra so LanguageActivity can tell it was opened from this
            // prompt.
            bundle.putBoolean("show_tint", true);
            languageIntent.putExtras(bundle);
            activity.startActivityForResult(languageIntent, 1);
        });

        tvOk.setOnClickListener((View v) -> {
            alertDialog.dismiss();
            if (Utils.isNetworkAvailable(activity)) {
                LanguageAdapterDB adapterDB = new LanguageAdapterDB(activity);
                adapterDB.clickLanguage(Constants.LANGUAGE_CODE, false);
            } else {
                // A duration of 1 equals Toast.LENGTH_LONG, and this overload goes through the
                // shared cancel-and-replace toast.
                Utils.showToast(activity, "You are not connected with internet.", 1);
                activity.finish();
            }
        });

        alertDialog.setView(view);
        alertDialog.show();
    }


    /**
     * Null counts as inactive. From API 17 a destroyed activity also counts as inactive; before
     * that only finishing is checked.
     */
    public static boolean isActivityActive(Activity activity) {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                return (!activity.isFinishing() && !activity.isDestroyed());
            else
                return (!activity.isFinishing());
        } else
            return false;
    }


    /**
     * Returns a lower-case two-letter ISO country, trying the SIM first and then the network
     * unless the phone is CDMA. It returns null when neither gives two letters or when anything
     * throws.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                final String simCountry = tm.getSimCountryIso();
                if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                    return simCountry.toLowerCase(Locale.US);
                } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device is not 3G (would be unreliable)
                    String networkCountry = tm.getNetworkCountryIso();
                    if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                        return networkCountry.toLowerCase(Locale.US);
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * True when at least one activity accepts an ACTION_SEND of type message/rfc822.
     */
    private static boolean isMailClientPresent(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        return resInfo.size() != 0;
    }

    public static void feedbackGmail(Activity context) {
        // The direct path is taken only when the mail package is both installed and enabled.
        boolean gmail_installed = isAppInstalled(context, "com.google.android.gm") && isAppEnabled(context, "com.google.android.gm");
        feedback(context, gmail_installed);
    }


    /**
     * Builds a feedback email with device model, OS version, language and saved city and country.
     * It targets the fixed mail package directly when told it is present, otherwise offers a
     * chooser, or a toast when no mail client exists.
     */
    public static void feedback(final Activity context, boolean gmail_installed) {
        try {
            Intent Email = new Intent(Intent.ACTION_SEND);
            Email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String[] TO = {"info@vendor.example"};
            String[] CC = {""};

            Email.putExtra(Intent.EXTRA_EMAIL, TO);
            Email.putExtra(Intent.EXTRA_CC, CC);
            Email.putExtra(Intent.EXTRA_SUBJECT, "Feedback on '" + context.getResources().getString(R.string.app_name) + "' App");
            Email.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n\n" +
                    "----------------------------------------------\n" +
                    "Model                 " + Build.BRAND + " ~~ " + Build.MODEL + "\n" +
                    "Version               " + Build.VERSION.SDK + "_" + Build.VERSION.RELEASE + "\n" +
                    "App Version       79_7.8\n" +
                    "Language           " + Constants.localizedString.getLanguageName() + "\n" +
                    "Location             " + getString(context, "city_name") + ", " + getString(context, "country_code")

            );

            try {
                Email.setData(Uri.parse("mailto:"));
                Email.setType("message/rfc822");
                Email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception es) {
                es.printStackTrace();
            }
            if (gmail_installed) {
                Email.setPackage("com.google.android.gm");
                context.startActivity(Email);
            } else {
                if (isMailClientPresent(context)) {
                    context.startActivity(Intent.createChooser(Email, "Choose an Email client :"));
                } else {
                    showToast(context, "There is no email client installed.", Toast.LENGTH_LONG);
                }
            }
        } catch (Exception es) {
            // A failure on the targeted path retries once through the chooser; the retry passes
            // false, so it cannot recurse again.
            if (gmail_installed)
                feedback(context, false);
        }
    }


    public static void initPrefs(Context context) {
        // An empty saved code marks first run: MyUtils.initSalatValue runs with the detected
        // country, then the first two entries of MyConstants.localOrUniversal are saved as
        // language code and translation table.
        String my_lang_code = getString(context, Constants.PREFS_LANGUAGE_CODE);
        if (my_lang_code.isEmpty()) {
            String cc = getUserCountry(context);
            MyUtils.initSalatValue(context, cc);
            String[] localOrUniversal = MyConstants.localOrUniversal;
            putString(context, Constants.PREFS_LANGUAGE_CODE, localOrUniversal[0]);
            putString(context, Constants.PREFS_TRANSLATION_TABLE, localOrUniversal[1]);
        }
        // Constants are refreshed from preferences on every call, whether or not this was first
        // run.
        Constants.LANGUAGE_CODE = getString(context, Constants.PREFS_LANGUAGE_CODE);
        Constants.TRANSLATION_TABLE = getString(context, Constants.PREFS_TRANSLATION_TABLE);
        Log.d("DREG", "Universal App");
        // The JSON assets are parsed only when some language global is missing, so later calls
        // skip that work.
        if (Utils.needToInit()) {
            //init globally used values
            Utils.setLanguageStringValues(context);
            Constants.localizedString = Utils.getLocalizedStringValues(Constants.LANGUAGE_CODE);
            if (Constants.localizedString != null)
                Log.d("DREG", Constants.localizedString.getLocalizedQuranSharif());
        }
    }

    /**
     * True when the language list or the localized-string list is null or empty, or when the
     * current LocalizedString is null or has an empty language name.
     */
    public static boolean needToInit() {
        boolean xValue = false;
        if (Constants.languageArrayList == null || Constants.languageArrayList.size() == 0)
            xValue = true;
        else if (Constants.allLocalizedStrings == null || Constants.allLocalizedStrings.size() == 0)
            xValue = true;
        else if (Constants.localizedString == null || TextUtils.isEmpty(Constants.localizedString.getLanguageName()))
            xValue = true;
        return xValue;
    }


    /**
     * Only the first character is tested; null or empty text is false.
     */
    public static boolean isFirstCharacterBangla(String text) {
        if (TextUtils.isEmpty(text)) return false;
        return isBangla(text.charAt(0));
    }

    public static boolean isBangla(char eng) {
        // Bengali block of the Unicode table
        return eng >= 2432 && eng <= 2559;
    }

    public static int ConvertDptoPx(Context context, float dip) {
        // Multiplies dp by the display density and truncates: 10 dp at density 1.5 gives 15 px.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
        return pixel;
    }

    /**
     * Relaunches the app's launcher activity as a new task that clears the old one, then ends the
     * process so every static value starts fresh.
     */
    public static void triggerRebirth(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent != null ? intent.getComponent() : null;
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Replaces every '1' with one fixed character and leaves other digits alone. Unlike the other
     * helpers this is an instance method, so it needs a Utils object.
     */
    public String numberToHizb(String num) {
        String data = num.replace("1", "\ufbf9");
        return data;
    }

    /**
     * Wraps the text and delegates, so both overloads colour text the same way.
     */
    public static SpannableStringBuilder getAllTajweedSpannableString(String s, List<TajweedRule> rules) {
        SpannableString spannableString = new SpannableString(s);
        return getAllTajweedSpannableString(spannableString, rules);
    }

    /**
     * Runs each rule's checkAyah over the text, merges and sorts the results, passes them through
     * a TextExporter, then colours each result's start-to-ending range with its type's colour.
     */
    public static SpannableStringBuilder getAllTajweedSpannableString(SpannableString spannableString, List<TajweedRule> tajweedRules) {
        // The text is handled as a single ayah, so the loop runs once and allResultList after it
        // holds exactly that ayah's results.
        String[] ayahs = {spannableString.toString()};
        List<Result> allResultList = new ArrayList<Result>();

        Exporter exporter = new TextExporter();
        exporter.onOutputStarted();

        for (int j = 0; j < ayahs.length; j++) {
            String ayah = ayahs[j];

            //get the results for the Ayah
            allResultList = new ArrayList<Result>();

            for (TajweedRule rule : tajweedRules) {
                List<Result> resultListForRule = rule.rule.checkAyah(ayah);
                allResultList.addAll(resultListForRule);
            }

            //sort the results
            ResultUtil.INSTANCE.sort(allResultList);

            exporter.export(ayah, allResultList);
        }

        //close the output
        exporter.onOutputCompleted();


        SpannableStringBuilder ssb = new SpannableStringBuilder(spannableString);
        for (Result c : allResultList) {
            // resultType.color must be bare hex without '#', for example six digits;
            // Color.parseColor throws IllegalArgumentException on anything else.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#" + c.resultType.color)), c.start, c.ending, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            System.out.println("devlog->  " + c.resultType.debugName + " at " + c.start + " to " + c.ending);
        }
        return ssb;
    }

    /**
     * Same digit mapping as getArabicNumber but with the Extended Arabic-Indic digits, and it
     * takes a string: "105" becomes "۱۰۵".
     */
    public static String getArabic_Mushaf_QalamMajeed_Number(String number) {
        String arabicNumber = number.replace('1', '۱');
        arabicNumber = arabicNumber.replace('2', '۲');
        arabicNumber = arabicNumber.replace('3', '۳');
        arabicNumber = arabicNumber.replace('4', '۴');
        arabicNumber = arabicNumber.replace('5', '۵');
        arabicNumber = arabicNumber.replace('6', '۶');
        arabicNumber = arabicNumber.replace('7', '۷');
        arabicNumber = arabicNumber.replace('8', '۸');
        arabicNumber = arabicNumber.replace('9', '۹');
        arabicNumber = arabicNumber.replace('0', '۰');
        return arabicNumber;
    }



    /**
     * Turns the four common AdRequest error codes into short phrases; any other code gives
     * "unknown error".
     */
    public static String getAdMobErrorReason(int code) {
        String reason = "";
        switch (code) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                reason = "internal error";
                break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                reason = "invalid request";
                break;

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                reason = "network Error";
                break;

            case AdRequest.ERROR_CODE_NO_FILL:
                reason = "no fill";
                break;

            default:
                reason = "unknown error";
                break;
        }
        return reason;
    }
}
