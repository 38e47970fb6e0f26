/*
 * Shows the para list in a ListView, loading it from the Hafizi Quran database in the current
 * language, then scrolling to and highlighting the last-read para. Every onResume runs loadData.
 * On the first call for a view it registers one observer on the para query; on later calls it
 * rebuilds the adapter from the cached list, so returning from the details screen refreshes the
 * highlight. The last-read para is stored in the "Last_Index_Para" int setting as a para id and
 * turned into a row position by subtracting one. Tapping a row opens ParaDetailsActivity with that
 * para's id.
 */
package com.dorrovia.tos.quran.new_design

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.dorrovia.tos.quran.ParaDetailsActivity
import com.dorrovia.tos.quran.databases.EntityQuranPara
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R

import java.util.ArrayList

class ParaListFragment : Fragment() {
    private var myContext: Context? = null

    /**
     * Created on first use by getDatabaseHelper and kept for the life of the fragment.
     */
    private lateinit var hafiziDatabaseHelper: HafiziQuranDbAccessor
    private lateinit var paraList: List<EntityQuranPara>
    /**
     * True once the para query has an observer for the current view; without this flag each resume
     * would add another observer.
     */
    private var paraListObserved = false
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_para_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myContext = requireContext()
        // Reset for each new view, so the first loadData after it queries the database.
        paraList = ArrayList()
        paraListObserved = false
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun getDatabaseHelper(): HafiziQuranDbAccessor {
        if (!::hafiziDatabaseHelper.isInitialized) {
            hafiziDatabaseHelper = HafiziQuranDbAccessor(requireContext())
        }
        return hafiziDatabaseHelper
    }

    private fun loadData(){
        // The progress bar is shown and tinted with the theme title color on every call; each
        // branch below hides it once an adapter is set.
        requireView().findViewById<ProgressBar>(R.id.progressBarPara).visibility = View.VISIBLE
        val colorModel1 = getColorModel()!!
        requireView().findViewById<ProgressBar>(R.id.progressBarPara).indeterminateDrawable.setColorFilter(
            colorModel1.backgroundTitleColorInt, PorterDuff.Mode.MULTIPLY
        )

        if (!paraListObserved) {
            paraListObserved = true
            // The observer is tied to the view's lifecycle; each emission replaces paraList and
            // builds a new adapter over it.
            getDatabaseHelper().getParaList(Constants.LANGUAGE_CODE).observe(
                viewLifecycleOwner
            ) { chapters1: List<EntityQuranPara> ->
                val lastRead = Utils.getInt(
                    context,
                    "Last_Index_Para"
                ) - 1
                paraList = chapters1
                val sectionsPagerAdapter = ParaListAdapter(
                    requireContext(),
                    paraList,
                    lastRead
                )
                requireView().findViewById<ListView>(R.id.paraListView).adapter = sectionsPagerAdapter
                requireView().findViewById<ListView>(R.id.paraListView).setSelection(lastRead)
                requireView().findViewById<ProgressBar>(R.id.progressBarPara).visibility = View.GONE
            }
        } else {
            // Reuses the list from the last emission and rereads the stored id, so a para opened
            // in the meantime becomes the highlighted row and the new adapter pulses it again. If
            // no emission has arrived yet, paraList is still the empty list from onViewCreated, so
            // an empty list is shown with the progress bar hidden until the observer fires.
            val lastRead = Utils.getInt(
                context,
                "Last_Index_Para"
            ) - 1
            val sectionsPagerAdapter = ParaListAdapter(
                requireContext(),
                paraList,
                lastRead
            )
            requireView().findViewById<ListView>(R.id.paraListView).adapter = sectionsPagerAdapter
            requireView().findViewById<ListView>(R.id.paraListView).setSelection(lastRead)
            requireView().findViewById<ProgressBar>(R.id.progressBarPara).visibility = View.GONE
        }
        // The listener is set again on every call and reads the fragment's paraList, which is the
        // same list the current adapter shows.
        requireView().findViewById<ListView>(R.id.paraListView ).onItemClickListener =
            OnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long ->
                val mIntent =
                    Intent(requireContext(), ParaDetailsActivity::class.java)
                // The extra carries the para id, not the row position.
                mIntent.putExtra("paraID", paraList[i].id)
                startActivity(mIntent)
                // Stores the para id, as ParaDetailsActivity does; the adapter's row is id - 1.
                Utils.putInt(context, "Last_Index_Para", paraList[i].id)
            }
    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    /**
     * Builds the color model on the first call and returns the cached one afterwards.
     */
    private fun getColorModel(): ColorModel? {
        if (colorModel == null) {
            val colorUtils = getColorUtils()
            colorModel = colorUtils!!.initColorModel(requireContext())
        }
        return colorModel
    }
}
