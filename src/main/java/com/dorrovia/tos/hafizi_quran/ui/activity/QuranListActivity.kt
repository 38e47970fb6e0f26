/*
 * Lists the prints from HafiziQuranRepository in a RecyclerView and hands the chosen one to
 * QuranPageActivity through openQuranActivity. onCreate loads the list once, starts the preview
 * fetch and, on a fresh start, may open the reader by itself. onResume and changeTheme both go
 * through refresh, which rereads the title and colours and rebinds every row. Subclasses may
 * override openQuranActivity and loadTheme.
 */
package com.dorrovia.tos.hafizi_quran.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.model.QuranType
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.hafizi_quran.utils.downloadQuranPreviewPages
import com.dorrovia.utils.lorsano.AppCompatActivityOrientation
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.changeTheme
import com.melvolio.quranproject.R
import java.io.File

/**
 * The mushaf prints to choose from, each with its preview pages where they are on the device
 * (missing ones are fetched in the background and show on the next resume). Picking one opens
 * the page reader; a print passed as "extra_quran", or else the last one read
 * when its pages are present, is opened at once.
 */
open class QuranListActivity : AppCompatActivityOrientation() {

    lateinit var rootView: RelativeLayout
    private lateinit var toolbar: Toolbar
    private lateinit var tvTitle: TextView
    private lateinit var recyclerView: RecyclerView

    val drawableUtils = DrawableUtils()
    /**
     * Set by refresh. While it is null, loadTheme returns early and rows keep their layout
     * colours.
     */
    protected var colorModel: ColorModel? = null
    private lateinit var prefManager: PrefManager
    /**
     * Empty until onCreate reads the repository. The adapter counts and binds rows from this
     * field, so it must be filled before the first layout.
     */
    private var quranList: List<Quran> = emptyList()

    /**
     * True once this screen has opened the page reader by itself.
     */
    var autoQuranPagesActivityOpened = false

