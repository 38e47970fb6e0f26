/*
 * Gathers helpers for the Quran list screen. Preference helpers read and write the default
 * SharedPreferences. UnzipQuranPages extracts a downloaded page archive in the background behind a
 * progress dialog, then deletes the zip and calls its listener only on success. openQuranDialog
 * shows a popup beside a list item whose share and delete actions lead to linkShare and, after a
 * confirmation, to deleteQuranFile, which reports back through the caller's Handler. Other helpers
 * launch the reader, look for bundled page images in assets and convert byte counts to megabytes.
 */
package com.melvolio.hafizi_quran.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.melvolio.Listner.OnCompleteListner;
import com.melvolio.MyApplication;
import com.melvolio.R;
import com.melvolio.hafizi_quran.detail.QuranActivity;
import com.melvolio.hafizi_quran.utils.QuranSettings;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Utils {

    /**
     * apply() writes to disk in the background, while the in-memory value is visible to the next
     * read at once.
     */
    public static void putBoolean(Context activity, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * A key that was never stored reads as false.
     */
    public static boolean getBoolean(Context activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, false);
    }


    public static void putString(Context activity, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static String getString(Context activity, String key,String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(key,defaultValue);
    }

    public static boolean getBoolean(Context activity, String key,boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key, defaultValue);
    }


    /**
     * Extracts one zip into a destination folder off the main thread. Create it with an Activity,
     * set a listener if needed, then execute; the String arguments to execute are ignored because
     * the paths come from the constructor.
     */
    public static class UnzipQuranPages extends AsyncTask<String, Integer, Boolean> {

        private final Activity activity;
        private final ProgressDialog mProgressDialog;
        private final String zipFileName;
        private final String destinationFolderName;
        private OnCompleteListner onCompleteListner;


        public UnzipQuranPages(final Activity activity, String zipFileName, String destinationFolderName) {
            Log.d("DREG","UnzipQuranPages");
            this.activity = activity;
            this.zipFileName = zipFileName;
            this.destinationFolderName = destinationFolderName;
            // The dialog is built here, so the constructor must run on a thread that can create
            // UI, normally the main thread.
            mProgressDialog = new ProgressDialog(activity);
        }

        public void setOnCompletionListener(OnCompleteListner onCompleteListner){
            this.onCompleteListner = onCompleteListner;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("DREG","UnzipQuranPages onPreExecute 1");
            if (mProgressDialog != null) {
                Log.d("DREG","UnzipQuranPages onPreExecute 2");
                mProgressDialog.setMessage("Preparing....");
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
            }
        }

        /**
         * Creates the destination folder (with parents) first, because unzipQuranPages writes
         * files straight into it.
         */
        @Override
        protected Boolean doInBackground(String... voids) {
            Log.d("DREG","ZipDoInBackground");
            File file = new File(destinationFolderName);
            if (!file.exists()) {
                file.mkdirs();
            }
            return unzipQuranPages(zipFileName,destinationFolderName);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            Log.d("DREG", "onPostExecute: "+aBoolean);
            // The dialog is dismissed even on failure, but the zip is kept and the listener is not
            // called, so a failed extraction can be retried from the same file.
            dismissDialog(activity, mProgressDialog);
            if (aBoolean) {
                File mFile = new File(zipFileName);
                if (mFile.exists()) {
                    mFile.delete();
                }
                if (onCompleteListner != null) {
                    onCompleteListner.complete();
                }
            }
        }
    }
    /**
     * Chooses the popup side from the item's position: position 0 gives rem 1, so a left-aligned
     * dialog; position 1 gives rem 0, so a right-aligned dialog, alternating down the list.
     */
    public static void openQuranDialog(final Activity activity, Quran quran, int position, final Handler handler,
                                       int toolbarVisibleMeasuredHeight) {

        final Dialog dialog;

        int rem = (position + 1) % 2;
        if (rem == 0) {
            dialog = new Dialog(activity, R.style.rightToLeftDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.item_dialog_book_right);
        } else {
            dialog = new Dialog(activity, R.style.leftToRightDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.item_dialog_book_left);
        }

        int top = toolbarVisibleMeasuredHeight;
        Log.e("devlog", "top  " + top);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            // 0 means the window behind the dialog is not dimmed.
            wlp.dimAmount = 0.0f;

            wlp = window.getAttributes();
            if (rem == 0) {
                wlp.gravity = Gravity.END | Gravity.TOP;
            } else {
                wlp.gravity = Gravity.START | Gravity.TOP;
            }

            // x pushes the dialog 30 pixels inward from the chosen side, and y places its top at
            // the toolbar height the caller passed in.
            wlp.x = 30;
            wlp.y = top;
        }
        dialog.setCancelable(true);

        LinearLayout play_verse_layout = dialog.findViewById(R.id.layout_play_verse);
        LinearLayout share = dialog.findViewById(R.id.layout_share);
        LinearLayout delete = dialog.findViewById(R.id.layout_delete);

        // Playing a verse only closes the popup.
        play_verse_layout.setOnClickListener(v -> {
            dialog.dismiss();
        });
        share.setOnClickListener(v -> {
            dialog.dismiss();
            linkShare(activity, quran);
        });
        delete.setOnClickListener(v -> {
            dialog.dismiss();
            deleteQuranDialog(activity, quran, handler);
        });


        dialog.show();

    }

    /**
     * Stores the type and page count in QuranSettings before the activity starts, and sends the
     * other values as extras under the Keys names; the result returns under
     * REQ_CODE_QURAN_ACTIVITY.
     */
    public static void startQuranDetailsActivity(Activity activity, Quran quran) {
        QuranSettings.setQuranSettings(quran.getType(), quran.getTotalPages());

        Intent intent = new Intent(activity, QuranActivity.class);
        Bundle extras = new Bundle();
        extras.putString(Keys.TITLE, quran.getTitle());
        extras.putString(Keys.KEY_QURAN_PAGES_FOLDER_NAME, quran.getDestinationFolder());
        extras.putString(Keys.KEY_QURAN_DOWNLOAD_URL, quran.getDownloadUrl());
        extras.putString(Keys.KEY_QURAN_TYPE, quran.getType());
        extras.putString(Keys.KEY_QURAN_FOLDER, quran.getFolder());
        intent.putExtras(extras);
        activity.startActivityForResult(intent, Keys.REQ_CODE_QURAN_ACTIVITY);
    }

    /**
     * Copies the download URL to the clipboard, then also offers it as plain text through the
     * system share chooser.
     */
    private static void linkShare(Context activity, Quran quran) {

        String url = quran.getDownloadUrl();
        Log.e("devlog", "Url   " + url);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Audio", url);

        if (clipboard != null) clipboard.setPrimaryClip(clip);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

    /**
     * Nothing is deleted unless the user presses the positive button.
     */
    private static void deleteQuranDialog(final Activity activity, Quran quran, final Handler handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PauseDialog);
        builder.setTitle("ডিলেট");
        builder.setMessage("আপনি কি এই কিতাব ফাইলটি ডিলেট করতে চান?");
        builder.setPositiveButton("হ্যাঁ", (dialogInterface, i) -> {
            dialogInterface.dismiss();

            deleteQuranFile(activity, quran, handler);
        });
        builder.setNegativeButton("না", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.show();
    }

    /**
     * Removes the whole destination folder, then sends the handler a message whose bundle carries
     * HAS_DELETE_SUCCEEDED as true so its owner can refresh.
     */
    private static void deleteQuranFile(Activity context, Quran quran, Handler handler) {
        deleteRecursive(new File(quran.getDestinationFolder()));
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Keys.HAS_DELETE_SUCCEEDED, true);
        message.setData(bundle);
        handler.sendMessage(message);

        Toast.makeText(context, "File Deleted", Toast.LENGTH_SHORT).show();
    }

    /**
     * Children are deleted first because File.delete removes a directory only when it is empty; a
     * path that does not exist is left alone.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory())
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);
            fileOrDirectory.delete();
        }
    }

    /**
     * Returns the view's top edge in window coordinates, as index 1 of getLocationInWindow.
     */
    public static int getTop(View view) {
        int location[] = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    public static void showAlert(Context toDevelopment, String Title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(toDevelopment);
        builder.setTitle(Title);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.show();
    }


    public static String createFilePath(String downloadUrl){

        if (TextUtils.isEmpty(downloadUrl)) return null;
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        return FileDownloadUtils.generateFilePath(FileDownloadUtils.getDefaultSaveRootPath(),fileName);
    }

    /**
     * Skips dismissal once the activity is destroyed, or finishing on older releases, since a
     * dialog tied to a dead window cannot be dismissed.
     */
    private static void dismissDialog(Activity activity, Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Reads entries in stream order. Each file entry is written to destinationFolder plus its
     * name, so its parent folders must already exist, from an earlier directory entry or the
     * destination itself, or opening the output throws. Any exception makes the whole result
     * false, even after some files were written.
     */
    private static boolean unzipQuranPages(String zipFile, String destinationFolder) {
        try (FileInputStream fin = new FileInputStream(zipFile);
             ZipInputStream zin = new ZipInputStream(fin)) {
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                Log.d("Unzip", "Unzipping " + ze.getName() + " at " + destinationFolder);

                if (ze.isDirectory()) {
                    hanldeDirectory(destinationFolder, ze.getName());
                } else {
                    // Reject entries that would be written outside the destination folder
                    String outPath = new File(destinationFolder + "/" + ze.getName()).getCanonicalPath();
                    // Canonical paths resolve "..": with destination "/d" an entry "../x.jpg"
                    // resolves to "/x.jpg", which does not start with "/d/", so the throw is
                    // caught below and the unzip returns false.
                    if (!outPath.startsWith(new File(destinationFolder).getCanonicalPath() + File.separator)) {
                        throw new SecurityException("Zip entry outside destination: " + ze.getName());
                    }
                    try (FileOutputStream fout = new FileOutputStream(destinationFolder + "/" + ze.getName());
                         BufferedOutputStream bufout = new BufferedOutputStream(fout)) {
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = zin.read(buffer)) != -1) {
                            bufout.write(buffer, 0, read);
                        }
                        // Ends the current entry so the next getNextEntry starts cleanly at the
                        // following one.
                        zin.closeEntry();
                        bufout.close();
                        fout.close();
                    }
                }
            }
            zin.close();
            Log.d("Unzip", "Unzipping complete. path :  " + destinationFolder);
            return true;
        } catch (Exception e) {
            Log.d("Unzip", "Unzipping failed");
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Creates a folder only when none is there yet, along with any missing parents.
     */
    private static void hanldeDirectory(String destinationFolder, String dir) {
        File f = new File(destinationFolder, dir);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

    /**
     * Delegates to the listing-based check in containsAssetsPages.
     */
    public static boolean checkQuranExistsOnAssets(String quranType, int page){
        return containsAssetsPages(quranType,page);
    }

    /**
     * Tries opening "qm<page>.jpg" and then "qm<page>.png" under the type's folder; either
     * existing is enough.
     */
    private static boolean containsAssets(String type, int page) {
        String pngFormat = "images/quran_pages"+"/"+type+"/"+"qm"+page+".jpg";
        String jpgFormat = "images/quran_pages"+"/"+type+"/"+"qm"+page+".png";
        return isAssetExists(pngFormat) || isAssetExists(jpgFormat);
    }

    /**
     * Lists "images/quran_pages/<type>" and looks for the exact names; type "x" with page 5 needs
     * qm5.jpg or qm5.png there. Any exception, including a missing listing, gives false. It relies
     * on MyApplication.myApplication being set.
     */
    public static boolean containsAssetsPages(String type, int page) {
        try {
            String[] imageAssets = MyApplication.myApplication.getResources().getAssets().list("images/quran_pages"+"/"+type);
            assert imageAssets != null;
            List<String> assets = Arrays.asList(imageAssets);
            if (assets.contains("qm"+page+".jpg") || assets.contains("qm"+page+".png")){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The asset counts as present if it can be opened; the stream is closed at once, and an
     * IOException gives false.
     */
    public static boolean isAssetExists(String pathInAssetsDir) {
        AssetManager assetManager   = MyApplication.myApplication.getResources().getAssets();
        try (InputStream is = assetManager.open(pathInAssetsDir)) {
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Divides a byte count by 1048576 with no rounding: 3145728 gives 3.0 and 1572864 gives 1.5.
     */
    public static double convertSize(double actualFileSize) {
        double convertedFileSize;
        double dividend = actualFileSize;
        double divisor = 1024 * 1024;
        double result = dividend / divisor;
        convertedFileSize = result;
        return convertedFileSize;
    }
}
