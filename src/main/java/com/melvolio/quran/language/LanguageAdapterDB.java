/*
 * Lists the available translation languages with their flags and, on a tap, puts the chosen
 * language's database in place before switching the app to it. clickLanguage picks one of three
 * paths: load an existing .db, unzip a cached .zip, or download the zip first. The tasks chain as
 * DownloadDatabase, then UnzipSqlite, then LoadDatabase, each run on the thread-pool executor. The
 * adapter fields langCode, localizedString and showLanguage are set by clickLanguage and read by
 * every later stage, so a new click overwrites what a running chain uses. Preferences and the
 * static Constants change only after LoadDatabase succeeds.
 */
package com.melvolio.quran.language;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvolio.Listner.RecyclerItemClickListner;
import com.melvolio.R;
import com.melvolio.db.DatabaseAccessor;
import com.melvolio.hafizi_quran.list.Files;
import com.melvolio.hafizi_quran.list.QuranListActivity;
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

public class LanguageAdapterDB extends RecyclerView.Adapter<LanguageAdapterDB.MyViewHolder> implements LanguageAdapterMethods {
    /**
     * Language being installed; read by the background tasks and by setLanguageCodeAndTableName,
     * so it must be set before any task starts.
     */
    private String langCode;
    private ArrayList<Language> languageArrayList;
    private LocalizedString localizedString;
    /**
     * When false, a failed or closed download makes dismissDialog finish the host activity; when
     * true, the close button reopens the language picker.
     */
    private boolean showLanguage;

    /**
     * CANCEL_DOWNLOAD makes the next timeout run skip its toast; CLOSE_DOWNLOAD makes
     * serverNotResponding skip its toast. Both are set by the close button and reset once used.
     */
    private boolean CANCEL_DOWNLOAD = false, CLOSE_DOWNLOAD = false;
    /**
     * Written by unzipSura on a background thread and read in UnzipSqlite.onPostExecute to decide
     * whether to load the database.
     */
    private boolean unzipFailed;

    private Activity activity;
    private RecyclerItemClickListner recyclerItemClickListner;

    public LanguageAdapterDB(Activity activity) {
        this.activity = activity;
    }

    public LanguageAdapterDB(Activity activity, RecyclerItemClickListner recyclerItemClickListner) {
        this.activity = activity;
        this.recyclerItemClickListner = recyclerItemClickListner;
    }

    private Dialog dialog;

    /**
     * Only this constructor sets the list and the dialog that the row click dismisses.
     */
    public LanguageAdapterDB(Activity activity, ArrayList<Language> inputList, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.languageArrayList = inputList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_list_item, parent, false);
        return new MyViewHolder(mView, recyclerItemClickListner);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Language language = languageArrayList.get(position);

        // Rows are dimmed to half opacity until LANGUAGE_TRANSLATION_DB holds a "<code>.db" file
        // for that language.
        File file = new File(Files.Dirs.LANGUAGE_TRANSLATION_DB, language.getLangCode() + ".db");
        if (file.exists()) {
            holder.itemView.setAlpha(1f);
        } else {
            holder.itemView.setAlpha(.5f);
        }

        String mainTitle = language.getTitle();
        String subTitle = language.getSubtitle();
        holder.tvTitle.setText(mainTitle);
        holder.tvSubTitle.setText(subTitle);
        Log.d("DREG", "lang_code: " + Constants.LANGUAGE_CODE + "  " + language.getLangCode() + "  " + language.getSubtitle());

        // An empty subtitle hides its view, so the title is not followed by a blank line.
        if (subTitle.isEmpty()) {
            holder.tvSubTitle.setVisibility(View.GONE);
        } else {
            holder.tvSubTitle.setVisibility(View.VISIBLE);
        }

        // An empty current code counts as "en", so English shows the check mark before any
        // language has been chosen.
        String placeLangCode = Constants.LANGUAGE_CODE.isEmpty() ? "en" : Constants.LANGUAGE_CODE;

