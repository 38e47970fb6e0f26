/*
 * Stand-in for the PRDownloader library (com.downloader), which the build cannot fetch: only the
 * members the app calls, written from its callers. Downloads are real (HttpURLConnection, one
 * background thread each) and report on the main thread, as the library does.
 */
package com.downloader;

public final class PRDownloader {

    private PRDownloader() {
    }

    /**
     * The file lands in dirPath/fileName once complete; meanwhile it is written to fileName.temp.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /**
     * UNKNOWN for an id no download of this run has used.
     */
    public static Status getStatus(int downloadId) {
        DownloadRequest request = DownloadRequest.running(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    /**
     * Stops the transfer and leaves the partial file; the request's pause listener is told.
     */
    public static void pause(int downloadId) {
        DownloadRequest request = DownloadRequest.running(downloadId);
        if (request != null) {
            request.pause();
        }
    }
}
