/*
 * Lets the user choose a verse range from the Quran reading screen and plays it. A dialog covers
 * either one sura or a selection spanning up to four suras, checks the range, then either opens
 * the translation verse list, passes the range to a verse-by-verse player, or plays one full-sura
 * file, downloading it first when it is missing. Much of the shared state lives in static fields
 * of Constants. The dialogs write position, SURA_ID, foPlay, toPlay, CLICK_REPEAT and the file
 * names and URLs, and later playback reads them back, for example to repeat a range. A second
 * verse-by-verse path, started by mainMethod, downloads verse files one at a time through
 * DownloaderTaskVerse and plays each with a MediaPlayer. Its download handler and completion
 * listener move downLoadCount and playCount forward together. On API 21 and above, create must run
 * before playPauseMedia or any full-sura play, because those calls use the myMediaController that
 * create builds.
 */
package com.melvolio.hafizi_quran.detail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.melvolio.R;
import com.melvolio.common.MediaPlayerUtils;
import com.melvolio.db.Room.Helper.HafiziDatabaseHelper;
import com.melvolio.hafizi_quran.list.Files;
import com.melvolio.hafizi_quran.utils.Constants;
import com.melvolio.hafizi_quran.utils.DownloaderTask;
import com.melvolio.hafizi_quran.utils.DownloaderTaskVerse;
import com.melvolio.quran.HomeSuraListActivity;
import com.melvolio.quran.NewDesign.VersesListActivity;
import com.melvolio.quran.PopupActivityMethodWithoutTranslation;
import com.melvolio.quran.necessary.Utils;
import com.utils.zipDataDownloader.AudioDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuranExtraMethod {
    private static final String TAG = "QuranExtraMethod";
    private final boolean isProgressShowing = true;
    private LifecycleOwner lifecycleOwner;
    private int suraId;
    /**
     * Set true by mainMethod and false by mediaStop. The download handler and the completion
     * listener only act while it is true, so clearing it ends the download/play chain at its next
     * callback. It is static, so every instance shares it.
     */
    private static boolean VersePlayer_isActive;
    static String formString = "1";
    static String toString = "1";
    private Dialog dialog;
    /**
     * Shared progress dialog for the verse-by-verse path. mainMethod shows it when the first verse
     * file is missing, and the completion listener shows it when playback has caught up with the
     * downloads. The download handler and releaseMediaPlayer dismiss it.
     */
    public static ProgressDialog mProDialog;
    /**
     * fromInt and toInt are the inclusive verse range. downLoadCount is the verse currently being
     * fetched. playCount is the next verse to start, because callers increment it right after
     * initialize begins a verse.
     */
    private int fromInt, toInt, downLoadCount, playCount, suraID;
    /**
     * suraName holds the sura number passed through getThreeDigits by getIntentExtra and is used
     * as the URL prefix. reciterName comes from Constants.RECITER_FOLDER.
     */
    private String suraName, reciterName, to, from, language;
    /**
     * Set true when a verse-by-verse run finishes without repeat or is stopped through mediaStop,
     * and false whenever a run or a verse starts.
     */
    private boolean circle_finished;
    private PlayIconChangeInterface playIconChangeInterface;


    /**
     * Both are in milliseconds, as returned by MediaPlayer.getDuration and getCurrentPosition in
     * playFirst and the UpdateSongTime ticker.
     */
    private double startTime = 0;
    private double finalTime = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * UpdateSongTime runs on that thread.
     */
    private final Handler myHandler = new Handler();
    protected boolean isPlaying = false;
    private String BaseUrl;

    Context context;
    private final int verseCount = 0;

    String totalVerse;

    /**
     * Static lists rebuilt on each OK press. They hold one entry per verse in the chosen range:
     * the sura code repeated in allSuraName and the verse file name in allverseName. Only the
     * first sura entry is read afterwards.
     */
    private static final ArrayList<String> allSuraName=new ArrayList();
    private static final ArrayList<String> allverseName=new ArrayList();
    /**
     * Verse counts, as strings, for each sura shown in selectSura2, in radio-button order. It is
     * cleared at the start of every selectSura2 call.
     */
    private static final ArrayList<String> total_count = new ArrayList<>();
    /**
     * Number of suras shown in selectSura2, from 1 to 4. The radio listener compares it with a
     * button's position to detect the last sura of the selection.
     */
    private static int limit;
    /**
     * The sura and default range currently chosen in selectSura2. The radio listener writes them
     * and the OK listener reads suraIdText.
     */
    private static String suraIdText, toText, fromText;
    private static boolean fromBackButton = false;

    private HafiziDatabaseHelper hafiziDatabaseHelper;
    /**
     * Built only by create, and only on API 21 and above. Otherwise it stays null.
     */
    private MediaPlayerUtils myMediaController;
    /**
     * Player for the verse-by-verse path. initialize replaces it for every verse, and it is set to
     * null when a run reaches toInt or when setup fails.
     */
    MediaPlayer mediaPlayer;

    private void showToast(String fill_input, Context context) {
        Toast.makeText(context, fill_input, Toast.LENGTH_SHORT).show();
    }

    public QuranExtraMethod() {
    }

    /**
     * from and to must be decimal strings, since Integer.parseInt throws on anything else. Both
     * dialogs call this only after checking the range. API 21 and above use MediaKT2 with the
     * shared myMediaController. Older versions keep the MediaKT in the static newMediaKT so that
     * mediaStop can stop it later.
     */
    private void playVerseByVerse(String suraId, String from, String to) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaKT2 mediaKT2
                    = new MediaKT2(context,myMediaController,suraId,Integer.parseInt(from),Integer.parseInt(to),playIconChangeInterface);
            mediaKT2.playVerseByVerse();
        }else {
            Log.e(TAG, "playVerseByVerse: ");
            newMediaKT = new MediaKT(context, suraId, Integer.parseInt(from), Integer.parseInt(to),playIconChangeInterface);
            newMediaKT.playVerseByVerse();
        }
    }

    /**
     * Replaces the stored listener. MediaKT and MediaKT2 receive the listener when they are
     * constructed, so a change here reaches only players built afterwards.
     */
    void setOnDataChangeListener(PlayIconChangeInterface playIconChangeInterface) {
        this.playIconChangeInterface = playIconChangeInterface;
    }

    /**
     * Static, so mediaStop on any instance stops the last MediaKT started on pre-API-21 devices.
     */
    public static MediaKT newMediaKT;

    /**
     * The dialogs cast context to QuranActivity through quranActivity(), so this constructor must
     * be given that activity for their OK buttons to work.
     */
    public QuranExtraMethod(Context context,
                            LifecycleOwner lifecycleOwner,
                            PlayIconChangeInterface playIconChangeInterface) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.playIconChangeInterface = playIconChangeInterface;
    }

    /**
     * The position is passed through Utils.getThreeDigits as the media id. Below API 21 nothing is
     * built here, and the full-sura branches use PopupActivityMethodWithoutTranslation instead.
     */
    void create(int position,
                Context context,
                View mediaController_holder_activity_quran,
                View activityquran_play_container) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myMediaController = new MediaPlayerUtils(Utils.getThreeDigits(position),
                    mediaController_holder_activity_quran,
                    activityquran_play_container,
                    context, lifecycleOwner
            );
            myMediaController.create();
        }
    }

    /**
     * Requires create to have run on API 21 or above. Otherwise myMediaController is null.
     */
    void playPauseMedia() {
        myMediaController.updateTransportControl();
    }

    /**
     * Builds the range dialog for one sura, prefilled with from and to. OK either opens the
     * translation list, starts verse-by-verse playback, or plays the single full-sura file.
     */
    void number_dialog(final int from,
                       final int to,
                       final int suraId,
                       final Context context) {
        Log.d("DREG_AUDIO", "number_dialog");
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout follows Constants.isTranslation. The reciter audio check runs only in
        // recitation mode and only when the context really is QuranActivity.
        if (Constants.isTranslation) {
            dialog.setContentView(R.layout.q_custom_dialog_translation);
        } else {
            dialog.setContentView(R.layout.q_custom_dialog_1);
            if (context instanceof QuranActivity) {
                quranActivity().isExistsReciterAudio();
            }
        }
        //noinspection ConstantConditions
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside does not close the dialog. Only a successful OK branch dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        String suraName = getHafiziDatabaseHelper().getSuraName(suraId);
        dialog.setTitle(suraName);
        // The sura name is also stored globally in Constants.AudioTitle for code that reads it
        // later.
        Constants.AudioTitle = suraName;
        TextView name = dialog.findViewById(R.id.tvSuraHeading);
        final EditText fromedittext = dialog.findViewById(R.id.edittext);
        final EditText toedittext = dialog.findViewById(R.id.edittext_to);
        Button btn = dialog.findViewById(R.id.button);
        CheckBox checkBoxRepeat = dialog.findViewById(R.id.checkRepeat);
        CheckBox checkFullSura = dialog.findViewById(R.id.checkFullSura);
        // The sura's verse count, parsed from the database string. It is the upper bound for
        // validation and the value the full-sura checkbox fills into the "to" field.
        int total_verse = Integer.parseInt(getHafiziDatabaseHelper().getTotalVerse(suraId));

        name.setText(getHafiziDatabaseHelper().getSuraName(suraId));
        toedittext.setText(String.valueOf(to));
        fromedittext.setText(String.valueOf(from));

        // The repeat box's state is only read when OK is pressed, where it is copied into
        // Constants.CLICK_REPEAT.
        checkBoxRepeat.setOnClickListener(view -> {
            if (!checkBoxRepeat.isChecked()) {
                checkBoxRepeat.setChecked(false);
            }
        });
        // Checking "full sura" fills the range 1 to total_verse and disables repeat. Unchecking
        // re-enables repeat but leaves the filled numbers in the fields.
        checkFullSura.setOnClickListener(view -> {
            if (!checkFullSura.isChecked()) {
                checkFullSura.setChecked(false);
                checkBoxRepeat.setEnabled(true);
            } else {
                checkFullSura.setChecked(true);
                fromedittext.setText("1");
                toedittext.setText(total_verse + "");
                checkBoxRepeat.setEnabled(false);
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The completion listener reads CLICK_REPEAT at the end of a verse-by-verse run to
                // decide whether to restart it.
                Constants.CLICK_REPEAT = checkBoxRepeat.isChecked();
                // The static lists are cleared so entries from an earlier press or dialog do not
                // remain.
                allSuraName.clear();
                allverseName.clear();
                String stfrom = fromedittext.getText().toString();
                String stto = toedittext.getText().toString();
                if (!checkFullSura.isChecked()) {
                    // single Verse (From-To)
                    if (!stfrom.isEmpty() && !stto.isEmpty()) {
                        // The range must satisfy 1 ≤ from ≤ to ≤ total_verse. With total_verse 7,
                        // a range of 3 to 5 passes, while 0 to 5 or 3 to 8 shows "Limit exceed".
                        // Integer.parseInt throws on non-numeric text, and nothing in this
                        // listener catches it.
                        if (Integer.parseInt(stfrom) > 0
                                && Integer.parseInt(stto) <= total_verse
                                && Integer.parseInt(stfrom) <= Integer.parseInt(stto)
                                && Integer.parseInt(stto) >= Integer.parseInt(stfrom)
                        ) {
                            // Adds one pair per verse. For example, verses 3 to 5 add three copies
                            // of the sura code and the names for verses 3, 4 and 5 with ".mp3".
                            for (int i = Integer.parseInt(stfrom); i <= Integer.parseInt(stto); i++) {
                                Log.e(TAG, "onClick: -> " + com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(suraId) + "   " + suraId);
                                allSuraName.add(com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(suraId));
                                allverseName.add(com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(i) + ".mp3");
                            }
                            if (Constants.isTranslation) {
                                dialog.dismiss();
                                // getVerseStartFrom gives the sura's first verse in a numbering
                                // that runs across suras. The range is shifted by it: if that
                                // start is 8 and the range is 3 to 5, tr_start is 8+3−1 = 10 and
                                // tr_end is 12.
                                final int sura_index =
                                        Integer.parseInt(getHafiziDatabaseHelper()
                                                .getVerseStartFrom(
                                                        Integer.parseInt(allSuraName.get(0))));

                                final String suraName = getHafiziDatabaseHelper()
                                        .getSuraName(Integer.parseInt(allSuraName.get(0)));
                                final int tr_start = sura_index + Integer.parseInt(stfrom) - 1;
                                final int tr_end = sura_index + Integer.parseInt(stto) - 1;

                                final Intent intent = new Intent(context, VersesListActivity.class);

                                final Bundle bundle = new Bundle();
                                Constants.SURA_NAME_TRANSLATION = suraName;
                                intent.putExtra("translationStart", "" + tr_start);
                                intent.putExtra(com.melvolio.quran.necessary.Constants.KEY_INTENT_SURA_ID, allSuraName.get(0));
                                intent.putExtra("suraId", allSuraName.get(0));
                                intent.putExtra("translateEnd", "" + tr_end);

                                Constants.SURA_ID = allSuraName.get(0);
                                Constants.position = allSuraName.get(0);

                                Log.e("tarikul", "Sura Number-> " + allSuraName.get(0));
                                Log.e("tarikul", "Sura Number2-> " + sura_index);

                                bundle.putString(com.melvolio.quran.necessary.Constants.KEY_INTENT_SURA_ID, "" + allSuraName.get(0));
                                bundle.putInt("key_verses_id", Integer.parseInt(stfrom));
                                // Strips the leading zeros from the padded sura code, so "002"
                                // becomes "2" before it is parsed.
                                HomeSuraListActivity.suraId = Integer.parseInt(allSuraName.get(0).replaceFirst("^0*",""));
                                intent.putExtras(bundle);

                                context.startActivity(intent);
                            } else {
                                Constants.position = allSuraName.get(0);
                                Log.e("tarikul ------------", allSuraName.get(0) + "    "
                                        + Constants.position + " " + stfrom + " " + stto);
                                // Playback starts, and the dialog closes, only when
                                // whenVerseByVerseAudioFound returns true. Otherwise the dialog
                                // stays open.
                                if (quranActivity().whenVerseByVerseAudioFound()) {
                                    playVerseByVerse(Constants.position, stfrom, stto);
                                    dialog.dismiss();
                                }
                            }
                            // Runs after either branch. Constants.position, foPlay and toPlay are
                            // what the repeat path feeds back into mainMethod.
                            Constants.position = allSuraName.get(0);
                            Constants.SURA_ID = allSuraName.get(0);
                            Constants.foPlay = stfrom;
                            Constants.toPlay = stto;
                        } else {
                            showToast("Limit exceed", context);
                        }
                    } else {
                        showToast("Fill input", context);
                    }
                } else {
                    // Full Sura single audio file
                    if (quranActivity().whenFullSuraAudioFound()) {
                        dialog.dismiss();

                        // suraID names the media item, and fileName is the same code with ".mp3".
                        // The URL is the reciter base URL plus that name.
                        final String suraID = com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(suraId);
                        final String fileName = com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(suraId) + ".mp3";
                        final String url = Constants.RECITER_URL_without_translation + fileName;

                        Constants.folderName = Constants.RECITER_FOLDER_without_translation;
                        Constants.AudiofileName = fileName;
                        Constants.fileName = fileName;
                        Constants.fileUrl = url;

                        Log.e("tarikul", "suraId: " + Constants.folderName + " " + Constants.fileName);
                        Log.e("tarikul another", "url: " + url);

                        // Gives the local path for the full-sura file. The file may not exist yet,
                        // and the branches below check that.
                        final File file = AudioDownloader.Companion
                                .getAudioFilePath(suraID, fileName,
                                        false, true,
                                        Constants.RECITER_FOLDER_without_translation);

                        String url2 = Constants.RECITER_URL_without_translation + fileName;
                        // Constants.fileName, set to the bare name above, is overwritten here with
                        // the full local path.
                        Constants.fileName = file.toString();
                        Constants.fileUrl = url2;

                        // A file already on disk plays at once. API 21 and above use
                        // myMediaController. Older versions stop the static PopupActivityMethod
                        // player and open PopupActivityMethodWithoutTranslation on the file.
                        if (file != null && file.exists() && file.isFile()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                myMediaController.play(suraID, file.toString(), fileName);
                            } else {
                                if (PopupActivityMethod.mediaPlayer != null && PopupActivityMethod.mediaPlayer.isPlaying()) {
                                    PopupActivityMethod.mediaPlayer.stop();
                                }
                                PopupActivityMethodWithoutTranslation popupActivityMethodWithoutTranslation = new PopupActivityMethodWithoutTranslation();
                                popupActivityMethodWithoutTranslation.setFile(file);
                                // here you can take any audio file path and passed as file
                                popupActivityMethodWithoutTranslation.onCreate((Activity) context);
                            }
                        } else if (com.melvolio.hafizi_quran.utils.Utils.isNetworkAvailable(context)) {
                            Log.v("today7", "key Reciter: " + Constants.reciterName);
                            DownloaderTask playSuraTask =
                                    new DownloaderTask(context, suraID, null, null, new Handler() {
                                        public void handleMessage(Message message) {
                                            Constants.AudiofileName = fileName;

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                myMediaController.play(suraID, file.toString(), fileName);
                                            } else {
                                                if (PopupActivityMethod.mediaPlayer != null
                                                        && PopupActivityMethod.mediaPlayer.isPlaying()) {
                                                    PopupActivityMethod.mediaPlayer.stop();
                                                }
                                                PopupActivityMethodWithoutTranslation
                                                        popupActivityMethodWithoutTranslation =
                                                        new PopupActivityMethodWithoutTranslation();
                                                popupActivityMethodWithoutTranslation.setFile(file);
                                                // here you can take any audio file path and passed as file
                                                popupActivityMethodWithoutTranslation.onCreate((Activity) context);
                                            }

                                            super.handleMessage(message);
                                        }
                                    });
                            // Arguments are the local destination path and the source URL.
                            playSuraTask.execute(file.toString(), url);
                        } else {
                            showToast("No internet", context);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Unchecked cast. Calls made through it throw ClassCastException unless context is a
     * QuranActivity.
     */
    private QuranActivity quranActivity() {
        return (QuranActivity) context;
    }

    // Dialog for choosing a verse range when the selection spans several suras
    void selectSura2(final Context context,
                     final int sura_pre_end_id,
                     final int sura_end_id,
                     final int verse_pre_end_id,
                     final int verse_end_id) {
        Log.d("DREG_AUDIO", "selectSura2");
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Constants.isTranslation) {
            dialog.setContentView(R.layout.q_custom_dialog_2_translation);
        } else {
            dialog.setContentView(R.layout.q_custom_dialog_2);
            if (context instanceof QuranActivity) {
                quranActivity().isExistsReciterAudio();
            }
        }
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setCanceledOnTouchOutside(false);
        // limit and total_count are static and shared, so they are reset before this dialog fills
        // them.
        limit = 0;
        total_count.clear();

        RadioGroup radioGroup = dialog.findViewById(R.id.sura_group_button);
        Button btn = dialog.findViewById(R.id.button);
        // There are only four radio buttons, so the sura range must span at most four suras. A
        // fifth sura would index past this array in the loop below.
        RadioButton[] radiobutton = {dialog.findViewById(R.id.sura_id_1),
                dialog.findViewById(R.id.sura_id_2),
                dialog.findViewById(R.id.sura_id_3),
                dialog.findViewById(R.id.sura_id_4)};
        final EditText fromedittext = dialog.findViewById(R.id.edittext);
        final EditText toedittext = dialog.findViewById(R.id.edittext_to);
        CheckBox checkBoxRepeat = dialog.findViewById(R.id.checkRepeat1);
        CheckBox checkFullSura = dialog.findViewById(R.id.checkFullSura1);

        checkBoxRepeat.setOnClickListener(view -> {
            if (!checkBoxRepeat.isChecked()) {
                checkBoxRepeat.setChecked(false);
            }
        });
        // Unlike number_dialog, the count used here is the totalVerse field, which holds the count
        // of the most recently selected sura (the first sura until a button is picked).
        checkFullSura.setOnClickListener(view -> {
            if (!checkFullSura.isChecked()) {
                checkFullSura.setChecked(false);
                checkBoxRepeat.setEnabled(true);
            } else {
                checkFullSura.setChecked(true);
                fromedittext.setText("1");
                toedittext.setText(totalVerse + "");
                checkBoxRepeat.setEnabled(false);
            }
        });

        int i = 0;
        // Shows one button per sura. For suras 2 to 4, three buttons become visible, limit becomes
        // 3, and total_count holds the three verse counts.
        for (int sura = sura_pre_end_id; sura <= sura_end_id; sura++) {
            total_count.add(getHafiziDatabaseHelper().getTotalVerse(sura));
            radiobutton[i].setVisibility(View.VISIBLE);
            radiobutton[i].setText(getHafiziDatabaseHelper().getSuraName(sura));
            i++;
            limit++;
        }
        // Each choice fills the range for its sura. The first sura runs from the verse after
        // verse_pre_end_id to its end. Middle suras run whole. The sura whose position equals
        // limit runs from 1 to verse_end_id. With limit 3, picking the third gives 1 to
        // verse_end_id, while with limit 4 it gives 1 to that sura's full count.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i1) -> {
            switch (i1) {
                case R.id.sura_id_1:
                    fromedittext.setText((verse_pre_end_id + 1) + "");
                    toedittext.setText(total_count.get(0));
                    fromText = (verse_pre_end_id + 1) + "";
                    toText = total_count.get(0) + "";
                    suraIdText = sura_pre_end_id + "";
                    totalVerse = total_count.get(0);
                    break;
                case R.id.sura_id_2:
                    suraIdText = sura_pre_end_id + 1 + "";
                    if (limit == 2) {
                        fromedittext.setText("1");
                        toedittext.setText(verse_end_id + "");
                        fromText = "1";
                        toText = verse_end_id + "";
                        totalVerse = total_count.get(1);
                    } else {
                        fromedittext.setText("1");
                        toedittext.setText(total_count.get(1));
                        fromText = "1";
                        toText = total_count.get(1) + "";
                        totalVerse = total_count.get(1);
                    }
                    break;
                case R.id.sura_id_3:
                    suraIdText = sura_pre_end_id + 2 + "";
                    if (limit == 3) {
                        fromedittext.setText("1");
                        toedittext.setText(verse_end_id + "");
                        fromText = "1";
                        toText = verse_end_id + "";
                        totalVerse = total_count.get(2);
                    } else {
                        fromedittext.setText("1");
                        toedittext.setText(total_count.get(2));
                        fromText = "1";
                        toText = total_count.get(2);
                        totalVerse = total_count.get(2);
                    }
                    break;
                case R.id.sura_id_4:
                    suraIdText = sura_pre_end_id + 3 + "";
                    if (limit == 4) {
                        fromedittext.setText("1");
                        toedittext.setText(verse_end_id + "");
                        fromText = "1";
                        toText = verse_end_id + "";
                        totalVerse = total_count.get(3);
                    } else {
                        fromedittext.setText("1");
                        toedittext.setText(total_count.get(3));
                        fromText = "1";
                        toText = total_count.get(3);
                        totalVerse = total_count.get(3);
                    }
                    break;
            }
        });
        // Defaults match choosing the first sura, but no radio button is checked, so the fields
        // are filled directly.
        suraIdText = sura_pre_end_id + "";
        if (total_count != null && total_count.size() > 0) {
            toedittext.setText(total_count.get(0));
            fromedittext.setText((verse_pre_end_id + 1) + "");
            fromText = (verse_pre_end_id + 1) + "";
            toText = total_count.get(0) + "";
            totalVerse = total_count.get(0) + "";
        }
        Log.e("DREG_PLAY", "");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.CLICK_REPEAT = checkBoxRepeat.isChecked();
                if (!checkFullSura.isChecked()) {
                    Log.e("DREG_OK", "!checkFullSura1.isChecked()");
                    //Single Verse recite
                    allSuraName.clear();
                    allverseName.clear();

                    String stfrom = fromedittext.getText().toString();
                    String stto = toedittext.getText().toString();
                    // The bound is looked up for whichever sura is chosen now, through suraIdText.
                    String total_verse = getHafiziDatabaseHelper().getTotalVerse(Integer.parseInt(suraIdText));

                    if (!TextUtils.isEmpty(stfrom) && !TextUtils.isEmpty(stto)) {
                        // The same rule as the single-sura dialog applies: 1 ≤ from ≤ to ≤ the
                        // chosen sura's verse count. For example, with 20 verses, 18 to 20 passes
                        // and 18 to 21 shows "Limit exceed".
                        if (Integer.parseInt(stfrom) > 0 && Integer.parseInt(stfrom)
                                <= Integer.parseInt(stto) && Integer.parseInt(stto)
                                >= Integer.parseInt(stfrom) && Integer.parseInt(stto)
                                <= Integer.parseInt(total_verse)) {
                            for (int i = Integer.parseInt(stfrom); i <= Integer.parseInt(stto); i++) {
                                allSuraName.add(com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(Integer.parseInt(suraIdText)));
                                allverseName.add(com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(i) + ".mp3");
                            }
                            if (Constants.isTranslation) {
                                dialog.dismiss();
                                Log.e("DREG_OK", "isTranslation");
                                // The shift works as in number_dialog: the sura's start in the
                                // cross-sura numbering plus from−1, and the same for to.
                                final int sura_index = Integer.parseInt(
                                        getHafiziDatabaseHelper().getVerseStartFrom(Integer.parseInt(allSuraName.get(0)))
                                );

                                final String suraName = getHafiziDatabaseHelper()
                                        .getSuraName(Integer.parseInt(allSuraName.get(0)));
                                final int tr_start = sura_index + Integer.parseInt(stfrom) - 1;
                                final int tr_end = sura_index + Integer.parseInt(stto) - 1;

                                final Intent intent = new Intent(context, VersesListActivity.class);

                                final Bundle bundle = new Bundle();
                                Constants.SURA_NAME_TRANSLATION = suraName;
                                intent.putExtra("translationStart", "" + tr_start);
                                intent.putExtra("translateEnd", "" + tr_end);
                                intent.putExtra("suraId", "" + allSuraName.get(0));
                                intent.putExtra(com.melvolio.quran.necessary.Constants.KEY_INTENT_SURA_ID, allSuraName.get(0));
                                intent.putExtra("key_sura_id", "" + allSuraName.get(0));

                                bundle.putString("key_sura_id", "" + allSuraName.get(0));
                                bundle.putInt("key_verses_id", Integer.parseInt(stfrom));
                                // The leading zeros are removed from the padded code before
                                // parsing, for example "010" becomes "10".
                                HomeSuraListActivity.suraId = Integer.parseInt(allSuraName.get(0).replaceFirst("^0*", ""));
                                intent.putExtras(bundle);

                                context.startActivity(intent);
                            } else {
                                Log.e("DREG_OK", "isTranslation else");
                                // calling when verse by verse appeared
                                Constants.position = allSuraName.get(0);
                                Log.e("tarikul ------------", allSuraName.get(0) + "    "
                                        + Constants.position + " " + stfrom + " " + stto);

                                // Playback starts, and the dialog closes, only when
                                // whenVerseByVerseAudioFound returns true.
                                if (quranActivity().whenVerseByVerseAudioFound()) {
                                    playVerseByVerse(Constants.position, stfrom, stto);
                                    dialog.dismiss();
                                }
                            }
                            Constants.SURA_ID = allSuraName.get(0);
                            Constants.foPlay = stfrom;
                            Constants.toPlay = stto;
                        } else {
                            showToast("Limit exceed", context);
                        }
                    } else {
                        showToast("Fill input", context);
                    }
                } else {
                    if (quranActivity().whenFullSuraAudioFound()) {
                        // Full Sura single audio file
                        Log.e("DREG_OK", "!checkFullSura1.isChecked() else");
                        // Any exception in the full-sura branch is only logged. The dialog is
                        // already dismissed as the first step.
                        try {
                            dialog.dismiss();
                            String suraID = com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(Integer.parseInt(suraIdText));
                            Log.e(TAG, "suraIdText: " + suraID + "   " + suraIdText);
                            String fileName = com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(Integer.parseInt(suraIdText)) + ".mp3";
                            String url = Constants.RECITER_URL_without_translation + fileName;

                            Constants.folderName = Constants.RECITER_FOLDER_without_translation;
                            Constants.AudiofileName = fileName;
                            Constants.fileName = fileName;
                            Constants.fileUrl = url;

                            // The name and folder are written to both Constants classes, so
                            // readers of either one see the current file.
                            com.melvolio.quran.necessary.Constants.AudiofileName = fileName;
                            com.melvolio.quran.necessary.Constants.fileName = fileName;
                            com.melvolio.quran.necessary.Constants.folderName = Constants.RECITER_FOLDER_without_translation;
                            Log.e(TAG, "--> " + Constants.fileName + "  " + Constants.folderName + " " + Constants.AudiofileName);
                            Log.v("today6", "url: " + url);
                            Constants.AudioTitle = getHafiziDatabaseHelper().getSuraName(Integer.parseInt(suraIdText));
                            Log.e(TAG, "onClick: When Translation appeared" + fileName);
                            File file = AudioDownloader.Companion
                                    .getAudioFilePath(suraID, fileName,
                                            false, true,
                                            Constants.RECITER_FOLDER_without_translation);

                            String url2 = Constants.RECITER_URL_without_translation + fileName;
                            // The path replaces the bare file name stored a few steps above.
                            Constants.fileName = file.toString();
                            Constants.fileUrl = url2;

                            if (file.exists() && file.isFile()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    myMediaController.play(suraID, file.toString(), fileName);
                                } else {
                                    Log.e("DREG_OK", "file.exists() && file.isFile()");
                                    if (PopupActivityMethod.mediaPlayer != null
                                            && PopupActivityMethod.mediaPlayer.isPlaying()) {
                                        PopupActivityMethod.mediaPlayer.stop();
                                    }

                                    PopupActivityMethodWithoutTranslation
                                            popupActivityMethodWithoutTranslation =
                                            new PopupActivityMethodWithoutTranslation();
                                    popupActivityMethodWithoutTranslation.setFile(file);
                                    // here you can take any audio file path and passed as file
                                    popupActivityMethodWithoutTranslation.onCreate((Activity) context);
                                }
                            } else {
                                Log.e("DREG_OK", "file.exists() && file.isFile() else");
                                if (com.melvolio.hafizi_quran.utils.Utils.isNetworkAvailable(context)) {
                                    Log.e(TAG, "key Reciter: " + Constants.reciterName);
                                    Log.e(TAG, "key Reciter: " + Constants.reciterName);
                                    // Unlike the single-sura dialog, the reciter folder is passed
                                    // to DownloaderTask, and the task is given the bare file name
                                    // rather than the full local path.
                                    String fileUrl = Constants.RECITER_URL_without_translation + fileName;
                                    String folderName = Constants.RECITER_FOLDER_without_translation;
                                    new DownloaderTask(context, suraID, folderName,
                                            null, new Handler() {
                                        public void handleMessage(Message message) {
                                            Constants.AudiofileName = fileName;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                myMediaController.play(suraID, file.toString(), fileName);
                                            } else {
                                                if (PopupActivityMethod.mediaPlayer != null
                                                        && PopupActivityMethod.mediaPlayer.isPlaying()) {
                                                    PopupActivityMethod.mediaPlayer.stop();
                                                }
                                                PopupActivityMethodWithoutTranslation
                                                        popupActivityMethodWithoutTranslation =
                                                        new PopupActivityMethodWithoutTranslation();
                                                popupActivityMethodWithoutTranslation.setFile(file);
                                                // here you can take any audio file path and passed as file
                                                popupActivityMethodWithoutTranslation.onCreate((Activity) context);
                                            }

                                            super.handleMessage(message);
                                        }
                                    }).execute(fileName, fileUrl);
                                } else {
                                    showToast("No internet", context);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Err " + e.getMessage());
                        }
                    }
                }
            }


        });
        if (dialog != null) {
            dialog.show();
        } else {
            dialog.dismiss();
            dialog.show();
        }
    }

    /**
     * Column 2 of the sura's row is read, with the 1-based suraId mapped to index suraId−1. For
     * suraId 2, from 1 and to 5, the result is that column, then " 1 - 5".
     */
    public String suraVerseSingle(final List<String[]> suraItemsArabic,
                                  final int from, final int to, final int suraId) {
        String alldata = suraItemsArabic.get(suraId - 1)[2] + " " + from + " - " + to;
        return alldata;
    }

    /**
     * The first verse shown is verse_pre_end_id+1, the verse after the previous end. With 7 and 12
     * the label reads "<first sura> 8 - <last sura> 12".
     */
    public String suraVerseMultiple(final List<String[]> suraItemsArabic,
                                    final int sura_pre_end_id, final int sura_end_id,
                                    final int verse_pre_end_id, final int verse_end_id) {
        String alldata = "";

        alldata = suraItemsArabic.get(sura_pre_end_id - 1)[2]
                + " " + (verse_pre_end_id + 1) + " - "
                + suraItemsArabic.get(sura_end_id - 1)[2]
                + " " + verse_end_id;
        return alldata;
    }

    private List<String[]> suraDetails;

    /**
     * Stops both verse-by-verse players: the static MediaKT if one exists, and this instance's
     * MediaPlayer. Clearing VersePlayer_isActive also makes pending download callbacks do nothing.
     * myMediaController is not touched.
     */
    void mediaStop() {
        Log.e(TAG, "mediaStop: ");
        if (newMediaKT != null) {
            newMediaKT.stopAudio();
        }
        VersePlayer_isActive = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            circle_finished = true;
            isPlaying = false;
            fromBackButton = true;
        }
    }

    /**
     * Builds the database helper on first use and reuses it afterwards. It needs context to be
     * set.
     */
    private HafiziDatabaseHelper getHafiziDatabaseHelper() {
        if (hafiziDatabaseHelper == null) {
            hafiziDatabaseHelper = new HafiziDatabaseHelper(context);
        }
        return hafiziDatabaseHelper;
    }

    /**
     * Stops only the static PopupActivityMethod player used on devices below API 21.
     */
    public void onBackPrssed() {
        if (PopupActivityMethod.mediaPlayer != null && PopupActivityMethod.mediaPlayer.isPlaying()) {
            PopupActivityMethod.mediaPlayer.stop();
        }
    }

    /**
     * Returns {sura, verse_pre_end_id+1}, the same starting verse that suraVerseMultiple shows.
     */
    int[] suraVerseNoMultiple(final int sura_pre_end_id, final int verse_pre_end_id) {
        int[] alldata = new int[2];

        alldata[0] = sura_pre_end_id;
        alldata[1] = verse_pre_end_id + 1;
        return alldata;
    }

    /**
     * Returns the pair unchanged, as {suraId, verseNo}.
     */
    int[] suraVerseNoSingle(final int suraId, final int verseNo) {
        int[] alldata = new int[2];

        alldata[0] = suraId;
        alldata[1] = verseNo;
        return alldata;
    }


    // For Verse By Verse player method
    public void mainMethod(final Context context,
                           int suraId,
                           String formId,
                           String toId) {
        // Starts or restarts a run. It resets the flags, copies the range into fields, sets the
        // folder to reciterName plus the three-digit sura (36 becomes "036") plus "/", and starts
        // by downloading verse fromInt.
        VersePlayer_isActive = true;
        circle_finished = false;
        getIntentExtra(suraId, formId, toId);
        BaseUrl = Constants.reciterNameURL;
        Constants.folderName = reciterName + String.format(Locale.US, "%03d", suraId) + "/";
        downLoadCount = fromInt;
        // manageFiles runs inside this call before the check below. The DownloaderTaskVerse it
        // builds therefore receives whatever mProDialog held before this call.
        prepareVerseDownload(context);
        com.melvolio.hafizi_quran.utils.Utils.initializeAdMob2(context);
        // The progress dialog appears only when the first verse file is not yet on disk. It can be
        // cancelled but not closed by touching outside.
        if (!DownloaderTaskVerse.getFile(String.format(Locale.US, "%03d", downLoadCount), context).exists()) {
            mProDialog = ProgressDialog.show(context, "Downloading...", "", true);
            mProDialog.setCanceledOnTouchOutside(false);
            mProDialog.setCancelable(true);
        }
    }

    // Preparing the download
    private void prepareVerseDownload(Context context) {
        // The URL is the reciter base URL, then the padded sura, then the verse padded by %03d,
        // then ".mp3". Verse 5 ends in "005.mp3".
        Constants.fileUrl = BaseUrl
                + suraName
                + String.format(Locale.US, "%03d", downLoadCount)
                + ".mp3";
        // The local file name is the padded verse only, for example "005.mp3", so the sura is
        // identified by Constants.folderName.
        Constants.fileName = String.format(Locale.US, "%03d", downLoadCount) + ".mp3";
        // Each call starts one download. The download handler calls back here for the next verse,
        // so verses download strictly one after another.
        manageFiles(reciterName, from, to, context);
    }

    // Initialize the audio player and play verse by verse
    private void initialize(final Context context) {
        // Plays verse playCount from the root directory + "Hafizi_Quran/" + folderName. Callers
        // increment playCount after this returns, so while verse v plays, playCount is v+1.
        isPlaying = true;
        circle_finished = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setVolume(1f, 1f);
        String fileUrl = Files.Dirs.getRootDir()
                + "Hafizi_Quran/" + Constants.folderName
                + String.format(Locale.US, "%03d", playCount)
                + ".mp3";
        Log.e("media", " ->-> " + fileUrl);
        // Setup errors are logged and the player is released without starting playback.
        boolean prepared = false;
        try {
            mediaPlayer.setDataSource(fileUrl);
            mediaPlayer.prepare();
            prepared = true;
            mediaPlayer.setOnPreparedListener((MediaPlayer mediaPlayer) -> {

            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("media", " -> " + e.getMessage());
            e.printStackTrace();
        }
        if (!prepared) {
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            return;
        }

        // context must be an Activity, or this cast throws.
        Activity activity = (Activity) context;
        showEveryVerseToast(activity);
        playFirst(context);
        // Trace for verses 1 to 3 with all downloads finished: verse 1 ends with playCount 2, so
        // verse 2 starts and playCount becomes 3. Verse 2 ends with playCount equal to toInt, so
        // the player is released and verse 3 starts. Verse 3 ends with playCount 4, greater than
        // toInt, so the run repeats or finishes.
        mediaPlayer.setOnCompletionListener((MediaPlayer player) -> {
            Log.d("DRETG", "fromInt: " + fromInt + ", toInt: " + toInt + ", playCount: " + playCount);
            // When playCount equals toInt, the finished player is released and the field set to
            // null, so the final verse starts on a fresh player.
            if (playCount == toInt) {
                releaseMediaPlayer(player);
                mediaPlayer = null;
            }
            if (VersePlayer_isActive) {
                if (mProDialog != null && mProDialog.isShowing())
                    mProDialog.dismiss();
                // playCount equal to downLoadCount means the next verse is still downloading. The
                // progress dialog is shown, and the download handler restarts playback once that
                // file arrives.
                if (playCount <= toInt) {
                    // downLoadCount is the number of the verse being fetched. Verses before it are
                    // taken to be on disk already.
                    if (playCount < downLoadCount) {
                        releaseMediaPlayer(this.mediaPlayer);
                        initialize(context);
                        playCount++;
                        Log.d("DRETG 1", "playCount: " + playCount);
                    } else {
                        mProDialog = ProgressDialog.show(context, "Downloading...", "", true);
                    }
                } else {
                    // Repeat restarts the same range from the values the dialog stored in
                    // Constants. Constants.position must parse as an integer.
                    if (Constants.CLICK_REPEAT) {
                        mainMethod(context,
                                Integer.parseInt(Constants.position),
                                Constants.foPlay,
                                Constants.toPlay);
                    } else {
                        isPlaying = false;
                        circle_finished = true;
                        // Verse By Verse listener
                        if (!Constants.isTranslation) {
                            if (playIconChangeInterface != null) {
                                playIconChangeInterface.onDataChanged(true);
                            }
                        }
                    }
                }
            }
        });
    }

    // Logs the current sura index and verse number
    private void showEveryVerseToast(Activity activity) {
        // Constants.suraName is set to the padded sura by the download handler before that handler
        // calls initialize. It must parse as an integer, or this line throws
        // NumberFormatException.
        Log.e(TAG, "Error " + (Integer.parseInt(Constants.suraName) - 1));
        Log.e(TAG, "Error " + playCount);
    }

    /**
     * Also dismisses the shared progress dialog, and swallows any exception. The caller must clear
     * its own reference, since the field is not changed here.
     */
    private void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        Log.d("DRETG", "released");
        try {
            if (mProDialog != null) mProDialog.dismiss();
            if (mediaPlayer != null) mediaPlayer.release();
        } catch (Exception ignored) {
        }
    }

    // Start playback and track the current position
    private void playFirst(Context context) {
        // The 100 ms ticker is removed and posted again, so repeated calls keep a single
        // UpdateSongTime chain.
        isPlaying = true;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        if (isProgressShowing) {
            myHandler.removeCallbacks(UpdateSongTime);
            myHandler.postDelayed(UpdateSongTime, 100);
        }
    }

    /**
     * Re-posts itself every 100 ms while the player plays; playFirst starts it again. startTime is
     * updated only while mediaPlayer is non-null.
     */
    private final Runnable UpdateSongTime = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                startTime = mediaPlayer.getCurrentPosition();
            }

            // Once the player stops or is null, the chain ends. The next playFirst starts it
            // again.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                myHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Downloads the verse named by Constants.fileName and Constants.fileUrl. Its handler plays the
     * verse when the player is idle, then moves downLoadCount forward and starts the next download
     * until it passes toInt.
     */
    private void manageFiles(final String reciterName, final String from, final String to,
                             final Context context) {
        DownloaderTaskVerse playSuraTask =
                new DownloaderTaskVerse(context, Constants.folderName, from, mProDialog,
                        new Handler() {
                            @Override
                            public void handleMessage(Message message) {
                                // After mediaStop clears the flag, the handler does nothing, so
                                // the download chain stops here.
                                if (VersePlayer_isActive) {
                                    // The current file, sura, reciter and sura index are published
                                    // to Constants for other readers, including
                                    // showEveryVerseToast.
                                    Constants.AudiofileName = Constants.fileName;
                                    Constants.suraName = suraName;
                                    Constants.ReciterName = reciterName;
                                    Constants.suraIndex = suraID;
                                    if (downLoadCount <= toInt) {
                                        // Runs while isPlaying is false, such as at the start of a
                                        // new run, and plays the verse just downloaded. Afterwards
                                        // playCount is one past downLoadCount, so the block below
                                        // is skipped for the same message.
                                        if (!isPlaying) {
                                            releaseMediaPlayer(mediaPlayer);
                                            mediaPlayer = null;
                                            initialize(context);
                                            playCount++;
                                            Log.d("DRETG 2", "playCount: " + playCount);
                                            if (QuranExtraMethod.mProDialog != null && QuranExtraMethod.mProDialog.isShowing()) {
                                                QuranExtraMethod.mProDialog.dismiss();
                                            }
                                        }

                                        // Starts the player again when it is idle or was dropped
                                        // and at most one verse behind the downloads, so playback
                                        // resumes once the awaited file arrives.
                                        if (((downLoadCount - playCount) == 1 || (downLoadCount - playCount) == 0) && (mediaPlayer == null || !mediaPlayer.isPlaying())) {
                                            if (QuranExtraMethod.mProDialog != null && QuranExtraMethod.mProDialog.isShowing()) {
                                                QuranExtraMethod.mProDialog.dismiss();
                                            }
                                            releaseMediaPlayer(mediaPlayer);
                                            initialize(context);
                                            playCount++;
                                            Log.d("DRETG 3", "playCount: " + playCount);
                                        }
                                        // The next download is set up after downLoadCount is
                                        // incremented, so its URL and name use the next verse.
                                        downLoadCount++;
                                        // After verse toInt arrives, downLoadCount becomes
                                        // toInt+1. No further download starts, and the completion
                                        // listener then sees that every verse before it is on
                                        // disk.
                                        if (downLoadCount <= toInt) {
                                            prepareVerseDownload(context);
                                        }
                                    }
                                    super.handleMessage(message);
                                }
                            }
                        });
        // Arguments are the bare file name and the URL that prepareVerseDownload has just set.
        playSuraTask.execute(Constants.fileName, Constants.fileUrl);
    }

    /**
     * from and to must be decimal strings, as Integer.parseInt throws otherwise. playCount starts
     * at fromInt, so the first verse played is the first verse downloaded.
     */
    private void getIntentExtra(int suraId, String from, String to) {
        reciterName = Constants.RECITER_FOLDER;
        suraName = "" + com.melvolio.hafizi_quran.utils.Utils.getThreeDigits(suraId);

        if (language == null) {
            language = "english";
        }
        suraID = suraId;
        this.from = from;
        this.to = to;
        fromInt = Integer.parseInt(from);
        toInt = Integer.parseInt(to);
        playCount = fromInt;
    }
}