    /**
     * A language chosen with OK rebuilds the screen in that language.
     */
    val languageActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) recreate()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hafizi_quran_list)
        rootView = findViewById(R.id.hafizi_list_root)
        toolbar = findViewById(R.id.hafizi_list_toolbar)
        tvTitle = findViewById(R.id.hafizi_list_title)
        recyclerView = findViewById(R.id.hafizi_list_recycler)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        prefManager = PrefManager(this)
        quranList = HafiziQuranRepository(this).quranList
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = QuranAdapter()
        // The fetch is given this screen's lifecycleScope. Fetched pages appear in a row only when
        // refresh next rebinds it.
        downloadQuranPreviewPages(lifecycleScope, quranList)

        // After a rotation or restore savedInstanceState is non-null, so the reader is not opened
        // again on top of itself. A print passed in the intent wins and opens even without pages.
        // The last-read fallback needs hasData, so a print whose pages were deleted is not
        // reopened.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val quran = intent.getSerializableExtra("extra_quran") as? Quran
                ?: quranList.find { it.type == prefManager.lastReadQuranType && it.hasData }
            if (quran != null) {
                autoQuranPagesActivityOpened = true
                openQuranActivity(quran)
            }
        }
    }

    open fun openQuranActivity(quran: Quran) {
        // QuranPageActivity sets the same settings again from the extra in its own onCreate, so
        // the reader starts with them either way.
        QuranSettings.setQuranSettings(quran.type, quran.totalPages)
        val intent = Intent(this, QuranPageActivity::class.java)
        // Quran is Serializable, so it travels whole in the intent. This key must match
        // QuranPageActivity.EXTRA_QURAN.
        intent.putExtra("extra_quran", quran)
        startActivity(intent)
    }

    /**
     * The theme and the prints' pages may have changed on another screen.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Saves the theme and recolours this screen with it.
     */
    fun changeTheme(themeName: String) {
        changeTheme(this, themeName)
        refresh()
    }

    /** The language may have changed on another screen too. */
    private fun refresh() {
        // When no localized strings are loaded, the title is set from null and shows empty.
        tvTitle.text = Constants.localizedString?.localizedQuranSharif
        // The colour model is recomputed on every refresh, so a theme chosen on another screen is
        // picked up here. The page screen reads it once in onCreate.
        colorModel = ColorUtils().forceInitColorModel(this)
        loadTheme()
        // Rebinding every row also reloads each row's preview bitmaps from disk.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    open fun loadTheme() {
        val colorModel = colorModel ?: return
        StatusNavigation(this).setStatusNavigationColor(null, null)
        rootView.setBackgroundColor(colorModel.backgroundColorInt)
        toolbar.setBackgroundColor(colorModel.toolbarColorInt)
        tvTitle.setTextColor(colorModel.toolbarTitleColorInt)
    }

    private fun localizedName(quran: Quran): String {
        // Falls back to the JSON title in three cases: no localized strings are loaded, the type
        // is none of the QuranType keys, or the matching localized entry is null. For example,
        // type "madani" shows names.madani when that entry is set.
        val names = Constants.localizedString?.quranTypes ?: return quran.title
        return when (quran.type) {
            QuranType.HAFIZI.type -> names.hafizi
            QuranType.HAFIZI_EMDADIA.type -> names.hafiziEmdadia
            QuranType.COLOR_HAFIZI.type -> names.colorHafizi
            QuranType.NASKH.type -> names.naskh
            QuranType.NURANI.type -> names.nurani
            QuranType.MADANI.type -> names.madani
            QuranType.TAJWEED.type -> names.tajweed
            QuranType.OFFLINE.type -> names.offline
            else -> null
        } ?: quran.title
    }

    private inner class QuranAdapter : RecyclerView.Adapter<QuranAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val card: LinearLayout = view.findViewById(R.id.hafizi_row_card)
            val name: TextView = view.findViewById(R.id.hafizi_row_name)
            val downloaded: ImageView = view.findViewById(R.id.hafizi_row_downloaded)
            val previews: LinearLayout = view.findViewById(R.id.hafizi_row_previews)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.hafizi_quran_list_row, parent, false)
        )

        override fun getItemCount() = quranList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val quran = quranList[position]
            holder.name.text = localizedName(quran)
            // The Offline print always shows the downloaded mark, because hasData is true for its
            // type.
            holder.downloaded.visibility = if (quran.hasData) View.VISIBLE else View.GONE
            // Preview pages 1 to 4, each shown only when it is on the device.
            var shown = 0
            // Child i of the previews layout shows page i + 1. The row layout's children fix how
            // many previews there are.
            for (i in 0 until holder.previews.childCount) {
                val page = holder.previews.getChildAt(i) as ImageView
                // This checks .jpg before .png, the reverse of loadPageImage on the page screen,
                // which prefers .png.
                val file = listOf(".jpg", ".png")
                    .map { File(quran.destinationImageFolder + "qm" + (i + 1) + it) }
                    .firstOrNull { it.exists() }
                val bitmap = file?.inputStream()?.use {
                    // inSampleSize 4 decodes a quarter of each dimension, a sixteenth of the
                    // pixels. For example, a 1200×1800 page becomes 300×450.
                    BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = 4 })
                }
                page.setImageDrawable(bitmap?.let { BitmapDrawable(resources, it) })
                // A missing file, or one decodeStream cannot read (it returns null), hides that
                // preview instead of leaving a stale image from a recycled row.
                page.visibility = if (bitmap != null) View.VISIBLE else View.GONE
                if (bitmap != null) shown++
            }
            // The whole strip is hidden when no preview is on the device, so rows without pages
            // take no extra height.
            holder.previews.visibility = if (shown > 0) View.VISIBLE else View.GONE
            // Colours are applied on every bind, because recycled rows may have been drawn with an
            // older theme.
            colorModel?.let {
                holder.card.setBackgroundColor(it.backgroundColorSelectedInt)
                holder.name.setTextColor(it.backgroundTitleColorBoldInt)
                holder.downloaded.setColorFilter(it.homeMenuColorInt)
            }
            // The listener captures this bind's print, and rebinding the row replaces it.
            holder.itemView.setOnClickListener { openQuranActivity(quran) }
        }
    }
}
