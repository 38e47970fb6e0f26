/*
 * Prepares a folder and starts a zip download of a named database through FileDownloader, passing
 * the caller's listener on so that download and unzip events go straight to it. The constructor
 * only stores the folder, name, base URL and listener. startDownload does the work and keeps the
 * FileDownloader it creates, so cancelDownload and getDownloadId only have an effect after it has
 * run.
 */
package com.dorrovia.utils.downloader.downloder_zip;

import com.dorrovia.utils.completeListener.OnProgressListenerFile;

import java.io.File;

public class ZipDataDownloader {
    private OnProgressListenerFile downloadListner;
    private FileDownloader databaseDownloader;
    private String rootFolder, DB_NAME, DB_BASE_URL;

    public ZipDataDownloader(String rootFolder, String DB_NAME, String DB_BASE_URL, OnProgressListenerFile downloadListner) {
        this.rootFolder = rootFolder;
        this.DB_NAME = DB_NAME;
        this.DB_BASE_URL = DB_BASE_URL;
        this.downloadListner = downloadListner;
    }

    public void startDownload() {
        // Paths are plain string concatenation, so rootFolder must already end with a separator:
        // "/data/x/" and "quran" give "/data/x/quran.zip".
        String DESTINATION_FILE_NAME = rootFolder + DB_NAME + ".zip";
        String DATABASE_FILE_NAME = rootFolder + DB_NAME + ".db";
        File zipFile, dbFileShm, dbFileWAL;
        String DATABASE_URL = "";

        zipFile = new File(DESTINATION_FILE_NAME);
        // The -shm and -wal files are SQLite's shared-memory and write-ahead-log companions of the
        // .db. This method removes them but leaves the .db itself in place.
        dbFileShm = new File(DATABASE_FILE_NAME + "-shm");
        dbFileWAL = new File(DATABASE_FILE_NAME + "-wal");

        if (zipFile.exists()) {
            zipFile.delete();
        }
        if (dbFileShm.exists()) {
            dbFileShm.delete();
        }
        if (dbFileWAL.exists()) {
            dbFileWAL.delete();
        }

        // DB_BASE_URL is joined to the name without adding a slash, so the base must end with "/".
        DATABASE_URL = DB_BASE_URL + DB_NAME + ".zip";

        File directory = new File(rootFolder);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // Each call replaces the previous FileDownloader, so later cancel and id calls reach only
        // the latest one.
        databaseDownloader = new FileDownloader(DATABASE_URL, rootFolder, DB_NAME, ".zip", downloadListner);
        databaseDownloader.download();
    }

    /**
     * Does nothing if startDownload() has never run. The listener then gets downloadError.
     */
    public void cancelDownload() {
        if (databaseDownloader != null) {
            databaseDownloader.cancelDownload();
        }
    }

    /**
     * The running download's id, -1 before startDownload().
     */
    public int getDownloadId() {
        Integer id = databaseDownloader == null ? null : databaseDownloader.getDownloadId();
        return id == null ? -1 : id;
    }
}
