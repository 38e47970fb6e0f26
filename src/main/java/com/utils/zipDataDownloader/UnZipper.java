/*
 * Extracts a zip archive into a folder on an AsyncTask and reports each stage to a
 * DownloadListner. onPreExecute runs first on the main thread: it deletes any old
 * <databaseName>.db in the target folder and calls unZipStart(). doInBackground extracts the
 * archive, and any failure only sets the shared isUnZipSuccess and errMessage fields.
 * onPostExecute then reads those fields and either calls unZipSuccess() and deletes the zip, or
 * calls unZipError(). Before any file is written, each entry name is checked against the canonical
 * target folder.
 */
package com.utils.zipDataDownloader;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The arguments given to execute() are ignored; all inputs come from the constructor.
 */
public class UnZipper extends AsyncTask<String, Integer, Long> {

    private String fileName;
    private String databaseName;
    private String unzipFolder;
    private DownloadListner onProgressListener;
    /**
     * Starts true, and only passErrorMessage sets it to false; one failed entry is enough to
     * report the whole run as failed.
     */
    private boolean isUnZipSuccess = true;
    /**
     * Holds only the most recent failure; a null exception message is stored as the text "null".
     */
    private String errMessage = "";

    /**
     * fileName is used as the full path of the zip. unzipFolder is joined to databaseName with no
     * separator, so with "/x/" and "quran" the old database is looked for at "/x/quran.db".
     */
    public UnZipper(String fileName, String databaseName, String unzipFolder, DownloadListner downloadListner) {
        this.fileName = fileName;
        this.databaseName = databaseName;
        this.unzipFolder = unzipFolder;
        this.onProgressListener = downloadListner;
    }

    @Override
    protected Long doInBackground(String... strings) {
        // Returns null because onPostExecute takes the outcome from isUnZipSuccess, not from this
        // result.
        unzipDatabase(fileName, unzipFolder);

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //delete if already exists
        File file = new File(unzipFolder + databaseName + ".db");
        if (file.exists()) {
            file.delete();
        }

        // Called on the main thread before doInBackground starts.
        onProgressListener.unZipStart();
    }


    // This is called when doInBackground() is finished
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);

        // The zip is removed only on success; after a failure it stays on disk.
        if (isUnZipSuccess) {

            onProgressListener.unZipSuccess();
            //delete zip file;
            File file = new File(unzipFolder + databaseName + ".zip");
            // This path is rebuilt from unzipFolder and databaseName, not taken from fileName.
            if (file.exists()) file.delete();

        } else {
            onProgressListener.unZipError(errMessage);
        }


    }

    private void unzipDatabase(String zipFilePath, String destPath) {

        // Only archives whose path ends in audio-image.zip get this ZipFile pass. There is no
        // return after it, so execution then runs into the stream pass below for these archives
        // too.
        if (zipFilePath.endsWith("audio-image.zip")) {
            File file = new File(zipFilePath);
            // open the zip file
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(file);
                //get an enumeration of the ZIP file entries
                Enumeration<? extends ZipEntry> e = zipFile.entries();
                while (e.hasMoreElements()) {
                    ZipEntry entry = e.nextElement();
                    unzipEntry(zipFile, entry, destPath);
                }
            } catch (Exception error) {
                // A failure here marks the run as failed, but the stream pass below still runs.
                passErrorMessage(error);
                error.printStackTrace();
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }



        FileInputStream fis = null;
        ZipInputStream zis = null;
        FileOutputStream fout = null;
        try {
            fis = new FileInputStream(zipFilePath);
            zis = new ZipInputStream(fis);
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                // An entry that resolves outside destPath throws here; the catch below then ends
                // the whole loop, and files already written remain.
                checkEntryName(destPath, ze.getName());
                if (ze.isDirectory()) {
                    handleDirectory(destPath, ze.getName());
                } else {

                    // Missing parent folders are made here, so a file entry needs no earlier
                    // directory entry.
                    new File(destPath + "/" + ze.getName()).getParentFile().mkdirs();
                    // fout is reassigned for every entry, so the finally block can only close the
                    // last stream opened.
                    fout = new FileOutputStream(destPath + "/" + ze.getName());
                    BufferedOutputStream bufout = new BufferedOutputStream(fout);
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    while ((read = zis.read(buffer)) != -1) {
                        bufout.write(buffer, 0, read);
                    }

                    // closeEntry moves the stream on, so the next getNextEntry() starts at the
                    // following entry.
                    zis.closeEntry();
                    bufout.close();
                    fout.close();
                }

            }
            zis.close();
            Log.d("Unzip", "Unzipping complete. path :  " + destPath);
        } catch (Exception e) {
            // Any exception stops extraction of the remaining entries in this pass.
            passErrorMessage(e);
            e.printStackTrace();
        } finally {
            try {
                if (fout != null) fout.close();
            } catch (IOException ignored) {
            }
            try {
                if (zis != null) zis.close();
                if (fis != null) fis.close();
            } catch (IOException ignored) {
            }
        }

    }

    private void passErrorMessage(Exception e) {
        isUnZipSuccess = false;
        errMessage = "" + e.getMessage();
    }

    /**
     * Both paths are made canonical, which resolves "..". With destPath "/a/files" and name
     * "../x", target "/a/x" does not start with "/a/files/", so the entry is rejected. The
     * trailing separator stops "/a/files2/y" from matching as well.
     */
    private void checkEntryName(String destPath, String name) throws IOException {
        String base = new File(destPath).getCanonicalPath();
        String target = new File(base, name).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + name);
        }
    }


    /**
     * This joins destPath and the name with no separator, while the file branch above inserts "/".
     */
    private void handleDirectory(String destPath, String s) {
        File file = new File(destPath + s);
        if (!file.isDirectory()) {
            file.mkdirs();
        }

    }

    /**
     * Catches every exception itself, including createDir's RuntimeException. A bad entry is
     * therefore only recorded, and the enumeration loop carries on with the next entry.
     */
    private void unzipEntry(ZipFile zipfile, ZipEntry entry,
                            String outputDir) throws IOException {

        try {
            checkEntryName(outputDir, entry.getName());
            if (entry.isDirectory()) {
                createDir(new File(outputDir, entry.getName()));
                return;
            }
            File outputFile = new File(outputDir, entry.getName());
            if (!outputFile.getParentFile().exists()) {
                createDir(outputFile.getParentFile());
            }
            BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            // Flushing before close makes sure the buffered tail of the entry reaches the file.
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            passErrorMessage(e);
        }
    }


    /**
     * Returns early when the path already exists, even if it is a file. It throws only when
     * mkdirs() fails.
     */
    private void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        if (!dir.mkdirs()) {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }
}
