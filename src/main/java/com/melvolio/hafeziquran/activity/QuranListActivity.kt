/*
 * Extends the base Quran list screen with a bottom quick-links bar, a tinted mesh background, an
 * options menu and promotional dialogs shown on resume. onCreate sets up localized strings, the
 * quick-links view and PrefManager. onResume then runs the purchase, rating, ad and backup checks
 * in that order. Each check first requires autoQuranPagesActivityOpened, and the dialogs also
 * depend on a per-instance flag and the stored app-open count. loadTheme re-applies the menu
 * tints, the quick-links theme and the mesh background, while non-offline Qurans open in this
 * app's own QuranPageActivity.
 */
package com.melvolio.hafeziquran.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dorrovia.tos.common.quran_params.willShowInterstitialAd
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.model.QuranType
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranListActivity as HafiziQuranListActivity
import com.dorrovia.tos.hafizi_quran.ui.view.YesNoDialogHorizontal
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.quran.necessary.Utils as NecessaryUtils
import com.dorrovia.utils.Utils as LibraryUtils
import com.dorrovia.utils.ads.InterstitialAdUtils
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.ui.LanguageActivity
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.getThemeName
import com.melvolio.hafeziquran.R
import com.melvolio.hafeziquran.utils.drive_backup.BackupPromoDialog
import com.melvolio.hafeziquran.utils.drive_backup.DriveBackupActivity
import com.melvolio.hafeziquran.utils.inAppPurchase.PurchaseActivity
import com.melvolio.hafeziquran.utils.quicklinks.QuickLinksView
import com.melvolio.hafeziquran.utils.rating.RatingDialog
import com.melvolio.hafeziquran.utils.theme.ThemeSelectorDialog

class QuranListActivity : HafiziQuranListActivity() {

    /**
     * Created in onCreate and re-themed on every loadTheme call.
     */
    private lateinit var quickLinksView: QuickLinksView

    // Menu items
    private lateinit var overflowMenu: MenuItem
    private lateinit var changeThemeMenu: MenuItem
    private lateinit var removeAdsMenu: MenuItem
    private lateinit var rateAppMenu: MenuItem
    private lateinit var downloadFullAppMenu: MenuItem
    /**
     * Created in onCreate and read by the dialog checks in onResume for the stored app-open count.
     */
    private lateinit var prefManager: PrefManager

    /**
     * Each flag limits its dialog to one attempt per activity instance; they are plain fields, so
     * a recreated activity starts with all three false.
     */
    private var isBackupDialogShown = false
    private var isPurchaseDialogShown = false
    private var isRatingDialogShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the localized strings are set before any base-class setup
        // happens.
        Utils.initLocalizedString(this)
        super.onCreate(savedInstanceState)

