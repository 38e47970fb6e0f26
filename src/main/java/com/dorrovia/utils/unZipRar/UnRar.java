/*
 * Runs an AsyncTask framed by OnProgressListenerRar callbacks. Before the background step, any
 * existing databaseName.db and databaseName.pdf in the destination are deleted and unRarStart is
 * called. doInBackground then calls unrarDatabase. Afterwards, on the main thread, a still-set
 * success flag leads to unRarSuccess and removal of the archive at fileName, while a cleared flag
 * leads to unRarError with the stored message.
 */
package com.dorrovia.utils.unZipRar;

import android.os.AsyncTask;

import com.dorrovia.utils.completeListener.OnProgressListenerRar;

import java.io.File;

public class UnRar extends AsyncTask<String, Integer, Long> {
    private final String fileName;
    private final String databaseName;
    private final String unrarFolder;
    /**
     * Starts true and is cleared only by passErrorMessage.
     */
    private boolean isUnRarSuccess = true;
    private String errMessage = "";

    final private OnProgressListenerRar onProgressListenerRar;

    public UnRar(String fileName, String databaseName, String destinationPath, OnProgressListenerRar onProgressListenerRar) {
        this.fileName = fileName;
        this.databaseName = databaseName;
        this.unrarFolder = destinationPath;
        this.onProgressListenerRar = onProgressListenerRar;
    }

    @Override
    protected Long doInBackground(String... aurl) {
        unrarDatabase(fileName, unrarFolder);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        for (String exten : new String[]{"db", "pdf"}) {
            // Folder and name are joined with no separator, so destinationPath must end with one
            // to reach files inside that folder.
            String fname = unrarFolder + databaseName + "." + exten;
            File f = new File(fname);
            if (f.exists()) {
                f.delete();
            }
        }
        onProgressListenerRar.unRarStart();
    }

    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        if (isUnRarSuccess) {
            onProgressListenerRar.unRarSuccess();
            File fx = new File(fileName);
            if (fx.exists()) {
                fx.delete();
            }
        } else {
            onProgressListenerRar.unRarError(errMessage);
        }
    }

    private void passErrorMessage(Exception e) {
        isUnRarSuccess = false;
        // Concatenating with an empty string turns a null exception message into the text null
        // rather than a null reference.
        errMessage = "" + e.getMessage();
    }

    private void unrarDatabase(String file, String destinationPath) {

    }

}
