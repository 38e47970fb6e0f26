/*
 * Shows a themed splash screen while setup work runs in the background, then moves on to the next
 * screen. onCreate builds the color model and theme first, then starts an IO coroutine that sets
 * up prefs and locale, loads the Quran list and runs the data and bookmark migrations. After a
 * one-second pause it hands control to firebasePushNotification on the main thread, which reads
 * the launch extras to pick a target screen. Any failure other than cancellation is logged to
 * analytics, and the code then opens the list screen directly.
 */
package com.melvolio.hafeziquran.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorrovia.tos.common.bookmark.BookmarkMigration
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.utils.ImageUtils
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.hafizi_quran.utils.data_migration.DataMigrationUtil
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hafeziquran.R
import com.melvolio.hafeziquran.databinding.SplashBinding
import com.melvolio.hafeziquran.utils.inAppPurchase.AppPurchaseClass
import com.melvolio.hafeziquran.utils.push.PushNotificationActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

class SplashActivity : AppCompatActivityOrientation() {
    companion object {
        private const val TAG = "SplashActivity"
    }

    private lateinit var hafiziQuranRepository: HafiziQuranRepository
    private val quranList: ArrayList<Quran> = ArrayList<Quran>()

    private lateinit var binding: SplashBinding

    private lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPurchaseClass = AppPurchaseClass(this, this)
        // colorModel must be set here, before loadTheme runs, because loadTheme reads it with !!
        // and would throw on null.
        colorModel = colorUtils.getColorModel(this)
        prefManager = PrefManager(this)
        binding.copyrightText.text =
            String.format("© %s, %s", Calendar.getInstance()[Calendar.YEAR], "Acme Labs")
        loadTheme()
        Utils.putBoolean(this, "KEY_WILL_SHOW_TAJWEED", true)

        val context = applicationContext
        val dataMigrationUtil = DataMigrationUtil(context)
        hafiziQuranRepository = HafiziQuranRepository(this)
        // Because the coroutine runs in lifecycleScope, destroying the activity cancels it, and
        // the cancellation reaches delay or any later suspension point.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                com.melvolio.core_module.Utils.initPrefs(this@SplashActivity)
                com.melvolio.core_module.Utils.setLocale(this@SplashActivity, Constants.LANGUAGE_CODE)
                // Clearing before addAll keeps the list from holding duplicates if this block runs
                // again on the same instance.
                quranList.clear()
                Log.d(TAG, "onCreate: " + hafiziQuranRepository.quranList)
                quranList.addAll(hafiziQuranRepository.quranList)
                dataMigrationUtil.runMigration()
                BookmarkMigration.migrateHafiziBookmarks(
                    this@SplashActivity,
                    HafiziQuranRepository(this@SplashActivity)
                )
                // The pause keeps the splash on screen for at least one second after setup
                // finishes.
                delay(1000)
                // Navigation starts activities, so it is posted to the main thread rather than run
                // on the IO dispatcher.
                runOnUiThread { this@SplashActivity.firebasePushNotification() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "onCreate: error found", e)
                // The analytics call has its own try so that a failure there cannot stop the
                // fallback navigation below.
                try {
                    val bundle = Bundle()
                    bundle.putString("ERROR_MSG", e.message)
                    FirebaseAnalytics.getInstance(this@SplashActivity)
                        .logEvent("OUT_OF_MEMORY_EXCEPTION", bundle)
                } catch (ignore: Exception) {
                }
                validateAndOpenQuranActivity()
            }
        }
        // This runs as soon as the coroutine is launched, without waiting for it. Every onCreate
        // therefore adds one to the count, including recreations.
        prefManager.appOpenCount = prefManager.appOpenCount + 1
    }

    /**
     * The "url" extra takes priority over "playstore". When neither is present, or there are no
     * extras, the list screen opens and the splash closes.
     */
    private fun firebasePushNotification() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.getString("url") != null) {
                val intent = Intent(this, PushNotificationActivity::class.java)
                intent.putExtra("url", bundle.getString("url"))
                startActivity(intent)
            } else if (bundle.getString("playstore") != null) {
                val packageName = bundle.getString("playstore")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } else {
                validateAndOpenQuranActivity()
            }
        } else {
            validateAndOpenQuranActivity()
        }
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        val backgroundColorInt = colorModel!!.backgroundColorInt
        val backgroundTitleColorBoldInt = colorModel!!.backgroundTitleColorBoldInt
        // A light background keeps the logo as decoded, and a dark one gets an inverted copy so
        // the logo stays visible.
        val bgWillBeLight = colorUtils.willBeLight(backgroundColorInt)

        binding.startUpRelativelayout.setBackgroundColor(backgroundColorInt)
        binding.tvSplash.setTextColor(backgroundTitleColorBoldInt)
        binding.copyrightText.setTextColor(backgroundTitleColorBoldInt)
        binding.plzWaitText.setTextColor(backgroundTitleColorBoldInt)
        // progressTintList only exists from API 21, so older devices keep the default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.progressBar.progressTintList = ColorStateList.valueOf(backgroundTitleColorBoldInt)
        }

        var bm: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.ic_splash)
        if (bgWillBeLight) {
            binding.ivCompanyLogo.setImageBitmap(bm)
        } else {
            bm = ImageUtils.changeColor(bm, ImageUtils.INVERT)
            binding.ivCompanyLogo.setImageBitmap(bm)
        }
    }


    private fun openQuranListActivity() {
        val quranActivity = Intent(this, QuranListActivity::class.java)
        startActivity(quranActivity)
    }

    /**
     * finish removes the splash from the back stack, so pressing back from the list screen does
     * not return here.
     */
    private fun validateAndOpenQuranActivity() {
        openQuranListActivity()
        finish()
    }

    private fun openQuranActivity(quran: Quran) {
        // The global Quran settings are set from this Quran's type and page count before the
        // screen opens, and the Quran itself goes in the "extra_quran" extra.
        QuranSettings.setQuranSettings(quran.type, quran.totalPages)

        val intent = Intent(this@SplashActivity, QuranListActivity::class.java)
        intent.putExtra(
            "extra_quran",
            quran
        )
        startActivity(intent)
    }

    private lateinit var appPurchaseClass: AppPurchaseClass

    private var colorModel: ColorModel? = null
    private val colorUtils: ColorUtils = ColorUtils()
}
