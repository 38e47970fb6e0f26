package com.dorrovia.tos.hafizi_quran

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.session.MediaController
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SEEK_TO
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.dorrovia.tos.quran.bindMediaService
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.ui.dialog.AyahRangeSelectorDialog
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentBottomBar
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.melvolio.core_module.media_player.MusicServiceConnection
import com.melvolio.core_module.media_player.Server
import com.melvolio.hafeziquran.HafiziApplication
import com.melvolio.hafeziquran.activity.QuranPageActivity
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTransportControls
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The chain downloads from the local stand-in server (stubs/server), which must be running. */
@RunWith(AndroidJUnit4::class)
class RecitationTest {
    private val context = ApplicationProvider.getApplicationContext<HafiziApplication>()

    @Before
    fun setUp() {
        bindMediaService(context)
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper in 50 ms steps (the clock moves with it) until the condition holds. */
    private fun waitFor(what: String, seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            relay()
            idle(50)
            Thread.sleep(10)
        }
    }

    private val connection get() = MusicServiceConnection.getInstance(context, ComponentName(context, Server::class.java))

    private fun controls(): ShadowTransportControls {
        val controller = ReflectionHelpers.getField<MediaControllerCompat>(connection, "mediaController")
        return Shadow.extract((controller.mediaController as MediaController).transportControls)
    }

