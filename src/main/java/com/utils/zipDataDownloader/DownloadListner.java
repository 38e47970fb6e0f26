package com.utils.zipDataDownloader;

/**
 * Download events from Downloader. The same listener is passed to UnZipper for unzip events.
 */
public interface DownloadListner {

    void startDownload();

    void downloadProgress(int progress, double totalfilezie);

    void downloadSuccess();

    void downloadError(String message);

    void unZipStart();

    void unZipSuccess();

    void endUnZip();

    void unZipError(String message);
}
