package com.melvolio.quran.necessary;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melvolio.R;
import com.melvolio.hafizi_quran.list.Files;
import com.melvolio.quran.VersesListActivity2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    private static final File ROOT = Environment
            .getExternalStorageDirectory();

    public static void downloadFile(String suraID, String fileName, String url, final Context context, boolean isTranslation, String reciterfolderName)
            throws Exception {
            File file = getFile(suraID, fileName, isTranslation,reciterfolderName);
        if (!file.exists()) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url)
                        .openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                conn.connect();

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inStream = conn.getInputStream();

                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();

                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inStream.read(buffer)) != -1) {

                        if (len > 0) {
                            outStream.write(buffer, 0, len);
                        }
                    }

                    byte[] data = outStream.toByteArray();
                    outStream.close();

                    if (data != null) {
                        try {
                            if (data.length > 0) {
                                FileOutputStream fos = new FileOutputStream(file);
                                fos.write(data);
                                fos.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    inStream.close();
                    conn.disconnect();
                }
                else {
                    conn.disconnect();
                }
            } catch(Exception e){
                Log.e("ErrorNew", e.getMessage());
                e.printStackTrace();

                    ((Activity) context).runOnUiThread(() -> {
                        if(Constants.FROM_VERSES_LIST_ACTIVITY_2){
                            Constants.FROM_VERSES_LIST_ACTIVITY_2 = false;
                            try{
                                VersesListActivity2.view_play_verses.setVisibility(View.GONE);
                            }catch (Exception ignored){}
                        }

                        Toast.makeText(context, "Server Not Responding.\nTry Later", Toast.LENGTH_LONG).show();
                        if(VersesListActivity2.tvPlayVerseByVerse!=null && VersesListActivity2.ivPlayVerseByVerse!=null){
                            VersesListActivity2.tvPlayVerseByVerse.setText(Constants.localizedString.getPlayVerseByVerse());
                            VersesListActivity2.ivPlayVerseByVerse.setBackgroundResource(R.drawable.quran_ic_play);
                        }
                    });
            }
        }

    }

    public static final File getFile(String suraId, final String fileName, boolean isTranslation, String reciterfolderName) {
        File file = null;
        try {
            final File dirs;
            if(isTranslation){
                dirs = new File(Files.Dirs.getRoot(),
                        Constants.APP_FOLDER + Constants.FULL_SURA_FOLDER + Constants.LANGUAGE_CODE + "/" + suraId + "/");
                Log.v("today6", "file create hoy 1");
            }else{
                dirs = new File(Files.Dirs.getRoot(), Constants.APP_FOLDER
                        + reciterfolderName + "" + suraId + "/");
                Log.v("today6", "file create hoy 2:"+Downloader.ROOT + "/"
                        + Constants.APP_FOLDER + "/" + reciterfolderName+"/"+suraId);

            }



            if (!dirs.exists()) {

               Log.v("today","directory path: "+dirs.getAbsolutePath());
                dirs.mkdirs();
                Log.v("today","directory create hoise");

            }

            else
            {
                Log.v("today","file to exist e kore na");
            }

            // no media file
            File nomedia = new File(dirs.getAbsolutePath() + "/.nomedia");
            Log.v("today",nomedia.getAbsolutePath());
            Log.v("today","nomedia initialize hoise");

            if (!nomedia.exists()) {
                File noMediaDirs = new File(nomedia.getParent());
                noMediaDirs.mkdirs();
                Log.v("today","nomedia create hoise");

                nomedia.createNewFile();
            }

            if (null != fileName) {
                file = new File(dirs, fileName);

            }
        } catch (Exception e) {
            Log.v("today",e.getMessage()+"");
            e.printStackTrace();
        }
        return file;
    }

    public static final File getFile_without_translation(final String fileName, String reciterfolderName) {
        File file = null;
        try {
            final File dirs;

            dirs = new File(Files.Dirs.getRoot(), Constants.APP_FOLDER
                        + Constants.FULL_SURA_FOLDER + "" + reciterfolderName+"/");

            Log.v("today6","file create hoy 2: "+dirs.getAbsolutePath());


            if (!dirs.exists()) {

                Log.v("today","directory path: "+dirs.getAbsolutePath());
                dirs.mkdirs();
                Log.v("today","directory create hoise");

            }

            else
            {
                Log.v("today","file to exist e kore na");
            }

            // no media file
            File nomedia = new File(dirs.getAbsolutePath() + "/.nomedia");
            Log.v("today",nomedia.getAbsolutePath());
            Log.v("today","nomedia initialize hoise");

            if (!nomedia.exists()) {
                File noMediaDirs = new File(nomedia.getParent());
                noMediaDirs.mkdirs();
                Log.v("today","nomedia create hoise");

                nomedia.createNewFile();
            }

            if (null != fileName) {
                file = new File(dirs, fileName);
                Log.v("today6","file path again: "+file.getAbsolutePath());
            }
        } catch (Exception e) {
            Log.v("today",e.getMessage()+"");
            e.printStackTrace();
        }
        return file;
    }
}
