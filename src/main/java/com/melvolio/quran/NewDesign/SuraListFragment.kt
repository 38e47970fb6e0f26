/*
 * Shows the suras read from a language-specific Quran database and opens a chosen sura. It opens
 * the verses screen, or SuraDetailsActivity when TELWAT_MODE_IS_ON is set. On each resume a
 * background task reads the suras into suraList, and its completion binds them to the list and
 * restores the last chosen row. The database helper is built on first use and rebuilt whenever the
 * global language code changes. When the activity's intent carries notification extras with a new
 * open time, the requested sura and verse are opened once.
 */
package com.melvolio.quran.NewDesign

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ProgressBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.quran.SuraDetailsActivity
import com.melvolio.quran.db.Entity.EntitySura
import com.melvolio.quran.db.QuranDatabaseHelper
import com.melvolio.quran.language.LanguageActivity
import com.melvolio.quran.necessary.Constants.KEY_INTENT_SURA_ID
import com.melvolio.quran.necessary.Constants.LANGUAGE_CODE
import com.melvolio.quran.necessary.Constants.TELWAT_MODE_IS_ON
import com.melvolio.quran.necessary.Utils

class SuraListFragment : Fragment() {

    private lateinit var suraAdapter: SuraListAdapter

    /**
     * This is set either by the language observer or on first access through databaseHelper.
     */
    private lateinit var quranDatabaseHelper: QuranDatabaseHelper
    /**
     * It starts empty in onViewCreated and is replaced by the list that the background task reads.
     */
    private lateinit var suraList: MutableList<EntitySura>

    private lateinit var myContext: Context

    /**
     * This is the sura id sent to the verses screen. It is set by a list click or by the
     * notification extras.
     */
    private var suraNo = 0
    private var action: String? = null
    /**
     * This is the verse id from the notification. It stays -1 until the notification extras give
     * one.
     */
    private var versesNo = -1

    private var bundle: Bundle? = null
    /**
     * This is sent only when the verses screen is opened from a notification.
     */
    private var canShareVerse = false

