/*
 * Plays verses and suras from the verse list screen and checks the downloads folder screen, under
 * Robolectric, whose framework media session only records what it is asked. relay, called in every
 * waitFor round, acts out the session. It reads the recorded prepared URI, seek and stop from the
 * transport controls and publishes matching metadata and playback states on the shared service
 * connection, ending a file once its length has passed. Seeks are logged in seeks so tests can
 * check where playback jumped. setUp rebinds the playback service and empties the audio folder, so
 * each test starts with nothing downloaded.
 */
package com.dorrovia.tos.quran

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaController
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SEEK_TO
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.Constants.QURAN_AUDIO_ROOT_DIR
import com.dorrovia.tos.common.Constants.SURA_WITH_TRANSLATION_DIR
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.quran.file_folder.FolderActivity
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.helpers.ReciterHelper
import com.dorrovia.utils.prefs.MySharedPreference
import com.melvolio.core_module.media_player.MusicServiceConnection
import com.melvolio.core_module.media_player.Server
import com.melvolio.quranproject.R
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTransportControls
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The verse list's recitation and the downloads folder; downloads come from stubs/server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VerseAudioTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Looked up on every access because bindMediaService clears the singleton in setUp, so a value
     * fetched before that would be stale.
     */
    private val connection get() = MusicServiceConnection.getInstance(context, ComponentName(context, Server::class.java))
    /**
     * Also read on each access, so after a test changes the reciter it names the new one.
     */
    private val reciter get() = RecitationManager().getSelectedReciter(context)

    /** The positions the player seeked to, in order. */
    private val seeks = mutableListOf<Long>()
    /**
     * Length in ms of the file relay last saw prepared, 500 for a verse file and 3500 for a sura;
     * relay uses it to end playback.
     */
    private var duration = 0L

    @Before
    fun setUp() {
        bindMediaService(context)
        File(QURAN_AUDIO_ROOT_DIR).deleteRecursively()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper in 50 ms steps (the clock moves with it) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Real-time limit of 20 s; past it, check throws with the name of what was awaited.
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The session is acted out before each idle, so a state it posts reaches the screen in
            // the same round.
            relay()
            idle(50)
            Thread.sleep(10)
        }
    }

    private fun controls(): ShadowTransportControls {
        // The connection's private controller is read by reflection; the transport controls of its
        // framework controller are what Robolectric's shadow records.
        val controller = ReflectionHelpers.getField<MediaControllerCompat>(connection, "mediaController")
        return Shadow.extract((controller.mediaController as MediaController).transportControls)
    }

    /**
     * The media session's part, which Robolectric's framework session only records: the prepared
     * file plays at once (a verse file is 500 ms, sura 1 3500 ms), a seek moves it, stop stops it,
     * and at its end the session reports it stopped.
     */
    private fun relay() {
        // Before the service connects there is no session to act for.
        if (connection.isConnected.value != true) return
        val controls = controls()
        val state = connection.playbackState.value!!
        // The position now is the last reported position, plus, while playing, the time since that
        // report. Example: playing from 0, reported at elapsed 1000, read at elapsed 1600, gives
        // 600.
        val now = state.position + if (state.state == STATE_PLAYING) SystemClock.elapsedRealtime() - state.lastPositionUpdateTime else 0
        // A file ends 100 ms after its length: with duration 500, a position of 600 gives stopped
        // at 500. Otherwise nothing changes unless the steps below set a state.
        var next = if (state.state == STATE_PLAYING && now >= duration + 100) STATE_STOPPED to duration else null
        controls.uri?.let { uri ->
            ReflectionHelpers.setField(controls, "uri", null)
            // Files under an ayat folder are verse files and get 500 ms; anything else is treated
            // as a 3500 ms sura.
            duration = if ("/ayat/" in uri.path!!) 500 else 3500
            connection.nowPlaying.value = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "001")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration).build()
            // A freshly prepared file starts playing at position 0.
            next = STATE_PLAYING to 0L
        }
        when (controls.lastPerformedAction) {
            // A seek keeps playing from the asked position and is logged; it overrides a prepare's
            // start at 0 in the same round.
            ACTION_SEEK_TO -> next = (STATE_PLAYING to controls.seekToPositionMs).also { seeks.add(it.second) }
            // Stop overrides everything else this round and reports position 0.
            ACTION_STOP -> next = STATE_STOPPED to 0L
        }
        // Reset so each action is acted on only once.
        ReflectionHelpers.setField(controls, "lastPerformedAction", 0L)
        next?.let { (s, position) ->
            connection.playbackState.value = PlaybackStateCompat.Builder().setState(s, position, 1f, SystemClock.elapsedRealtime()).build()
        }
    }

    /**
     * Sets the static sura field to the same number as the extra. It then waits until the verses
     * are loaded and the media service is connected, since playback needs both.
     */
    private fun open(sura: Int): VersesListActivity {
        SuraHelper.suraId = sura
        val intent = Intent(context, VersesListActivity::class.java).putExtra("key_sura_id", "$sura")
        val screen = Robolectric.buildActivity(VersesListActivity::class.java, intent).setup().get()
        waitFor("the verses and the media service") { screen.adapter != null && connection.isConnected.value == true }
        return screen
    }

    private fun RecyclerView.row(position: Int): View {
        // Measuring and laying out by hand at 720 × 3000 px (720 is 360 dp at the xhdpi of the
        // class's Config) makes holders exist for the rows the tests use. The !! fails when a
        // position is still not laid out.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 3000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.clickRow(position: Int) {
        row(position).performClick()
        // Idling lets the click's posted work run before the next step.
        idle()
    }

    /**
     * The verse list's view holder at a position, used to reach its own views such as the more
     * button.
     */
    private fun VersesListActivity.row(position: Int) =
        findViewById<RecyclerView>(R.id.rvSura).row(position).let { findViewById<RecyclerView>(R.id.rvSura).getChildViewHolder(it) as RecyclerVerseListAdapter.ViewHolder }

    /** The view of the dialog fragment (the verse actions, the more sheet, the range) shown last. */
    private fun VersesListActivity.sheet(): View {
        idle()
        // Takes the last added fragment; callers open one dialog fragment just before this, so it
        // is that one.
        return (supportFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView
    }

    private fun VersesListActivity.playVerse(position: Int) {
        row(position).ivMore.performClick()
        sheet().findViewById<View>(R.id.layoutPlay).performClick()
    }

    /**
     * Reads the adapter's private highlighted position: a zero-based ayah index, or -1 when
     * nothing is highlighted. Example: ayah 2 shows as 1.
     */
    private fun VersesListActivity.highlighted() = ReflectionHelpers.getField<Int>(adapter, "updatedColorPos")

    /** The bottom bar's audio button, then the range dialog: from, to (1-based, or the full sura), repeats. */
    private fun VersesListActivity.playRange(from: Int, to: Int, repeat: Int, fullSura: Boolean = false) {
        findViewById<View>(R.id.quranBottomBar).findViewById<View>(R.id.layoutPlay).performClick()
        val range = sheet()
        // The full-sura box takes the place of the start and end picks, so from and to go unused
        // then.
        if (fullSura) range.findViewById<View>(R.id.fullSuraCheckbox).performClick()
        else {
            // Rows are zero-based, so ayah from is row from - 1.
            range.findViewById<RecyclerView>(R.id.startingRecyclerView).clickRow(from - 1)
            range.findViewById<RecyclerView>(R.id.endingRecyclerView).clickRow(to - 1)
        }
        // Each tap on repeatUp adds one repeat; with repeat 2 the range plays three times in all.
        repeat(repeat) { range.findViewById<View>(R.id.repeatUp).performClick(); idle() }
        range.findViewById<View>(R.id.confirmButton).performClick()
    }

    @Test
    fun playsOneVerseDownloadingItFirst() {
        val screen = open(1)
        val verse = File(QURAN_AUDIO_ROOT_DIR, "${reciter.codeName}/ayat/001/001.mp3")
        val player = screen.findViewById<View>(R.id.player_layout_without_translation)

        // The first play of a verse not yet downloaded downloads it and plays it through the media
        // service's player bar, which relay ends after 500 ms.
        screen.playVerse(0)
        waitFor("downloaded and playing") { player.isVisible }
        assertTrue(verse.exists())
        // The player bar must be hidden and tempIndex back at -1 before the second play.
        waitFor("played to its end") { !player.isVisible && screen.tempIndex == -1 }

        // Downloaded, it plays at once through the verse player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(verse.path), ShadowMediaPlayer.MediaInfo(500, 0))
        screen.playVerse(0)
        val popup = screen.findViewById<View>(R.id.popup)
        // With the file present, the verse plays at once in the popup player, with no download.
        assertTrue(popup.isVisible)
        idle(100)
        val controller = ReflectionHelpers.getField<MyMediaController>(screen, "myMediaController")
        assertTrue(controller.isPlaying)
        // Dragging the seek bar to 80% of its length seeks there (the file is 500 ms).
        popup.findViewById<SeekBar>(R.id.seekBar2).run {
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                // A press and release at 80% of the bar's width: 0.8 × 500 ms = 400 ms, checked as
                // at least 350 to allow for the bar's padding.
                dispatchTouchEvent(MotionEvent.obtain(0, 0, it, width * 0.8f, height / 2f, 0))
            }
        }
        idle()
        assertTrue(controller.mediaPlayer.currentPosition >= 350)
        // The rest of the 500 ms file plays out, and the popup closes at its end.
        idle(500)
        assertFalse(popup.isVisible)
    }

    @Test
    fun playsTheWholeSuraThenRepeatsItTwice() {
        val screen = open(1)
        val bar = screen.binding.quranBottomBar
        screen.playRange(1, 7, 2, fullSura = true)
        // The sura downloads behind a progress ring, which a tap cancels.
        assertTrue(bar.progressLayout.isVisible)
        // Tapping the ring cancels the download; the range is asked for again below so that it can
        // finish.
        bar.progressLayout.performClick()
        assertFalse(bar.progressLayout.isVisible)

        screen.playRange(1, 7, 2, fullSura = true)
        val player = screen.findViewById<View>(R.id.player_layout_without_translation)
        waitFor("playing") { player.isVisible }
        assertTrue(File(reciter.getPathFor(1)).exists())
        assertFalse(bar.progressLayout.isVisible)
        waitFor("played three times") { !player.isVisible }
        // The sura starts at 0 and goes back there for each repeat.
        assertEquals(listOf(0L, 0L, 0L), seeks)
    }

    @Test
    fun playsTheSuraWithItsTranslationFromTheMoreSheet() {
        val screen = open(1)
        screen.findViewById<View>(R.id.layoutMore).performClick()
        screen.sheet().findViewById<View>(R.id.layoutPlayVerses).performClick()
        val player = screen.findViewById<View>(R.id.player_layout_without_translation)
        waitFor("downloaded and playing") { player.isVisible }
        // Translated audio is stored by language and then sura, apart from the reciter folders.
        assertTrue(File("${SURA_WITH_TRANSLATION_DIR}en/001/001.mp3").exists())
    }

    @Test
    fun playsARangeHighlightingItsAyahsAndStops() {
        val screen = open(1)
        // Fetches the reciter's timing database, which the range needs to find where each ayah
        // starts.
        ReciterHelper(screen, 1).downloadReciterTimeDb()
        waitFor("the reciter's timing") { File(reciter.timingDatabaseFile).exists() }

        // Ayahs 2 to 3 with no repeats: the player first seeks to ayah 2's start, which is
        // highlighted as index 1.
        screen.playRange(2, 3, 0)
        waitFor("ayah 2") { screen.highlighted() == 1 }
        // Ayah 2 starts 500 ms into the sura (the stand-in's timing).
        assertEquals(listOf(500L), seeks)
        waitFor("ayah 3") { screen.highlighted() == 2 }

        // Stop hides the player and the highlight.
        val player = screen.findViewById<View>(R.id.player_layout_without_translation)
        player.findViewById<View>(R.id.stopButton).performClick()
        waitFor("stopped") { !player.isVisible }
        // -1 means no ayah is highlighted.
        assertEquals(-1, screen.highlighted())
    }

    @Test
    fun aChangedReciterPlaysFromItsOwnFolder() {
        val screen = open(1)
        screen.findViewById<View>(R.id.layoutMore).performClick()
        screen.sheet().findViewById<View>(R.id.layoutChangeQari).performClick()
        // Row 1 is the second reciter in the chooser; picking it saves it as selected, so reciter
        // now returns it.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMasayelHintItem).clickRow(1)
        val chosen = reciter
        assertEquals(RecitationManager().getAllReciters(context)[1], chosen)

        screen.playVerse(0)
        // The verse goes into the new reciter's own ayat folder.
        waitFor("downloaded") { File(QURAN_AUDIO_ROOT_DIR, "${chosen.codeName}/ayat/001/001.mp3").exists() }
    }

    @Test
    fun theFolderScreenListsTheDownloadsAndDeletesOneAfterAsking() {
        val code = reciter.codeName
        // One-byte files laid out like downloads: a verse folder 001 holding a file and an inner
        // old folder, and two full suras.
        listOf("ayat/001/001.mp3", "ayat/001/old/002.mp3", "sura/001.mp3", "sura/002.mp3").forEach {
            File(QURAN_AUDIO_ROOT_DIR, "$code/$it").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1))
        }
        val screen = open(1)
        screen.findViewById<View>(R.id.layoutMore).performClick()
        screen.sheet().findViewById<View>(R.id.layoutDownloaded).performClick()
        val folders = Robolectric.buildActivity(FolderActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = folders.findViewById<RecyclerView>(R.id.recyclerView)
        fun names() = (0 until list.adapter!!.itemCount).map {
            list.row(it).findViewById<TextView>(R.id.folderName).text.toString()
        }.sorted()

        // Verses, by reciter and sura; then full suras.
        assertEquals(reciter.name, folders.findViewById<PowerSpinnerView>(R.id.subFolderSelector).text.toString())
        // The verses view lists sura folders, one here; index 1 of the root selector switches to
        // full suras, listed by file.
        assertEquals(listOf("001"), names())
        folders.findViewById<PowerSpinnerView>(R.id.rootFolderSelector).selectItemByIndex(1)
        assertEquals(listOf("001", "002"), names())

        // Deleting asks first; "don't show again" makes the next one go at once.
        list.row(0).findViewById<View>(R.id.deleteLayout).performClick()
        val ask = ShadowDialog.getLatestDialog()
        // Ticking don't-show-again saves DELETE_NEED_SHOW as false, and OK then deletes the first
        // sura.
        ask.findViewById<View>(R.id.do_not_show_btn).performClick()
        ask.findViewById<View>(R.id.ok_button).performClick()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(1, File(QURAN_AUDIO_ROOT_DIR, "$code/sura").list()!!.size)
        assertFalse(MySharedPreference.getInstance(context).getBoolean(com.dorrovia.tos.common.Constants.DELETE_NEED_SHOW, true))
        list.row(0).findViewById<View>(R.id.deleteLayout).performClick()
        // No new dialog appeared, so the latest is still the first one, and the second sura was
        // deleted at once.
        assertEquals(ask, ShadowDialog.getLatestDialog())
        assertEquals(0, File(QURAN_AUDIO_ROOT_DIR, "$code/sura").list()!!.size)

        // A verse folder goes with all it holds, a folder in it too.
        folders.findViewById<PowerSpinnerView>(R.id.rootFolderSelector).selectItemByIndex(0)
        // Deleting verse folder 001 removes it with its file and its inner folder, which leaves
        // the list empty.
        list.row(0).findViewById<View>(R.id.deleteLayout).performClick()
        assertEquals(0, list.adapter!!.itemCount)
        assertFalse(File(QURAN_AUDIO_ROOT_DIR, "$code/ayat/001").exists())
    }

    /** Where each reciter's audio goes: the folder screen reads the same places. */
    @Test
    fun fileNamesAndFoldersPerReciter() {
        RecitationManager().getAllReciters(context).forEach {
            // Each reciter's sura folder is the audio root, its code name and sura/. A sura file
            // is its number in three digits, so sura 2 is 002.mp3.
            assertEquals("$QURAN_AUDIO_ROOT_DIR${it.codeName}/sura/", it.audioFolder)
            assertEquals("${it.audioFolder}002.mp3", it.getPathFor(2))
        }
        // A verse file: the sura folder under the reciter's "ayat" folder, made with a .nomedia.
        com.dorrovia.tos.common.Constants.RECITER_FOLDER = reciter.audioFolder.replace("sura", "ayat")
        assertEquals(File(QURAN_AUDIO_ROOT_DIR, "${reciter.codeName}/ayat/002/005.mp3"), Downloader.getFile("002", "005.mp3", false))
        // getFile also creates the folder with a .nomedia file in it.
        assertTrue(File(QURAN_AUDIO_ROOT_DIR, "${reciter.codeName}/ayat/002/.nomedia").exists())
        // Translated audio: by language, then sura.
        assertEquals(File("${SURA_WITH_TRANSLATION_DIR}en/002/002.mp3"), Downloader.getFile("002", "002.mp3", true))
    }

    /** The range dialog has lost its callback when a rotation rebuilds the screen, so it closes. */
    @Test
    fun aRotationClosesTheRangeDialog() {
        SuraHelper.suraId = 1
        val intent = Intent(context, VersesListActivity::class.java).putExtra("key_sura_id", "1")
        val controller = Robolectric.buildActivity(VersesListActivity::class.java, intent).setup()
        waitFor("the verses") { controller.get().adapter != null }
        // Opens the range dialog from the bottom bar, then rotates.
        controller.get().findViewById<View>(R.id.quranBottomBar).findViewById<View>(R.id.layoutPlay).performClick()
        controller.get().sheet()
        controller.recreate()
        idle()
        // After the rebuild, no range dialog fragment remains.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is DialogAyahRangeSelector })
    }

    /** A range runs from its first ayah's start to the next ayah after its last, or to the end. */
    @Test
    fun rangeStartEndAndRepeats() {
        val screen = open(1)
        // The screen's player helper is driven directly with hand-given timings: ayah n starts at
        // (n - 1) × 500 ms, so ayah 6 starts at 2500 and ayah 7 at 3000.
        val player = ReflectionHelpers.getField<MediaPlayerUtils>(screen, "mediaPlayerUtils")
        // A one-byte sura file is enough, since relay never reads it.
        val sura = File(reciter.getPathFor(1)).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }
        val popup = screen.findViewById<View>(R.id.player_layout_without_translation)
        player.setReciterTimes((1..7).map { RecitationTime(1, it, (it - 1) * 500L) }, 5)
        // Ayahs 6 to 7 with one repeat, so the range plays twice: two seeks to 2500. Ayah 7 is the
        // last, so each pass runs to the file's 3500 ms end.
        player.setRepeatInformation(6, 7, 1)
        player.play("001", sura.path, "001.mp3", isTransltion = false)
        waitFor("ayah 6") { screen.highlighted() == 5 }
        waitFor("the range twice to the end") { !popup.isVisible }
        assertEquals(listOf(2500L, 2500L), seeks)

        // With the timing cleared (translated audio), a file plays whole, highlighting nothing.
        seeks.clear()
        player.clearReciterTimes()
        // Translated audio plays without timings, so it neither seeks nor highlights.
        player.play("001", sura.path, "001.mp3", isTransltion = true)
        waitFor("played whole") { popup.isVisible }
        waitFor("ended") { !popup.isVisible }
        assertEquals(emptyList<Long>(), seeks)
        assertEquals(-1, screen.highlighted())
    }
}
