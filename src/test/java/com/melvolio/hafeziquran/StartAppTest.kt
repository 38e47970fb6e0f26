/*
 * Boots the app the way the launcher would: it reads the launch intent from the package manager
 * and follows the intent the splash starts. launch polls the main looper until the splash starts
 * something, and texts collects the visible text of a view tree. The start test writes four small
 * page images into the naskh print's folder and checks the flags left by the splash's work. It
 * then builds the list screen, prints its texts and renders it to a PNG. The second test checks
 * where launch extras are routed.
 */
package com.melvolio.hafeziquran

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.hafeziquran.activity.QuranListActivity
import com.melvolio.hafeziquran.utils.push.PushNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does: the manifest's application, then its launcher activity with the
 * splash's background work, then the screen the splash opens. `start` is the README's start
 * command: it prints the screen reached and its texts and writes target/start-screen.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Launches the launcher activity and returns the intent it starts once its work is done. */
    private fun launch(vararg extras: Pair<String, String>): Pair<Activity, Intent> {
        // The class name comes from the manifest's launcher entry, so the test follows whichever
        // activity is declared there.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        extras.forEach { intent.putExtra(it.first, it.second) }
        val launcher = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(launcher, intent).setup().get()
        // Idling alone does not wait for work on other threads, so the loop also sleeps and allows
        // that work up to thirty seconds to start the next screen.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The first started intent ends the wait, and the splash is returned with it so its
            // state can be checked.
            shadowOf(splash).nextStartedActivity?.let { return splash to it }
            Thread.sleep(50)
        }
        throw AssertionError("the splash opened nothing")
    }

    /**
     * A hidden view skips its whole subtree, blank texts are dropped, and groups are walked depth
     * first in child order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        assertTrue(app is HafiziApplication)
        // One print whose preview pages are on the device.
        val naskh = HafiziQuranRepository(app).quranList.first { it.type == "naskh" }
        // mkdirs creates the folder on a fresh run; the pages are written as qm1.png through
        // qm4.png, each a 40 by 60 bitmap of one colour.
        File(naskh.destinationImageFolder).mkdirs()
        for (page in 1..4) File(naskh.destinationImageFolder, "qm$page.png").outputStream().use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF8D6E63.toInt()) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val (splash, next) = launch()
        assertEquals(QuranListActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // The background work ran: migrations flagged, the open counted.
        assertTrue(Utils.getBoolean(app, "hafizi_bookmarks_migrated"))
        assertEquals(1, PrefManager(app).appOpenCount)

        val screen = Robolectric.buildActivity(QuranListActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        val shown = texts(root)
        println("Screen: " + screen.javaClass.name)
        shown.forEach { println("  " + it) }
        assertTrue(shown.containsAll(listOf("Al Quran", "Hafizi Quran", "Naskh Quran")))
        val rows = screen.findViewById<RecyclerView>(R.id.hafizi_list_recycler)
        // The row at adapter position 3 must show its previews view once the images above exist.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.hafizi_row_previews).visibility)

        // The bitmap takes the decor view's laid-out size, fixed by the 360x640 dp xhdpi
        // qualifiers. NATIVE graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: target/start-screen.png")
    }

    @Test
    fun pushExtrasRouteToTheirScreens() {
        // Each launch builds a fresh splash with one extra. A url extra reaches
        // PushNotificationActivity unchanged, while a playstore extra becomes an ACTION_VIEW
        // market intent for that package id.
        val (_, push) = launch("url" to "https://push.example/news")
        assertEquals(PushNotificationActivity::class.java.name, push.component!!.className)
        assertEquals("https://push.example/news", push.getStringExtra("url"))

        val (_, store) = launch("playstore" to "com.melvolio.quran")
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.melvolio.quran"), store.data)
    }
}