        if (placeLangCode.equals(language.getLangCode())) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

        String image = language.getImage();
        // Flags load from the app's assets/flags folder, using the image name stored on the
        // Language.
        Glide
                .with(activity)
                .load(Uri.parse("file:///android_asset/flags/" + image))
                .into(holder.ivFlag);
    }

    @Override
    public int getItemCount() {
        return languageArrayList.size();
    }

    @Override
    public void clickLanguage(String lang_code, boolean showLanguage) {
        langCode = lang_code;
        this.showLanguage = showLanguage;

        // Strings for the target language, used for the download dialog and toasts before the
        // switch has happened.
        localizedString = Utils.getLocalizedStringValues(langCode);

        String dbFolder = Constants.DB_FOLDER;

        String dbZipPath = dbFolder + langCode + ".zip";
        String dbPath = dbFolder + langCode + ".db";

        File zipFile = new File(dbZipPath);
        File dbFile = new File(dbPath);

        // Worked cases: zip and db both present → the db is deleted so the zip is unzipped again;
        // only a zip present → it is deleted and downloaded fresh; only a db present → nothing is
        // deleted and it is loaded.
        if (zipFile.exists() && dbFile.exists()) {
            dbFile.delete();
        } else if (zipFile.exists()) {
            zipFile.delete();
        }

        File fDb = new File(dbFolder + langCode + ".db");

        // Re-checks the same path after the deletions above, so a db left over with its zip never
        // reaches this branch.
        if (fDb.exists()) {
            LoadDatabase loadDatabase = new LoadDatabase(activity);
            loadDatabase.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            File fZip = new File(dbFolder + langCode + ".zip");
            if (fZip.exists()) {
                UnzipSqlite myTask = new UnzipSqlite(activity, dbFolder + langCode + ".zip", dbFolder);
                myTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                if (Utils.isNetworkAvailable(activity)) {
                    String download_link = "https://cdn.app-content.example/quran-db/" + langCode + ".zip";
                    Log.d("DREG", "database_link: " + download_link);
                    File file = new File(dbFolder);
                    Log.d("DREG", "file: " + file.getPath());
                    // The download writes straight into this folder, so it must exist before
                    // FileOutputStream opens the zip.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    DownloadDatabase downloadTask = new DownloadDatabase(activity, download_link, dbFolder + langCode + ".zip", dbFolder);
                    downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    // With no network and no local files, nothing is started and the current
                    // language stays as it is.
                    Toast.makeText(activity, localizedString.getCheckInternet(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Last stage of the chain: registers the unzipped database through DatabaseAccessor.mustInitDB
     * and, on success, switches the app language.
     */
    public class LoadDatabase extends AsyncTask<String, Integer, Boolean> {
        Activity activity;
        ProgressDialog mProgressDialog;

        LoadDatabase(final Activity activity) {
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
            boolean insertSuccess = false;
            try {
                Log.d("DREG_LANG", "langCode: " + langCode);
                // Any exception here leaves insertSuccess false, so the language settings below
                // stay unchanged.
                DatabaseAccessor.mustInitDB(activity, langCode);
                insertSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return insertSuccess;
        }

        @Override
        protected void onPostExecute(Boolean done) {
            super.onPostExecute(done);
            // Passes success true even when loading failed, so a failed load never finishes the
            // activity.
            dismissDialog(activity, mProgressDialog, true);
            if (done) {
                setLanguageCodeAndTableName();
            }
        }
    }

    /**
     * Persists the new code both to preferences and to the static Constants, so code reading
     * either agrees after the switch.
     */
    private void setLanguageCodeAndTableName() {
        Utils.putString(activity, Constants.PREFS_LANGUAGE_CODE, langCode);
        Constants.LANGUAGE_CODE = langCode;
        Constants.localizedString = localizedString;

        Utils.setLocale(activity, langCode);

        // Takes the first translator listed for the language's meaning table as the default
        // translation, so at least one must be returned.
        String translation_source = ((QuranTranslator) DatabaseAccessor.getQuranTranslators(localizedString.getTableAyatMeaning()).get(0)).getTableName();
        Utils.putString(activity, Constants.PREFS_TRANSLATION_TABLE, translation_source);
        Constants.TRANSLATION_TABLE = translation_source;

        // Refreshes the open screen directly, since it was built with the old language.
        if (activity instanceof QuranActivity) {
            ((QuranActivity) activity).appnameTitle.setText(localizedString.getLocalizedQuranSharif());
        }

        if (activity instanceof QuranListActivity) {
            ((QuranListActivity) activity).afterChangingLanguage();
        }
    }

    /**
     * Does nothing once Utils.isActivityActive reports false, so no dialog is touched or activity
     * finished after it goes away. Finishes the activity only for a failure when the picker was
     * not shown.
     */
    private void dismissDialog(Activity activity, Dialog mProgressDialog, boolean success) {
        if (!Utils.isActivityActive(activity)) {
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (!showLanguage && !success)
            activity.finish();
    }

    /**
     * Middle stage: extracts the zip at destination into folder, deletes the zip, then starts
     * LoadDatabase unless extraction failed.
     */
    public class UnzipSqlite extends AsyncTask<String, Integer, Long> {
        String destination;
        String folder;
        Activity activity;
        ProgressDialog mProgressDialog;

        UnzipSqlite(final Activity activity, String destination, String folder) {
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
            unzipSura(destination, folder);
            return null;
        }

        protected void onPostExecute(Long done) {
            super.onPostExecute(done);
            dismissDialog(activity, mProgressDialog, true);
            File file = new File(destination);
            // The zip is removed whether or not unzipping worked, so a bad archive is downloaded
            // again next time instead of being reused.
            if (file.exists()) {
                file.delete();
            }
            if (unzipFailed) {
                // Removes any partly written db so the next click does not load it as if it were
                // complete.
                new File(folder + langCode + ".db").delete();
                return;
            }

            LoadDatabase loadTask = new LoadDatabase(activity);
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Streams each entry in 1 KB chunks to disk; any exception sets unzipFailed and stops the
     * remaining entries.
     */
    private void unzipSura(String destination, String folder) {
        InputStream is;
        ZipInputStream zis = null;
        unzipFailed = false;
        try {
            String filename;
            is = new FileInputStream(destination);
            zis = new ZipInputStream(is);
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;
            while ((ze = zis.getNextEntry()) != null) {
                filename = ze.getName();
                Log.d("Unzip", "Unzipping " + ze.getName() + " at " + folder);
                if (ze.isDirectory()) {
                    hanldeDirectory(folder, filename);
                    continue;
                }
                File outFile = new File(folder + "/" + filename);
                // Entries whose resolved path falls outside folder are skipped rather than
                // written.
                if (!isInsideFolder(folder, outFile)) {
                    Log.d("Unzip", "Skipping entry outside " + folder + ": " + filename);
                    continue;
                }
                // Creates parent folders for nested entries whose directory entry may be absent or
                // come later.
                outFile.getParentFile().mkdirs();
                FileOutputStream fout = new FileOutputStream(outFile);
                BufferedOutputStream fbous = new BufferedOutputStream(fout);
                try {
                    while ((count = zis.read(buffer)) != -1) {
                        fbous.write(buffer, 0, count);
                    }
                    zis.closeEntry();
                } finally {
                    fbous.close();
                    fout.close();
                }
            }
            zis.close();
            Log.d("Unzip", "Unzipping complete. path :  " + folder);
        } catch (Exception e) {
            unzipFailed = true;
            Log.d("Unzip", "Unzipping failed");
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void hanldeDirectory(String destination, String dir) {
        File file = new File(destination + dir);
        if (!isInsideFolder(destination, file)) {
            return;
        }
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. Example: folder
     * "/d/db", entry "../x" resolves to "/d/x", which lacks the prefix "/d/db/" and returns false.
     * The trailing separator also keeps "/d/dbx" from matching "/d/db". Any IOException counts as
     * outside.
     */
    private boolean isInsideFolder(String folder, File file) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean sqlToDatabase(ProgressDialog mProgressDialog) {
        try {
            return DatabaseAccessor.insertFromFile(activity, mProgressDialog, langCode);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //Download File
    public class DownloadDatabase extends AsyncTask<String, Integer, String> {
        String destination, folder;
        NumberProgressBar numberProgressBar;
        TextView outofMB, outof;
        private double fileSize;
        LinearLayout layoutDownloading, layoutConnecting;
        Activity activity;
        String downloadUrl;
        Dialog dialog;
        ImageView ivClose;
        private Handler handler;
        private Runnable runnable;

        DownloadDatabase(final Activity activity, String downloadUrl, String destination, String folder) {
            this.activity = activity;
            this.downloadUrl = downloadUrl;
            this.destination = destination;
            this.folder = folder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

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
            // Swallows touches so the bar only shows progress.
            numberProgressBar.setOnTouchListener((v, event) -> true);

            outofMB = dialog.findViewById(R.id.out_of_mb);
            outofMB.setText("Connecting with server...");

            outof = (TextView) dialog.findViewById(R.id.outof);
            outof.setText(Utils.getLocalizedNumber("0/100", localizedString));

            ivClose = dialog.findViewById(R.id.iv_close);
            // Close button: stops the timeout, dismisses the dialog as a failure, cancels the task
            // and deletes the partial zip.
            ivClose.setOnClickListener(v -> {
                CANCEL_DOWNLOAD = true;
                CLOSE_DOWNLOAD = true;
                if (handler != null && runnable != null)
                    handler.removeCallbacks(runnable);

                dismissDialog(activity, dialog, false);
                cancel(true);
                File file = new File(destination);
                if (file.exists()) {
                    file.delete();
                }
                if (showLanguage) {
                    activity.runOnUiThread(() -> Utils.selectLanguage(activity));
                }
            });
            myHandler();
            dialog.show();
        }

        /**
         * Arms a timeout on the thread that calls it; onProgressUpdate re-arms it, so it fires
         * only when no progress arrives in time, then cancels and deletes the partial zip.
         */
        private void myHandler() {
            handler = new Handler();
            runnable = () -> {
                if (!CANCEL_DOWNLOAD) {
                    Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_LONG).show();
                }
                CANCEL_DOWNLOAD = false;

                dismissDialog(activity, dialog, false);
                cancel(true);
                File file = new File(destination);
                if (file.exists()) {
                    file.delete();
                }
            };
            handler.postDelayed(runnable, 2131427335L);
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                Log.v("KURKUR", "NO FOOD");
                URL url = new URL(downloadUrl);
                Log.v("KURKUR attachmentLinkDownload", downloadUrl);
                URLConnection ucon = url.openConnection();
                ucon.connect();
                // getContentLength returns -1 when the server sends no length; the check below
                // then skips progress and avoids a division by zero.
                int lenghtOfFile = ucon.getContentLength();
                fileSize = ucon.getContentLength();
                Log.v("KURKUR lenghtOfFile", "" + lenghtOfFile);

                if (isCancelled()) {
                    File file = new File(destination);
                    if (file.exists()) {
                        file.delete();
                    }
                    publishProgress(100);
                    return null;
                }

                try (InputStream is = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(destination)) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = is.read(data)) != -1) {
                        total += count;
                        if (lenghtOfFile > 0) {
                            // Only even percentages are published. Example: length 2,000,000 and
                            // total 1,010,000 give 101,000,000 / 2,000,000 = 50, which is shown;
                            // 51 would not be.
                            int progress = (int) (total * 100 / lenghtOfFile);
                            if (progress % 2 == 0) {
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

            } catch (FileNotFoundException e) {
                serverNotResponding(e);
            } catch (MalformedURLException e) {
                serverNotResponding(e);
            } catch (IOException e) {
                serverNotResponding(e);
            }
            return null;
        }

        /**
         * Errors are reported on the UI thread: a toast unless the user closed the dialog, then
         * the same cleanup as a timeout.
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
            activity.runOnUiThread(this::myHandlerCancelDownload);
        }

        private void myHandlerCancelDownload() {
            CANCEL_DOWNLOAD = false;
            if (handler != null && runnable != null)
                handler.removeCallbacks(runnable);
            dismissDialog(activity, dialog, false);
            cancel(true);
            File file = new File(destination);
            if (file.exists()) {
                file.delete();
            }
            myHandler();
        }

        protected void onProgressUpdate(Integer... progress) {
            if (handler != null && runnable != null)
                handler.removeCallbacks(runnable);
            myHandler();

            layoutConnecting.setVisibility(View.GONE);
            layoutDownloading.setVisibility(View.VISIBLE);

            numberProgressBar.setProgress(progress[0]);
            // Derives the downloaded megabytes from the percentage, not the byte count. Example:
            // 5,242,880 bytes at 40 gives 5.00 * 40 / 100 = "2.00" of "5.00".
            String downloaded = String.format("%.02f", size(fileSize) * progress[0] / 100);
            String total = String.format("%.02f", size(fileSize));

            outofMB.setText(Utils.getLocalizedNumber("( " + downloaded + " / " + total + " ) MB", localizedString));

            outof.setText(Utils.getLocalizedNumber(progress[0] + "/100", localizedString));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs only when the task was not cancelled, so a closed or failed download never
            // reaches unzipping.
            dismissDialog(activity, dialog, true);
            if (handler != null && runnable != null)
                handler.removeCallbacks(runnable);

            Log.d("DREGGooG", "onPostExecute");
            UnzipSqlite unzipSqlite = new UnzipSqlite(activity, destination, folder);
            unzipSqlite.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Converts bytes to megabytes using 1024 * 1024 as the divisor; 5,242,880 gives 5.0.
     */
    public double size(double bytes) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        double megaBytes = (double) (bytes / (1024 * 1024));
        return megaBytes;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvTitle, tvSubTitle;
        AppCompatImageView ivFlag, ivSelected;

        MyViewHolder(View view) {
            super(view);
            tvTitle = (AppCompatTextView) view.findViewById(com.melvolio.hafeziquran.R.id.tvTitle);
            tvSubTitle = (AppCompatTextView) view.findViewById(R.id.tvSubTitle);
            ivFlag = (AppCompatImageView) view.findViewById(R.id.ivFlag);
            ivSelected = (AppCompatImageView) view.findViewById(R.id.ivSelected);
            // A tap closes the picker dialog, reads the code at the row's current position and
            // installs it with showLanguage set to true.
            view.setOnClickListener(v -> {
                dialog.dismiss();
                langCode = languageArrayList.get(getBindingAdapterPosition()).getLangCode();
                clickLanguage(langCode, true);
            });
        }

        MyViewHolder(View itemView, RecyclerItemClickListner clickListner) {
            super(itemView);
            tvTitle = (AppCompatTextView) itemView.findViewById(com.melvolio.hafeziquran.R.id.tvTitle);
            tvSubTitle = (AppCompatTextView) itemView.findViewById(R.id.tvSubTitle);
            ivFlag = (AppCompatImageView) itemView.findViewById(R.id.ivFlag);
            ivSelected = (AppCompatImageView) itemView.findViewById(R.id.ivSelected);
            itemView.setOnClickListener(v -> {
                dialog.dismiss();
                langCode = languageArrayList.get(getBindingAdapterPosition()).getLangCode();
                clickLanguage(langCode, true);
            });
        }
    }
}
