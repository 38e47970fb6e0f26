/*
 * Drives a two-language word search screen: it binds the views inside a supplied root view, loads
 * Bengali and Arabic word lists from QuranDatabaseHelper on a background task, and shows each list
 * in its own ListView through an inner adapter. Typing in either AutoCompleteTextView filters its
 * list by prefix against a full copy kept aside, and tapping a word stores it in
 * Constants.KEY_SEARCH and opens a details activity once write-storage permission is held.
 * onCreate must run before load or onResume, because it looks up every view and creates the empty
 * lists those methods dereference with !!. The button and tab handlers switch which layout and
 * input are visible and restyle the controls.
 */
package com.melvolio.quran

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SectionIndexer
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.quran.db.QuranDatabaseHelper
import com.melvolio.quran.necessary.BanglaHandler
import com.melvolio.quran.necessary.Constants
import com.melvolio.quran.necessary.Constants.ARABIC_REQ_CODE
import com.melvolio.quran.necessary.Constants.BANGLA_REQ_CODE
import com.melvolio.quran.necessary.Constants.isBanglaFontSupported
import com.melvolio.quran.necessary.Constants.localizedString
import com.melvolio.quran.necessary.Utils.getArabicTypeface
import com.melvolio.quran.necessary.Utils.getSelections
import com.melvolio.quran.necessary.Utils.showToast
import com.utils.DrawableUtils
import com.utils.Utils

/**
 * Holds the search screen state for one activity; the root view passed in must contain every id
 * looked up in onCreate, or the casts there throw.
 */
