/*
 * Static helpers for the app's screens: preference reads and writes, digit localization passed on
 * to the verse reader's Utils, fonts loaded from assets, mixed Arabic and Bangla spans, asset
 * checks, and keyboard, toast, window and size helpers. Every preference setter here uses apply(),
 * so it returns before the value is written to disk; some setters of the other Utils use commit()
 * instead. A single static Toast lets each showToast call cancel the previous toast.
 * getArabicBanglaText builds on getArabicTypeface, getBanglaFont and the private isArabic and
 * isBangla checks.
 */
package com.dorrovia.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dorrovia.tos.quran.CustomTypefaceSpan;
import com.melvolio.core_module.CoreAppKt;

import java.io.IOException;
import java.io.InputStream;

/**
 * The library's shared helpers. Preferences live in the default shared preferences, the same
 * store that com.dorrovia.tos.quran.necessary.Utils uses, so a key written by one is read by the
 * other.
 */
public class Utils {
    /**
     * Holds the last toast shown. It is static, so it is shared by every caller across screens.
     */
    private static Toast toast;

    //--------------------------- shared preferences -------------------------------

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // An unset key reads as "". Likewise getInt and getLong give 0 and getBoolean gives false,
        // so a stored 0 or false cannot be told from an unset key unless an overload with a
        // default is used.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // Unlike the putInt of the other Utils, which commits and returns the result, this one
        // writes asynchronously and returns nothing.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }

    //--------------------------- text -------------------------------

    public static boolean isEmpty(CharSequence text) {
        // True for null as well as for a text of length zero.
        return TextUtils.isEmpty(text);
    }

    public static String getLocalizedNumber(String englishNumber) {
        // Delegating keeps both helper classes on the same digits for the current language.
        return com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(englishNumber);
    }

    public static String getLocalizedNumber(int englishNumber) {
        return com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(englishNumber);
    }

    public static boolean isFirstCharacterBangla(String text) {
        // Only the first character counts: a Bangla word after a leading space gives false.
        if (TextUtils.isEmpty(text)) return false;
        return isBangla(text.charAt(0));
    }

    /**
     * The Bengali block, U+0980–U+09FF.
     */
    private static boolean isBangla(char c) {
        return c >= '\u0980' && c <= '\u09FF';
    }

    /**
     * Covers the Arabic, Arabic Supplement, Arabic Extended-A and Arabic Presentation Forms-A and
     * -B blocks. The Arabic-Indic digits U+0660–U+0669 fall inside the first range.
     */
    private static boolean isArabic(char c) {
        return (c >= '\u0600' && c <= '\u06FF') || (c >= '\u0750' && c <= '\u077F')
                || (c >= '\u08A0' && c <= '\u08FF') || (c >= '\uFB50' && c <= '\uFDFF')
                || (c >= '\uFE70' && c <= '\uFEFF');
    }

