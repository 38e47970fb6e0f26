/*
 * Lets the user pick a reciter from a list cached as JSON in preferences and applies the choice to
 * shared globals used for playback. On construction it asks the web API for a fresh list when the
 * saved load time is missing or 7 or more days old. The first time it runs, it seeds the cache
 * with the bundled list. A pick flows from the dialog's item click through saveReciterData to
 * afterChooseReciter, which stores the name under KEY_RECITER and sets RECITER_ID,
 * RecitationManager.reciterName and the Constants URL and folder fields. initReciterData and
 * reciterDataInit rebuild those same fields later from the stored name.
 */
package com.dorrovia.tos.common.recitation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.webapi.APIService
import com.dorrovia.utils.webapi.RootUrl
import com.dorrovia.utils.webapi.WebInterface
import com.dorrovia.utils.webapi.reciter.ReciterData
import com.dorrovia.utils.webapi.reciter.Row
import com.melvolio.DataClass.ReciterConfirmationItem
import com.melvolio.DataClass.RecycleritemClickListener
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hafizi_quran.detail.ReciterChangeInterface
import com.melvolio.quranproject.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the reciter list cached as JSON under "RECITER_DATA_PREFERENCE" and copies the chosen
 * reciter's URLs and folder names into the shared Constants.
 */
class ReciterSelectionDialog(var context: Context) {
    /**
     * Holds the last dialog built; while it is still showing, showReciterDialog returns it instead
     * of building a second one.
     */
    private var dialog: Dialog? = null
    /**
     * Set through setOnDataChangedListener; its onDataChanged runs after every item click in the
     * dialog, whether or not the clicked item was checked.
     */
    private var reciterTextChange: ReciterChangeInterface? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * Kept as a field so the reload handler can submit a fresh list to the adapter already
     * attached to the RecyclerView.
     */
    private var adapter: ReciterSelectionAdapter? = null
    /**
     * Assigned last in init; inside init it is only reached from the network callback, which
     * enqueue delivers after the request completes.
     */
    val gson: Gson

    /**
     * Neither call blocks: a refresh is only enqueued, and the bundled list is seeded only while
     * its flag is unset.
     */
    init {
        getReciterInformationFromApi()
        initialReciterDataSet()
        gson = Gson()
    }

    fun reciterApiCallAfterTimeInterval() {
    }

    fun reciterDownloadCountApi(isSura: Boolean) {
    }