class SearchListMethod(
    private val activity: Activity,
    private val helper: QuranDatabaseHelper,
    private val view: View
) {
    private var autoCompleteView: AutoCompleteTextView? = null
    private var ArabicautoCompleteView: AutoCompleteTextView? = null
    private var searchListView: ListView? = null
    private var ArabicsearchListView: ListView? = null
    private var banglaSearchTextview: TextView? = null
    private var arabicSearchTextview: TextView? = null
    private var banglaButton: TextView? = null
    private var arabicButton: TextView? = null
    /**
     * Set true by onCreate and the Bangla button, false by the Arabic button; the plain tab text
     * views leave it unchanged, and within this class it is only read through isBanglasearch().
     */
    private var isBanglasearch: Boolean = false

    /**
     * The Bengali words the list currently shows; BengaliAdapter.filter clears and refills this
     * same list, so list positions and click positions always index into it.
     */
    private var hintsItem: ArrayList<String>? = null
    /**
     * Full copy of the loaded Bengali words that filtering reads from, so narrowing hintsItem
     * never loses words.
     */
    private val hintsFilterable: MutableList<String> = ArrayList()
    /**
     * Arabic counterpart of hintsItem, rewritten in place by ArabicAdapter.filter.
     */
    private var ArabichintsItem: ArrayList<String>? = null
    /**
     * Full Arabic word list kept aside for ArabicAdapter.filter.
     */
    private val ArabichintsFilterable: MutableList<String> = ArrayList()

    private var searchAdapter: BengaliAdapter? = null
    private var ArabicsearchAdapter: ArabicAdapter? = null
    private var progressBar: ProgressBar? = null
    private var layoutSearchContent: RelativeLayout? = null
    /**
     * Last typed key after normalisation, also set to the tapped Arabic word by the Arabic click
     * handler.
     */
    private var searchKey: String = ""
    /**
     * Only created when the interface language is "bn"; otherwise null, so setTypeface(fontBN,
     * BOLD) in the adapter falls back to the default typeface in bold.
     */
    private var fontBN: Typeface? = null

    /**
     * Section labels for the fast-scroll index; each entry must parse as an Int because
     * getPositionForSection calls toInt() on it.
     */
    private var mSections: ArrayList<String>? = null
    private var ArabicmSections: ArrayList<String>? = null


    private var searchRelativelayout: RelativeLayout? = null
    private var ArabicsearchRelativelayout: RelativeLayout? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * Which language button is styled as selected: -1 before any styling, 0 for Bangla, 1 for
     * Arabic; banglaArabicButtonColor skips work when it already matches.
     */
    private var selectedMenuPosition = -1

    fun getBanglaSearchTextview(): TextView? {
        return banglaSearchTextview
    }

    fun setBanglaSearchTextview(banglaSearchTextview: TextView?) {
        this.banglaSearchTextview = banglaSearchTextview
    }

    fun getArabicSearchTextview(): TextView? {
        return arabicSearchTextview
    }

    fun setArabicSearchTextview(arabicSearchTextview: TextView?) {
        this.arabicSearchTextview = arabicSearchTextview
    }

    fun getBanglaButton(): TextView? {
        return banglaButton
    }

    fun setBanglaButton(banglaButton: TextView?) {
        this.banglaButton = banglaButton
    }

    fun getArabicButton(): TextView? {
        return arabicButton
    }

    fun setArabicButton(arabicButton: TextView?) {
        this.arabicButton = arabicButton
    }

    fun isBanglasearch(): Boolean {
        return isBanglasearch
    }

    fun setBanglasearch(isBanglasearch: Boolean) {
        this.isBanglasearch = isBanglasearch
    }


    /**
     * Must be called first: every later method uses the views and lists it sets with !!.
     */
    fun onCreate() {
        fontBN = if (Constants.LANGUAGE_CODE.equals("bn")) {
             Typeface.createFromAsset(activity.assets, "fonts/bangla/bensen_handwriting.ttf")
        } else {
             null
        }
        // Builds and caches the theme model; the progress bar tint below uses its colourful title
        // colour.
        val colorModel = getColorModel()!!
        val themeColorFromAttribute = colorModel.backgroundColorfulTitleColorInt

        layoutSearchContent = view.findViewById(R.id.layoutSearchContent)
        progressBar = view.findViewById<View>(R.id.progressBarSearch) as ProgressBar
        progressBar!!.visibility = View.GONE

        progressBar!!.indeterminateDrawable.setColorFilter(themeColorFromAttribute, PorterDuff.Mode.MULTIPLY)
        progressBar!!.visibility = View.GONE

        autoCompleteView = view.findViewById<View>(R.id.autoCompleteView) as AutoCompleteTextView
        ArabicautoCompleteView = view.findViewById<View>(R.id.ArabicautoCompleteView) as AutoCompleteTextView
        searchListView = view.findViewById<View>(R.id.searchListView) as ListView
        ArabicsearchListView = view.findViewById<View>(R.id.searchListViewarabic) as ListView
        banglaSearchTextview = view.findViewById<View>(R.id.baangla_text) as TextView
        arabicSearchTextview = view.findViewById<View>(R.id.arabic_text) as TextView
        banglaButton = view.findViewById<View>(R.id.banglaButton) as TextView
        arabicButton = view.findViewById<View>(R.id.arabicButton) as TextView

        searchRelativelayout = view.findViewById(R.id.searchLayout)
        ArabicsearchRelativelayout = view.findViewById(R.id.searchLayoutarabic)


        banglaButton!!.setText(Constants.localizedString!!.localizedLetter)

        // Bangla is the starting mode, matching the banglaButtonSelected styling applied inside
        // setListenerOnList.
        isBanglasearch = true

        // The lists start empty rather than null, so onResumeInit sees size 0 and triggers the
        // database load.
        hintsItem = ArrayList()
        mSections = ArrayList()
        ArabichintsItem = ArrayList()
        ArabicmSections = ArrayList()


        // Listeners are attached here so the tabs and buttons work before any data arrives.
        setListenerOnList()

        loadTheme()
        Utils.showBannerAd(activity)


    }

    /**
     * Gives both search inputs the same gradient built from the background and toolbar colours,
     * plus matching hint and text colours.
     */
    private fun loadTheme() {
        val gradientDrawable = getDrawableUtils()!!.getSearchDrawable(getColorModel()!!.backgroundColorInt,getColorModel()!!.toolbarColorInt)
        val d = gradientDrawable as Drawable

        val searchColorHint = getColorModel()!!.backgroundTitleColorLightInt
        val searchTextColor = getColorModel()!!.backgroundTitleColorBoldInt

        autoCompleteView!!.background = d
        autoCompleteView!!.setHintTextColor(searchColorHint)
        autoCompleteView!!.setTextColor(searchTextColor)

        ArabicautoCompleteView!!.background = d
        ArabicautoCompleteView!!.setHintTextColor(searchColorHint)
        ArabicautoCompleteView!!.setTextColor(searchTextColor)
    }

    /**
     * Wires listeners and text watchers, starts a load if the lists are empty, and rebuilds both
     * adapters when Bengali words are already present; on a first call after onCreate the lists
     * are still empty, so the adapters are built later in onPostExecute instead.
     */
    fun load() {
        setListenerOnList()
        autoComplete()
        ArabicautoComplete()
        onResumeInit()
        // The async load started by onResumeInit finishes later, so this check sees the lists as
        // they were before that load.
        if (hintsItem != null) {
            if (hintsItem!!.size != 0) {
                try {
                    mSections = getSelections(hintsItem!!.size)
                    searchAdapter = BengaliAdapter(activity)
                    searchListView!!.adapter = searchAdapter
                    // The full copy is only seeded when empty, so a copy already filled by a
                    // finished load is not duplicated.
                    if (hintsFilterable.isEmpty()) hintsFilterable.addAll(hintsItem!!)
                    ArabicmSections = getSelections(
                        ArabichintsItem!!.size
                    )
                    ArabicsearchAdapter = ArabicAdapter(activity)
                    ArabicsearchListView!!.adapter = ArabicsearchAdapter
                    if (ArabichintsFilterable.isEmpty()) ArabichintsFilterable.addAll(ArabichintsItem!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Attaches click handlers to both lists, the two tab text views and the two language buttons,
     * then applies the Bangla button styling.
     */
    private fun setListenerOnList() {
        searchListView!!.onItemClickListener =
            OnItemClickListener { _, _, position, _ ->
                Constants.KEY_SEARCH = hintsItem!![position]
                if (ContextCompat.checkSelfPermission(
                        activity,
                        permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Requests write-storage permission tagged with BANGLA_REQ_CODE and stops
                    // here; no activity is opened on this tap.
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(permission.WRITE_EXTERNAL_STORAGE),
                        BANGLA_REQ_CODE
                    )
                    return@OnItemClickListener
                }
                // Translators come from the localized meaning table; exactly one translator opens
                // the single details screen, any other count opens the counting screen.
                val translators = helper
                    .getQuranTranslators(localizedString!!.tableAyatMeaning)

                if (translators.size == 1) {
                    // The intent carries no extras; the chosen word is left only in
                    // Constants.KEY_SEARCH.
                    val intent = Intent(activity, SingleSearchDetailsActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    Constants.KEY_SEARCH = hintsItem!![position]
                    val intent = Intent(activity, SearchCountingActivity::class.java)
                    activity.startActivity(intent)
                }
            }

        ArabicsearchListView!!.onItemClickListener =
            OnItemClickListener { _, _, position, _ ->
                Constants.KEY_SEARCH = ArabichintsItem!![position]
                searchKey = Constants.KEY_SEARCH!!
                if (ContextCompat.checkSelfPermission(
                        activity,
                        permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(permission.WRITE_EXTERNAL_STORAGE),
                        ARABIC_REQ_CODE
                    )
                    return@OnItemClickListener
                }
                val intent = Intent(
                    activity,
                    ArabicSearchDetailsActivity::class.java
                )
                activity.startActivity(intent)
            }

        // Tab text views swap fixed border drawables and black or white text; unlike the language
        // buttons they do not change isBanglasearch or show a toast.
        banglaSearchTextview!!.setOnClickListener {
            banglaSearchTextview!!.setBackgroundResource(R.drawable.quran_border_left_selected)
            arabicSearchTextview!!.setBackgroundResource(R.drawable.quran_border_right)
            banglaSearchTextview!!.setTextColor(Color.parseColor("#ffffff"))
            arabicSearchTextview!!.setTextColor(Color.parseColor("#000000"))
            searchRelativelayout!!.visibility = View.VISIBLE
            ArabicsearchRelativelayout!!.visibility = View.INVISIBLE
            autoCompleteView!!.visibility = View.VISIBLE
            ArabicautoCompleteView!!.visibility = View.INVISIBLE
        }

        arabicSearchTextview!!.setOnClickListener {
            banglaSearchTextview!!.setBackgroundResource(R.drawable.quran_border_left)
            arabicSearchTextview!!.setBackgroundResource(R.drawable.quran_border_right_selected)
            banglaSearchTextview!!.setTextColor(Color.parseColor("#000000"))
            arabicSearchTextview!!.setTextColor(Color.parseColor("#ffffff"))
            searchRelativelayout!!.visibility = View.INVISIBLE
            ArabicsearchRelativelayout!!.visibility = View.VISIBLE
            autoCompleteView!!.visibility = View.INVISIBLE
            ArabicautoCompleteView!!.visibility = View.VISIBLE
        }

        // Applies the Bangla styling once at setup; since selectedMenuPosition starts at -1 this
        // first call always restyles both buttons.
        banglaButtonSelected()
        // Shows the Bengali list and input, hides the Arabic ones, and prompts the user about the
        // keyboard.
        banglaButton!!.setOnClickListener {
            banglaButtonSelected()
            isBanglasearch = true
            searchRelativelayout!!.visibility = View.VISIBLE
            ArabicsearchRelativelayout!!.visibility = View.INVISIBLE
            autoCompleteView!!.visibility = View.VISIBLE
            ArabicautoCompleteView!!.visibility = View.INVISIBLE
            showToast(activity, localizedString!!.localizedKeyboardPrompt, true)
        }

        // Mirror of the Bangla button: shows the Arabic list and input and prompts for the Arabic
        // keyboard.
        arabicButton!!.setOnClickListener {
            arabicButtonSelected()
            isBanglasearch = false
            searchRelativelayout!!.visibility = View.INVISIBLE
            ArabicsearchRelativelayout!!.visibility = View.VISIBLE
            autoCompleteView!!.visibility = View.INVISIBLE
            ArabicautoCompleteView!!.visibility = View.VISIBLE
            showToast(activity, localizedString!!.arabicKeyboardPrompt, true)
        }
    }

    /**
     * Passes status bar colour as color1 and toolbar title colour as color2; arabicButtonSelected
     * swaps them, which makes the selected button use the same colours on either side.
     */
    private fun banglaButtonSelected() {
        banglaArabicButtonColor(
            getColorModel()!!.statusBarColorInt,
            getColorModel()!!.toolbarTitleColorInt,
            true
        )
    }

    private fun arabicButtonSelected() {
        banglaArabicButtonColor(
            getColorModel()!!.toolbarTitleColorInt,
            getColorModel()!!.statusBarColorInt,
            false
        )
    }

    /**
     * Restyles both buttons only when the selection changes; tapping the already selected button
     * neither redraws nor hides the keyboard.
     */
    private fun banglaArabicButtonColor(color1: Int, color2: Int, isLeft: Boolean) {
        val pos = if (isLeft) 0 else 1
        if (selectedMenuPosition != pos) {
            selectedMenuPosition = pos
            Utils.hideKeyboard(activity)
            val drawable: Drawable
            val drawable2: Drawable
            // Tracing the colours: Bangla selected gives banglaButton toolbar title text on a
            // selected drawable and arabicButton status bar text; Arabic selected gives
            // arabicButton toolbar title text and banglaButton status bar text.
            if (isLeft) {
                drawable = getDrawableUtils()!!.getSuraSelected(color1) as Drawable
                drawable2 = getDrawableUtils()!!.getParaUnSelected(color1, color2) as Drawable
            } else {
                drawable = getDrawableUtils()!!.getSuraUnSelected(color2, color1) as Drawable
                drawable2 = getDrawableUtils()!!.getParaSelected(color2) as Drawable
            }

            banglaButton!!.setBackground(drawable)
            banglaButton!!.setTextColor(color2)
            arabicButton!!.setBackground(drawable2)
            arabicButton!!.setTextColor(color1)
        }
    }


    /**
     * Reloads the word lists only when they are missing or empty.
     */
    fun onResume() {
        onResumeInit()
    }

    /**
     * Threshold 1 lets a single character start suggestions; filtering itself is done by the
     * watcher, not the view's own adapter.
     */
    private fun autoComplete() {
        autoCompleteView!!.threshold = 1
        autoCompleteView!!.hint = localizedString!!.topicSearchPlaceholder
        autoCompleteView!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each edit refilters the current Bengali adapter; filter swaps in a new adapter, and
            // searchAdapter then points to that new one.
            override fun afterTextChanged(editable: Editable) {
                try {
                    val key = editable.toString()
                    println(key)
                    searchKey = key
                    // Split the two-part vowel signs into their components before filtering
                    searchKey = searchKey.replace("ো", "ে" + "া")
                    searchKey = searchKey.replace("ৌ", "ে" + "ৗ")
                    // The replacements change only the key; the stored words are compared
                    // unchanged with a case-sensitive prefix test.
                    searchAdapter!!.filter(searchKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun ArabicautoComplete() {
        ArabicautoCompleteView!!.threshold = 1
        ArabicautoCompleteView!!.hint = localizedString!!.topicSearchPlaceholderArabic
        ArabicautoCompleteView!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The Arabic key is used as typed, with no character replacement before filtering.
            override fun afterTextChanged(editable: Editable) {
                try {
                    searchKey = editable.toString()
                    ArabicsearchAdapter!!.filter(searchKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * A list with items skips loading; a null or empty list, including one emptied by a filter
     * with no matches, starts a fresh database load.
     */
    private fun onResumeInit() {
        if (hintsItem != null) if (hintsItem!!.size != 0) return
        loadSearchList()
    }

    /**
     * Runs the database reads in doInBackground and builds the adapters in onPostExecute, which
     * Android runs on the main thread.
     */
    private fun loadSearchList() {
        try {
            object : AsyncTask<String?, String?, String?>() {
                override fun onPreExecute() {
                    super.onPreExecute()
                    // Sections are reset before the read so the index does not describe the old
                    // lists while loading.
                    mSections = ArrayList()
                    ArabicmSections = ArrayList()
                    progressBar!!.visibility = View.VISIBLE
                }

                override fun doInBackground(vararg params: String?): String? {
                    try {
                        // A failure here is only printed, leaving the previous lists in place.
                        hintsItem = helper.allSearchWords
                        ArabichintsItem = helper.arabicSearchWords
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return null
                }

                override fun onPostExecute(result: String?) {
                    try {
                        // If either list is null, the !! throws inside this try, the adapters are
                        // not rebuilt, and the progress bar below is still hidden.
                        System.out.println("json arabic item size2 " + ArabichintsItem!!.size)
                        // Sections are computed from the list sizes, so they must be rebuilt after
                        // every reload.
                        mSections = getSelections(hintsItem!!.size)
                        ArabicmSections = getSelections(
                            ArabichintsItem!!.size
                        )
                        searchAdapter = BengaliAdapter(activity)
                        searchListView!!.adapter = searchAdapter
                        // hintsFilterable is replaced on each completed load, so it holds the full
                        // list that filter() searches.
                        hintsFilterable.clear()
                        for (i in 0..hintsItem!!.size - 1) hintsFilterable.add(hintsItem!![i])
                        ArabicsearchAdapter = ArabicAdapter(activity)
                        ArabicsearchListView!!.adapter = ArabicsearchAdapter
                        ArabichintsFilterable.clear()
                        // The full Arabic copy is replaced the same way as the Bengali one, so
                        // filtering always starts from the latest load.
                        for (i in 0..ArabichintsItem!!.size - 1) ArabichintsFilterable.add(
                            ArabichintsItem!![i]
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Outside the try so the spinner is hidden whether or not the adapter setup
                    // succeeded.
                    progressBar!!.visibility = View.GONE
                }
            }.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Closes the hosting activity rather than switching back between tabs.
     */
    fun onBackPressed() {
        activity.finish()
    }

    /**
     * Created on first use and reused for every drawable this class builds.
     */
    private fun getDrawableUtils(): DrawableUtils? {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    /**
     * The colour model is read from the activity once and cached, so every later styling call in
     * this object uses those same colours.
     */
    private fun getColorModel(): ColorModel? {
        if (colorModel == null) {
            colorModel = getColorUtils()!!.initColorModel(activity)
        }
        return colorModel
    }

    /**
     * Shows hintsItem and provides a fast-scroll index built from mSections; as an inner class it
     * reads and replaces the outer fields directly.
     */
    inner class BengaliAdapter(private val context: Context) : BaseAdapter(), SectionIndexer {
        private val mInflater: LayoutInflater
        override fun getCount(): Int {
            return hintsItem!!.size
        }

        override fun getItem(arg0: Int): Any {
            // Returns the word at arg0; an index past the end makes the expression null, and the
            // !! then throws.
            return (if (hintsItem != null && hintsItem!!.size > arg0) hintsItem!![arg0] else null)!!
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Reuses rows through a ViewHolder stored in the view tag, so findViewById runs only when
         * a row is inflated.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            try {
                val holder: ViewHolder
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.quran_search_list_container, null)
                    holder = ViewHolder()
                    holder.suggestionView = convertView!!
                    .findViewById<View>(R.id.suggestionView) as TextView
                    convertView.tag = holder
                } else {
                    holder = convertView.tag as ViewHolder
                }

                // When the font supports Bengali the raw word is shown; otherwise the word goes
                // through BanglaHandler.formatToDisplay and is drawn bold with fontBN.
                if (isBanglaFontSupported) {
                    holder.suggestionView!!.text = hintsItem!![position]
                } else {
                    holder.suggestionView!!.text =
                        BanglaHandler.formatToDisplay(hintsItem!![position])
                    holder.suggestionView!!.setTypeface(fontBN, Typeface.BOLD)
                }
                holder.suggestionView!!.setTextColor(getColorModel()!!.backgroundTitleColorInt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return convertView!!
        }

        override fun getSections(): Array<String> {
            return mSections!!.toTypedArray()
        }

        /**
         * Converts a section label to a zero-based list position: label "11" gives 10, while "0"
         * stays 0 instead of becoming -1.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            val pos = mSections!![sectionIndex].toInt()
            val idx = (if (pos > 0) pos - 1 else pos)
            Log.i("DREG", "Selection Section=$idx")
            return idx
        }

        /**
         * Picks the last section whose start is at or before position; with labels "1", "11", "21"
         * the starts are 0, 10, 20, so position 15 gives section 1.
         */
        override fun getSectionForPosition(position: Int): Int {
            Log.i("DREG", "Selection Position= $position")
            var section = 0
            for (i in mSections!!.indices) {
                if (getPositionForSection(i) <= position) section = i
            }
            return section
        }

        /**
         * Rebuilds hintsItem from the full copy: an empty key restores every word, any other key
         * keeps words starting with it, compared case-sensitively.
         */
        fun filter(searchKey: String) {
            hintsItem!!.clear()
            if (searchKey.length == 0) {
                hintsItem!!.addAll(hintsFilterable)
            } else {
                for (i in 0..hintsFilterable.size - 1) {
                    val hintProductName = hintsFilterable[i]
                    if (hintProductName.startsWith(searchKey, false)) {
                        hintsItem!!.add(hintProductName)
                    }
                }
                Log.i("DREG", "AFT: " + hintsItem!!.size)
            }
            // Sections and the adapter are both rebuilt, because sections depend on the new list
            // size and the ListView needs a fresh adapter to redraw.
            mSections = getSelections(hintsItem!!.size)
            searchAdapter = BengaliAdapter(context)
            searchListView!!.adapter = searchAdapter
        }

        inner class ViewHolder {
            var suggestionView: TextView? = null
        }

        init {
            mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }

    /**
     * Arabic counterpart of BengaliAdapter, reading ArabichintsItem and ArabicmSections, with its
     * own row layout.
     */
    inner class ArabicAdapter(private val context: Context) : BaseAdapter(), SectionIndexer {
        private val mInflater: LayoutInflater
        override fun getCount(): Int {
            return ArabichintsItem!!.size
        }

        override fun getItem(arg0: Int): Any {
            return (if (ArabichintsItem != null && ArabichintsItem!!.size > arg0)
                ArabichintsItem!![arg0]
            else
                null)!!
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            try {
                val holder: ViewHolder
                if (convertView == null) {
                    convertView =
                        mInflater.inflate(R.layout.quran_search_list_container_ar, null)
                    holder = ViewHolder()
                    holder.suggestionView = convertView!!
                        .findViewById<View>(R.id.suggestionView) as TextView
                    convertView.tag = holder
                } else {
                    holder = convertView.tag as ViewHolder
                }

                // Every row gets the theme title colour and the Arabic typeface, whether the row
                // is new or reused.
                holder.suggestionView!!.setTextColor(getColorModel()!!.backgroundTitleColorInt)
                holder.suggestionView!!.typeface = getArabicTypeface(activity)
                holder.suggestionView!!.text = ArabichintsItem!![position]
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return convertView!!
        }

        override fun getSections(): Array<String> {
            return ArabicmSections!!.toTypedArray()
        }

        /**
         * Same conversion as the Bengali index: a label n above 0 maps to position n - 1, and 0
         * stays 0.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            val pos = ArabicmSections!![sectionIndex].toInt()
            val idx = (if (pos > 0) pos - 1 else pos)
            Log.i("DREG", "Selection Section=$idx")
            return idx
        }

        /**
         * Scans every section and keeps the last one starting at or before position, so the result
         * is 0 when no section starts that early.
         */
        override fun getSectionForPosition(position: Int): Int {
            Log.i("DREG", "Selection Position= $position")
            var section = 0
            for (i in ArabicmSections!!.indices) {
                if (getPositionForSection(i) <= position) section = i
            }
            return section
        }

        /**
         * Same prefix filter as the Bengali adapter, reading ArabichintsFilterable and then
         * installing a fresh ArabicAdapter.
         */
        fun filter(searchKey: String) {
            ArabichintsItem!!.clear()
            if (searchKey.length == 0) {
                ArabichintsItem!!.addAll(ArabichintsFilterable)
            } else {
                for (i in 0..ArabichintsFilterable.size - 1) {
                    val hintProductName = ArabichintsFilterable[i]
                    if (hintProductName.startsWith(searchKey, false)) {
                        ArabichintsItem!!.add(hintProductName)
                    }
                }
                Log.i("DREG", "AFT: " + ArabichintsItem!!.size)
            }
            ArabicmSections = getSelections(ArabichintsItem!!.size)
            ArabicsearchAdapter = ArabicAdapter(context)
            ArabicsearchListView!!.adapter = ArabicsearchAdapter
        }

        inner class ViewHolder {
            var suggestionView: TextView? = null
        }

        init {
            mInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }
}