    /**
     * size is a multiplier of the current text size, e.g. 1.5f draws the whole string at 150%.
     */
    public static SpannableString spannable(String text, float size) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(size), 0, text.length(), 0);
        return spannableString;
    }

    public static SpannableString spannable(String text, float size, int color, int style) {
        // Colour and style are added over the sized string. The style takes Typeface constants
        // such as Typeface.BOLD.
        SpannableString spannableString = spannable(text, size);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
        spannableString.setSpan(new StyleSpan(style), 0, text.length(), 0);
        return spannableString;
    }

    /**
     * Gives each run of Arabic letters the Arabic typeface at arabicSize and each run of Bangla
     * letters the Bangla font at banglaSize. The builder is changed in place and returned, so
     * spans already in it (links) stay.
     */
    public static SpannableStringBuilder getArabicBanglaText(Context context, SpannableStringBuilder builder,
                                                             float arabicSize, float banglaSize) {
        // The two typefaces are loaded once per call, and every run's span shares them.
        Typeface arabic = getArabicTypeface(context);
        Typeface bangla = getBanglaFont(context);
        int i = 0;
        int length = builder.length();
        while (i < length) {
            char c = builder.charAt(i);
            // The first letter of a run sets its script. Characters of neither script, such as
            // spaces, Latin letters and ASCII digits, get no span.
            boolean ar = isArabic(c);
            if (!ar && !isBangla(c)) {
                i++;
                continue;
            }
            int end = i + 1;
            // The run grows while the characters stay in the same script, so a space ends it and
            // two Arabic words become two runs.
            while (end < length && (ar ? isArabic(builder.charAt(end)) : isBangla(builder.charAt(end)))) {
                end++;
            }
            builder.setSpan(new CustomTypefaceSpan("", ar ? arabic : bangla, ar ? "ar" : "bn"), i, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // RelativeSizeSpan multiplies the current size, so an arabicSize of 1.2f draws the
            // Arabic runs at 120%.
            builder.setSpan(new RelativeSizeSpan(ar ? arabicSize : banglaSize), i, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Jumps past the run: for an Arabic run at indexes 2, 3 and 4, the spans cover 2 to 5
            // and i becomes 5, so no character is visited twice.
            i = end;
        }
        return builder;
    }

    //--------------------------- fonts -------------------------------

    public static String getLocalizedFont() {
        return com.melvolio.core_module.Utils.getLocalizedFont();
    }

    public static Typeface getBanglaFont(Context context) {
        // Each call creates a new Typeface from the asset; if the asset is missing,
        // createFromAsset throws.
        return Typeface.createFromAsset(context.getAssets(), "fonts/bangla/Bangla.ttf");
    }

    public static Typeface getEnglishFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Light.ttf");
    }

    /**
     * The font of the current language: Bangla for "bn", English otherwise.
     */
    public static Typeface getBanglaEnglishFont(Context context) {
        return CoreAppKt.isBanglaLanguage() ? getBanglaFont(context) : getEnglishFont(context);
    }

    public static Typeface getArabicTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/arabic/me_quran.ttf");
    }

    /**
     * The IndoPak script needs a font that older devices (before API 18) cannot draw.
     */
    public static boolean isIndoPakSupported() {
        return Build.VERSION.SDK_INT >= 18;
    }

    //--------------------------- assets -------------------------------

    /**
     * Opening the asset is the existence test; the stream is closed straight away.
     */
    public static boolean isAssetExists(String pathInAssetsDir) {
        // The assets come from the core module's app object, so no Context is needed.
        // Try-with-resources closes the stream once it has opened.
        try (InputStream is = CoreAppKt.getCoreApp().getAssets().open(pathInAssetsDir)) {
            return true;
        } catch (IOException e) {
            // Any IOException, such as a missing file, counts as "not there".
            return false;
        }
    }

    //--------------------------- views -------------------------------

    public static void showToast(Context context, String message, int duration) {
        // Cancelling first stops toasts from queuing up when calls come quickly.
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, message, duration);
        toast.show();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing happens.
        if (focus != null) hideKeyboard(activity, focus);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is not attached to a window has no token, so the call is skipped.
        // HIDE_NOT_ALWAYS leaves open a keyboard that was opened with a forced show.
        if (imm != null && view.getWindowToken() != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Tints the item's icon; an item or icon that is null is left alone.
     */
    public static void menuIconColor(MenuItem menuItem, int color) {
        if (menuItem == null) return;
        Drawable icon = menuItem.getIcon();
        if (icon != null) {
            // mutate() keeps the colour filter off other users of the same drawable. SRC_ATOP
            // colours only the icon's non-transparent pixels and keeps their alpha.
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            menuItem.setIcon(icon);
        }
    }

    /**
     * Keeps the screen on while reading or listening (true) and lets it sleep again (false).
     */
    public static void screenDisplayOnOff(Activity activity, boolean keepOn) {
        // The flag belongs to the window, so it stays on until a call with false clears it or the
        // window goes away.
        if (keepOn)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The dialog's window attributes, full width.
     */
    public static WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // copyFrom keeps the dialog's other attributes, such as gravity and flags. The params are
        // returned, not applied, so the caller must set them on the window.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    /**
     * Turns the view once by the given degrees, e.g. a refresh button while it reloads.
     */
    public static void animateRotate(View view, float degrees) {
        // The rotation starts at 0 degrees each time, not at the view's current angle, so a second
        // call repeats the same 500 ms turn.
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, degrees).setDuration(500).start();
    }

    public static int dpToPx(int dp) {
        // Uses the system's density, not the activity's. The cast truncates: 10 dp at a density of
        // 2.75 gives 27 px, not 27.5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float spToPx(float sp) {
        // Goes through the system display metrics, so the user's font scale is applied. The float
        // result is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