    /**
     * Refreshes the cached list. successListener gets true only when a successful response was
     * stored, and false on every other path: fresh cache, unsuccessful response, failed call, old
     * API level or no network. isForce skips the freshness check and adds toasts for the user.
     */
    private fun getReciterInformationFromApi(
        isForce: Boolean = false,
        successListener: ((Boolean) -> Unit)? = null
    ) {
        // Offline, the bundled list is seeded if it never was, and a forced reload shows the
        // localized no-internet text.
        if (Utils.isNetworkAvailable(context)) {
            if (Build.VERSION.SDK_INT >= 21) {
                // For example, a load time saved 3 days ago makes willShow false, so no request is
                // made unless isForce is set.
                if (willShow(context, Constants.RECITER_LIST_LOAD_TIME, 7) || isForce) {
                    val api =
                        APIService.createService(WebInterface::class.java, RootUrl.BASE_URL)
                            .reciterData

                    api.enqueue(object : Callback<ReciterData> {
                        override fun onResponse(
                            call: Call<ReciterData>,
                            response: Response<ReciterData>
                        ) {
                            if (response.isSuccessful) {
                                // The body is re-serialized with Gson so the readers below can
                                // parse it back as ReciterData; the load time is saved only on
                                // this path.
                                val reciterData = gson.toJson(response.body())
                                Utils.putString(context, "RECITER_DATA_PREFERENCE", reciterData)
                                saveTime(context, Constants.RECITER_LIST_LOAD_TIME)
                                successListener?.invoke(true)
                                if (isForce) Toast.makeText(
                                    context,
                                    "Reciter List Updated",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                successListener?.invoke(false)
                            }
                        }

                        override fun onFailure(
                            call: Call<ReciterData>,
                            t: Throwable
                        ) {
                            successListener?.invoke(false)
                        }
                    })
                } else {
                    successListener?.invoke(false)
                }
            } else {
                // Below API level 21 no request is made; only the one-time seeding of the bundled
                // list can happen.
                initialReciterDataSet()
                successListener?.invoke(false)
            }
        } else {
            initialReciterDataSet()
            successListener?.invoke(false)
            if (isForce) Toast.makeText(
                context,
                com.melvolio.core_module.localization.Constants.localizedString?.checkInternet + "",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Writes the current time in the same dd-MM-yyyy HH:mm:ss pattern that willShow parses back.
     */
    fun saveTime(context: Context, key: String) {
        Utils.putString(context, key, SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date()))
    }

    // true when nothing is stored under the key or at least `days` days have passed since then
    fun willShow(context: Context, key: String, days: Int): Boolean {
        val data = Utils.getString(context, key)
        if (TextUtils.isEmpty(data)) {
            return true
        }
        try {
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val oldDate = sdf.parse(data)
            val currentDate = Date()
            // Days are truncated: 6 days and 23 hours gives 6, which is under 7, so the method
            // returns false.
            val different = currentDate.time - oldDate.time
            val dayCount = TimeUnit.MILLISECONDS.toDays(different)
            Log.e("DATE", "" + dayCount)
            if (dayCount < days) {
                return false
            } else {
                // Once the period has passed, the stored time is cleared, so later calls return
                // true at the empty check until saveTime writes a new time.
                Utils.putString(context, key, "")
            }
        } catch (ex: Exception) {
        }
        // Reached when the period has passed or the stored text could not be parsed, so both cases
        // count as due.
        return true
    }

    fun setOnDataChangedListener(clickInterface: ReciterChangeInterface) {
        this.reciterTextChange = clickInterface
    }

    /**
     * Opens the dialog only when a cached list exists; with an empty cache it does nothing, since
     * showReciterDialog parses the cached text directly.
     */
    fun checkBoxListDialog() {
        val data = Utils.getString(context, "RECITER_DATA_PREFERENCE")
        if (data.isNotEmpty()) {
            val colorModel = getColorModel()
            val drawableUtils = getDrawableUtils()
            showReciterDialog(colorModel, drawableUtils)
        }
    }

    /**
     * Re-applies the stored reciter by matching its name against each row. With no match the
     * globals stay as they are; each matching row is applied in turn, so with duplicate names the
     * last match wins.
     */
    fun initReciterData() {
        val data = Utils.getString(context, "RECITER_DATA_PREFERENCE")
        if (data.isNotEmpty()) {
            val reciterData = gson.fromJson(data, ReciterData::class.java)
            val reciterArrayName = reciterData.data.rows.map { r -> r.name }
                .toTypedArray()
            for ((index, s) in reciterArrayName.withIndex()) {
                if (s == Utils.getString(
                        context,
                        Constants.KEY_RECITER
                    )
                ) {
                    afterChooseReciter(reciterData, index, reciterArrayName)
                }
            }
        }
    }

    /**
     * Copies one row into the shared globals. For example, a base URL ending in /abc gives
     * RECITER_URL ending in /abc/ayat/, RECITER_URL_without_translation ending in /abc/sura/ and
     * RECITER_FOLDER ABC/, because getReciterNameSplit keeps only the text after the last slash.
     */
    private fun afterChooseReciter(
        reciterData: ReciterData,
        indexOf: Int,
        reciterArrayName: Array<out String?>
    ) {
        val reciterName = reciterData.data.rows[indexOf].baseUrl
        val url = getReciterNameSplit(reciterName)
        RECITER_ID = reciterData.data.rows[indexOf].id.toString()
        RecitationManager.reciterName = reciterData.data.rows[indexOf].name
        Constants.RECITER_URL =
            reciterData.data.rows[indexOf].baseUrl + "/ayat/"
        Constants.RECITER_FOLDER =
            url.uppercase(Locale.getDefault()) + "/"
        Constants.RECITER_URL_without_translation =
            reciterData.data.rows[indexOf].baseUrl + "/sura/"
        // Storing the name lets initReciterData, reciterDataInit and getReciterPosition find this
        // row again later.
        Utils.putString(context, Constants.KEY_RECITER, reciterArrayName[indexOf])
        Log.e("LLLLLLL", url.lowercase(Locale.getDefault()))
    }

    /**
     * Returns the cached rows in their stored order, or an empty list when nothing is cached.
     */
    fun getReciterList(): ArrayList<Row> {
        val list = ArrayList<Row>()
        val data = Utils.getString(context, "RECITER_DATA_PREFERENCE")
        if (data.isNotEmpty()) {
            val reciterData = gson.fromJson(data, ReciterData::class.java)
            val arrayName = reciterData.data.rows
            for ((index, s) in arrayName.withIndex()) {
                list.add(s)
            }
        }
        return list
    }

    /**
     * Returns the index of the stored name, or 0 when it is absent, so the first row is checked by
     * default. indexOf gives the first equal entry, so with duplicate names the earliest position
     * is returned.
     */
    fun getReciterPosition(reciterNameList: Array<String?>): Int {
        for (s in reciterNameList) {
            if (reciterNameList[reciterNameList.indexOf(s)] == Utils.getString(context, Constants.KEY_RECITER)
            ) {
              return   reciterNameList.indexOf(s)
            }
        }
        return 0
    }

    /**
     * Works like initReciterData, but with no cached list or no stored name it applies the default
     * reciter's URLs and folder and saves that name, so later lookups match the first bundled row.
     * A stored name that matches no row changes nothing. RECITER_ID is not touched on the fallback
     * path.
     */
    fun reciterDataInit() {
        val data = Utils.getString(context, "RECITER_DATA_PREFERENCE")
        if (data.isNotEmpty()) {
            val reciterData = gson.fromJson(data, ReciterData::class.java)
            val reciterName = Utils.getString(context, Constants.KEY_RECITER)
            if (reciterName.isNotEmpty()) {
                val reciterArrayName = reciterData.data.rows.map { r -> r.name }
                    .toTypedArray()
                for ((index, s) in reciterArrayName.withIndex()) {
                    if (s == reciterName) {

                        val reciterURL = reciterData.data.rows[index].baseUrl
                        val url =
                            getReciterNameSplit(
                                reciterData.data.rows[index].baseUrl
                            )
                        RECITER_ID = reciterData.data.rows[index].id.toString()
                        RecitationManager.reciterName =
                            reciterData.data.rows[index].name
                        Constants.RECITER_URL =
                            reciterURL + "/ayat/"
                        Constants.RECITER_FOLDER =
                            url.uppercase(Locale.getDefault()) + "/"
                        Constants.RECITER_URL_without_translation =
                            reciterURL + "/sura/"

                    }
                }
            } else {
                RecitationManager.reciterName = "Ali Jaber"
                Constants.RECITER_URL =
                    "http://cdn.reciters.example/quran-audio/reciters/jaber/ayat/"
                Constants.RECITER_FOLDER =
                    "JABER/"
                Constants.RECITER_URL_without_translation =
                    "http://cdn.reciters.example/quran-audio/reciters/jaber/sura/"
                Utils.putString(context, Constants.KEY_RECITER, "Ali Jaber")
            }

        } else {

            RecitationManager.reciterName = "Ali Jaber"
            Constants.RECITER_URL =
                "http://cdn.reciters.example/quran-audio/reciters/jaber/ayat/"
            Constants.RECITER_FOLDER =
                "JABER/"
            Constants.RECITER_URL_without_translation =
                "http://cdn.reciters.example/quran-audio/reciters/jaber/sura/"
            Utils.putString(context, Constants.KEY_RECITER, "Ali Jaber")

        }

    }

    /**
     * Gives the default name when nothing is stored, without saving it.
     */
    fun getReciterName(): String {
        return if (Utils.getString( 
                context,
                Constants.KEY_RECITER
            ).isEmpty()
        ) "Ali Jaber" else Utils.getString(
            context,
            Constants.KEY_RECITER
        )
    }

    /**
     * Returns the text after the last slash; a string with no slash comes back whole, and a
     * trailing slash yields an empty string.
     */
    fun getReciterNameSplit(name: String): String {
        return name.substringAfterLast("/")

    }

    /**
     * Runs its body only while the preference flag is unset, and sets the flag before seeding, so
     * the bundled JSON overwrites the cache once, followed by a refresh attempt. Later calls do
     * nothing.
     */
    fun initialReciterDataSet() {
        if (!Utils.getBoolean(
                context,
                "INITIAL_RECITER_DATA_PREFERENCE"
            )
        ) {
            Utils.putBoolean(context, "INITIAL_RECITER_DATA_PREFERENCE", true)
            Utils.putString(context, "RECITER_DATA_PREFERENCE", INITIAL_RECITER_DATA)
            getReciterInformationFromApi()
        }


    }

    /**
     * Builds the dialog from the cached JSON and checks the row whose name is stored. A click on a
     * checked item saves that row; any click then notifies the listener and closes the dialog. The
     * reload icon forces an API refresh and swaps the list in place.
     */
    fun showReciterDialog(
        colorModel: ColorModel,
        drawableUtils: DrawableUtils
    ): Dialog {
        if (dialog != null && dialog!!.isShowing) return dialog!!
        val data = Utils.getString(context, "RECITER_DATA_PREFERENCE")
        var reciterData = gson.fromJson(data, ReciterData::class.java)
        // Names are copied into an array parallel to rows, so one adapter position indexes both
        // the names and the rows.
        var reciterArrayName = arrayOfNulls<String>(reciterData.data.rows.size)
        for ((index, row) in reciterData.data.rows.withIndex()) {
            reciterArrayName[index] = row.name
        }
        val itemList = ArrayList<ReciterConfirmationItem>()
        val reciterPosition = getReciterPosition(reciterArrayName)

        for (index in reciterArrayName.indices) {
            // The non-null assertion needs every row to carry a name.
            val item = ReciterConfirmationItem(reciterArrayName[index]!!)
            if (index == reciterPosition) item.isChecked = true
            itemList.add(item)
        }
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(R.layout.reciter_dialog_layout)
        val backgroundColor = colorModel.backgroundColorInt

        val layoutMasayelHintDialog =
            dialog!!.findViewById<View>(R.id.layoutMasayelHintDialog) as RelativeLayout
        layoutMasayelHintDialog.setBackgroundColor(backgroundColor)

        val tvTitle = dialog!!.findViewById<View>(R.id.tvTitle) as TextView
        tvTitle.text = com.melvolio.core_module.localization.Constants.localizedString.changeReciter
        tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        val rvMasayelHintItem =
            dialog!!.findViewById<View>(R.id.rvMasayelHintItem) as RecyclerView

        val clickCallback: RecycleritemClickListener<ReciterConfirmationItem> = object :
            RecycleritemClickListener<ReciterConfirmationItem> {
            override fun click(
                position: Int,
                check: Boolean,
                item: ReciterConfirmationItem
            ) {
                // A click on an unchecked item still notifies the listener and dismisses the
                // dialog, without saving.
                if (check) saveReciterData(position, reciterArrayName, reciterData)
                reciterTextChange?.onDataChanged()
                dialog!!.dismiss()
            }
        }

        adapter = ReciterSelectionAdapter(context, colorModel, clickCallback)
        adapter!!.submitList(itemList)
        rvMasayelHintItem.adapter = adapter


        val btnCancel = dialog!!.findViewById<View>(R.id.btnCancel) as Button
        val ivReload = dialog!!.findViewById<View>(R.id.ivReload) as ImageView
        val btnOk = dialog!!.findViewById<View>(R.id.btnOk) as Button
        val statusBarColor = colorModel.statusBarColorInt

        btnCancel.background =
            drawableUtils.getRectNormalDrawable(colorModel.backgroundColorSelectedInt, 0)
        btnCancel.setTextColor(colorModel.backgroundTitleColorLightInt)
        btnCancel.text = com.melvolio.core_module.localization.Constants.localizedString.cancel
        btnOk.text = com.melvolio.core_module.localization.Constants.localizedString.ok
        btnOk.background = drawableUtils.getRectNormalDrawable(statusBarColor, 0)
        btnOk.setTextColor(colorModel.toolbarTitleColorInt)

        btnCancel.setOnClickListener(View.OnClickListener { dialog!!.dismiss() })

        btnOk.setOnClickListener(View.OnClickListener {
        })

        ImageViewCompat.setImageTintList(
            ivReload,
            ColorStateList.valueOf(colorModel.backgroundTitleColorBoldInt)
        )
        ivReload.setOnClickListener {
            // Spins the icon once every 500 ms until the refresh callback cancels it, on success
            // or failure; offline, the callback runs at once, so the spin stops immediately.
            val reloadAnimator =
                ObjectAnimator.ofFloat(ivReload, View.ROTATION, 0f, 360f).setDuration(500)
            reloadAnimator.repeatCount = ValueAnimator.INFINITE
            reloadAnimator.start()
            // reciterData and reciterArrayName read by the click callback are replaced after a
            // successful reload, so clicked positions index the list shown.
            getReciterInformationFromApi(true) { success ->
                if (success) {
                    val getData =
                        Utils.getString(context, "RECITER_DATA_PREFERENCE")
                    val getDatabody = gson.fromJson(getData, ReciterData::class.java)
                    val getArrayName = arrayOfNulls<String?>(getDatabody.data.rows.size)
                    for ((index, row) in getDatabody.data.rows.withIndex()) {
                        getArrayName[index] = row.name
                    }

                    val getItemList = ArrayList<ReciterConfirmationItem>()
                    // The checked row is worked out again by matching the stored name against the
                    // new names.
                    val getReciterPosition = getReciterPosition(getArrayName)
                    for (index in getArrayName.indices) {
                        val item = ReciterConfirmationItem(getArrayName[index]!!)
                        if (index == getReciterPosition) item.isChecked = true
                        getItemList.add(item)
                    }
                    reciterData = getDatabody
                    reciterArrayName = getArrayName
                    adapter!!.submitList(getItemList)
                }
                reloadAnimator.cancel()
            }
        }
        // Both buttons are hidden, so a choice is made only by clicking an item, and the dialog
        // closes without a choice only through cancelling, which setCancelable(true) allows.
        btnOk.visibility = View.GONE
        btnCancel.visibility = View.GONE
        dialog!!.show()
        return dialog!!
    }


    /**
     * Stores the name at the clicked position and applies the row at that same position.
     */
    private fun saveReciterData(
        position: Int,
        reciterArrayName: Array<String?>,
        reciterData: ReciterData
    ) {
        // afterChooseReciter writes the same name again, so this write is repeated.
        Utils.putString(context, Constants.KEY_RECITER, reciterArrayName[position])
        val row = reciterData.data.rows[position]
        afterChooseReciter(reciterData, position, reciterArrayName)
    }

    /**
     * Created on first use and reused on later calls.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    /**
     * Built from the context on the first call and cached, so later calls return the same model.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            val colorUtils: ColorUtils? = getColorUtils()
            colorModel = colorUtils!!.initColorModel(context)
        }
        return colorModel as ColorModel

    }

    companion object {
        /**
         * Bundled list of eight rows in the same JSON shape as the cached API response; it is
         * written to the cache on first run, so the dialog has rows before any download succeeds.
         */
        const val INITIAL_RECITER_DATA =
            "{\"data\":{\"count\":8,\"rows\":[{\"id\":1,\"name\":\"Ali Jaber\",\"base_url\":\"http://cdn.reciters.example/quran-audio/reciters/jaber\",\"sura_counter\":3,\"ayat_counter\":0,\"status\":true},{\"id\":2,\"name\":\"Abdur-Rahman as-Sudais\",\"base_url\":\"http://cdn.reciters.example/quran-audio/reciters/sudais\",\"sura_counter\":0,\"ayat_counter\":0,\"status\":true},{\"id\":3,\"name\":\"Maher al-Muaiqly\",\"base_url\":\"http://cdn.reciters.example/quran-audio/reciters/maher\",\"sura_counter\":0,\"ayat_counter\":0,\"status\":true},{\"id\":4,\"name\":\"Mishary Rashid Alafasy\",\"base_url\":\"http://cdn.reciters.example/quran-audio/reciters/alafasy\",\"sura_counter\":0,\"ayat_counter\":0,\"status\":true},{\"id\":5,\"name\":\"Saad Al Ghamidi\",\"base_url\":\"http://cdn.reciters.example/quran-audio/reciters/ghamidi\",\"sura_counter\":0,\"ayat_counter\":0,\"status\":true},{\"id\":6,\"name\":\"Saud Al-Shuraim\",\"base_url\":\"http://cdn.reciters.example/quran-audio/reciters/shuraim\",\"sura_counter\":0,\"ayat_counter\":0,\"status\":true},{\"id\":7,\"name\":\"Ali Abdur-Rahman Al-Hudhaifi\",\"base_url\":\"http://cdn.reciters.example/quran-audio/reciters/hudhaify\",\"sura_counter\":0,\"ayat_counter\":0,\"status\":true},{\"id\":8,\"name\":\"Yasser Al-Dosari\",\"base_url\":\"http://cdn.reciters.example/quran-audio/reciters/dosari\",\"sura_counter\":0,\"ayat_counter\":0,\"status\":true}]}}"


         /**
          * Id of the applied reciter as text, shared through the companion. It starts at 1, the id
          * of the first bundled row, and is set by afterChooseReciter and reciterDataInit.
          */
         var RECITER_ID = "1"
    }
}
