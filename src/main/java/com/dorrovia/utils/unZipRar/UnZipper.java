/*
 * Extracts a zip archive on an AsyncTask background thread and reports through
 * OnProgressListenerFile. onPreExecute deletes any earlier databaseName.db and databaseName.pdf in
 * the destination and signals start, and doInBackground runs unzipDatabase. onPostExecute runs on
 * the main thread and reads the success flag and error message left by the background work. It
 * then either signals success and removes the zip, or passes the message to unZipError. Failures
 * caught in this class are recorded through passErrorMessage, which is what leads to the error
 * callback.
 */
package com.dorrovia.utils.unZipRar;

import android.os.AsyncTask;
import android.util.Log;

import com.dorrovia.utils.completeListener.OnProgressListenerFile;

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
 * This is unzip asynctask that perform unziping operation in background thread
 */

public class UnZipper extends AsyncTask<String, Integer, Long> {
    private final String fileName;
    private final String databaseName;
    private final String unzipFolder;
    /**
     * Starts true and is cleared only by passErrorMessage; once false it stays false for the rest
     * of the run.
     */
    private boolean isUnZipSuccess = true;
    private String errMessage = "";

    final private OnProgressListenerFile onProgressListenerFile;

    public UnZipper(String fileName, String databaseName, String destinationPath, OnProgressListenerFile onProgressListenerFile) {
        this.fileName = fileName;
        this.databaseName = databaseName;
        this.unzipFolder = destinationPath;
        this.onProgressListenerFile = onProgressListenerFile;
    }

    @Override
    protected Long doInBackground(String... aurl) {
        unzipDatabase(fileName, unzipFolder);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        for (String exten : new String[]{"db", "pdf"}) {
            // Folder and name are joined with no separator, so destinationPath needs a trailing
            // one to reach files inside the folder.
            String fname = unzipFolder + databaseName + "." + exten;
            File f = new File(fname);
            if (f.exists()) {
                f.delete();
            }
        }
        onProgressListenerFile.unZipStart();
    }

    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        if (isUnZipSuccess) {
            onProgressListenerFile.unZipSuccess();
            // The path is built from the folder and database name rather than from fileName, so
            // the zip is removed only when it sits there as databaseName.zip.
            File fx = new File(unzipFolder + databaseName + ".zip");
            if (fx.exists()) {
                fx.delete();
            }
        } else {
            onProgressListenerFile.unZipError(errMessage);
        }
    }

    private void unzipDatabase(String zip_file, String unzip_folder) {

        // Archive names ending in audio-image.zip get an extra ZipFile pass and the UnzipUtil call
        // first. Execution then still falls through to the stream pass below, as it does for every
        // other archive.
        if (zip_file.endsWith("audio-image.zip")) {

            ZipFile zipFile = null;
            try{
                zipFile = new ZipFile(new File(zip_file));
                Enumeration<?> enu = zipFile.entries();
                while (enu.hasMoreElements()) {
                    unzipEntry(zipFile,(ZipEntry) enu.nextElement(), unzip_folder);
        }
                new UnzipUtil(zip_file, unzip_folder);
            } catch (Exception e) {
                // A failure here records the error but does not stop the stream pass that follows.
                passErrorMessage(e);
                e.printStackTrace();
            } finally {
                if (zipFile != null) {
                    try { zipFile.close(); } catch (IOException ignored) { }
                }
            }

        }

        ZipInputStream zin = null;
        try {
            FileInputStream fin = new FileInputStream(zip_file);
            zin = new ZipInputStream(fin);
            ZipEntry ze = null;
            // The loop ends at the first exception, including a rejected entry name, and files
            // written before that point stay on disk.
            while ((ze = zin.getNextEntry()) != null) {

                // The check runs before anything is created, so a name such as ../x.db never
                // reaches the file system.
                ensureInsideFolder(unzip_folder, ze.getName());
                if (ze.isDirectory()) {
                    handleDirectory(unzip_folder,ze.getName());
                } else {
                    // Missing parent directories are made here, so a nested file needs no earlier
                    // directory entry.
                    new File(unzip_folder + "/" + ze.getName()).getParentFile().mkdirs();
                    FileOutputStream fout = new FileOutputStream(unzip_folder + "/" + ze.getName());
                    BufferedOutputStream bufout = new BufferedOutputStream(fout);
                    try {
                        byte[] buffer = new byte[1024];
                        int read = 0;
                        // read returns -1 at the end of the current entry, not at the end of the
                        // archive, so each file gets only its own bytes.
                        while ((read = zin.read(buffer)) != -1) {
                            bufout.write(buffer, 0, read);
                        }

                        zin.closeEntry();
                        bufout.close();
                    } finally {
                        // Runs even when copying throws, so the file handle is released before the
                        // exception reaches the outer catch.
                        fout.close();
                    }
                }

            }
            zin.close();
            Log.d("Unzip", "Unzipping complete. path :  " + unzip_folder);
        } catch (Exception e) {
            passErrorMessage(e);
            e.printStackTrace();
        } finally {
            if (zin != null) {
                try { zin.close(); } catch (IOException ignored) { }
            }
        }
    }
    private void passErrorMessage(Exception e) {
        isUnZipSuccess = false;
        errMessage = "" + e.getMessage();
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before the comparison. For example,
     * folder /sdcard/q with entry ../x.db gives the target /sdcard/x.db, which lacks the prefix
     * /sdcard/q/, so the method throws. Appending the separator stops a sibling such as /sdcard/q2
     * from passing a plain startsWith check. An empty folder stands for the current directory.
     */
    private static void ensureInsideFolder(String folder, String entryName) throws IOException {
        File base = new File(folder.isEmpty() ? "." : folder).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        String basePath = base.getPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.equals(base) && !target.getPath().startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
    }

    private void handleDirectory(String destinationForUnzip,String name) {
        File f = new File(destinationForUnzip + name);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }
    /**
     * Failures, including a RuntimeException from createDir, are caught and recorded rather than
     * rethrown. The calling loop therefore moves on to the next entry even after one fails.
     */
    private void unzipEntry(ZipFile zipFile, ZipEntry entry,
                            String outputDir) throws IOException {

        try{
            ensureInsideFolder(outputDir, entry.getName());
            if (entry.isDirectory()) {
                createDir(new File(outputDir, entry.getName()));
                return;
            }

            File outputFile = new File(outputDir, entry.getName());
            if (!outputFile.getParentFile().exists()) {
                createDir(outputFile.getParentFile());
            }

            // Only creates the file; the contents are not copied here
            BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            outputStream.flush();
            outputStream.close();
            inputStream.close();

        }catch (Exception e){
            passErrorMessage(e);
        }
    }

    private void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        if (!dir.mkdirs()) {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }

}
