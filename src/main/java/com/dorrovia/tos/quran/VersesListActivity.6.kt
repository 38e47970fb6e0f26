package com.dorrovia.tos.quran

import android.app.Activity
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacks
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksBackground
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.localization.Constants
import java.io.File

/**
 * Plays surah audio with or without translation. On SDK 21 and above playback goes through
 * mediaPlayerUtils, below it through myMediaController, so each playback step is branched on the
 * version.
 */
class VersesListActivity : SwipeBackAppCompatActivity() {
    private var index = 0
    private var indexLast = 0
    var isPause = false
    private lateinit var context: Activity
    private lateinit var activity: AppCompatActivity
    private lateinit var myMediaController: MyMediaController
    private lateinit var mediaPlayerUtils: MediaPlayerUtils
    private var suraId = 0
    var reciterSelectionDialog: ReciterSelectionDialog? = null


    private var mMediaPlayer: MediaPlayer? = null
    private var downloadAndPlayTask: DownloadFileAndPlay? = null
    private var audioWithoutTranslationDownloader: FileDownloaderCallbacksBackground? = null
    var view_play_verses: View? = null
    var utils: Utils? = null
    /**
     * These hold the last playingAudio arguments so playback can resume after the permission
     * result.
     */
    private var positionN = 0
    private var isProgressShowingN = false
    private var playViewN: ImageView? = null
    private var isTransltionN = false

    private fun playingAllAudioWithoutTranslation() {
        openRangeSelectorDialog { ayatFrom, ayatTo, repeatCount ->
            Log.d("VersesListActivity", "playingAllAudioWithoutTranslation: $ayatFrom $ayatTo $repeatCount")
            // The chosen range and repeat count travel with the surah for setRecitationTimes.
            val rangeInfo = RangeInfo(suraId, surahName, ayatFrom, ayatTo, repeatCount)
            // Download all recitation times to db
            reciterHelper?.downloadReciterTimeDb();
            reciterSelectionDialog?.initReciterData()

            val reciter = RecitationManager().getSelectedReciter(this@VersesListActivity)
            val folderName: String = Utils.getThreeDigits(suraId)
            val fileNameStr = Utils.getThreeDigits(suraId) + ".mp3"
            val fileUrl = reciter.apiAudioBaseUrl + fileNameStr
            // These shared Constants are written before either play or download.
            // afterDownloadComplete later reads Constants.fileName, so this must happen first.
            com.dorrovia.tos.common.Constants.folderName = reciter.audioFolder
            com.dorrovia.tos.common.Constants.AudiofileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileUrl = fileUrl

            // Check file exists
            val file = File(reciter.audioFolder, fileNameStr)
            // A file that already exists is played directly. Otherwise it is downloaded first, but
            // only when the network is available.
            if (file.exists() && file.isFile) {
                // Timestamps and the repeat range are set before play, so highlighting and repeats
                // apply from the first ayah.
                setRecitationTimes(rangeInfo)
                if (Build.VERSION.SDK_INT >= 21) {
                    stopMyMediaController()
                    mediaPlayerUtils.play(
                        folderName,
                        file.toString(),
                        com.dorrovia.tos.common.Constants.fileName,
                        isTransltion = false
                    )
                } else {
                    stopMyMediaController()
                    myMediaController.prepareAndPlayMediaPlayer(file.toString(),null)
                }
            } else {
                // If network connection exist do download process
                if (Utils.isNetworkAvailable(context)) {
                    // custom downloading process
                    val fileUrl = reciter.apiAudioBaseUrl
                    val fileName = reciter.audioFolder
                    val baseLayout = binding.quranBottomBar
                    val downloadHelper = AudioDownloadHelper(colorModel!!)
                    // Dismissing the download UI cancels the background download.
                    downloadHelper.initDownloadHelper(baseLayout) {
                        cancelAudioWithoutTranslationDownloader()
                    }
                    val downloaderCallback = object : Callback {
                        override fun onProcessComplete() {
                            // Playback starts only on completion. Cancel and progress are ignored,
                            // so a cancelled download leaves nothing playing.
                            setRecitationTimes(rangeInfo)
                            afterDownloadComplete(fileNameStr, folderName, file, false)
                        }

                        override fun onExists() {}

                        override fun onProcessCancelled() {}

                        override fun onProgressUpdate(progress: Int) {}
                    }
                    audioWithoutTranslationDownloader = FileDownloaderCallbacksBackground(
                        activity,
                        fileUrl,
                        fileName,
                        folderName,
                        ".mp3",
                        "QuranAudioWithoutTranslation",
                        downloaderCallback
                    )
                    audioWithoutTranslationDownloader?.downloadData()
                } else {
                    // Offline, the play control is hidden and a message shown. Both view and utils
                    // must be set, or this throws.
                    view_play_verses!!.visibility = View.GONE
                    utils!!.showToast(Constants.localizedString.checkInternet, context)
                }
            }
        }
    }

