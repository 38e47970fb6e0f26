/*
 * Downloads a file over HTTP in the background into Hafizi_Quran/<Constants.folderName> under
 * Files.Dirs.getRoot(). Progress is computed, but the caller's ProgressDialog is never updated
 * here. As in DownloaderTask, the URL and file name come from Constants rather than the task
 * argument, and success is signalled by sending message 0 to the Handler. A file that already
 * exists counts as success. The finally block closes the streams and deletes any partial file. On
 * failure it shows a toast and dismisses the dialog; on success the dialog is not dismissed here.
 */
package com.melvolio.hafizi_quran.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.melvolio.hafizi_quran.list.Files;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderTaskVerse extends AsyncTask<String, String, String> {
    private final String TAG = "LogoQuiz";
    private Context mContext = null;
    private boolean isDownloadSucceeded = false;
    private boolean isCanceled = false;
    private Handler handler;
    private long lengthOfFile;
    private long completed;
    Utils utils;
    private String reciterName;
    private String suraName;
    private String from;
    private String to;
    public ProgressDialog mProDialog;

    /**
     * The dialog is kept only so onPostExecute can dismiss it on failure.
     */
    public DownloaderTaskVerse(Context context, String reciterFolder, String message,ProgressDialog mProgressDialog, Handler handler) {
        this.mContext = context;
        this.handler = handler;
        this.mProDialog = mProgressDialog;
        utils=new Utils();
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... links) {
        if (!isCanceled) {
            try {
                String link = links[0];
                // The download target comes from Constants.fileName and Constants.fileUrl, which
                // must be set before execute.
                downloadFile(Constants.fileName, Constants.fileUrl, mContext);
            } catch (Exception e) {
                Log.e("tarikul","Error "+e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
    }

    @Override
    protected void onPostExecute(String unused) {
        // Message 0 is the only success signal; on failure the supplied dialog is dismissed only
        // if it is still showing.
        if (isDownloadSucceeded) {
            handler.sendEmptyMessage(0);
        } else {
            Utils.showToast("Fill input", mContext);
            if (mProDialog!= null && mProDialog.isShowing()) {
                mProDialog.dismiss();
            }
            else {
                Log.e("tarikul", "mProgDialog null paay");
            }

        }
    }

    @Override
    protected void onCancelled(String s) {
        isCanceled = true;
        // Looks up the file with Downloader.getFile and deletes it by a path built from
        // Constants.DELETE_FILE_DIRECTORY.
        File file = Downloader.getFile(Constants.folderName, Constants.fileName, mContext);
        if (file.exists() && file.isFile()) {
            Utils.deleteFile(Constants.DELETE_FILE_DIRECTORY + Constants.folderName + "/" + Constants.fileName);
        }
        super.onCancelled(s);
    }

    private void downloadFile(String file, String url, Context context) throws Exception {
        // getFile returns null if creating the folder throws; the resulting exception reaches the
        // catch in doInBackground.
        File destFile = getFile(file, context);
        if (!destFile.exists()) {
            InputStream is = null;
            OutputStream fos = null;
            HttpURLConnection c = null;
            try {
                Log.e("tarikul", "File Name "+ url);
                URL url1 = new URL(url);
                c = (HttpURLConnection) url1.openConnection();
                c.setConnectTimeout(5000);
                c.setRequestMethod("GET");
                c.connect();
                this.lengthOfFile = (long) c.getContentLength();
                if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = new BufferedInputStream(url1.openStream(), 10240);
                    fos = new FileOutputStream(destFile);
                    byte[] buffer = new byte[1024];
                    long j = 0;
                    while (true) {
                        int count = is.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        j += (long) count;
                        // completed holds the bytes read so far, for getCompletedLength and
                        // getCompletedPercentage.
                        completed = j;
                        // Long arithmetic before the cast, e.g. 256000 of 1024000 bytes gives 25.
                        publishProgress("" + ((int) ((100 * j) / lengthOfFile)));
                        fos.write(buffer, 0, count);
                    }
                    // The byte count must equal the Content-Length; a missing header (-1) never
                    // matches.
                    if (lengthOfFile == j) {
                        isDownloadSucceeded = true;
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    c.disconnect();
                } else {
                    c.disconnect();
                }
            } catch (Exception e) {
                Log.e("tarikul", " Error_> " + e.getMessage() );

                e.printStackTrace();
            } finally {
                // This finally block runs on every path. Closing the streams a second time after a
                // normal close does no harm. A short or failed copy is removed so the next call
                // does not treat it as already downloaded.
                try {
                    if (fos != null) fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (c != null) c.disconnect();
                if (!isDownloadSucceeded && destFile.exists()) {
                    destFile.delete();
                }
            }
            Log.e("LogoQuiz", "downloadFile: Ayat Api Calling");
        }
        else {
            // An existing file counts as already downloaded, so a retry with the same name
            // succeeds without a request.
            isDownloadSucceeded = true;
        }
    }

    /**
     * Creates the folder if needed and returns the named file inside it, or null if that throws.
     */
    public static File getFile(String fileName, Context context) {
        File destFile = null;
        try {
                File file = new File(Files.Dirs.getRoot(), "Hafizi_Quran" + "/" + Constants.folderName);
                if (!file.exists()) {
                    file.mkdirs();
                }
                destFile = new File(file, fileName);
        } catch (Exception e) {
            Log.e("tarikul", "In Error-  " + e.getMessage());
            e.printStackTrace();
        }
        return destFile;
    }

    /**
     * Integer division into KiB, e.g. 2048000 bytes gives 2000.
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
