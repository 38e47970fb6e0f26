/*
 * Screen for backing up app data to Google Drive, restoring it, and showing the signed-in account.
 * onCreate binds the views, wires the backup, restore and sign-out buttons, and then loads the
 * current user. Backup and restore hand the shared GoogleDriveBackupManager to DriveBackupUtils,
 * which calls back with a message. That callback hides the progress bar, shows the message as a
 * toast and re-reads the user. Signing out hides the account panel and starts a new sign-in
 * straight away.
 */
package com.melvolio.hafeziquran.utils.drive_backup

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.hafeziquran.R
import media.uqab.libdrivebackup.GoogleDriveBackupManager
import media.uqab.libdrivebackup.model.NoUserFoundException
import media.uqab.libdrivebackup.model.UserInfo

class DriveBackupActivity : AppCompatActivity() {

    /**
     * Every Drive call in this activity, including sign-in, sign-out, user lookup, backup and
     * restore, goes through this one instance.
     */
    private val backupManager = GoogleDriveBackupManager(
        "com.melvolio.hafeziquran",
        this,
        "YOUR_CLIENT_ID.apps.googleusercontent.com")

    private lateinit var backupButton: LinearLayout
    private lateinit var restoreButton: LinearLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var currentUserLayout: LinearLayout
    private lateinit var userNameTextView: TextView
    private lateinit var emailTextView: TextView
    private lateinit var loginMsgTextView: TextView
    private lateinit var signOutButton: LinearLayout

    companion object {
        private const val TAG = "DriveBackupActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_drive_backup)
        setStatusBar()

        // The view with id login_ll acts as the backup button.
        backupButton = findViewById(R.id.login_ll)
        restoreButton = findViewById(R.id.restore_ll)
        progressBar = findViewById(R.id.progress_bar)
        currentUserLayout = findViewById(R.id.current_user_ll)
        userNameTextView = findViewById(R.id.user_name_tv)
        emailTextView = findViewById(R.id.email_tv)
        loginMsgTextView = findViewById(R.id.login_msg_tv)
        signOutButton = findViewById(R.id.sign_out_ll)

        // SetOnClickListener
        backupButton.setOnClickListener {
            backupToGoogleDrive()
        }

        restoreButton.setOnClickListener {
            getAllBackups()
        }

        signOutButton.setOnClickListener {
           signOut()
        }

        // Runs after all views are bound, because its callbacks write to lateinit views that would
        // throw if they were still unset.
        getCurrentUserInfo()
    }

    private fun setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons are requested only on API 23 and above, the first level with
            // this flag.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Set on every API level, this lets the window lay out past the screen limits, under the
        // status bar.
        @Suppress("DEPRECATION")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /**
     * The first lambda handles failure and only logs it, while success fills the account panel.
     */
    private fun signIn() {
        backupManager.signIn(
            {
                Log.d(TAG, "signIn: failed ${it.message}")
            },
            {
                setUserInfo(it)
            }
        )
    }

    private fun signOut() {
        backupManager.signOut(
            {
                Log.d(TAG, "signOut: ${it.message}")
            },
            {
                Log.d(TAG, "signOut: success")
                setUserInfo(null)
                // Once sign-out succeeds, a fresh sign-in starts at once, so the screen asks for
                // an account again.
                signIn()
            }
        )
    }

    /**
     * A null user only hides the panel, so the old name and email stay in the views but are not
     * visible.
     */
    private fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            currentUserLayout.visibility = View.GONE
        }else {
            emailTextView.text = userInfo.email
            userNameTextView.text = userInfo.name
            currentUserLayout.visibility = View.VISIBLE
        }
    }

    private fun getCurrentUserInfo() {
        backupManager.getCurrentUser(
            {
                // Only NoUserFoundException hides the panel, and any other error leaves it as it
                // was.
                if (it is NoUserFoundException) {
                    setUserInfo(null)
                }
            },
            {
                setUserInfo(it)
            }
        )
    }

    private fun backupToGoogleDrive() {
        showProgress(true)
        // Drive backup runs only on API 21 and above, and older devices get an immediate toast
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The progress bar stays visible until this callback runs, and its argument is shown
            // directly as toast text.
            DriveBackupUtils.backupToDrive(this, backupManager) {
                showProgress(false)
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                getCurrentUserInfo()
            }
        }else {
            // show message that android version is not supported
            showProgress(false)
            Toast.makeText(this, "Your android version is not supported", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getAllBackups() {
        showProgress(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Restore follows the same steps as backup: progress stays on until the result message
            // arrives, then the user panel is refreshed.
            DriveBackupUtils.restoreBackup(this, backupManager){
                showProgress(false)
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                getCurrentUserInfo()
            }
        }else {
            showProgress(false)
            Toast.makeText(this, "Your android version is not supported", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            progressBar.visibility = View.VISIBLE
        }else {
            progressBar.visibility = View.GONE
        }
    }
}
