/*
 * Stand-in for the PRDownloader library (com.downloader), which the build cannot fetch: only the
 * members the app calls, written from its callers. Downloads are real (HttpURLConnection, one
 * background thread each) and report on the main thread, as the library does.
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
