/*
 * Stand-in for the PRDownloader library (com.downloader), which the build cannot fetch: only the
 * members the app calls, written from its callers. Downloads are real (HttpURLConnection, one
 * background thread each) and report on the main thread, as the library does.
 */
package com.downloader;

public class Error {

    private final boolean connectionError;
    private final Throwable connectionException;
    private final String serverErrorMessage;

    Error(Throwable connectionException, String serverErrorMessage) {
        this.connectionError = connectionException != null;
        this.connectionException = connectionException;
        this.serverErrorMessage = serverErrorMessage;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public boolean isServerError() {
        return serverErrorMessage != null;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
