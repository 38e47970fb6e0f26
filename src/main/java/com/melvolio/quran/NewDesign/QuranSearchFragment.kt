/*
 * Hosts the Quran search screen and hands its layout and a database helper to a SearchListMethod,
 * which does the search work. That object is created in onCreateView, its onCreate runs in
 * onViewCreated and its load runs on every onResume; the !! calls depend on this lifecycle order.
 */
package com.melvolio.quran.NewDesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melvolio.R
import com.melvolio.quran.SearchListMethod
import com.melvolio.quran.db.QuranDatabaseHelper
import com.melvolio.quran.necessary.Constants

class QuranSearchFragment : Fragment() {
    private lateinit var quranDatabaseHelper: QuranDatabaseHelper
    private var searchListMethod: SearchListMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_quran_search, container, false)
        // getDatabaseHelper builds the helper for the current language code on its first call.
        searchListMethod = SearchListMethod(requireActivity(), getDatabaseHelper(),view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchListMethod!!.onCreate()
    }

    override fun onResume() {

        super.onResume()
        // Runs on every resume, including when the user returns from another screen.
        searchListMethod!!.load()
    }

    private fun getDatabaseHelper(): QuranDatabaseHelper {
        // initDao is called once, right after construction and before the helper is handed out.
        if (!::quranDatabaseHelper.isInitialized) {
            quranDatabaseHelper = QuranDatabaseHelper(requireContext(), Constants.LANGUAGE_CODE)
            quranDatabaseHelper.initDao()
        }
        return quranDatabaseHelper
    }
}
