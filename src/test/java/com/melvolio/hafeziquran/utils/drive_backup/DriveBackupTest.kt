/*
 * Tests the backup screen and its promo dialog. A click on login_ll signs in and backs up the
 * default shared preferences in one step, and a click on restore_ll writes them back. Each step
 * reports through a toast. The shared state is the default preference file: a test writes values,
 * backs up, changes them and restores, then checks what came back. One test shows that the
 * remove-ad flag is left out of a restore, and the last test checks that the promo dialog's button
 * starts the backup screen.
 */
package com.melvolio.hafeziquran.utils.drive_backup

import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvolio.hafeziquran.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class DriveBackupTest {

    @Test
    fun backupThenChangeThenRestoreBringsThePrefsBack() {
        val activity = Robolectric.buildActivity(DriveBackupActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Three keys of three types (string, int and boolean), so the round trip is checked for
        // each type.
        prefs.edit().putString("theme_name", "dark").putInt("font_size", 22).putBoolean("KEY_WILL_SHOW_TAJWEED", true).apply()

        // One click is enough for both steps: the backup toast and the signed-in email are checked
        // at once, with nothing else in between.
        activity.findViewById<View>(R.id.login_ll).performClick()
        assertEquals("Backup complete", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.current_user_ll).visibility)
        assertEquals("test.user@example.com", activity.findViewById<TextView>(R.id.email_tv).text.toString())

        // Every value is changed before the restore, so each assertion below can pass only if the
        // restore wrote that value back.
        prefs.edit().putString("theme_name", "light").putInt("font_size", 30).putBoolean("KEY_WILL_SHOW_TAJWEED", false).apply()
        activity.findViewById<View>(R.id.restore_ll).performClick()

        assertEquals("Restore complete", ShadowToast.getTextOfLatestToast())
        assertEquals("dark", prefs.getString("theme_name", null))
        assertEquals(22, prefs.getInt("font_size", 0))
        assertEquals(true, prefs.getBoolean("KEY_WILL_SHOW_TAJWEED", false))
    }

    @Test
    fun aRestoreNeverTurnsAdsOff() {
        val activity = Robolectric.buildActivity(DriveBackupActivity::class.java).setup().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        prefs.edit().putBoolean("hafizi_quran_remove_interstitial_add", true).apply()
        activity.findViewById<View>(R.id.login_ll).performClick()

        // The backup held true for this flag. If the restore brought it back, the flag would read
        // true; the final false shows the key is skipped while the rest of the restore still
        // completes.
        prefs.edit().putBoolean("hafizi_quran_remove_interstitial_add", false).apply()
        activity.findViewById<View>(R.id.restore_ll).performClick()

        assertEquals("Restore complete", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("hafizi_quran_remove_interstitial_add", false))
    }

    @Test
    fun restoreWithoutABackupSaysSo() {
        val activity = Robolectric.buildActivity(DriveBackupActivity::class.java).setup().get()
        // No login click comes first, so this test has no backup to restore.
        activity.findViewById<View>(R.id.restore_ll).performClick()
        assertEquals("No backup found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePromoButtonOpensTheBackupScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = BackupPromoDialog()
        dialog.show(host.supportFragmentManager, null)
        // DialogFragment.show commits a fragment transaction that runs later on the main looper;
        // idling it lets requireView return the dialog's view.
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<View>(R.id.login_ll).performClick()

        // Robolectric records the host activity's startActivity calls, so the button has to start
        // the screen from the host it is shown over.
        assertEquals(DriveBackupActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
