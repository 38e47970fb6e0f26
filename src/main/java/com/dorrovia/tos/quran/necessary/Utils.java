/*
 * Static helpers for the verse reader, read fresh on each call with no setup needed. Preference
 * calls all go to the default SharedPreferences and differ only in whether they write with apply
 * or commit and in which default a missing key gives. The digit helpers swap characters between
 * the ASCII digits and the digits string of the core module's current LocalizedString.
 * getThreeDigits builds the zero-padded names that does_ayat_exists hands to Downloader.getFile.
 * The only shared state is one static toast, used by both instance showToast methods.
 */
package com.dorrovia.tos.quran.necessary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;
import android.widget.Toast;

import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.LocalizedString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The verse reader's shared helpers: preferences (the default shared preferences, the same store
 * that com.dorrovia.utils.Utils uses), numbers, fonts, network checks and text sizes.
 */
public class Utils {
    /**
     * Character i is digit i, so replaceDigits can pair this string position by position with a
     * localized digits string.
     */
    private static final String engNumbs = "0123456789";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A null active network means no connection at all, which gives false.
        if (ni != null && ni.isConnected()) {
            return true;
        } else
            return false;
    }

    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager conMrg = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNet = conMrg.getActiveNetworkInfo();

        // Adds isAvailable to the connected check, so this can be false where isNetworkAvailable
        // is true.
        return (activeNet != null && activeNet.isConnected() && activeNet.isAvailable());
    }

    public static boolean isIntentAvailable(Context ctx, Intent intent) {
        final PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY counts only activities that take an implicit startActivity, so true
        // means such a call can resolve.
        return list.size() > 0;
    }

    /**
     * Opens the app's store page; without network or a store app only a toast is shown.
     */
    public static void gotoPlaystoreLink(Activity activity, String link) {
        if (isNetworkAvailable(activity)) {
            try {
                // link is the app's package id. ActivityNotFoundException is thrown when no
                // installed app handles the market scheme.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Playstore is not installed on your device.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void setMyBanglaText(Activity activity, TextView tv, String myText) {
        // Clearing the typeface first puts the view back on the default font before the text is
        // set.
        tv.setTypeface(null);
        tv.setText(myText);
    }

    public static boolean isActivityActive(Activity activity) {
        // A null activity counts as inactive.
        if (activity != null)
            return (!activity.isFinishing() && !activity.isDestroyed());
        else
            return false;
    }

    //--------------------------- shared preferences -------------------------------

    public static void putBoolean(Context con, String key, boolean val) {
        // apply writes in the background and returns nothing; the commit variants below write
        // synchronously and return whether the write succeeded.
        PreferenceManager.getDefaultSharedPreferences(con).edit()
                .putBoolean(key, val).apply();
    }

    public static boolean getBoolean(Context con, String key) {
        // A missing key gives false. A key stored with another type makes SharedPreferences throw
        // ClassCastException, and that holds for every getter here.
        return PreferenceManager.getDefaultSharedPreferences(con).getBoolean(key, false);
    }

    public static boolean getBoolean(Context con, String key, boolean default_value) {
        return PreferenceManager.getDefaultSharedPreferences(con).getBoolean(key, default_value);
    }

    public final static boolean putBoolValue(Context ctx, String key, boolean value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putBoolean(key, value).commit();
    }

    public final static boolean getBoolValue(Context ctx, String key) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(
                key, false);
    }

    public final static boolean putInt(Context ctx, String key, int value) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt(key, value).commit();
    }

    /**
     * apply updates the in-memory values at once, so a read right after this sees the new value,
     * which is returned for use in the same expression.
     */
    public static int putAndGetInt(Context ctx, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt(key, value).apply();
        return value;
    }

    public final static int getMyInt(Context ctx, String key) {
        // Defaults to -1 rather than 0, so a stored 0 can be told apart from a key never written.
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
     * Whether the recitation of one ayah is on the device. positionOfAyat is zero-based: position
     * 0 in sura 2 checks "002/001.mp3".
     */
    public static boolean does_ayat_exists(int positionOfAyat, boolean isTranslating, int currentSuraId) {
        String path = getThreeDigits(currentSuraId);
        String name = getThreeDigits(positionOfAyat + 1) + ".mp3";
        // isTranslating is passed through unchanged to choose the lookup in Downloader.getFile; a
        // null file counts as absent.
        File f = Downloader.getFile(path, name, isTranslating);

        // isFile keeps a directory with the same name from counting as the audio.
        return f != null && f.exists() && f.isFile();
    }

    //--------------------------- numbers -------------------------------

    public static final String getThreeDigits(int val) {
        // US symbols keep ASCII digits in file names whatever the device locale. "000" sets a
        // minimum of three digits: 7 gives "007", 114 gives "114", 1000 gives "1000".
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
        DecimalFormat formatter = new DecimalFormat("000", dfs);
        return formatter.format(val);
    }

    /**
     * Maps each ASCII digit i to character i of the current language's digits string, e.g. "205"
     * becomes digits[2] digits[0] digits[5].
     */
    public static String getLocalizedNumber(String englishNumber) {
        // Constants.localizedString is read on every call, so a language change takes effect on
        // the next conversion.
        return getLocalizedNumber(englishNumber, Constants.localizedString);
    }

    /**
     * Same mapping with an explicit LocalizedString. Without digits (null or shorter than ten
     * chars) the text is returned converted only as far as they go.
     */
    public static String getLocalizedNumber(String englishNumber, LocalizedString localizedString) {
        return replaceDigits(englishNumber, engNumbs, localizedString == null ? null : localizedString.getDigits());
    }

    public static String getLocalizedNumber(int englishNumber) {
        return getLocalizedNumber(Integer.toString(englishNumber));
    }

    /**
     * The reverse of getLocalizedNumber: each localized digit becomes its ASCII digit, so regexes
     * on \d match the text.
     */
    public static String getEnglishNumber(String localizedNumber) {
        // With no current LocalizedString, from is null and the text comes back unchanged.
        String digits = Constants.localizedString == null ? null : Constants.localizedString.getDigits();
        return replaceDigits(localizedNumber, digits, engNumbs);
    }

    private static String replaceDigits(String text, String from, String to) {
        if (text == null || from == null || to == null) return text;
        // Each pass replaces every occurrence of one character, and the loop stops at the shorter
        // string: with a seven-char digits string only 0 to 6 are converted.
        for (int i = 0; i < from.length() && i < to.length(); i++) {
            text = text.replace(from.charAt(i), to.charAt(i));
        }
        return text;
    }

    /**
     * Uses the Extended Arabic-Indic digits U+06F0–U+06F9.
     */
    public static String getArabic_Mushaf_QalamMajeed_Number(String number) {
        // number must not be null. Characters other than ASCII digits are kept, so "2:255" keeps
        // its colon.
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
     * Fast-scroll sections: every (size / 10)th index, or every index below ten items.
     */
    public static ArrayList<String> getSelections(int size) {

        ArrayList<String> list = new ArrayList<String>();
        list.clear();
        int ratio = 1;

        // Integer division: size 25 gives ratio 2 and indexes 0, 2, …, 24 (13 entries); size 105
        // gives ratio 10 and 0, 10, …, 100.
        ratio = size / 10;

        // Below ten, size / 10 would be 0 and the loop would never advance, so the step is set to
        // 1. Size 0 gives an empty list.
        if (size < 10) {
            ratio = 1;
        }

        for (int i = 0; i < size; i += ratio) {
            list.add(Integer.toString(i));
        }

        return list;

    }

    //--------------------------- text -------------------------------

    public static Spanned fromHtml(String string) {
        Spanned value;
        // On API 24 and up the one-argument fromHtml is deprecated; FROM_HTML_MODE_LEGACY keeps
        // its behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            value = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
        } else {
            value = Html.fromHtml(string);
        }

        return value;

    }

    /**
     * Locale.ROOT keeps the result the same on every device; null gives "".
     */
    public static String toLowerCase(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    public static Typeface getArabicFont(Context context) {
        //for recitation typeface
        String font_path = "fonts/arabic/PDMS_Saleem_ACQuranFont_shipped.ttf";
        // A new Typeface is created on every call. createFromAsset throws a RuntimeException if
        // the asset path is absent.
        return Typeface.createFromAsset(context.getAssets(), font_path);
    }

    public static Bitmap getBitmapFromResource(Context context, int id) {
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the resource at full size.
        options.inSampleSize = 1;
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //--------------------------- sizes -------------------------------

    public static int dpToPx(int dp) {
        // Uses the system display metrics, not a context's. The cast truncates: 3 dp at density
        // 2.625 is 7.875, which gives 7 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        // Also truncates: 7 px at density 2.625 is 2.67, which gives 2 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Scale for UI text: 1 for "bn", 0.8 for the other languages.
     */
    public static double increaseDecrease() {
        return com.melvolio.core_module.Utils.increaseDecrease();
    }

    /**
     * Scale for translation text: 1.05 for "bn" and 1.0 otherwise.
     */
    public static double increaseBn() {
        // Constants.LANGUAGE_CODE is the core module's current language. The float literals widen
        // to double, so 1.05f comes back as about 1.0499999523.
        if (Constants.LANGUAGE_CODE.equals("bn"))
            return 1.05f;

        return 1.0f;
    }

    /**
     * Scale for the Arabic verse text. The stored Arabic size is already in sp, so it is used as
     * it is.
     */
    public static double increaseQuranAraTxtSize() {
        return 1.0;
    }

    /**
     * Static, so a toast shown through any Utils instance is cancelled by the next showToast on
     * any other instance.
     */
    private static Toast toast;

    /**
     * Called on an instance. A toast still showing from an earlier call is cancelled first.
     */
    public void showToast(String message, Context context) {
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        if (toast != null)
            toast.show();
    }

    public void showToast(Context context, String message, int duration) {
        if (toast != null)
            toast.cancel();
        // duration is passed straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast = Toast.makeText(context, message, duration);
        if (toast != null)
            toast.show();
    }
}
