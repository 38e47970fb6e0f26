package com.dorrovia.utils.completeListener;

/**
 * Download events from FileDownloader. The same listener is passed to UnZipper for unzip events.
 */
public interface OnProgressListenerFile {

    void startDownload();

    void downloadProgress(int progress, double totalFileSize);

    void downloadSuccess();

    void downloadError(String message);

    void unZipStart();

    void unZipSuccess();

    void unZipError(String message);
}
