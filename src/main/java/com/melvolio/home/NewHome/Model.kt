/*
 * Backs a home screen by loading the menu list from a bundled JSON asset, fetching Hijri date data
 * over the network, building a country and city picker dialog and picking a random "today amal"
 * entry. Results go out either as return values or through HomeActivityNotifier calls for font,
 * amal text and errors. Construction runs initFirst. reset runs it again, empties the cached lists
 * so they are rebuilt, and replaces the Quran database helper. Color, drawable and database
 * helpers are created on first use and kept in fields.
 */
package com.melvolio.home.NewHome

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.melvolio.DataClass.TodayAmal
import com.melvolio.Listner.HomeActivityNotifier
import com.melvolio.Listner.LocationChangeListner
import com.melvolio.Listner.RecyclerItemClickListner
import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.Theme.DrawableUtils
import com.melvolio.db.Room.Helper.MuslimPlusDatabaseHelper
import com.melvolio.home.model.HomeData
import com.melvolio.home.model.HomeMenu
import com.melvolio.quran.db.QuranDatabaseHelper
import com.melvolio.quran.necessary.Constants
import com.melvolio.quran.necessary.Utils
import com.utils.VolleyCallback

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * Coordinates home screen data and pushes results to the notifier. The notifier gets setFont
 * during construction, so it must be ready to take calls before this object is created.
 */