    /**
     * Does nothing if no download was started.
     */
    fun cancelAudioWithoutTranslationDownloader() {
        audioWithoutTranslationDownloader?.cancelDownload()
    }
    /**
     * Below SDK 21 no timestamps are set here.
     */
    private fun initRecitationTimes() {
        val recitationTimesList = reciterHelper?.recitationTimes
        if (Build.VERSION.SDK_INT >= 21) {
            mediaPlayerUtils.setReciterTimes(recitationTimesList)
        }
    }


    fun setRecitationTimes(rangeInfo: RangeInfo) {
        val recitationTimesList: List<RecitationTime>? = reciterHelper?.recitationTimes
        // ayahStarting is 1-based and list positions are 0-based, so ayah 5 scrolls to position 4.
        val scrollPositionIndex = rangeInfo.ayahStarting - 1
        rvSuraLayoutManager().scrollToPosition(scrollPositionIndex)
        if (Build.VERSION.SDK_INT >= 21) {
            mediaPlayerUtils.setReciterTimes(recitationTimesList, scrollPositionIndex)
            // Only the SDK 21+ player gets the repeat range. The older controller receives
            // timestamps and start position only.
            mediaPlayerUtils.setRepeatInformation(rangeInfo.ayahStarting, rangeInfo.ayahEnding, rangeInfo.repeat)
        } else {
            myMediaController.setReciterTimes(recitationTimesList, scrollPositionIndex)
        }
    }

    private fun clearReciterTimeStamps() {
        if (Build.VERSION.SDK_INT >= 21) {
            mediaPlayerUtils.clearReciterTimes()
        } else {
            myMediaController.clearReciterTimes()
        }
    }

