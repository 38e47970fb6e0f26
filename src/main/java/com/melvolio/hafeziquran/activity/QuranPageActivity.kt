/*
 * Extends the base Quran page screen with app-specific setup: localized strings are initialized
 * before the base onCreate, and every resume loads an interstitial ad and shows a banner. The
 * options menu built by the base class is adjusted so every listed item is visible except the
 * theme item. Selections open backup, language, resolution download, purchase, store or rating
 * screens, or return to the previous screen. A language change comes back through
 * languageActivityResultLauncher, which recreates the activity so onCreate re-initializes the
 * localized strings.
 */
package com.melvolio.hafeziquran.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.dorrovia.tos.hafizi_quran.ui.activity.QuranPageActivity as HafiziQuranPageActivity
import com.dorrovia.utils.ads.BannerAdUtils
import com.dorrovia.utils.ads.InterstitialAdUtils
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.ui.LanguageActivity
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.changeTheme
import com.melvolio.hafeziquran.R
import com.melvolio.hafeziquran.utils.drive_backup.DriveBackupActivity
import com.melvolio.hafeziquran.utils.inAppPurchase.PurchaseActivity
import com.melvolio.hafeziquran.utils.rating.RatingDialog
import com.melvolio.hafeziquran.utils.theme.ThemeSelectorDialog

class QuranPageActivity : HafiziQuranPageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Utils.initLocalizedString(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the interstitial is reloaded whenever the page screen returns to
        // the foreground.
        InterstitialAdUtils.loadAdvertisement(this)
        BannerAdUtils.showBannerAd(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The base call comes first so the menu items exist before their visibility is changed.
        super.onCreateOptionsMenu(menu)
        menu?.apply {
            findItem(R.id.change_kitab).isVisible = true
            findItem(R.id.change_resolution).isVisible = true
            findItem(R.id.purchase).isVisible = true
            // Theme change is hidden on this screen, so the change_theme branch below is not
            // reached from the menu as configured here.
            findItem(R.id.change_theme).isVisible = false
            findItem(R.id.change_language).isVisible = true
            findItem(R.id.rate_new).isVisible = true
            findItem(R.id.download_full_app).isVisible = true
            findItem(R.id.backup_data).isVisible = true
        }
        // Returning true makes the menu display.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.backup_data -> {
                openBackupActivity()
            }

            R.id.change_language -> {
                openLanguageSelectorActivity()
            }

            R.id.change_resolution -> {
                showDownloadRequestDialog()
            }

            R.id.change_theme -> {
                openThemeSelectorDialog()
            }

            R.id.purchase -> {
                openAppPurchaseActivity()
            }

            R.id.download_full_app -> {
                openMuslimPlusInStore()
            }

            R.id.rate_new -> {
                // Built with the base class's colorModel and a new DrawableUtils; unlike the list
                // screen, no force flag or once-only guard is applied.
                RatingDialog(
                    this,
                    colorModel,
                    DrawableUtils(),
                ).showRatingDialog()
            }

            R.id.change_kitab -> {
                // Uses the base back handling so the user leaves the page screen.
                super.onBackPressed()
            }
        }

        // Handled items still fall through to the base handler, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun openBackupActivity() {
        startActivity(Intent(this, DriveBackupActivity::class.java))
    }

    private fun openLanguageSelectorActivity() {
        val intent = Intent(this, LanguageActivity::class.java)
        intent.putExtra("show_english", true)
        languageActivityResultLauncher.launch(intent)
    }

    private fun openThemeSelectorDialog() {
        val themeSelectorDialog = ThemeSelectorDialog()
        themeSelectorDialog.setOnThemeSelectListener {
            // The listener applies the theme but does not dismiss the dialog.
            changeTheme(this, it)
        }
        themeSelectorDialog.show(supportFragmentManager, null)
    }

    private fun openMuslimPlusInStore() {
        // "bn" opens one store package and every other language the other, the same split as on
        // the list screen.
        if (Constants.LANGUAGE_CODE == "bn") {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.melvolio.namajtime")
                )
            )
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melvolio.quran")))
        }
    }

    private fun openAppPurchaseActivity() {
        startActivity(Intent(this, PurchaseActivity::class.java))
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed and before it starts, as registerForActivityResult requires.
     */
    private val languageActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK recreates the activity; a cancelled language screen leaves the
                // current strings in place.
                recreate()
            }
        }
}
