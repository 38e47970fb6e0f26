/*
 * Stand-in for the PRDownloader library (com.downloader), which the build cannot fetch: only the
 * members the app calls, written from its callers. Downloads are real (HttpURLConnection, one
 * background thread each) and report on the main thread, as the library does.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadRequest {

    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url, dirPath, fileName;
    private final int downloadId;
    private volatile Status status = Status.UNKNOWN;
    /** Set once the outcome has reached the listener; a pause before that still stops it. */
    private volatile boolean delivered;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        // The same file from the same URL always gets the same id.
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    static DownloadRequest running(int downloadId) {
        return REQUESTS.get(downloadId);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /**
     * Accepted for the callers; nothing here cancels a download (they pause it), so it never fires.
     */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Starts the download at once and returns its id; its status is RUNNING from here on.
     */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        status = Status.RUNNING;
        REQUESTS.put(downloadId, this);
        EXECUTOR.execute(this::run);
        return downloadId;
    }

    Status getStatus() {
        return status;
    }

    void pause() {
        if (delivered || (status != Status.RUNNING && status != Status.COMPLETED)) return;
        status = Status.PAUSED;
        MAIN.post(() -> {
            if (onPauseListener != null) onPauseListener.onPause();
        });
    }

    private void run() {
        post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
        });
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                fail(null, code + " " + connection.getResponseMessage());
                return;
            }
            double total = connection.getContentLengthLong();
            new File(dirPath).mkdirs();
            long done = 0;
            long lastReport = 0;
            // FileOutputStream truncates the temp file, so every start writes from byte zero. The
            // library instead resumes a paused download from its partial temp file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (status != Status.RUNNING) return;
                    out.write(buffer, 0, read);
                    done += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100 || done == total) {
                        lastReport = now;
                        Progress progress = new Progress(done, total);
                        post(() -> {
                            if (onProgressListener != null) onProgressListener.onProgress(progress);
                        });
                    }
                }
            }
            File file = new File(dirPath, fileName);
            if (status != Status.RUNNING) return;
            if ((file.exists() && !file.delete()) || !temp.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
            status = Status.COMPLETED;
            MAIN.post(() -> {
                if (status != Status.COMPLETED) return;
                delivered = true;
                onDownloadListener.onDownloadComplete();
            });
        } catch (IOException | RuntimeException e) {
            fail(e, null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void fail(Throwable exception, String serverMessage) {
        if (status != Status.RUNNING) return;
        status = Status.FAILED;
        new File(dirPath, fileName + ".temp").delete();
        MAIN.post(() -> {
            delivered = true;
            onDownloadListener.onError(new Error(exception, serverMessage));
        });
    }

    /**
     * Delivers on the main thread unless the download was paused meanwhile.
     */
    private void post(Runnable event) {
        MAIN.post(() -> {
            if (status != Status.PAUSED) event.run();
        });
    }
}
