/*
 * Maps a sura id, reciter folder and file name to a local File under the external storage root's
 * Hafizi_Quran folder, creating the folder and a .nomedia marker as a side effect of each lookup.
 * The lookup variants differ only in folder layout: by sura alone, by reciter folder plus sura,
 * under TRANSLATION by sura or by reciter folder. downloadFile uses the reciter-plus-sura layout
 * and fetches a URL into that file only when it does not exist yet, buffering the whole response
 * before writing. Network failures are reported with a toast posted through the Activity passed in
 * as context.
 */
package com.melvolio.hafizi_quran.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    /**
     * Taken once when the class loads; every lookup below builds its folders relative to it.
     */
    public static final File ROOT = Environment.getExternalStorageDirectory();


    /**
     * Skips the download entirely when the target file already exists, so any file present at that
     * path is never fetched again.
     */
    public static void downloadFile(String suraID, String fileName, String fileUrl, final Context context, boolean isTranslation, String reciterfolderName) throws Exception {
        File file = getFile(suraID, fileName, context, reciterfolderName);
        if (!file.exists()) {
            try {

                URL url = new URL(fileUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // The 5 s limit applies to connecting only; a response other than 200 just
                // disconnects, with no file and no toast.
                connection.setConnectTimeout(5000);
                connection.setRequestMethod("GET");
                connection.connect();
                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    try {
                    // The whole body is held in memory before the file is opened, so a failure
                    // while reading leaves no file behind and a later call retries.
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] data = new byte[1024];
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        if (count > 0) {
                            bos.write(data, 0, count);
                        }

                    }
                    data = bos.toByteArray();
                    bos.close();
                    try {
                        // An empty body writes nothing, so no file appears and the next call tries
                        // again.
                        if (data != null && data.length > 0) {
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                fos.write(data);
                            } finally {
                                fos.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Deleting the partial file matters because the exists() check at the top
                        // would otherwise treat it as a finished download.
                        file.delete();
                    }
                    } finally {
                        inputStream.close();
                        connection.disconnect();
                    }
                } else {
                    connection.disconnect();
                }
            } catch (Exception ex) {
                // Failures from URL parsing, connecting or reading all land here; context must be
                // an Activity, since the cast throws ClassCastException otherwise, and
                // runOnUiThread moves the toast to the main thread whichever thread ran the
                // download.
                ex.printStackTrace();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(Constants.FROM_VERSES_LIST_ACTIVITY_2){
                            Constants.FROM_VERSES_LIST_ACTIVITY_2 = false;
                        }
                        Toast.makeText(context, "Server Not Responding.\nTry Later", Toast.LENGTH_LONG).show();
                    }
                });
            }

        }
    }

    /**
     * Resolves Hafizi_Quran/TRANSLATION/<reciterfolderName>/<fileName>; suraID takes no part in
     * the path. Returns null when fileName is null or when an exception is thrown before the File
     * is built.
     */
    public static final File getFile_without_translation(String suraID, String fileName, Context context, boolean isTranslation, String reciterfolderName) {
        File f = null;
        try {

            File directory = null;
            directory = new File(ROOT, Constants.APP_FOLDER + Constants.TRANSLATION_FOLDER + reciterfolderName + "/");
            Log.v("today6", "file create hoy 2: "+directory.getAbsolutePath());
            if (!directory.exists()) {
                directory.mkdirs();
                Log.v("today", "directory path: "+directory.getAbsolutePath());
                Log.v("today", "directory create hoise");
            } else {
                Log.v("today", "file to exist e kore na");
            }

            File nomedia = new File(directory.getAbsolutePath() + "/.nomedia");
            Log.v("today", nomedia.getAbsolutePath());
            Log.v("today", "nomedia initialize hoise");
            if (!nomedia.exists()) {
                // Re-creates the parent in case the earlier mkdirs() failed, since mkdirs()
                // reports failure only through its return value and createNewFile() throws
                // IOException when the parent is missing.
                new File(nomedia.getParent()).mkdirs();
                Log.v("today", "nomedia create hoise");
                nomedia.createNewFile();
            }

            if (fileName != null) {
                f = new File(directory, fileName);
                Log.v("today6", "file path again: " + f.getAbsolutePath());
            }
        } catch (Exception e) {
            Log.v("today", "" + e.getMessage());
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Two-level layout, Hafizi_Quran/<suraID>/<fileName>, with no reciter folder; the folder and
     * marker are still created when fileName is null, and null is returned.
     */
    public static final File getFile(String suraID, String fileName, Context context) {
        Log.v("myfile", "directory: "+suraID);
        Log.v("myfile", "fileName: "+fileName);
        File f = null;
        try {

            String directoryName = suraID;
            File directory = new File(ROOT, Constants.APP_FOLDER + directoryName + "/");

            if (!directory.exists()) {
                directory.mkdirs();
            }
            // a .nomedia file keeps the downloaded audio out of the media scanner
            File nomedia = new File(directory, ".nomedia");
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }

            if (fileName != null) {
                f = new File(directory, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Layout used by downloadFile: reciter folder and sura id are joined with no separator,
     * relying on the folder's trailing slash, so "JABER/" and "2" give Hafizi_Quran/JABER/2/.
     */
    public static final File getFile(String suraID, String fileName, Context context, String reciterfolderName) {
        File f = null;
        try {

            File directory = null;

            directory = new File(ROOT, Constants.APP_FOLDER + reciterfolderName + suraID + "/");
            Log.v("today6", "file create hoy 2:"+ROOT + "/" + Constants.APP_FOLDER + "/" + reciterfolderName + "/" + suraID);
            if (!directory.exists()) {
                directory.mkdirs();
                Log.v("today", "directory create hoise");
            }

            File nomedia = new File(directory.getAbsolutePath() + "/.nomedia");
            Log.v("today", nomedia.getAbsolutePath());
            Log.v("today", "nomedia initialize hoise");
            if (!nomedia.exists()) {
                new File(nomedia.getParent()).mkdirs();
                Log.v("today", "nomedia create hoise");
                nomedia.createNewFile();
            }

            if (fileName != null) {
                f = new File(directory, fileName);
            }
        } catch (Exception e) {
            Log.v("today", "" + e.getMessage());
            e.printStackTrace();
        }
        return f;
    }

    /**
     * With isTranslation the folder is Hafizi_Quran/TRANSLATION/<suraID>/ and reciterfolderName
     * appears only in the log line; otherwise the path matches the four-argument getFile.
     */
    public static final File getFiletranslate(String suraID, String fileName, Context context, boolean isTranslation, String reciterfolderName) {
        File f = null;
        try {

            File directory = null;
       if (isTranslation) {
           directory = new File(ROOT, Constants.APP_FOLDER + Constants.TRANSLATION_FOLDER + suraID + "/");
           Log.v("today6", "file create hoy 2:"+ROOT + "/" + Constants.APP_FOLDER + "/" + reciterfolderName + "/" + suraID);
       }else {
           directory = new File(ROOT, Constants.APP_FOLDER + reciterfolderName + suraID + "/");
       }

            if (!directory.exists()) {
                directory.mkdirs();
                Log.v("today", "directory create hoise");
            }

            File nomedia = new File(directory.getAbsolutePath() + "/.nomedia");
            Log.v("today", nomedia.getAbsolutePath());
            Log.v("today", "nomedia initialize hoise");
            if (!nomedia.exists()) {
                new File(nomedia.getParent()).mkdirs();
                Log.v("today", "nomedia create hoise");
                nomedia.createNewFile();
            }

            if (fileName != null) {
                f = new File(directory, fileName);
            }
        } catch (Exception e) {
            Log.v("today", "" + e.getMessage());
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Resolves the same path as getFiletranslate for the same arguments; the two differ only in
     * their log output.
     */
    public static final File getFileSearchTranslate(String suraID, String fileName, Context context, boolean isTranslation, String reciterfolderName) {
        File f = null;
        try {

            File directory = null;
            if (isTranslation) {
                directory = new File(ROOT, Constants.APP_FOLDER + Constants.TRANSLATION_FOLDER + suraID + "/");
                Log.v("today6", "file create hoy 1");
            }else {
                directory = new File(ROOT, Constants.APP_FOLDER + reciterfolderName + suraID + "/");
                Log.v("today6", "file create hoy 2:"+ROOT + "/" + Constants.APP_FOLDER + "/" + reciterfolderName + "/" + suraID);
            }
            if (!directory.exists()) {
                directory.mkdirs();
                Log.v("today", "directory path: "+directory.getAbsolutePath());
                Log.v("today", "directory create hoise");
            } else {
                Log.v("today", "file to exist e kore na");
            }

            File nomedia = new File(directory.getAbsolutePath() + "/.nomedia");
            Log.v("today", nomedia.getAbsolutePath());
            Log.v("today", "nomedia initialize hoise");
            if (!nomedia.exists()) {
                new File(nomedia.getParent()).mkdirs();
                Log.v("today", "nomedia create hoise");
                nomedia.createNewFile();
            }

            if (fileName != null) {
                f = new File(directory, fileName);
            }
        } catch (Exception e) {
            Log.v("today", "" + e.getMessage());
            e.printStackTrace();
        }
        return f;
    }
}