    /**
     * The host's part: Robolectric's framework session only records the transport calls, so the
     * session's answer (metadata of the prepared sura, the state and position after each call)
     * is handed to the connection here, as the system's session service would.
     */
    private fun relay() {
        val controls = controls()
        controls.uri?.let { uri ->
            ReflectionHelpers.setField(controls, "uri", null)
            connection.nowPlaying.value = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "1")
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri.path)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 3500).build()
        }
        val now = connection.playbackState.value!!.let {
            it.position + if (it.state == STATE_PLAYING) SystemClock.elapsedRealtime() - it.lastPositionUpdateTime else 0
        }
        val (state, position) = when (controls.lastPerformedAction) {
            ACTION_SEEK_TO -> STATE_PLAYING to controls.seekToPositionMs
            ACTION_PAUSE -> STATE_PAUSED to now
            ACTION_PLAY -> STATE_PLAYING to now
            ACTION_STOP -> STATE_STOPPED to 0L
            else -> return
        }
        ReflectionHelpers.setField(controls, "lastPerformedAction", 0L)
        connection.playbackState.value = PlaybackStateCompat.Builder()
            .setState(state, position, 1f, SystemClock.elapsedRealtime()).build()
    }

    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 3000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private val quran get() = HafiziQuranRepository(context).quranList.first { it.type == "naskh" }

    /** The naskh print's page screen, its pages downloaded. */
    private fun openPages(): ActivityController<QuranPageActivity> {
        File(quran.destinationImageFolder).mkdirs()
        (1..quran.totalPages).forEach { File(quran.destinationImageFolder, "qm$it.png").writeBytes(ByteArray(1)) }
        return Robolectric.buildActivity(
            QuranPageActivity::class.java,
            Intent(context, QuranPageActivity::class.java).putExtra("extra_quran", quran)
        ).setup().also { idle() }
    }

    @Test
    fun playsARangeOfTheChosenReciterFollowingItsTiming() {
        val activity = openPages().get()
        val bar = activity.supportFragmentManager.findFragmentById(R.id.bottomLayout) as FragmentBottomBar
        val title = activity.findViewById<TextView>(R.id.tvTitle)

        // The reciter: the second one of the list.
        activity.findViewById<View>(R.id.layoutQari).performClick()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMasayelHintItem).clickRow(1)
        assertEquals("Abdur-Rahman as-Sudais", activity.findViewById<TextView>(R.id.tvQari).text.toString())
        val reciter = RecitationManager().getSelectedReciter(context)
        File(reciter.audioFolder).deleteRecursively()
        File(reciter.timingDatabaseFile).delete()

        // Page 1 is sura 1: ayahs 3 back to 2 give the range 2 to 3, repeated once.
        activity.findViewById<View>(R.id.playButtonLayout).performClick()
        idle()
        val range = bar.childFragmentManager.fragments.single().requireView()
        range.findViewById<RecyclerView>(R.id.rvRangeFrom).clickRow(2)
        range.findViewById<RecyclerView>(R.id.rvRangeTo).clickRow(1)
        range.findViewById<View>(R.id.tvRepeatUp).performClick()
        range.findViewById<View>(R.id.btnRangePlay).performClick()
        idle()

        // The download shows its progress, then the downloaded sura is prepared from the range
        // start and ayah 2 plays once the timing is there.
        val progress = ShadowDialog.getLatestDialog()
        waitFor("progress") { progress.findViewById<View>(R.id.layout_downloading).visibility == View.VISIBLE }
        waitFor("prepared") { controls().uri != null }
        assertEquals(reciter.getPathFor(1), controls().uri!!.path)
        assertTrue(File(reciter.getPathFor(1)).exists() && File(reciter.timingDatabaseFile).exists())
        assertFalse(progress.isShowing)
        waitFor("playing") { bar.isAudioPlaying() && title.text.endsWith(" 2") }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mediaPlayerLayout).visibility)

        // The ayahs follow the timing data (500 ms each): 2, 3, then 2 and 3 again for the repeat.
        val seen = mutableListOf<String>()
        waitFor("the range played twice") {
            title.text.toString().takeLastWhile { it != ' ' }.let { if (seen.lastOrNull() != it) seen.add(it) }
            !bar.isAudioPlaying()
        }
        // (The position passes the range end, ayah 4, just before each seek back.)
        assertEquals(listOf("2", "3", "2", "3", ""), seen.filter { it != "4" })

        // Pause and play, next, previous and stop; with highlighting on, the pager goes from page 4
        // to the playing ayah's page 1 (the pager runs from the last page, position 0).
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = quran.totalPages - 4
        bar.startPlaying(RangeInfo(1, "", 1, 7, 0))
        waitFor("ayah 1") { bar.isAudioPlaying() && title.text.endsWith(" 1") }
        assertEquals(quran.totalPages - 1, pager.currentItem)
        activity.findViewById<View>(R.id.playButton).performClick()
        waitFor("paused") { connection.playbackState.value!!.state == STATE_PAUSED }
        activity.findViewById<View>(R.id.playButton).performClick()
        waitFor("playing again") { connection.playbackState.value!!.state == STATE_PLAYING }
        activity.findViewById<View>(R.id.forwardButton).performClick()
        waitFor("ayah 2") { title.text.endsWith(" 2") }
        activity.findViewById<View>(R.id.forwardButton).performClick()
        waitFor("ayah 3") { title.text.endsWith(" 3") }
        activity.findViewById<View>(R.id.backwardButton).performClick()
        waitFor("back to ayah 2") { title.text.endsWith(" 2") }
        activity.findViewById<View>(R.id.stopButton).performClick()
        waitFor("stopped") { !bar.isAudioPlaying() }
        assertEquals("", title.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mediaPlayerLayout).visibility)

        // The highlight toggle.
        val highlight = PrefManager(context).isAyahHighlightModeOn
        activity.findViewById<View>(R.id.ivHighlight).performClick()
        assertEquals(!highlight, PrefManager(context).isAyahHighlightModeOn)
        // Off, the pager stays where it is.
        pager.currentItem = quran.totalPages - 4
        bar.startPlaying(RangeInfo(1, "", 1, 7, 0))
        waitFor("ayah 1 again") { bar.isAudioPlaying() && title.text.endsWith(" 1") }
        assertEquals(quran.totalPages - 4, pager.currentItem)
        activity.findViewById<View>(R.id.stopButton).performClick()
        waitFor("stopped again") { !bar.isAudioPlaying() }

        // Cancel stops a download and closes its bar. (The local server may finish the file before
        // the cancel lands, so whether sura 2's file is there is not asserted.)
        File(reciter.getPathFor(2)).delete()
        bar.startPlaying(RangeInfo(2, "", 1, 3, 0))
        val cancelled = ShadowDialog.getLatestDialog()
        assertTrue(cancelled.isShowing)
        cancelled.findViewById<View>(R.id.download_close).performClick()
        idle(100)
        assertFalse(cancelled.isShowing)
        assertEquals("Download Canceled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timingLookupForAnAyah() {
        val changes = mutableListOf<AyahInfo?>()
        val times = listOf(RecitationTime(1, 2, 500), RecitationTime(1, 1, 0), RecitationTime(1, 3, 1000))
        val mediator = AudioHighlightMediator({ if (it == 1) times else null }, { changes.add(it) })
        mediator.getDataFor(1)
        mediator.playerStarted()
        assertEquals(500L, mediator.getStartingTimeFor(AyahInfo(0, 1, 2)))
        // An ayah ends where the next starts; the last one runs to the end (0).
        assertEquals(1000L, mediator.getEndingTimeFor(AyahInfo(0, 1, 2)))
        assertEquals(0L, mediator.getEndingTimeFor(AyahInfo(0, 1, 3)))
        // Positions before a locked start report nothing; then each ayah is reported once.
        mediator.lockUiNotifierFor(500)
        mediator.currentPlayingTime(1, 100)
        mediator.currentPlayingTime(1, 600)
        mediator.currentPlayingTime(1, 900)
        mediator.currentPlayingTime(1, 1200)
        mediator.currentPlayingTime(2, 1300)
        assertEquals(listOf(AyahInfo(0, 1, 2), AyahInfo(0, 1, 3)), changes)
        assertEquals(1000L, mediator.nextAyahStart)
        assertEquals(500L, mediator.previousAyahStart)
        // A sura without timing data gives no times.
        mediator.getDataFor(2)
        assertEquals(0L, mediator.getStartingTimeFor(AyahInfo(0, 2, 1)))
        mediator.playerStopped()
        assertNull(changes.last())
    }

    /** The range dialog has lost its callback when a rotation rebuilds the page screen, so it closes. */
    @Test
    fun aRotationClosesTheRangeDialog() {
        val controller = openPages()
        controller.get().findViewById<View>(R.id.playButtonLayout).performClick()
        idle()
        controller.recreate()
        idle()
        val bar = controller.get().supportFragmentManager.findFragmentById(R.id.bottomLayout) as FragmentBottomBar
        assertTrue(bar.childFragmentManager.fragments.none { it is AyahRangeSelectorDialog })
    }

    /** From Android 14 a service may play in the foreground only with its type and permission. */
    @Test
    fun thePlaybackServiceIsAMediaPlaybackForegroundService() {
        val service = context.packageManager.getServiceInfo(ComponentName(context, Server::class.java), 0)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, service.foregroundServiceType)
        assertTrue(context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions!!.contains(Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK))
    }
}
