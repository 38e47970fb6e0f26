/*
 * Lets the user pick a translation language from a list and makes sure that language's database
 * tables are installed before switching the app to it. A row click checks for the language's
 * word-suggestion table; if it is present, the choice is saved at once. Otherwise work resumes
 * from whatever local file exists: a .sql file goes straight to SqliteQuery, a .zip goes to
 * UnzipSqlite, and with neither, DownloadSqlite fetches the zip. The tasks chain through their
 * onPostExecute methods (download, then unzip, then SQL import, then setLanguageCodeAndTableName).
 * The shared fields langCode and localizedString are set by the click and read by every later
 * stage, while CANCEL_DOWNLOAD, CLOSE_DOWNLOAD and unzipFailed carry status between background
 * work, the close button and the watchdog timer.
 */
package com.melvolio.quran.language;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.model.Language;
import com.melvolio.model.LocalizedString;
import com.melvolio.quran.QuranActivity;
import com.melvolio.quran.model.QuranTranslator;
import com.melvolio.quran.necessary.Constants;
import com.melvolio.quran.necessary.Utils;
import com.utils.NumberProgressBar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LanguageAdapterSqlite extends RecyclerView.Adapter<LanguageAdapterSqlite.MyViewHolder> {

    /**
     * Rows shown by the adapter; the adapter position is the index into this list and is also
     * returned as the item id.
     */
    private ArrayList<Language> languageArrayList;
    private Activity activity;
    /**
     * Dialog that hosts the language list; it is dismissed as soon as a row is clicked.
     */
    private Dialog dialog;
    /**
     * Set on each row click and read later by the unzip, import and save steps, so a new click
     * replaces the language for any stage that has not yet read it.
     */
    private String langCode;
    /**
     * Set by the close button so the watchdog runnable skips its "server not responding" toast;
     * the runnable and myHandlerCancelDownload reset it to false.
     */
    private boolean CANCEL_DOWNLOAD = false;
    /**
     * Set by the close button so that, when cancelling makes the stream throw, serverNotResponding
     * suppresses its toast once and then clears the flag.
     */
    private boolean CLOSE_DOWNLOAD = false;
    private LocalizedString localizedString;
    /**
     * Written by unzipSura on any exception, cleared at the start of each extraction, and read by
     * UnzipSqlite.onPostExecute to choose between failure handling and the import.
     */
    private boolean unzipFailed = false;

    public LanguageAdapterSqlite(Activity activity, ArrayList<Language> languageArrayList, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.languageArrayList = languageArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        Language language = languageArrayList.get(position);
        String title = language.getTitle();
        String subTitle = language.getSubtitle();

        holder.tvTitle.setText(title);
        holder.tvSubTitle.setText(subTitle);

        Log.d("DREG","lang_code: "+Constants.LANGUAGE_CODE+"  "+language.getLangCode()+"  "+language.getSubtitle());
        // Both branches set visibility because holders are recycled and may still carry the
        // previous row's state.
        if (subTitle.isEmpty()) {
            holder.tvSubTitle.setVisibility(View.GONE);
        } else {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
        }
        // An empty saved code counts as "en", so with no saved choice the English row gets the
        // check mark: LANGUAGE_CODE "" and row code "en" gives VISIBLE.
        if ((Constants.LANGUAGE_CODE.isEmpty() ? "en" : Constants.LANGUAGE_CODE).equals(language.getLangCode())) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        // The flag is read from assets/flags/<image>; on an IOException the trace is printed and
        // ivFlag keeps whatever drawable it already had.
        try {
            String flag = language.getImage();
            InputStream inputStream = activity.getAssets().open("flags/" + flag);
            Drawable d = Drawable.createFromStream(inputStream, null);
            holder.ivFlag.setImageDrawable(d);
            inputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return languageArrayList.size();
    }

    /**
     * Saves the chosen code to preferences and to the static Constants, applies the locale, then
     * stores the first translator's table for this language as the translation table. The
     * translator list must not be empty, because get(0) on an empty ArrayList throws.
     */
    private void setLanguageCodeAndTableName() {
        Utils.putString(activity, Constants.PREFS_LANGUAGE_CODE, langCode);
        Constants.LANGUAGE_CODE = langCode;
        Constants.localizedString = localizedString;
        Utils.setLocale(activity, langCode);

        ArrayList<QuranTranslator> quranTranslatorArrayList = DatabaseAccessor.getQuranTranslators(localizedString.getTableAyatMeaning());
        String ayatMeaningTable = quranTranslatorArrayList.get(0).getTableName();
        Utils.putString(activity, Constants.PREFS_TRANSLATION_TABLE, ayatMeaningTable);
        Constants.TRANSLATION_TABLE = ayatMeaningTable;
        // The title is refreshed only when this adapter runs inside QuranActivity, through its
        // static instance.
        if (activity instanceof QuranActivity) {
            QuranActivity.getInstance().appnameTitle.setText(localizedString.getLocalizedQuranSharif());
        }
    }

    /**
     * Returns without dismissing when the activity is destroyed (API 17 and up) or finishing
     * (older APIs), so no window of a departed activity is touched.
     */
    private void dismissDialog(Activity activity, Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        } else if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, extracts the zip into folder on a background thread,
     * then either reports failure or starts the SQL import.
     */
    public class UnzipSqlite extends AsyncTask<String, Integer, Long> {
        Activity activity;
        String destination, folder;
        ProgressDialog mProgressDialog;

        UnzipSqlite(Activity activity, String destination, String folder) {
            this.activity = activity;
            this.destination = destination;
            this.folder = folder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage("Unzipping....");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Long doInBackground(String... aurl) {
            // Resetting the shared flag here keeps an earlier failed extraction from marking this
            // run as failed.
            unzipFailed = false;
            unzipSura(destination, folder);
            return null;
        }

        @Override
        protected void onPostExecute(Long aLong) {
            super.onPostExecute(aLong);
            dismissDialog(activity, mProgressDialog);
            // The zip is deleted whatever the outcome. After a failure the .sql is removed too, so
            // the next click finds neither file and downloads again.
            final File fileZIP = new File(destination);
            if (fileZIP.exists()) {
                fileZIP.delete();
            }
            if (unzipFailed) {
                // folder already ends in "/" because the click handler builds it that way, so this
                // names the extracted <code>.sql file.
                new File(folder + langCode + ".sql").delete();
                Toast.makeText(activity, "Unzipping failed", Toast.LENGTH_LONG).show();
                return;
            }
            new SqliteQuery(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Walks the archive entry by entry; each name is checked by resolveZipEntry before anything is
     * written. Any exception, including a rejected entry, ends the whole extraction and sets
     * unzipFailed.
     */
    private void unzipSura(String filePath, String destinationPath) {
        try (FileInputStream fileInputStream = new FileInputStream(filePath);
             ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)) {
            ZipEntry zipEntry;
            int count;
            byte[] buffer = new byte[1024];
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                Log.d("Unzip", "Unzipping " + zipEntry.getName() + " at " + destinationPath);
                File entryFile = resolveZipEntry(destinationPath, zipEntry.getName());
                if (zipEntry.isDirectory()) {
                    hanldeDirectory(destinationPath, zipEntry.getName());
                } else {
                    // Creates parent folders for file entries whose directories were not listed as
                    // separate entries.
                    entryFile.getParentFile().mkdirs();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                         BufferedOutputStream bufferOutputStream = new BufferedOutputStream(fileOutputStream)) {
                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // whole archive, so this loop copies exactly one file in 1 KB chunks.
                        while ((count = zipInputStream.read(buffer)) != -1) {
                            bufferOutputStream.write(buffer, 0, count);
                        }
                        zipInputStream.closeEntry();
                        bufferOutputStream.close();
                        fileOutputStream.close();
                    }
                }
            }
            zipInputStream.close();
            Log.d("Unzip", "Unzipping complete. path :  " + destinationPath);
        } catch (Exception e) {
            Log.d("Unzip", "Unzipping failed");
            unzipFailed = true;
            e.printStackTrace();
        }
    }

    /**
     * Canonicalises both paths, resolving ".." and symlinks, and accepts the target only if it
     * equals the base or lies under base plus a separator. Example: base /a/Sqlite with entry
     * "../x.sql" resolves to /a/x.sql, which does not start with "/a/Sqlite/", so an IOException
     * is thrown.
     */
    private File resolveZipEntry(String destinationPath, String entryName) throws IOException {
        File base = new File(destinationPath).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        String basePath = base.getPath();
        String targetPath = target.getPath();
        // The separator is appended so a sibling such as /a/SqliteOther is not accepted by a bare
        // prefix match; the ternary avoids doubling it when the base already ends in one.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Zip entry outside target folder: " + entryName);
        }
        return target;
    }

    /**
     * Imports the extracted SQL with a non-cancelable "Preparing Database" dialog, which is handed
     * to DatabaseAccessor.insertFromFile, and saves the language only when that returns true.
     */
    public class SqliteQuery extends AsyncTask<String, Integer, Boolean> {
        Activity activity;
        ProgressDialog mProgressDialog;

        SqliteQuery(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage("Preparing Database....");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... aurl) {
            return sqlToDatabase(mProgressDialog);
        }

        @Override
        protected void onPostExecute(Boolean executed) {
            super.onPostExecute(executed);
            dismissDialog(activity, mProgressDialog);
            if (executed) {
                setLanguageCodeAndTableName();
            } else {
                Toast.makeText(activity, "Preparing Database failed", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Any exception is reported as false, so SqliteQuery shows its failure toast instead of the
     * error escaping the background thread.
     */
    private boolean sqlToDatabase(ProgressDialog progressDialog) {
        boolean exec = false;
        try {
            exec = DatabaseAccessor.insertFromFile(activity, progressDialog, langCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exec;
    }

    /**
     * Downloads the language zip while showing a custom dialog that switches from a "connecting"
     * layout to a progress layout once the first progress value arrives. A watchdog runnable
     * cancels the download if no progress comes in time, and a close button lets the user abort.
     */
    public class DownloadSqlite extends AsyncTask<String, Integer, String> {
        Activity activity;
        String downloadUrl, destination, folder;
        Dialog dialog;
        LinearLayout layoutConnecting, layoutDownloading;
        NumberProgressBar numberProgressBar;
        ImageView ivClose;
        TextView outof, outofMB;

        DownloadSqlite(Activity activity, String downloadUrl, String destination, String folder) {
            this.activity = activity;
            this.downloadUrl = downloadUrl;
            this.destination = destination;
            this.folder = folder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // This field shadows the adapter's list dialog, so every dismissDialog call inside
            // this task acts on the download dialog.
            dialog = new Dialog(activity, R.style.PauseDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.downloading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            TextView tvConnecting = dialog.findViewById(R.id.tvConnecting);
            TextView tvChangeTranslator = dialog.findViewById(R.id.tvChangeTranslator);
            tvChangeTranslator.setText(localizedString.getDownloading());

            layoutConnecting = dialog.findViewById(R.id.layoutConnecting);
            layoutDownloading = dialog.findViewById(R.id.layoutDownloading);

            numberProgressBar = dialog.findViewById(R.id.numberProgressBar);
            numberProgressBar.setProgress(0);
            numberProgressBar.setMax(100);

            // Returning true consumes every touch, so the user cannot drag the progress bar.
            numberProgressBar.setOnTouchListener((v, event) -> true);

            outofMB = dialog.findViewById(R.id.out_of_mb);
            outofMB.setText("Connecting with server...");
            outof = dialog.findViewById(R.id.outof);
            outof.setText("0" + "/" + "100");
            ivClose = dialog.findViewById(R.id.iv_close);
            // Sets both flags before cancelling so neither the watchdog nor serverNotResponding
            // shows a toast. It removes the pending watchdog and the partial zip, then reopens the
            // language chooser. After cancel(true), AsyncTask skips onPostExecute, so no unzip
            // starts.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CANCEL_DOWNLOAD = true;
                    CLOSE_DOWNLOAD = true;
                    if (handler != null && runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    dismissDialog(activity, dialog);
                    cancel(true);
                    final File fileZIP = new File(destination);
                    if (fileZIP.exists()) {
                        fileZIP.delete();
                    }
                    activity.runOnUiThread(() -> Utils.selectLanguage(activity));
                }
            });

            myHandler();
            dialog.show();
        }

        private Handler handler;
        private Runnable runnable;
        private double fileSize;

        /**
         * Arms the watchdog. onProgressUpdate removes and re-posts it on every update, so it fires
         * only when no progress arrives within the delay. When it fires, it toasts unless the user
         * closed, clears CANCEL_DOWNLOAD, dismisses the dialog, cancels the task and deletes the
         * zip.
         */
        private void myHandler() {
            handler = new Handler();
            runnable = () -> {

                if (!CANCEL_DOWNLOAD) {
                    Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_LONG).show();
                }
                CANCEL_DOWNLOAD = false;
                dismissDialog(activity, dialog);
                cancel(true);
                final File fileZIP = new File(destination);
                if (fileZIP.exists()) {
                    fileZIP.delete();
                }
            };
            handler.postDelayed(runnable, 2131427335L);
        }

        /**
         * Connects once to read the content length, which is -1 when the server does not send one,
         * then opens the data with a second stream from u.openStream() and copies it in 1 KB
         * chunks.
         */
        @Override
        protected String doInBackground(String... aurl) {
            try {
                Log.v("KURKUR", "NO FOOD");
                URL u = new URL(downloadUrl);
                Log.v("KURKUR attachmentLinkDownload", downloadUrl);
                URLConnection c = u.openConnection();
                c.connect();
                int lenghtOfFile = c.getContentLength();
                fileSize = c.getContentLength();
                Log.v("KURKUR lenghtOfFile", "" + lenghtOfFile);

                // Stops before the data stream is opened when the task was cancelled during the
                // connect, deleting any partial file.
                if (isCancelled()) {
                    // Cancelled: remove any partial file
                    final File fileZIP = new File(destination);
                    if (fileZIP.exists()) {
                        fileZIP.delete();
                    }
                    publishProgress(100);
                    return null;
                }

                try (InputStream is = new BufferedInputStream(u.openStream());
                     OutputStream output = new FileOutputStream(destination)) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    int lastProgress = -1;
                    while ((count = is.read(data)) != -1) {
                        total += count;
                        // Progress is published only for a known length and only when the
                        // percentage changes. For a length of 2,000,000, the first 1,024 bytes
                        // give 0 (published, since lastProgress starts at -1), and 2,048 bytes
                        // still give 0, so nothing is published. total is a long, so total * 100
                        // does not overflow.
                        if (lenghtOfFile > 0) {
                            int progress = (int) ((total * 100) / lenghtOfFile);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                publishProgress(progress);
                            }
                        }
                        output.write(data, 0, count);
                        Log.v("KURKUR downloaded", "" + total);
                    }
                    output.flush();
                    output.close();
                    is.close();
                }
                return null;
            } catch (FileNotFoundException e) {
                serverNotResponding(e);
                return null;
            } catch (MalformedURLException e) {
                serverNotResponding(e);
                return null;
            } catch (IOException e) {
                serverNotResponding(e);
                return null;
            }
        }

        /**
         * On the UI thread, shows the toast unless the user closed the dialog (then it only clears
         * CLOSE_DOWNLOAD), and afterwards tears the download down through myHandlerCancelDownload.
         */
        private void serverNotResponding(Exception e) {
            activity.runOnUiThread(() -> {
                if (!CLOSE_DOWNLOAD) {
                    Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_LONG).show();
                } else {
                    CLOSE_DOWNLOAD = false;
                }
            });
            e.printStackTrace();
            activity.runOnUiThread(() -> myHandlerCancelDownload());
        }

        /**
         * Clears CANCEL_DOWNLOAD, removes the pending watchdog, dismisses the dialog, cancels the
         * task and deletes the zip, then arms a fresh watchdog through myHandler.
         */
        private void myHandlerCancelDownload() {
            CANCEL_DOWNLOAD = false;
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
            dismissDialog(activity, dialog);
            cancel(true);
            final File fileZIP = new File(destination);
            if (fileZIP.exists()) {
                fileZIP.delete();
            }
            myHandler();
        }

        /**
         * Each update restarts the watchdog and shows the downloading layout. Example: a
         * 5,242,880-byte file at 40% shows "( 2.00 / 5.00 ) MB" and "40/100". The dialog closes
         * when the bar reaches its maximum of 100.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
            myHandler();
            layoutConnecting.setVisibility(View.GONE);
            layoutDownloading.setVisibility(View.VISIBLE);
            numberProgressBar.setProgress(progress[0]);

            String downloadedMb = String.format("%.02f", size(fileSize) * progress[0] / 100);
            String totalMb = String.format("%.02f", size(fileSize));
            outofMB.setText("( " + downloadedMb + " / " + totalMb + " )" + " MB");
            outof.setText(progress[0] + "/" + "100");

            if (numberProgressBar.getProgress() == numberProgressBar.getMax()) {
                dismissDialog(activity, dialog);
            }
        }

        /**
         * AsyncTask runs this only for a task that was not cancelled. It stops the watchdog and
         * hands the zip to UnzipSqlite.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }

            Log.d("DREGGooG", "onPostExecute");
            new UnzipSqlite(activity, destination, folder).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * path comes from the click handler and already ends in "/", so plain concatenation yields the
     * entry's directory.
     */
    private void hanldeDirectory(String path, String directory) {
        File f = new File(path + directory);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

    /**
     * Converts bytes to megabytes by dividing by 1,048,576; for example, 3,145,728 becomes 3.0.
     */
    public double size(double size) {
        DecimalFormat df = new DecimalFormat("0.00");
        size = size / (1024 * 1024);
        return (size);
    }

    /**
     * Binds the title, subtitle, flag and check-mark views, and on click runs the
     * install-or-switch flow for the tapped language.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvTitle, tvSubTitle;
        AppCompatImageView ivFlag, ivSelected;

        MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            ivSelected = itemView.findViewById(R.id.ivSelected);

            itemView.setOnClickListener(v -> {
                dialog.dismiss();
                // The position is read at click time, so the language matches the row currently
                // bound to this holder.
                langCode = languageArrayList.get(getBindingAdapterPosition()).getLangCode();
                localizedString = Utils.getLocalizedStringValues(langCode);
                // Downloads and extracted files live under the app's private files directory, in
                // one folder shared by all languages.
                String path = activity.getFilesDir().getAbsolutePath() + "/Hafizi_Quran/Sqlite/";
                String filePath = path + langCode + ".zip";
                String sqlFilePath = path + langCode + ".sql";
                File fileZip = new File(filePath);
                File fileSql = new File(sqlFilePath);
                // Leftover cleanup: with both files present, the .sql is removed so extraction
                // reruns from the zip. A lone zip is removed so a fresh download replaces it. A
                // lone .sql is kept and imported below.
                if (fileZip.exists() && fileSql.exists()) {
                    fileSql.delete();
                } else if (fileZip.exists()) {
                    fileZip.delete();
                }

                boolean doesTableExists = false;
                DatabaseAccessor.deleteIfallTableNotExists(localizedString);
                // The word-suggestion table decides whether this language is already installed.
                doesTableExists = DatabaseAccessor.doesExistsTable(localizedString.getTableWordSuggestion());
                if (doesTableExists) {
                    // Skips saving again when this language is already current; the comparison
                    // ignores case.
                    if (!Constants.LANGUAGE_CODE.equalsIgnoreCase(langCode)) {
                        setLanguageCodeAndTableName();
                    }
                } else {
                    // Takes the first step that can run from local files, falling back to a
                    // download only when neither file is present.
                    if (new File(path + langCode + ".sql").exists()) {
                        new SqliteQuery(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else if (new File(path + langCode + ".zip").exists()) {
                        new UnzipSqlite(activity, path + langCode + ".zip",
                                path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        if (!Utils.isNetworkAvailable(activity)) {
                            Toast.makeText(activity, localizedString.getCheckInternet(), Toast.LENGTH_LONG).show();
                        } else {
                            String downloadUrl = "https://cdn.quran-data.example/quran-db-sql/" + langCode + ".zip";
                            File filePathDir = new File(path);
                            // Creates the folder so the download's FileOutputStream can open its
                            // destination.
                            if (!filePathDir.exists()) filePathDir.mkdirs();
                            new DownloadSqlite(activity, downloadUrl, path + langCode + ".zip", path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the list position as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