    private fun playingAllAudio(
        position: Int, isProgressShowing: Boolean,
        isTranslation: Boolean
    ) {
        val fileNameStr: String
        var folder_nam: String
        val sura_id: String
        val fileUrl: String
        // Translation audio is stored per language, under the language code followed by the surah
        // folder.
        if (isTranslation) {
            folder_nam = Utils.getThreeDigits(suraId)
            sura_id = folder_nam
            fileNameStr = Utils.getThreeDigits(suraId) + ".mp3"
            fileUrl = Constants.localizedString.translatedAudioBaseUrl + fileNameStr
            com.dorrovia.tos.common.Constants.folderName = Constants.LANGUAGE_CODE + "/" + folder_nam

            com.dorrovia.tos.common.Constants.AudiofileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileUrl = fileUrl
        } else {
            folder_nam = Utils.getThreeDigits(suraId)
            sura_id = folder_nam
            // Positions 0 and 1 both produce the same file name, so position 0 plays the first
            // ayah file rather than a file numbered zero.
            fileNameStr = if (position == 0) {
                Utils.getThreeDigits(position + 1) + ".mp3"
            } else Utils.getThreeDigits(position) + ".mp3"

            val URL =
                com.dorrovia.tos.common.Constants.RECITER_URL
            fileUrl = URL + folder_nam + fileNameStr
        }
        Log.d("DREG_AYAT_PLAY", "suraID: $sura_id")
        Log.d("DREG_AYAT_PLAY", "fileNameStr: $fileNameStr")
        Log.d("DREG_AYAT_PLAY", "url: $fileUrl")
        Log.d(
            "DREG_AYAT_PLAY",
            "folder_name: " + com.dorrovia.tos.common.Constants.folderName
        )
        Log.d("DREG_AYAT_PLAY", "isTranslation: $isTranslation")
        val downloadDirAndFileName = Downloader.getFile(sura_id, fileNameStr, isTranslation)
        val file = downloadDirAndFileName
        Log.d("DREG_AYAT_PLAY", "file: " + file.exists())
        if (file.exists() && file.isFile) {
            if (isTranslation) {
                if (Build.VERSION.SDK_INT >= 21) {
                    stopMyMediaController()
                    mediaPlayerUtils.play(
                        sura_id,
                        file.toString(),
                        com.dorrovia.tos.common.Constants.fileName,
                        isTransltion = true
                    )
                } else {
                    stopMyMediaController()
                    myMediaController.prepareAndPlayMediaPlayer(file.toString(),null)
                }
            } else {
                Log.d("DREG_AYAT_PLAY", "playingAllAudio")
                Log.d("DREG_AYAT_PLAY", "suraID: $sura_id")
                Log.d("DREG_AYAT_PLAY", "fileNameStr: $fileNameStr")
                Log.d("DREG_AYAT_PLAY", "url: $fileUrl")
                Log.d("DREG_AYAT_PLAY", "index: $index")
                Log.d("DREG_AYAT_PLAY", "indexLast: $indexLast")
                dismissProgress()
                // Below the last index a player is started if none exists yet. Up to and including
                // the last index the next file is queued. Once index passes indexLast, nothing
                // plays.
                if (index < indexLast) {
                    dismissProgress()
                    if (mMediaPlayer == null) startMediaPlayer(false)
                }
                if (index <= indexLast) {
                    downloadAndPlayTask = DownloadFileAndPlay(
                        sura_id,
                        fileNameStr,
                        fileUrl,
                        false,
                        true,
                        isTranslation,
                        true
                    )
                    downloadAndPlayTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        } else {
            if (isTranslation) {
                if (Utils.isNetworkAvailable(context)) {
                    // This removes every occurrence of the file name from the URL, leaving the
                    // folder URL to download from.
                    val audioDownloadedFolderName = fileUrl.replace(fileNameStr, "")
                    val fileDownloaderCallbacks = FileDownloaderCallbacks(
                        activity,
                        audioDownloadedFolderName,
                        file.toString().replace(fileNameStr, ""),
                        sura_id,
                        ".mp3",
                        "QuranAudioWithoutTranslation",
                        object : Callback {
                            override fun onProcessComplete() {
                                afterDownloadComplete(fileNameStr, sura_id, file, true)
                            }

                            override fun onProcessCancelled() {
                            }

                            override fun onExists() {}

                            override fun onProgressUpdate(progress: Int) {
                            }
                        })
                    fileDownloaderCallbacks.downloadData()
                } else {
                    view_play_verses!!.visibility = View.GONE
                    utils!!.showToast(
                        resources
                            .getString(com.melvolio.quranproject.R.string.no_internet_bn), context
                    )
                }
            } else {
                // When offline without translation, nothing is played and no message is shown,
                // unlike the translation branch.
                if (Utils.isNetworkAvailable(context)) {
                    if (index <= indexLast) {
                        println("json check five ")
                        println("json is progress showing $isProgressShowing")
                        println("json is filename  $fileNameStr")
                        downloadAndPlayTask = DownloadFileAndPlay(
                            sura_id,
                            fileNameStr,
                            fileUrl,
                            isProgressShowing,
                            true,
                            isTranslation,
                            false
                        )
                        println("json check six ")
                        // The flag is raised before the task starts, so it is already set while
                        // the download runs.
                        com.dorrovia.tos.common.Constants.isFrodDownload = true
                        downloadAndPlayTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            }
        }
    }


    fun afterDownloadComplete(
        fileNameStr: String?,
        suraID: String,
        file: File,
        isTranslation: Boolean
    ) {
        // Only AudiofileName is set here. The name passed to play comes from Constants.fileName,
        // which the caller must already have set.
        com.dorrovia.tos.common.Constants.AudiofileName = fileNameStr
        if (Build.VERSION.SDK_INT >= 21) {
            // The other player path is stopped first, so two players never sound at once.
            stopMyMediaController()
            mediaPlayerUtils.play(
                suraID,
                file.toString(),
                com.dorrovia.tos.common.Constants.fileName,
                isTranslation
            )
        } else {
            stopMyMediaController()
            myMediaController.prepareAndPlayMediaPlayer(file.toString(),null)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 0) {
            // Results for at least two permissions are read, and both must be granted before
            // playback is retried.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                Log.v(
                    "today",
                    "allow kora hoise"
                )
                // The request is replayed with the arguments saved in the N fields when permission
                // was asked.
                isPause = !isPause
                playingAudio(
                    positionN,
                    isProgressShowingN,
                    playViewN,
                    isTransltionN
                )
            } else {
                Log.v(
                    "today",
                    "deny kora hoise"
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
