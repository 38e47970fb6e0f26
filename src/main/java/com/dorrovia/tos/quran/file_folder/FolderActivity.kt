/*
 * Lets the user browse downloaded audio files on the device. A root spinner picks one of three
 * categories. Picking one fills a sub spinner with the folder names found under that category's
 * base directory, and picking a sub item builds a folder path whose non-hidden files are listed in
 * a RecyclerView. Each step switches between the list and a "not found" text. Colors for the
 * toolbar, spinners and text come from one lazily built color model.
 */
package com.dorrovia.tos.quran.file_folder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.common.Constants.QURAN_AUDIO_ROOT_DIR
import com.dorrovia.tos.common.Constants.SURA_WITH_TRANSLATION_DIR
import com.dorrovia.tos.common.recitation.RecitationManager
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ActivityFolderBinding
import java.io.File

class FolderActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later binding
     * access reuses the same instance.
     */
    private val binding: ActivityFolderBinding by lazy {
        ActivityFolderBinding.inflate(layoutInflater)
    }

    private var toolbar: Toolbar? = null
    private var tvTitle: TextView? = null
    /**
     * Filled in loadTheme from the color model's toolbar color.
     */
    private var toolbarColor: Int?= null
    private var statusBarBackground: View? = null

    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private val recitationManager = RecitationManager()


    /**
     * Read by onSubSpinnerValueChange to choose how a sub item becomes a path, so
     * onRootSpinnerValueChange assigns it before filling the sub spinner.
     */
    private var selectedRootType: SpinnerType = SpinnerType.VERSE_BY_VERSE
    /**
     * Maps the shown reciter name, localized by returnBanglaName, to the reciter's codeName, which
     * is also its folder name. If two reciters share a shown name, the later one overwrites the
     * earlier.
     */
    private var reciterNameMap = mutableMapOf<String, String>()

    /**
     * Declaration order matches the root spinner indices 0, 1 and 2 handled in onCreate and the
     * item order in getRootSpinnerItems.
     */
    private enum class SpinnerType {
        VERSE_BY_VERSE, FULL_SURA, SURA_WITH_TRANSLATION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUpActionbar()
        loadTheme()

        // The sub listener and the root listener are attached before selectItemByIndex(0), so that
        // initial selection goes through onRootSpinnerValueChange like a user choice would.
        binding.rootFolderSelector.setItems(getRootSpinnerItems())
        binding.subFolderSelector.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
            onSubSpinnerValueChange(newItem)
        }
        // Turns the selected position into a category. An index outside 0..2 changes nothing.
        binding.rootFolderSelector.setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
            when (newIndex) {
                0 -> onRootSpinnerValueChange(SpinnerType.VERSE_BY_VERSE)
                1 -> onRootSpinnerValueChange(SpinnerType.FULL_SURA)
                2 -> onRootSpinnerValueChange(SpinnerType.SURA_WITH_TRANSLATION)
            }
        }
        binding.rootFolderSelector.selectItemByIndex(0)

        binding.rootFolderSelector.setTextColor(getColorModel().getBackgroundTitleColorBoldInt())
        binding.rootFolderSelector.dividerColor = getColorModel().getMenuSeparatorColorInt()
        binding.rootFolderSelector.arrowTint = getColorModel().getBackgroundColorfulTitleColorInt()
        binding.rootFolderSelector.spinnerPopupBackgroundColor = getColorModel().getPrayerTimeRowColorInt()
        binding.rootFolderSelector.setIsFocusable(true)

        binding.subFolderSelector.setTextColor(getColorModel().getBackgroundTitleColorBoldInt())
        binding.subFolderSelector.dividerColor = getColorModel().getMenuSeparatorColorInt()
        binding.subFolderSelector.arrowTint = getColorModel().getBackgroundColorfulTitleColorInt()
        binding.subFolderSelector.spinnerPopupBackgroundColor = getColorModel().getPrayerTimeRowColorInt()
        binding.subFolderSelector.setIsFocusable(true)

        binding.doNotfoundTxt.text = Constants.localizedString.downloadedFileNotFound
        binding.doNotfoundTxt.setTextColor(getColorModel().getBackgroundTitleColorBoldInt())
    }

    /**
     * Shows all views, then fills the sub spinner for the category. When there is nothing to list,
     * the RecyclerView is hidden and the not-found text is shown.
     */
    private fun onRootSpinnerValueChange(spinnerType: SpinnerType) {
        selectedRootType = spinnerType
        binding.rootFolderSelector.visibility = View.VISIBLE
        binding.subFolderSelector.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.doNotfoundTxt.visibility = View.GONE
        when (spinnerType) {
            SpinnerType.VERSE_BY_VERSE,
            SpinnerType.FULL_SURA -> {
                // sub selector lists the reciters that have a downloaded folder
                val availableReciters = File(QURAN_AUDIO_ROOT_DIR)
                    .listFiles()?.filter { it.isDirectory}?.map { it.name } ?: listOf()
                // Keeps only reciters whose codeName equals a directory name under the audio root.
                // If that root is missing, listFiles returns null, the list becomes empty and no
                // reciter remains.
                val reciters = recitationManager.getAllReciters(this)
                    .filter { availableReciters.contains(it.codeName) }
                reciters.forEach {
                    reciterNameMap[returnBanglaName(it.name)] = it.codeName
                }
                binding.subFolderSelector.setItems(reciterNameMap.keys.toList())
                // Selecting index 0 loads the first folder straight away. With no keys there is
                // nothing to select, so the not-found state is shown instead.
                if (reciterNameMap.keys.isNotEmpty()) {
                    binding.subFolderSelector.selectItemByIndex(0)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.doNotfoundTxt.visibility = View.VISIBLE
                }

            }
            // Here the sub items are raw directory names used as they are, with no lookup map.
            SpinnerType.SURA_WITH_TRANSLATION -> {
                // sub selector lists the translation folders
                val surahList =
                    File(SURA_WITH_TRANSLATION_DIR).listFiles()?.filter { it.isDirectory}
                        ?.map { it.name } ?: listOf()
                binding.subFolderSelector.setItems(surahList)
                if (surahList.isNotEmpty()) {
                    binding.subFolderSelector.selectItemByIndex(0)
                } else {
                    binding.recyclerView.visibility = View.GONE
                    binding.doNotfoundTxt.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds the folder to list. For a reciter whose codeName is "abc", verse-by-verse gives
     * QURAN_AUDIO_ROOT_DIR/abc/ayat and full sura gives QURAN_AUDIO_ROOT_DIR/abc/sura. A name with
     * no entry in reciterNameMap does nothing.
     */
    private fun onSubSpinnerValueChange(item: String) {
        when (selectedRootType) {
            SpinnerType.VERSE_BY_VERSE -> {
                reciterNameMap[item]?.let {
                    val selectedPath = File(QURAN_AUDIO_ROOT_DIR, "${it}/ayat/").path
                    setUpRecyclerView(selectedPath)
                }
            }
            SpinnerType.FULL_SURA -> {
                reciterNameMap[item]?.let {
                    val selectedPath = File(QURAN_AUDIO_ROOT_DIR, "${it}/sura/").path
                    setUpRecyclerView(selectedPath)
                }
            }
            SpinnerType.SURA_WITH_TRANSLATION -> {
                // The translation folder is the selected name directly under
                // SURA_WITH_TRANSLATION_DIR.
                val selectedPath = File(SURA_WITH_TRANSLATION_DIR, item).path
                setUpRecyclerView(selectedPath)
            }
        }
    }

    /**
     * Item order must stay VERSE_BY_VERSE, FULL_SURA, SURA_WITH_TRANSLATION to match the index
     * mapping in onCreate.
     */
    private fun getRootSpinnerItems(): ArrayList<String> {
        return arrayListOf(
            Constants.localizedString.verses,
            Constants.localizedString.fullSura,
            Constants.localizedString.fullSuraWithTranslation
        )
    }

    /**
     * An existing but empty folder still installs an empty adapter and shows the not-found text. A
     * missing path shows the text and leaves the previous adapter in place.
     */
    private fun setUpRecyclerView(selectedPath: String) {
        binding.doNotfoundTxt.visibility = View.GONE

        val folder = File(selectedPath)
        if (folder.exists() && folder.isDirectory) {
            val childList = folder.listFiles()?.filter { !it.isHidden } ?: listOf()

            if (childList.isEmpty()) {
                binding.doNotfoundTxt.visibility = View.VISIBLE
            }
            loadRecyclerView(ArrayList(childList))
        } else {
            binding.doNotfoundTxt.visibility = View.VISIBLE
        }
    }

    /**
     * Each call builds a new layout manager and a new adapter over the given files.
     */
    private fun loadRecyclerView(arrayList: ArrayList<File>) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = FileFolderAdapter(arrayList) {
        }
    }

    /**
     * Uses non-null assertions, so the layout must contain app_bar holding mTitleToolbar, or this
     * throws.
     */
    private fun setUpActionbar() {
        statusBarBackground = findViewById(R.id.statusBarBackground)
        setStatusBarHeightWithTransparency(this, statusBarBackground)
        toolbar = findViewById(R.id.app_bar)
        tvTitle = toolbar!!.findViewById(R.id.mTitleToolbar)
        tvTitle!!.text = Constants.localizedString.folder

        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)

            // The arrow is tinted from the shared color model. It is set only when a drawable is
            // returned, otherwise the default up indicator stays.
            val leftIcon = getDrawableUtils()!!.getToolbarLeftArrow(this,
                getColorModel()
            )
            if (leftIcon != null) {
                actionBar.setHomeAsUpIndicator(leftIcon)
            }
        }

        if (toolbar != null) {
            // Sends toolbar navigation taps to the normal back behaviour, which closes this
            // screen.
            toolbar!!.setNavigationOnClickListener { onBackPressed() }
        }
    }

    // convert english reciter name to bangla
    private fun returnBanglaName(enName: String): String {
        // Matching is exact on the English name and happens only when LANGUAGE_CODE is "bn". Any
        // other name or language returns the input unchanged.
        return if (LANGUAGE_CODE == "bn") {
            when (enName) {
                "Abdur-Rahman as-Sudais" -> "আবদুর-রহমান আস-সুদাইস"
                "Saud As-Shuraim" -> "সৌদ আল-শুরাইম"
                "Ali Jaber" -> "আলি জাবের"
                "Saad Al Ghamidi" -> "সাদ আল গামিদি"
                "Mishary Rashid Alafasy" -> "মিশরী রশিদ আল-আফসি"
                "Yasser Al-Dosari" -> "ইয়াসির আল-দোসারি"
                "Maher al-Muaiqly" -> "মাহের আল-মুয়াইকিলি"
                "Ali Abdur-Rahman Al-Hudhaifi" -> "আলী আবদুর-রহমান আল-হুযাইফি"
                else -> enName
            }
        } else enName
    }

    /**
     * Must run after setUpActionbar, since toolbar and tvTitle are only colored when they are
     * non-null.
     */
    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(statusBarBackground, null)

        toolbarColor = getColorModel()!!.toolbarColorInt
        val toolbarTitleColor = getColorModel()!!.toolbarTitleColorInt
        val backgroundColor = getColorModel()!!.backgroundColorInt
        val backgroundTitleColorColorful = getColorModel()!!.backgroundColorfulTitleColorInt

        // parent layout
        binding.parentLayout.setBackgroundColor(backgroundColor)

        // toolbar
        if (toolbar != null) {
            toolbar!!.setBackgroundColor(toolbarColor!!)
        }
        if (tvTitle != null) {
            tvTitle!!.setTextColor(toolbarTitleColor)
        }
    }

    /**
     * Creates the instance on first call and caches it for later calls.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once through ColorUtils and then reused, so the spinners, text and toolbar all take
     * their colors from the same model.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this)
        }
        return colorModel!!
    }

    /**
     * Created on first use in setUpActionbar and cached for later calls.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }

}