    /**
     * Both are created on first use by getColorUtils and getColorModel.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_sura_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myContext = requireContext()
        suraList = ArrayList()

        observeGlobalLanguageCode()

        // A click needs write-storage permission. Without it, the fragment only requests the
        // permission and does not open the sura, though the position is still saved.
        view.findViewById<ListView>(R.id.suraListView)
            .setOnItemClickListener { _, _, position, _ ->
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        0
                    )

                } else {

                    showSura(suraList[position])
                }
                // The saved position is read back in loadSura to mark and scroll to the last
                // chosen sura.
                Utils.putInt(context, "Last_Index_Sura", position)
            }

        //show sura activity from notification
        openVersesFromNotification()


    }

    override fun onResume() {

        super.onResume()
        // This runs on the shared thread pool so the database read stays off the main thread. It
        // reruns on every resume, so the list is read again through the current helper.
        MyAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)


    }

    /**
     * The class is inner so it can reach the fragment's view, suraList and databaseHelper. Its
     * order is: show a tinted spinner, read the suras, then bind them and hide the spinner.
     */
    inner class MyAsyncTask: AsyncTask<String, String, String>(){
        override fun onPreExecute() {
            requireView().findViewById<ProgressBar>(R.id.progressBarSura).visibility = View.VISIBLE
            // The spinner drawable is multiplied by the theme's title color.
            requireView().findViewById<ProgressBar>(R.id.progressBarSura).indeterminateDrawable.setColorFilter(getColorModel().backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
            super.onPreExecute()
        }
        override fun doInBackground(vararg strings: String?): String? {

            // This writes the fragment field directly. The returned result is always null and is
            // not used.
            suraList = databaseHelper.getSuras()
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // The view may be gone if the fragment was destroyed during the read, so binding is
            // skipped then.
            if (view == null) return
            loadSura()
            requireView().findViewById<ProgressBar>(R.id.progressBarSura).visibility = View.GONE

        }

    }

    /**
     * observe language code for init new database
     */
    private fun observeGlobalLanguageCode() {
        // Each emitted value rebuilds the helper from LANGUAGE_CODE, not from the emitted value.
        // LANGUAGE_CODE!! throws if LANGUAGE_CODE is null.
        LanguageActivity.globalLanguageCode.observe(viewLifecycleOwner) {
            quranDatabaseHelper = QuranDatabaseHelper(requireContext(), LANGUAGE_CODE!!)
            quranDatabaseHelper.initDao()
        }
    }


    private fun loadSura() {
        // An empty list leaves the adapter unset, and onPostExecute still hides the spinner.
        if (suraList.isNotEmpty()) {
            // The saved index both marks the row in the adapter and sets the scroll position. For
            // example, a stored 4 selects the fifth sura.
            val suraListIndexValue = Utils.getInt(requireContext(), "Last_Index_Sura")
            suraAdapter = SuraListAdapter(requireContext(), suraList, suraListIndexValue)
            requireView().findViewById<ListView>(R.id.suraListView).adapter = suraAdapter
            requireView().findViewById<ListView>(R.id.suraListView)
                .setSelection(Utils.getInt(requireContext(), "Last_Index_Sura"))
            requireView().findViewById<ProgressBar>(R.id.progressBarSura).visibility = View.GONE
        }
    }

    private fun showSura(entitySura: EntitySura) {
        if (!Utils.getBoolean(requireContext(), TELWAT_MODE_IS_ON)) {
            suraNo = entitySura.id
            openVersesActivity(false)
        } else {
            val i = Intent(requireContext(), SuraDetailsActivity::class.java)
            i.putExtra("suraID", entitySura.id)
            startActivity(i)
        }
    }



    /**
     * open verses activity from notification
     */
    private fun openVersesFromNotification() {
        // The extras must flag verses display and carry an open time different from the last one
        // handled. This way a redelivered intent with the same time does not open the verses
        // again.
        bundle = requireActivity().intent.extras

        if (bundle != null) {
            if (bundle!!.containsKey("key_will_show_verses")) {
                if (bundle!!.containsKey(com.utils.Constants.KEY_OPEN_TIME)) {
                    if (bundle!!.getLong(com.utils.Constants.KEY_OPEN_TIME) != com.utils.Constants.OPEN_TIME) {
                        //update openTime
                        com.utils.Constants.OPEN_TIME = bundle!!.getLong(com.utils.Constants.KEY_OPEN_TIME)

                        if (bundle!!.containsKey("key_sura_id")) {
                            if (bundle!!.containsKey("key_verses_id")) {
                                suraNo = bundle!!.getInt("key_sura_id")
                                versesNo = bundle!!.getInt("key_verses_id")

                                Log.d("DREG", "suraNo: $suraNo, versesNo: $versesNo")

                                if (bundle!!.containsKey("key_share_dua_or_verse")) {
                                    canShareVerse = bundle!!.getBoolean("key_share_dua_or_verse")
                                }

                                openVersesActivity(true)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The sura id goes as a string under KEY_INTENT_SURA_ID. The verse id and share flag are added
     * only on the notification path.
     */
    private fun openVersesActivity(showFromNotification: Boolean){
        val intent = Intent(requireContext(), VersesListActivity::class.java)
        val bundle = Bundle()
        bundle.putString(KEY_INTENT_SURA_ID, suraNo.toString())

        if (showFromNotification){
            bundle.putInt("key_verses_id", versesNo)
            if (canShareVerse) {
                bundle.putBoolean("key_share_dua_or_verse", true)
            }
        }

        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * This accessor is used by the background task. It constructs the helper and calls initDao
     * only if the observer has not already done so.
     */
    private val databaseHelper: QuranDatabaseHelper
        get() {

            if (!(this::quranDatabaseHelper).isInitialized) {
                quranDatabaseHelper =
                    QuranDatabaseHelper(requireContext(), LANGUAGE_CODE!!)
                quranDatabaseHelper.initDao()
            }

            return quranDatabaseHelper
        }

    private fun getColorUtils(): ColorUtils{
        if (colorUtils == null){
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }
    /**
     * Building the model needs a context, so it is created on first use from onPreExecute.
     */
    private fun getColorModel(): ColorModel{
        if(colorModel == null){
            colorModel = getColorUtils().initColorModel(requireContext())
        }

        return colorModel!!
    }
}
