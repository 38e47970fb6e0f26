/*
 * Downloads one file over HTTP on a background thread while a horizontal progress dialog shows
 * percent complete. On success it sends message 0 to the given Handler; otherwise it shows an
 * error toast. doInBackground takes the source and target from the static Constants.fileUrl and
 * Constants.fileName, not from its argument. downloadFile streams the bytes and publishes
 * percentages, which onProgressUpdate feeds to the dialog. The download succeeds only when the
 * byte count matches the Content-Length; a failed or short download deletes the partial file.
 * Cancelling the dialog cancels the task, and onCancelled then deletes the file found through
 * Downloader.getFiletranslate.
 */
package com.melvolio.hafizi_quran.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.melvolio.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderTask extends AsyncTask<String, String, String> {
    private final String TAG = "LogoQuiz";
    private Context mContext = null;
    /**
     * Set only when the bytes read equal the reported content length; read by onPostExecute and by
     * the cleanup in downloadFile.
     */
    private boolean isDownloadSucceeded = false;
    /**
     * Set in onCancelled; doInBackground checks it only once, before starting.
     */
    private boolean isCanceled = false;
    private Handler handler;
    private long lengthOfFile;
    private String zipFileName;
    public final File ROOT = Environment.getExternalStorageDirectory();
    private long completed;
    private String reciterFolder;
    private String message;
    private ProgressDialog mProDialog;
    private String suraName;

    public DownloaderTask(Context context, String reciterFolder, String message, String suraName, Handler handler) {
        this.mContext = context;
        this.handler = handler;
        this.message = message;
        this.reciterFolder = reciterFolder;
        this.suraName = suraName;
        Log.v("today7", "SURA NAME: " + suraName);
    }

    @Override
    protected void onPreExecute() {
        mProDialog = Utils.getProgressDialogBar(mContext);
        // Prefixes the title with the sura name when one was given.
        if (suraName != null) {
            mProDialog.setTitle(suraName + " " + mContext.getResources().getString(R.string.download));
        } else {
            mProDialog.setTitle(mContext.getResources().getString(R.string.download));
        }
        mProDialog.setMessage(this.message);
        mProDialog.setIndeterminate(false);
        mProDialog.setCanceledOnTouchOutside(false);

        // Cancelling the dialog cancels the task with interruption, so AsyncTask calls onCancelled
        // instead of onPostExecute.
        mProDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                DownloaderTask.this.cancel(true);
            }
        });
        // A maximum of 100 matches the integer percentages that downloadFile publishes.
        mProDialog.setMax(100);
        mProDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProDialog.show();
    }

    @Override
    protected String doInBackground(String... links) {
        if (!isCanceled) {
            System.out.println("json file calling");
            try {
                zipFileName = links[0];
                Log.e("TEST", "File :" + Constants.fileName + "   URL : " + Constants.fileUrl);
                // The shared Constants fields must be set before execute, since they decide what
                // is fetched and where it is written.
                downloadFile(Constants.fileName, Constants.fileUrl, mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("json file cancelled");
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        Log.i("DREG", "Percentage: " + progress[0]);
        // Progress arrives as a decimal string and is parsed back to an int.
        mProDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String unused) {
        mProDialog.dismiss();
        // Message 0 on the caller's handler is the only success signal.
        if (isDownloadSucceeded) {
            handler.sendEmptyMessage(0);
        } else {
            Utils.showToast("Error in downloading", mContext);
        }
    }

    @Override
    protected void onCancelled(String s) {
        System.out.println("json cancel called ");
        isCanceled = true;
        System.out.println("json cancel on oncancel execute ");

        try {
            // Any error during lookup or deletion is ignored so that cancellation always
            // completes.
            File file = Downloader.getFiletranslate(Constants.folderName, Constants.fileName, mContext, true, Constants.RECITER_FOLDER);
            if (file.exists() && file.isFile()) {
                System.out.println("json file exists and is file  ");
                boolean deleted = Utils.deleteFile(Constants.DELETE_FILE_DIRECTORY + Constants.folderName + "/" + Constants.fileName);
                System.out.println("json file delete value " + deleted);
            }
        } catch (Exception ignored) {
        }
        super.onCancelled(s);
    }

    public void downloadFile(String file, String url, Context context) throws Exception {
        // Used as a path as given; a relative name resolves against the process working directory.
        File destFile = new File(file);
        // If the file already exists nothing is fetched and isDownloadSucceeded stays false.
        if (!destFile.exists()) {
            try {
                URL url1 = new URL(url);
                HttpURLConnection c = (HttpURLConnection) url1.openConnection();
                c.setConnectTimeout(5000);
                c.setRequestMethod("GET");
                c.connect();
                // getContentLength returns -1 when the server sends no length; the percentages
                // then come out negative, the length check fails and the file is deleted.
                this.lengthOfFile = (long) c.getContentLength();
                Log.i("DREG", "File length: " + lengthOfFile);
                if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The try-with-resources closes both streams before the partial-file check
                    // below runs.
                    try (InputStream is = new BufferedInputStream(url1.openStream(), 10240);
                         OutputStream fos = new FileOutputStream(destFile)) {
                    byte[] buffer = new byte[1024];
                    long j = 0;
                    while (true) {
                        int count = is.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        j += (long) count;
                        // The percentage is computed in long before the int cast, e.g. 512000 of
                        // 1024000 bytes gives 50.
                        publishProgress("" + ((int) ((100 * j) / lengthOfFile)));
                        fos.write(buffer, 0, count);
                    }
                    Log.i("TEST", "Length Of File: " + lengthOfFile + "\nTotal Downloaded: " + j);
                    if (lengthOfFile == j) {
                        isDownloadSucceeded = true;
                        Log.i("TEST", "Download Succeeded.");
                    }
                    fos.flush();
                    }
                    c.disconnect();
                } else {
                    c.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A partial file would count as downloaded on the next call.
            if (!isDownloadSucceeded) destFile.delete();
        }
    }

    /**
     * Builds Hafizi_Quran/TRANSLATION/<Constants.folderName>/ under external storage, creates it
     * when absent and returns the named file inside it; returns null if that throws.
     */
    public final File getFile(String fileName, Context context) {
        File destFile = null;
        try {
            File file = new File(ROOT, "Hafizi_Quran/TRANSLATION/" + Constants.folderName + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            destFile = new File(file, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return destFile;
    }

    /**
     * Integer division into KiB, e.g. 1536000 bytes gives 1500.
     */
    public long getTotalLength() {
        return lengthOfFile / 1024;
    }

    public long getCompletedLength() {
        return completed / 1024;
    }

    /**
     * The guard avoids dividing by zero or by -1 when the length is unknown.
     */
    public long getCompletedPercentage() {
        if (lengthOfFile > 0) {
            return ((completed * 100) / lengthOfFile);
        }
        Log.i("DREG", "Total is Zero");
        return 0;
    }

}