class Model(
    private val context: Context,
    private val acvity: Activity,
    private val notifier: HomeActivityNotifier
) {

    private val LOG_TAG = "Model"
    private var muslimPlusDatabaseHelper: MuslimPlusDatabaseHelper? = null
    /**
     * Cached menu list. Null or empty means the next getHomeRecyclerViewDataList call reloads it
     * from the asset.
     */
    private var homeRecyclerViewDataList: ArrayList<HomeData>? = null
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null

    private var cityName: String? = null
    /**
     * Set in initFirst from Constants.LANGUAGE_CODE, so it follows the language code current at
     * construction or at the last reset.
     */
    private var isBangla: Boolean = false
    /**
     * Null until initTodayAmal first runs. Reset empties it, which lets initTodayAmal build it
     * again.
     */
    private var todayAmalList: ArrayList<TodayAmal>? = null
    private var quranDatabaseHelper: QuranDatabaseHelper? = null

    init {
        initFirst()
    }

    /**
     * The same sequence runs at construction and again on every reset, so the font and the Bangla
     * flag track the current language code.
     */
    private fun initFirst() {
        setFont()
        Utils.initPrefs(context)
        com.utils.Utils.initSalat(context)
        isBangla = Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)
    }

    /**
     * Clearing the menu list before the getter call makes the getter reload, because it rebuilds
     * whenever the list is empty. The amal list is cleared for the same reason before
     * setTodayAmal. A new QuranDatabaseHelper is built with the current language code and has
     * initDao called before anything else uses it.
     */
    fun reset() {
        initFirst()
        homeRecyclerViewDataList!!.clear()
        getHomeRecyclerViewDataList()
        volleyRequestForDate(context)
        todayAmalList!!.clear()
        quranDatabaseHelper = QuranDatabaseHelper(context, Constants.LANGUAGE_CODE)
        quranDatabaseHelper!!.initDao()
        setTodayAmal()
    }

    private fun setFont() {
        // For "bn" in any letter case, the Bangla asset font is loaded and passed on. Any other
        // language passes null to the notifier.
        if (Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)) {
            val tfBn = Typeface.createFromAsset(context.assets, "fonts/bangla/Bangla.ttf")
            notifier.setFont(tfBn)
        } else {
            notifier.setFont(null)
        }
    }

    /**
     * Return the data for Home Recyclerview
     *
     * @return homeRecyclerViewDataList
     */
    fun getHomeRecyclerViewDataList(): ArrayList<HomeData> {
        // The list is built once and reused. It is rebuilt only when it is null or empty.
        if (homeRecyclerViewDataList == null || homeRecyclerViewDataList!!.size <= 0) {
            homeRecyclerViewDataList = ArrayList()
            val src = com.utils.Utils.loadFromAsset(context, "json_files/home/menus.json")
            val tower = Gson().fromJson(src, HomeMenu::class.java)
            val listData = tower.homeDatas
            // The cast needs Gson to have produced an ArrayList, because later steps remove from
            // this list and sort it in place.
            homeRecyclerViewDataList = listData as ArrayList<HomeData>

            // For any language code other than exactly "bn", only entries whose supportedLanguages
            // equals "all" are kept. For example, an entry marked for "bn" only is dropped.
            if (Constants.LANGUAGE_CODE != "bn") {
                // The loop runs over a copy so that removing entries from the real list does not
                // change the collection being iterated.
                val copyHomeRecyclerViewDataList = ArrayList(homeRecyclerViewDataList!!)
                var item: HomeData
                for (i in copyHomeRecyclerViewDataList.indices) {
                    item = copyHomeRecyclerViewDataList[i]
                    if (item.supportedLanguages != "all") {
                        homeRecyclerViewDataList!!.remove(item)
                    }
                }
            }
            // Sorts ascending by order. The sort is stable, so entries with equal order keep their
            // JSON order.
            homeRecyclerViewDataList!!.sortWith(Comparator { lhs, rhs -> lhs.order.compareTo(rhs.order) })
        }
        return homeRecyclerViewDataList!!
    }

    fun setOrUpdateHeaderData() {
    }

    fun volleyRequestForDate(context: Context) {
        // With no network, a localized toast is shown and no request is sent.
        if (!com.utils.Utils.isNetworkAvailable(context)) {
            val msg = Constants.localizedString.checkInternet
            showToast(context, msg)
            return
        }

        val cc = com.utils.Utils.getString(context, "country_code")
        com.utils.Utils.getString(context, com.utils.Constants.KEY_HIJRI_DATE_JSON_ + cc)
        com.utils.Utils.getVolleyResponseForHijriDate(context, cc, object : VolleyCallback {
            override fun onSuccess(response: String) {
                Log.d(LOG_TAG, response)
                setOrUpdateHeaderData()
            }

            override fun onError(error: VolleyError) {
                // A null error message is passed on as an empty string.
                notifier.error(error.message ?: "")
            }
        })
    }

    private fun getHijriDate(
        context: Context,
        gregorianCalendar: Calendar,
        currentTime: String,
        prayerTimes: ArrayList<String>
    ): String {
        var day = gregorianCalendar[Calendar.DATE]
        val month = gregorianCalendar[Calendar.MONTH]
        val year = gregorianCalendar[Calendar.YEAR]

        // The change time comes from the prayer times and is passed into the Hijri lookup along
        // with the current time.
        val cummulativeTime = com.utils.Utils.getArabicDateChangeTime(prayerTimes)
        if (com.utils.Utils.isTimeBetweenTwoTime(cummulativeTime, currentTime)) {
            day -= 1
            Log.d(LOG_TAG, "If Day: " + day)
        } else {
            Log.d(LOG_TAG, "Else Day: " + day)
        }

        var hijriDate: String = com.utils.Utils.getSpecialHijriDate(
            context, year, month, currentTime, cummulativeTime, "", 9, gregorianCalendar
        )
        // The localized Hijri string gets " Hijri" appended, and the result is then passed to
        // getHijriDMonth for its final form.
        hijriDate = com.utils.Utils.getHijriDMonth(
            com.utils.Utils.getLocalizedNumber(hijriDate) + " Hijri"
        )
        return hijriDate
    }

    private fun getEngDate(cal: Calendar): String {
        // Uses the pattern full weekday, two-digit day, full month name, comma, four-digit year.
        // Names are always in English, whatever the device locale, and the helper then
        // post-processes the text.
        var engDate: String? =
            SimpleDateFormat("EEEE dd MMMM, yyyy", Locale.ENGLISH).format(cal.time)
        engDate = com.utils.Utils.getEngDate(engDate)
        // Throws if the helper returns null.
        return engDate!!
    }

    private fun convertTime(time: String): String {
        var time = time
        // The am/pm suffix is removed first, so the input is parsed as a 24-hour "H:mm" value.
        time = time.replace(" am", "").replace(" pm", "")
        try {
            val sdf = SimpleDateFormat("H:mm")
            val dateObj = sdf.parse(time)
            Log.d("MROG", dateObj.hours.toString() + " " + time)
            // Hours other than 12 are reformatted on the 0–11 "K" clock. For example, "14:30 pm"
            // becomes "2:30" and "0:30" stays "0:30". Noon keeps the input text, such as "12:15".
            time = if (dateObj.hours != 12) {
                Log.d("FFFFF", "" + dateObj.hours)
                com.utils.Utils.getLocalizedNumber(SimpleDateFormat("K:mm").format(dateObj))
            } else {
                com.utils.Utils.getLocalizedNumber(time)
            }
            // Pad single-digit 12-hour values with a leading zero
            if (dateObj.hours < 10 || dateObj.hours >= 13 && dateObj.hours < 22) {
                time = com.utils.Utils.getLocalizedNumber("0" + SimpleDateFormat("K:mm").format(dateObj))
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            // If parsing fails, the suffix-free input is still localized and returned.
            time = com.utils.Utils.getLocalizedNumber(time)
        }
        return time
    }

    /**
     * Builds and shows a picker. It starts in country mode, and picking a country switches it to
     * city mode.
     */
    fun initDialog(
        context: Context,
        calendar: Calendar,
        locationChangeListner: LocationChangeListner?
    ) {
        val bgColor: Int = getColorModel().toolbarColorInt
        val titleColor: Int = getColorModel().toolbarTitleColorInt
        val dialogBgColor: Int = getColorModel().backgroundColorInt
        val boldTitleColor = getColorModel().backgroundTitleColorBoldInt
        val lightTitleColor: Int = getColorModel().backgroundTitleColorLightInt
        val colorfulTitleColor: Int = getColorModel().backgroundColorfulTitleColorInt
        val pauseDialog = Dialog(context, R.style.PauseDialog)

        val window = pauseDialog.window
        // The title is removed and the window background made transparent, so the rounded
        // background set on layoutCityParent below is what shows.
        pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        pauseDialog.setContentView(R.layout.city_list)
        val ivClose = pauseDialog.findViewById<ImageView>(R.id.ivBackPress)

        val iv_close = pauseDialog.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener(View.OnClickListener { pauseDialog.dismiss() })

        var tvTitle: TextView? = pauseDialog.findViewById(com.melvolio.hafeziquran.R.id.tvTitle)

        val et_search = pauseDialog.findViewById<EditText>(R.id.etSearch)
        et_search.hint = Constants.localizedString.search
        val recyclerView =
            pauseDialog.findViewById<View?>(R.id.recyclerView) as RecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        val progressBar = pauseDialog.findViewById<ProgressBar>(com.melvolio.hafeziquran.R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        // The back arrow stays hidden in country mode. It appears only after a country is picked.
        ivClose.visibility = View.GONE
        tvTitle!!.text = Constants.localizedString.selectCountry

        et_search.setText("")

        val cc = com.utils.Utils.getString(context, "country_code")
        val countryList = getMuslimPlusDatabaseHelper().getAllCountries(cc, "")

        // The country query runs synchronously, so the progress bar is hidden as soon as it
        // returns.
        progressBar.visibility = View.GONE
        // The mode flag and the selected index are set together in the country click, so any city
        // search reads a valid selectedCountryPos.
        var isCitySelect = false
        var selectedCountryPos = -1
        val finalTvTitle = tvTitle
        val finalTvTitle1 = tvTitle
        val emptyDataChangeListner: RecyclerItemClickListner =
            object : RecyclerItemClickListner {
                override fun click(position: Int) {
                    com.utils.Utils.hideKeyboard(acvity)
                    pauseDialog.cancel()
                }
            }
        val recyclerItemClickListner: RecyclerItemClickListner? =
            object : RecyclerItemClickListner {
                override fun click(position: Int) {
                    ivClose.visibility = View.VISIBLE
                    finalTvTitle!!.text = countryList.get(position).countryName
                    isCitySelect = true
                    selectedCountryPos = position
                    getMuslimPlusDatabaseHelper().getAllCities(countryList.get(position).countryCode, "")
                }
            }

        // Returns the dialog to country mode: the mode flag is reset, the back arrow hidden and
        // the title restored.
        ivClose.setOnClickListener { v: View? ->
            isCitySelect = false
            ivClose.visibility = View.GONE
            finalTvTitle1!!.text = Constants.localizedString.selectCountry
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each text change reruns the query for the current mode. Country mode filters with
            // the stored country code, and city mode filters within the selected country.
            override fun afterTextChanged(s: Editable) {
                val searchQry = s.toString()
                if (!isCitySelect) {
                    getMuslimPlusDatabaseHelper().getAllCountries(cc, searchQry)
                } else {
                    getMuslimPlusDatabaseHelper().getAllCities(countryList.get(selectedCountryPos).countryCode, searchQry)
                }

            }
        })

        iv_close.setOnClickListener { v: View? ->
            com.utils.Utils.hideKeyboard(acvity)
            pauseDialog.cancel()
        }

        val layoutCityParent = pauseDialog.findViewById<LinearLayout>(R.id.layoutCityParent)
        layoutCityParent.background = getDrawableUtils().getRectNormalDrawable(dialogBgColor, 10)

        val layoutCityHeader = pauseDialog.findViewById<RelativeLayout>(R.id.layoutCityHeader)
        layoutCityHeader.background = getDrawableUtils().getCityHeader(bgColor, 10)

        ImageViewCompat.setImageTintList(ivClose, ColorStateList.valueOf(titleColor))
        val viewSeparator = pauseDialog.findViewById<View>(R.id.viewCitySeparator)
        viewSeparator.setBackgroundColor(bgColor)

        val bgSurfaceColor: Int = getColorModel().backgroundColorInt
        val listSelectorColor: Int = getColorModel().backgroundColorSelectedInt
        val gradientColor1: Int = getColorModel().backgroundColorfulTitleColorBoldInt
        val cityDeleteIconColor: Int = getColorModel().errorColorInt
        val listItemBackground = getDrawableUtils()
            .getAdaptiveRippleDrawableCircular(
                bgSurfaceColor,
                listSelectorColor,
                0,
                gradientColor1,
                com.utils.Utils.dpToPx(1)
            )
        iv_close.background = listItemBackground
        val tintPressedColorSelector = getDrawableUtils()
            .getPressedColorSelector(gradientColor1, cityDeleteIconColor)
        ImageViewCompat.setImageTintList(iv_close, tintPressedColorSelector)
        // Replaces any click listener set on iv_close earlier, so this one runs: it hides the
        // keyboard and dismisses the dialog.
        iv_close.setOnClickListener { view: View? ->
            com.utils.Utils.hideKeyboard(acvity)
            pauseDialog.dismiss()
        }

        tvTitle!!.setTextColor(titleColor)
        et_search.setBackgroundColor(dialogBgColor)
        et_search.setTextColor(boldTitleColor)
        et_search.setHintTextColor(lightTitleColor)

        // The dialog is shown only if it is not already showing.
        if (!pauseDialog.isShowing) pauseDialog.show()
    }


    private fun initTodayAmal() {
        // Returns early if entries already exist, so the list is built only once between resets.
        if (todayAmalList != null && todayAmalList!!.size > 0) return
        todayAmalList = ArrayList()
        if (Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)) {
        } else if (Constants.LANGUAGE_CODE.equals("en", ignoreCase = true)) {
        }
    }

    /**
     * Picks a random entry from the list. For example, with five entries nextInt(5) gives an index
     * from 0 to 4. If the list is empty, the notifier is told to turn off the amal section.
     */
    fun setTodayAmal() {
        initTodayAmal()
        if (todayAmalList != null && todayAmalList!!.size > 0) {
            val random = Random()
            val pos = random.nextInt(todayAmalList!!.size)
            val todayAmal = todayAmalList!![pos]
            notifier.setTodayAmalTitle(todayAmal.title)
            notifier.setTodayAmalText(todayAmal.content)
        } else {
            notifier.allowTodayAmal(false)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////// GETTERS
    ///////////////////////////////////////////////////////////////////

    /**
     * Return the ColorModel
     *
     * @return colorModel
     */
    private fun getColorModel(): ColorModel {
        // The color model is built once from context and reused by every later color lookup,
        // including each one in initDialog.
        if (colorModel == null) colorModel = getColorUtils().initColorModel(context)
        return colorModel!!
    }

    /**
     * Return the DrawableUtils
     *
     * @return drawableUtils
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    /**
     * Return the ColorUtils
     *
     * @return colorUtils
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    /**
     * Both overloads delegate to the Quran package's Utils, not com.utils.Utils.
     */
    fun getLocalizedNumber(number: String?): String {
        return Utils.getLocalizedNumber(number)
    }

    fun getLocalizedNumber(number: Int): String {
        return Utils.getLocalizedNumber(number)
    }

    private fun showToast(context: Context?, msg: String) {
        // Uses the long toast duration.
        val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
        toast.show()
    }

    /**
     * Created on first use and kept. initDialog and its search listener all go through this
     * getter.
     */
    fun getMuslimPlusDatabaseHelper(): MuslimPlusDatabaseHelper {
        if (muslimPlusDatabaseHelper == null) muslimPlusDatabaseHelper =
            MuslimPlusDatabaseHelper(context)
        return muslimPlusDatabaseHelper!!
    }

    /**
     * Created lazily with the language code current at first use. Reset replaces it directly with
     * a new helper.
     */
    private fun getQuranDatabaseHelper(): QuranDatabaseHelper {
        if (quranDatabaseHelper == null)
            quranDatabaseHelper = QuranDatabaseHelper(context, Constants.LANGUAGE_CODE)
        return quranDatabaseHelper!!
    }

}
