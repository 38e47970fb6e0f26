/*
 * Stand-in for the PRDownloader library (com.downloader), which the build cannot fetch: only the
 * members the app calls, written from its callers. Downloads are real (HttpURLConnection, one
 * background thread each) and report on the main thread, as the library does.
 */
package com.downloader;

public class Progress {

    public final long currentBytes;
    /**
     * A double: the caller hands it on as the file size to a double parameter. -1 when the server
     * sends no length.
     */
    public final double totalBytes;

    Progress(long currentBytes, double totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
