/*
 * Downloads a URL to a local file on a background thread, reports start, progress and result to a
 * DownloadListner, and on success starts an UnZipper. onPreExecute signals the start.
 * doInBackground streams the body into fileName and publishes even percentages. onPostExecute
 * reads the isDownloadSuccess and errMessage fields set in the background to choose between
 * success and error. The varargs given to execute are ignored; every input comes from the
 * constructor.
 */
package com.utils.zipDataDownloader;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class Downloader extends AsyncTask<String, Integer, String> {

    private String downloadUrl, fileName, unzipFolder, databaseName;
    private DownloadListner onProgressListener;
    private boolean isDownloadSuccess = true;
    private String errMessage = "";
    private double fileSize;

    public Downloader(String downloadUrl, String fileName, String unzipFolder, String databaseName, DownloadListner onProgressListener) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.unzipFolder = unzipFolder;
        this.databaseName = databaseName;
        this.onProgressListener = onProgressListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onProgressListener.startDownload();
    }

    @Override
    protected String doInBackground(String... aurl) {

        try {
            URL url = new URL(downloadUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            // getContentLength is -1 when the server sends no length. Progress is then never
            // published, but the transfer still runs.
            int lenghtOfFile = connection.getContentLength();
            fileSize = connection.getContentLength();
            // Cancellation is checked only once, after connecting and before the body is read. The
            // copy loop below doesn't check it.
            if (isCancelled()) {
                isDownloadSuccess = false;
                errMessage = "User Cancel Download";
                publishProgress(100);
                return null;
            }
            // The body is read from a second stream opened from the URL, not from the connection
            // above.
            InputStream input = new BufferedInputStream(url.openStream());
            OutputStream output = null;
            try {
                output = new FileOutputStream(this.fileName);

                byte data[] = new byte[1024];
                long total = 0;
                int count = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) {
                        // The multiplication is done in long before the cast, so large files don't
                        // overflow int: 51200 of 102400 bytes gives 50. Only even values are
                        // published, and the same value can repeat over several buffers.
                        int downloadState = (int) ((total * 100) / lenghtOfFile);
                        if (downloadState % 2 == 0) publishProgress(downloadState);
                    }
                    output.write(data, 0, count);
                }

                output.flush();
            } finally {
                // The nested finally closes the input even if closing the output throws.
                try {
                    if (output != null) output.close();
                } finally {
                    input.close();
                }
            }
        } catch (FileNotFoundException exception) {
            // Every failure path deletes the partly written file and records the message for
            // onPostExecute.
            serverNotResponding(exception);
        } catch (MalformedURLException exception) {
            serverNotResponding(exception);
        } catch (IOException exception) {
            serverNotResponding(exception);
        } catch (Exception e) {
            serverNotResponding(e);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... value) {
        onProgressListener.downloadProgress(value[0], fileSize);
    }

    @Override
    protected void onPostExecute(String unused) {
        super.onPostExecute(unused);
        // Runs on the UI thread after doInBackground. On success it passes the same file and
        // listener to UnZipper on the thread pool, so the unzip events follow downloadSuccess.
        if (isDownloadSuccess) {
            onProgressListener.downloadSuccess();
            new UnZipper(fileName, databaseName, unzipFolder, onProgressListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            onProgressListener.downloadError(errMessage);
        }
    }

    private void serverNotResponding(Exception exception) {
        File file = new File(this.fileName);
        if (file.exists()) {
            file.delete();
        }
        isDownloadSuccess = false;
        // Appending "" turns a null exception message into the text "null" rather than a null
        // reference.
        errMessage = exception.getMessage() + "";
        exception.printStackTrace();
    }
}
