package com.melvolio.core_module;

import static com.melvolio.core_module.localization.Constants.DEFAULT_LANGUAGE_CODE;
import static com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;
import static com.melvolio.core_module.localization.Constants.PREFS_LANGUAGE_CODE;
import static com.melvolio.core_module.localization.Constants.allLocalizedStrings;
import static com.melvolio.core_module.localization.Constants.languageArrayList;
import static com.melvolio.core_module.localization.Constants.localOrUniversal;
import static com.melvolio.core_module.localization.Constants.localizedString;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvolio.core_module.localization.model.AllLocalizedStrings;
import com.melvolio.core_module.localization.model.Language;
import com.melvolio.core_module.localization.model.LocalizedString;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {

    public static final String TAG = "Utils";
    public static final String UTF_8 = "UTF-8";


    /**
     * Always ends with "/", so folder names can be appended directly.
     */
    public static String getRootDir() {
        return getRoot() + "/";
    }


    /**
     * At or below the configured SDK level this is shared external storage; above it, the
     * app-specific external files directory.
     */
    public static File getRoot() {
        if (willNeedStoragePermission()) {
            return Environment.getExternalStorageDirectory();
        } else {
            return CoreAppKt.getCoreApp().getExternalFilesDir(null);
        }

    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean willNeedStoragePermission() {
        // Inclusive, so a device exactly at MAX_STORAGE_PERMISSION_VERSION still uses shared
        // storage.
        return Build.VERSION.SDK_INT <= Constants.MAX_STORAGE_PERMISSION_VERSION;

    }


    // stores a default language code only if none is found in shared prefs (defaultSharedPreferences),
    // then inits the app strings
    public static void initPrefs(Context context, String countryCode) {
        // getString falls back to "", so an empty result means no language has been stored yet.
        String langCode = getString(context, PREFS_LANGUAGE_CODE);
        Log.d("DREG_PREFS", "countryCode1: " + countryCode);
        Log.d("DREG_PREFS", "langCode1: " + langCode);
        if (langCode.isEmpty()) {
            if (!TextUtils.isEmpty(countryCode)) {
                if (countryCode.equalsIgnoreCase("BD")) {
                    // Only a BD country switches the default to Bengali. This assignment changes
                    // the shared array for the rest of the process.
                    localOrUniversal = new String[]{"bn", "bn_muhi"};
                }
            }
            // Written only when nothing is stored, so an existing choice is never overwritten.
            putString(context, PREFS_LANGUAGE_CODE, localOrUniversal[0]);
        }
        initLocalizedString(context);
    }

    public static void initPrefs(Context context) {
        String langCode = getString(context, PREFS_LANGUAGE_CODE);
        Log.d("DREG_PREFS", "langCode2: " + langCode);
        Log.d("DREG_PREFS", "pkg: " + context.getPackageName());
        if (langCode.isEmpty()) {
            String countryCode;
            // This package is treated as Bangladesh without asking the telephony service.
            if (context.getPackageName().equals("com.melvolio.namajtime")) {
                countryCode = "BD";
            } else {
                // May be null or lower-case; isEmpty and equalsIgnoreCase below handle both.
                countryCode = getUserCountry(context);
            }
            if (!TextUtils.isEmpty(countryCode)) {
                if (countryCode.equalsIgnoreCase("BD")) {
                    localOrUniversal = new String[]{"bn", "bn_muhi"};
                }
            }
            putString(context, PREFS_LANGUAGE_CODE, localOrUniversal[0]);
        }
        initLocalizedString(context);
    }

    // this inits the app strings
    public static void initLocalizedString(Context context) {
        // Re-read from prefs on every call, so a changed language takes effect.
        LANGUAGE_CODE = getString(context, PREFS_LANGUAGE_CODE);
        boolean need_to_init = needToInit();
        Log.d("DREG_PREFS", "LANGUAGE_CODE: " + LANGUAGE_CODE);
        Log.d("DREG_PREFS", "needToInit: " + need_to_init);
        if (need_to_init) {
            // this block gets executed in first launch
            loadLocalizationDataFromAsset(context);
        } else {
            // Reached only when needToInit is false, which guarantees localizedString is non-null
            // here.
            String localizedStringLanguageName = localizedString.getLanguage();
            Log.d("DREG_PREFS", "localizedStringLanguageName: " + localizedStringLanguageName);
        }

        // Null when LANGUAGE_CODE has no entry in allLocalizedStrings.
        localizedString = getLocalizedString(LANGUAGE_CODE);
        if (localizedString != null) {
            String localizedQuranSharif = localizedString.getLocalizedQuranSharif();
            Log.d("DREG_PREFS", localizedQuranSharif);
        }
    }

    /**
     * Does nothing once strings exist, unlike initLocalizedString, which re-reads prefs on every
     * call.
     */
    public static void initLocalizationIfNull(Context context) {
        if (localizedString == null) {
            initLocalizedString(context);
        }
    }

    public static void setLocale(Activity activity, String langCode) {
        Locale myLocale = new Locale("en", "en");
        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    // should only be called after data is loaded from assets
    public static Language getLanguage(String langCode) {
        // Exact, case-sensitive match; the first match wins and null means absent.
        for (int i = 0; i < languageArrayList.size(); i++) {
            if (languageArrayList.get(i).getLangCode().equals(langCode)) {
                return languageArrayList.get(i);
            }
        }
        return null;
    }


    /**
     * Falls back to DEFAULT_LANGUAGE_CODE only when no language is stored. It can still return
     * null for an unknown code.
     */
    public static LocalizedString getLocalizedStringEmptyCheck(Context context) {
        if (localizedString == null) {
            // This load does not assign localizedString, so the null check stays true on later
            // calls.
            loadLocalizationDataFromAsset(context);
        }
        // Also overwrites the global LANGUAGE_CODE as a side effect.
        LANGUAGE_CODE = getString(context, PREFS_LANGUAGE_CODE);
        if (LANGUAGE_CODE.isEmpty()) {
            return getLocalizedString(DEFAULT_LANGUAGE_CODE);
        } else {
            return getLocalizedString(LANGUAGE_CODE);
        }
    }

    @Deprecated
    @Nullable
    public static LocalizedString getLocalizedStringValues(String langCode) {
        return getLocalizedString(langCode);
    }

    // should only be called after data is loaded from assets
    @Nullable
    public static LocalizedString getLocalizedString(String langCode) {
        // The first match wins, and null means absent.
        for (int i = 0; i < allLocalizedStrings.size(); i++) {
            // This local shadows the static list; the loop bound still reads the static one.
            AllLocalizedStrings allLocalizedStrings = com.melvolio.core_module.localization.Constants.allLocalizedStrings.get(i);
            if (allLocalizedStrings.getLangCode().equals(langCode)) {
                return allLocalizedStrings.getLocalizedString();
            }
        }
        return null;
    }

    //
    // this method should only be used when localization is needed to get from
    // a non-static/static method in an activity or a class that is questiable
    // of having context passed. Better use 'getLocalizationOf(String key)' method instead
    public static String getLocalizationOf(Context context, String key) {
        // Each lookup re-reads preferences before resolving the key.
        initLocalizedString(context);

        return getLocalizationValueFromKey(key);
    }

    // localization method
    // use it only after the core app has been created
    public static String getLocalizationOf(String key) {
        // Uses the core app as the Context.
        initLocalizedString(CoreAppKt.getCoreApp());

        return getLocalizationValueFromKey(key);
    }


    /**
     * Looks the key up by its lower-cased serialized field name, so "Title" reads "title". Any
     * failure returns the key unchanged: null strings, a missing key, or a non-string value.
     */
    public static String getLocalizationValueFromKey(String key) {
        String value = key;
        try {
            String locJson = getGson().toJson(com.melvolio.core_module.localization.Constants.localizedString);
            JsonObject jsonObject = getGson().fromJson(locJson, JsonObject.class);
            value = jsonObject.get(key.toLowerCase()).getAsString();
            Log.d("DREG_JSON", key + " : " + value);
        } catch (Exception e) {
            Log.d("DREG_JSON", "Exception: " + e);
        }
        return value;
    }

    /**
     * Same lookup, but any failure returns "" instead of the key.
     */
    public static String getLocalizationOfWithEmpty(String key) {
        String value = "";
        try {
            String locJson = getGson().toJson(com.melvolio.core_module.localization.Constants.localizedString);
            JsonObject jsonObject = getGson().fromJson(locJson, JsonObject.class);
            value = jsonObject.get(key.toLowerCase()).getAsString();
            Log.d("DREG_JSON", key + " : " + value);
        } catch (Exception e) {
            Log.d("DREG_JSON", "Exception: " + e);
        }
        return value;
    }

    /**
     * Returns "" if the asset cannot be opened or read, so parsing fails afterwards.
     */
    public static String loadFileFromAsset(Context context, String filename) {
        String json = "";
        try {
            InputStream is = context.getAssets().open(filename);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // Both branches decode UTF-8; StandardCharsets exists only from API 19.
            if (Build.VERSION.SDK_INT >= 19) {
                json = new String(buffer, StandardCharsets.UTF_8);
            } else {
                json = new String(buffer, "UTF-8");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    //--------------------------- shared preferences -------------------------------

    /**
     * @param context A Context object from a {@link android.app.Activity}, {@link android.app.Service} or similar.
     * @param key     is a key to store the parameter value
     * @param value   is the string value to be stored
     */
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * @param context A Context object from a {@link android.app.Activity}, {@link android.app.Service} or similar.
     * @param key     the unique global key of the parameter.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    /**
     * @param context      A Context object from a {@link android.app.Activity}, {@link android.app.Service} or similar.
     * @param key          the unique global key of the parameter.
     * @param defaultValue the value to fall back on if nothing was found.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * @param context A Context object from a {@link android.app.Activity}, {@link android.app.Service} or similar.
     * @param key     is a key to store the parameter value
     * @param value   is the boolean value to be stored
     */
    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * @param context A Context object from a {@link android.app.Activity}, {@link android.app.Service} or similar.
     * @param key     the unique global key of the parameter.
     */
    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * @param context      A Context object from a {@link android.app.Activity}, {@link android.app.Service} or similar.
     * @param key          the unique global key of the parameter.
     * @param defaultValue the value to fall back on if nothing was found.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
    //--------------------------- shared preferences end -------------------------------


    //----------------------- init method for globalizing app ------------------------
    private static void loadLocalizationDataFromAsset(Context context) {
        // Any exception stops the load and is only logged.
        Gson gson = new Gson();
        try {
            long startTime, endTime;
            startTime = System.currentTimeMillis();
            ArrayList<Language> languageArrayList_temp = new ArrayList<>();
            String language_list = loadFileFromAsset(context, "localization/language_list.json");
            JSONArray jsonArray = new JSONArray(language_list);
            for (int i = 0; i < jsonArray.length(); i++) {
                String s = jsonArray.get(i).toString();
                Language language = gson.fromJson(s, Language.class);
                languageArrayList_temp.add(language);
            }

            // Published before the second file is parsed. If that parse fails, this list is new
            // while allLocalizedStrings keeps its old value.
            languageArrayList = languageArrayList_temp;
            endTime = System.currentTimeMillis();
            Log.d("DREG_TIME", "lang_list_time: " + (float) (endTime - startTime));

            startTime = System.currentTimeMillis();
            String jsonString = loadFileFromAsset(context, "localization/localizedStrings.json");
            endTime = System.currentTimeMillis();
            Log.d("DREG_TIME", "localizedStrings_load_time: " + (float) (endTime - startTime));

            startTime = System.currentTimeMillis();
            ArrayList<AllLocalizedStrings> languageArrayList_temp2 = new ArrayList<>();

            JSONObject jsonObj = new JSONObject(jsonString);
            // Every listed code needs an object in localizedStrings.json; otherwise getJSONObject
            // throws and no strings are published.
            for (int i = 0; i < languageArrayList_temp.size(); i++) {
                Language language = languageArrayList_temp.get(i);
                String langCode_ = language.getLangCode();
                JSONObject localizedStrings_ = jsonObj.getJSONObject(langCode_);
                LocalizedString localizedString = gson.fromJson(localizedStrings_.toString(), LocalizedString.class);
                languageArrayList_temp2.add(new AllLocalizedStrings(langCode_, localizedString));
            }

            // Replaced as a whole, so readers never see a half-filled list.
            com.melvolio.core_module.localization.Constants.allLocalizedStrings = languageArrayList_temp2;
            // Throws on an empty list, but only after the assignment above, so the data is kept.
            Log.d(TAG, "language_name: " + com.melvolio.core_module.localization.Constants.allLocalizedStrings.get(0).getLangCode());
            endTime = System.currentTimeMillis();
            Log.d("DREG_TIME", "localizedStrings_arraylist_time: " + (float) (endTime - startTime));


        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }

    }

    /*
     * gets auto country data
     * */
    private static String getUserCountry(Context context) {
        // Returns a two-letter lower-case ISO code from the SIM, else from the network, else null.
        // Swallowed exceptions also give null.
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                final String simCountry = tm.getSimCountryIso();
                if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                    return simCountry.toLowerCase(Locale.US);
                } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // network country is not used on CDMA phones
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

    // checks whether the localization data still has to be loaded
    private static boolean needToInit() {
        // Any empty list, missing strings or a blank language name forces a reload from assets.
        boolean needToInit = languageArrayList == null || languageArrayList.size() == 0 ||
                allLocalizedStrings == null || allLocalizedStrings.size() == 0 ||
                localizedString == null || TextUtils.isEmpty(localizedString.getLanguageName());
        if (needToInit) {
            return true;
        }
        return false;

    }
//----------------------- init method for globalizing app end ------------------------


    public static int dpToPx(int dp) {
        // Truncates: 16dp at density 2.0 gives 32px, and 3dp at 1.5 gives 4, not 4.5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        // Truncates: 33px at density 2.0 gives 16dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPxForNav(float dp) {
        // Rounds instead: 1.5dp at 480dpi gives 1.5 × 3 = 4.5, which rounds to 5.
        return Math.round(dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    public static String getLocalizedFont() {
        return "fonts/bangla/Bangla.ttf";
    }

    public static double increaseDecrease() {
        // Non-"bn" text is scaled to 80%, so 20px becomes 16px. As a double, 0.8f is about
        // 0.80000001.
        if (LANGUAGE_CODE.equals("bn")) {
            return 1;
        } else {
            return 0.8f;
        }
    }

    //---------------------------- gson ---------------------------------
    private static Gson gson;

    /**
     * Created lazily and reused by the lookup methods.
     */
    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * The name is lower-cased first; getIdentifier returns 0 when no drawable matches.
     */
    public static int getDrawableResourceId(Context context, String drawableIconName) {
        String resourceName = drawableIconName.toLowerCase();

        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    /**
     * The name is lower-cased first; getIdentifier returns 0 when no mipmap matches.
     */
    public static int getMipmapResourceId(Context context, String drawableIconName) {
        String resourceName = drawableIconName.toLowerCase();

        return context.getResources().getIdentifier(resourceName, "mipmap", context.getPackageName());
    }

}
