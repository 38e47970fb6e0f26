// Stand-in for the Drive backup library (not served; Google sign-in and Drive are not rebuilt).
// Sign-in always gives one fixed local test account; "Drive" is a folder in the app's files, so a
// restore reads back what a backup wrote. Callbacks run at once on the calling thread.
package media.uqab.libdrivebackup

import android.app.Activity
import android.content.Context
import media.uqab.libdrivebackup.model.DriveFile
import media.uqab.libdrivebackup.model.NoUserFoundException
import media.uqab.libdrivebackup.model.UserInfo
import java.io.File

class GoogleDriveBackupManager(
    private val appId: String,
    private val activity: Activity,
    private val clientId: String
) {
    private val prefs get() = activity.getSharedPreferences("drive_backup_standin", Context.MODE_PRIVATE)
    private val folder get() = File(activity.filesDir, "drive_backup_standin/$appId").apply { mkdirs() }

    fun signIn(onFailed: (Exception) -> Unit, onSuccess: (UserInfo) -> Unit) {
        prefs.edit().putBoolean("signed_in", true).apply()
        onSuccess(TEST_USER)
    }

    fun signOut(onFailed: (Exception) -> Unit, onSuccess: () -> Unit) {
        prefs.edit().putBoolean("signed_in", false).apply()
        onSuccess()
    }

    fun getCurrentUser(onFailed: (Exception) -> Unit, onSuccess: (UserInfo) -> Unit) {
        if (prefs.getBoolean("signed_in", false)) onSuccess(TEST_USER) else onFailed(NoUserFoundException())
    }

    fun uploadFile(file: File, onFailed: (Exception) -> Unit, onSuccess: (DriveFile) -> Unit) {
        getCurrentUser(onFailed) {
            try {
                val id = String.format("%019d-%s", System.nanoTime(), file.name)
                file.copyTo(File(folder, id))
                onSuccess(DriveFile(id, file.name))
            } catch (e: Exception) {
                onFailed(e)
            }
        }
    }

    /** Newest first. */
    fun getFiles(onFailed: (Exception) -> Unit, onSuccess: (List<DriveFile>) -> Unit) {
        getCurrentUser(onFailed) {
            val names = folder.list()?.sortedDescending() ?: emptyList()
            onSuccess(names.map { DriveFile(it, it.substringAfter('-')) })
        }
    }

    fun downloadFile(driveFile: DriveFile, target: File, onFailed: (Exception) -> Unit, onSuccess: (File) -> Unit) {
        getCurrentUser(onFailed) {
            try {
                onSuccess(File(folder, driveFile.id).copyTo(target, overwrite = true))
            } catch (e: Exception) {
                onFailed(e)
            }
        }
    }

    companion object {
        private val TEST_USER = UserInfo("Test User", "test.user@example.com")
    }
}