        // Placed after super.onCreate because it uses rootView and the base setup comes first.
        quickLinksView = QuickLinksView(this).attachToBottom(rootView)
        prefManager = PrefManager(this)
    }

    override fun onResume() {
        // The order decides which dialog appears first: an open count of 42 is divisible by 3, 6
        // and 7, so the purchase, rating and backup checks can all pass on the same resume, with
        // the interstitial ad between them.
        super.onResume()
        showPurchaseDialog()
        showRatingDialog(force = false)
        showAd()
        showBackupDialog()
    }

    override fun openQuranActivity(quran: Quran) {
        // Offline Qurans keep the base behaviour. Every other type first stores its type and page
        // count in QuranSettings, then opens this app's QuranPageActivity with the Quran under the
        // key "extra_quran".
        if (quran.type == QuranType.OFFLINE.type) {
            super.openQuranActivity(quran)
        } else {
            QuranSettings.setQuranSettings(quran.type, quran.totalPages)
            val intent = Intent(this, QuranPageActivity::class.java)
            intent.putExtra("extra_quran", quran)
            startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hafizi_quran_list_menu, menu)

        // Kept in lateinit fields so loadTheme can re-tint them after the theme changes.
        overflowMenu = menu.findItem(R.id.action_settings)
        changeThemeMenu = menu.findItem(R.id.change_theme)
        removeAdsMenu = menu.findItem(R.id.purchase)
        rateAppMenu = menu.findItem(R.id.rate_new)
        downloadFullAppMenu = menu.findItem(R.id.download_full_app)

        // Tint menu icons with the toolbar title color
        ColorUtils.colorModel?.let { colorModel ->
            val color = colorModel.toolbarTitleColorInt
            LibraryUtils.menuIconColor(overflowMenu, color)
            LibraryUtils.menuIconColor(changeThemeMenu, color)
            LibraryUtils.menuIconColor(removeAdsMenu, color)
            LibraryUtils.menuIconColor(rateAppMenu, color)
            LibraryUtils.menuIconColor(downloadFullAppMenu, color)
        }

        // When ColorUtils.colorModel is null the icons stay untinted; the base menu setup still
        // runs last.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> openLanguageSelectorActivity()
            R.id.change_theme -> openThemeSelectorDialog()
            R.id.purchase -> openAppPurchaseActivity()
            // force = true skips only the open-count rule; the auto-open and already-shown checks
            // still apply, so this item does nothing once the dialog has shown in this instance.
            R.id.rate_new -> showRatingDialog(true)
            R.id.download_full_app -> openMuslimPlus()
            R.id.backup_data -> openBackupActivity()
        }
        // Handled items still fall through to super, and its return value is what the framework
        // receives.
        return super.onOptionsItemSelected(item)
    }

    override fun loadTheme() {
        super.loadTheme()

        // Re-tint menu icons once the menu has been created
        ColorUtils.colorModel?.let { colorModel ->
            if (this::overflowMenu.isInitialized) {
                // The isInitialized checks let loadTheme run before onCreateOptionsMenu without
                // throwing; only the overflow and theme items are re-tinted here, and the other
                // three keep the tint from menu creation.
                LibraryUtils.menuIconColor(overflowMenu, colorModel.toolbarTitleColorInt)
            }
            if (this::changeThemeMenu.isInitialized) {
                LibraryUtils.menuIconColor(changeThemeMenu, colorModel.toolbarTitleColorInt)
            }
        }

        // Theme for QuickLinksView + background mesh itself
        quickLinksView.setTheme()
        // Rebuilt on every theme load so the mesh picks up the new toolbar colour and alpha.
        setMeshBackground()
    }

    private fun openBackupActivity() {
        startActivity(Intent(this, DriveBackupActivity::class.java))
    }

    /**
     * Builds a full-size, stretched mesh image and inserts it at index 0 of rootView so it is
     * drawn beneath the other children.
     */
    private fun setMeshBackground() {
        val imageView = ImageView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setImageResource(R.drawable.bg_mesh)
            scaleType = ImageView.ScaleType.FIT_XY
        }

        // Tint using the toolbar color
        ColorUtils.colorModel?.let { colorModel ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // imageTintList is available only from API 21, so older devices show the mesh
                // untinted.
                imageView.imageTintList = ColorStateList.valueOf(colorModel.toolbarColorInt)
            }
        }

        // About 30% opacity for light + green_light themes only
        if (getThemeName(this) == "light"
            || getThemeName(this) == "green_light") {
            // 76 of 255 is about 30% opacity; other themes keep ImageView's default full alpha.
            imageView.imageAlpha = 76
        }

        // Remove previous mesh (safe-cast)
        val firstChild = rootView.getChildAt(0)
        // Any ImageView at index 0 is treated as the previous mesh, so repeated calls replace the
        // background instead of stacking it.
        if (firstChild != null && firstChild is ImageView) {
            rootView.removeView(firstChild)
        }

        rootView.addView(imageView, 0)
    }

    private fun showAd() {
        // Shown only after pages were auto-opened and while a network connection is reported.
        if (autoQuranPagesActivityOpened && NecessaryUtils.isNetworkAvailable(this)) {
            InterstitialAdUtils.showAd(this)
        }
    }

    private fun openLanguageSelectorActivity() {
        val intent = Intent(this, LanguageActivity::class.java)
        intent.putExtra("show_english", true)
        // The result is handled by languageActivityResultLauncher from the base activity.
        languageActivityResultLauncher.launch(intent)
    }

    private fun openThemeSelectorDialog() {
        val themeSelectorDialog = ThemeSelectorDialog()
        themeSelectorDialog.setOnThemeSelectListener {
            // The dialog is dismissed right after changeTheme is applied.
            changeTheme(it)
            themeSelectorDialog.dismiss()
        }
        themeSelectorDialog.show(supportFragmentManager, null)
    }

    private fun openAppPurchaseActivity() {
        startActivity(Intent(this, PurchaseActivity::class.java))
    }

    private fun openMuslimPlus() {
        val packageName =
            if (Constants.LANGUAGE_CODE == "bn") "com.melvolio.namajtime" else "com.melvolio.quran"
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    }

    /**
     * Shows only on API 21 or higher, after pages were auto-opened, with no earlier showing in
     * this instance and an open count divisible by 6: for example, 12 shows and 13 does not.
     */
    private fun showBackupDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        if (!autoQuranPagesActivityOpened) {
            return
        }

        if (isBackupDialogShown) {
            return
        }

        val shouldShow = prefManager.appOpenCount % 6 == 0
        if (!shouldShow) {
            return
        }
        val dialog = BackupPromoDialog()
        dialog.show(supportFragmentManager, null)
        // Set only after the dialog is shown, unlike the purchase flag.
        isBackupDialogShown = true

    }

    /**
     * The flag is set as soon as the auto-open check passes, whether or not the dialog appears, so
     * later resumes of this instance skip it even when the count did not match.
     */
    private fun showPurchaseDialog() {
        if (!autoQuranPagesActivityOpened) {
            return
        }

        if (isPurchaseDialogShown) {
            return
        }

        val appOpenCount = prefManager.appOpenCount
        // Counts 3 to 5 get the "about to end" text and all other counts the "ended" text.
        // Combined with the multiple-of-3 test below, a count of 3 shows the first message, 6 or 9
        // show the second, and 4 or 5 show nothing.
        val message =
            if (appOpenCount in 3..<6) "You're about to end trial version. Consider buying ad free version." else "Your trial period has ended. Consider buying ad free version."

        // willShowInterstitialAd must also be true for the dialog to appear.
        if (appOpenCount % 3 == 0 && willShowInterstitialAd) {
            val yesNoDialogHorizontal = YesNoDialogHorizontal(
                this, "Get ad free", message, "Not now", "Buy now"
            ) {
                openAppPurchaseActivity()
            }
            yesNoDialogHorizontal.dialog.show()
        }


        isPurchaseDialogShown = true


    }

    private fun showRatingDialog(force: Boolean) {
        if (!autoQuranPagesActivityOpened)
            return

        if (isRatingDialogShown)
            return

        // For example, a count of 14 passes, while 15 fails unless force is true.
        val shouldShow = (prefManager.appOpenCount % 7 == 0) or force
        if (shouldShow.not())
            return

        // With no colorModel nothing is shown and the flag stays false, so a later resume can try
        // again.
        ColorUtils.colorModel?.let {
            val ratingDialog = RatingDialog(this, it, drawableUtils)
            ratingDialog.showRatingDialog(force)
            isRatingDialogShown = true
        }


    }

}
