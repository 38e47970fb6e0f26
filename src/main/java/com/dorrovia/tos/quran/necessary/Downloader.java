/*
 * Downloads one audio file to local storage unless it is already there, and reports a failed
 * download to the user on the UI thread. downloadFile asks getFile for the target path, which also
 * creates the sura folder and a .nomedia marker. It then fetches the URL with a GET request,
 * buffers the whole body in memory and writes it out. Errors inside the download are caught: they
 * show a toast and call the optional play-icon and play-view listeners. The caller never sees
 * these errors.
 */
package com.dorrovia.tos.quran.necessary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dorrovia.tos.common.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Both listeners are optional and may stay null; every use checks for null first.
 */
public class Downloader {

    /**
     * Told when a download fails: the text to put back on the play button.
     */
    public interface PlayIconChangeInterface {
        void onPlayIconChange(String text);
    }

    /**
     * Told when a download fails while the verse list plays all verses: hide its play view.
     */
    public interface PlayViewInterface {
        void onHidePlayView();
    }

    private PlayIconChangeInterface playIconChangeInterface;
    private PlayViewInterface playViewInterface;

    public void setPlayIconChangeInterface(PlayIconChangeInterface playIconChangeInterface) {
        this.playIconChangeInterface = playIconChangeInterface;
    }

    public void setPlayViewInterface(PlayViewInterface playViewInterface) {
        this.playViewInterface = playViewInterface;
    }

    /**
     * Runs on the calling (background) thread; a failure is shown on the context's UI thread.
     */
    public void downloadFile(String suraID, String fileName, String url, final Context context, boolean isTranslation)
            throws Exception {
            // This call and the exists check are outside the try, so an exception here reaches the
            // caller. getFile returns null for a null fileName. An existing file ends the method
            // with no network access, so a saved file is never fetched again.
            File file = getFile(suraID, fileName, isTranslation);
        if (!file.exists()) {
            HttpURLConnection conn = null;
            InputStream inStream = null;
            try {
                conn = (HttpURLConnection) new URL(url)
                        .openConnection();
                // Connect timeout of 5000 ms.
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                conn.connect();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inStream = conn.getInputStream();

                    // The whole body is buffered before anything is written, so a broken
                    // connection while reading leaves no file on disk.
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inStream.read(buffer)) != -1) {

                        if (len > 0) {
                            outStream.write(buffer, 0, len);
                        }
                    }

                    byte[] data = outStream.toByteArray();
                    outStream.close();

                    if (data != null) {
                        try {
                            // An empty body writes nothing, so the file stays absent and the next
                            // call tries again.
                            if (data.length > 0) {
                                try (FileOutputStream fos = new FileOutputStream(file)) {
                                    fos.write(data);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Removes a partly written file so the exists check above cannot
                            // mistake it for a finished download. The rethrow is caught by the
                            // outer catch below, which tells the user.
                            file.delete();
                            throw e;
                        }
                    }

                    inStream.close();
                    conn.disconnect();
                }
                else {
                    conn.disconnect();
                    // Caught by the catch below, so a non-200 response ends like any other
                    // failure.
                    throw new Exception("Server Not Responding");
                }
            } catch(Exception e){
                // Every failure inside the try ends here and is not rethrown. Precondition:
                // context must be an Activity, because of the cast below.
                Log.e("ErrorNew", e.getMessage() + "");
                e.printStackTrace();

                    ((Activity) context).runOnUiThread(() -> {
                        if(Constants.FROM_VERSES_LIST_ACTIVITY_2){
                            // The flag is cleared before the view is hidden, so one failure hides
                            // the play view only once.
                            Constants.FROM_VERSES_LIST_ACTIVITY_2 = false;
                            if (playViewInterface != null) playViewInterface.onHidePlayView();
                        }

                        Toast.makeText(context, "Server Not Responding.\nTry Later", Toast.LENGTH_LONG).show();
                        if (playIconChangeInterface != null) {
                            // Puts the localized "play verse by verse" text back on the play
                            // button.
                            playIconChangeInterface.onPlayIconChange(com.melvolio.core_module.localization.Constants.localizedString.getPlayVerseByVerse());
                        }
                    });
            } finally {
                // Runs on every path, including after the explicit close and disconnect above.
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

    }

    /**
     * Translation audio: SURA_WITH_TRANSLATION_DIR/<language>/<suraId>/fileName; recitation:
     * RECITER_FOLDER<suraId>/fileName. Makes the folder (with a .nomedia file) when missing.
     */
    public static final File getFile(String suraId, final String fileName, boolean isTranslation) {
        // Returns null if fileName is null or if any step below throws. In both cases the
        // exception is logged, not rethrown.
        File file = null;
        try {
            final File dirs;
            if(isTranslation){
                // Example: with language code "bn" and suraId "2", the folder is
                // SURA_WITH_TRANSLATION_DIR followed by "bn/2/".
                dirs = new File(Constants.SURA_WITH_TRANSLATION_DIR
                        + com.melvolio.core_module.localization.Constants.LANGUAGE_CODE + "/" + suraId + "/");
            }else{
                // No separator is added between RECITER_FOLDER and suraId, so the prefix must end
                // with one itself.
                dirs = new File(Constants.RECITER_FOLDER + suraId + "/");
            }



            if (!dirs.exists()) {

               Log.v("today","directory path: "+dirs.getAbsolutePath());
                dirs.mkdirs();
                Log.v("today","directory create hoise");

            }

            else
            {
                Log.v("today","file to exist e kore na");
            }

            // no media file
            File nomedia = new File(dirs.getAbsolutePath() + "/.nomedia");
            Log.v("today",nomedia.getAbsolutePath());
            Log.v("today","nomedia initialize hoise");

            // Android's media scanner skips folders that contain a .nomedia file, which keeps
            // downloaded audio out of media libraries. The file is created once per folder.
            if (!nomedia.exists()) {
                File noMediaDirs = new File(nomedia.getParent());
                noMediaDirs.mkdirs();
                Log.v("today","nomedia create hoise");

                // If the folder could not be made, this throws, and the catch below makes getFile
                // return null.
                nomedia.createNewFile();
            }

            // A null fileName still creates the folder and the .nomedia file, then returns null.
            if (null != fileName) {
                file = new File(dirs, fileName);

            }
        } catch (Exception e) {
            Log.v("today",e.getMessage()+"");
            e.printStackTrace();
        }
        return file;
    }
}
