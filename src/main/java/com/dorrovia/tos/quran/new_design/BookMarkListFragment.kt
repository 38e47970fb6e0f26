/*
 * Shows the bookmark list as a fragment page: it inflates the layout, hands the root view and host
 * activity to a BookMarkListMethod, then forwards lifecycle events to it. The helper is created in
 * onCreateView, so every later callback depends on that having run first.
 */
package com.dorrovia.tos.quran.new_design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorrovia.tos.quran.BookMarkListMethod
import com.melvolio.quranproject.R

class BookMarkListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_book_mark_list, container, false)
        // Created here and not in onAttach so it has the inflated view; the `!!` in every later
        // callback throws if that callback runs before this line.
        bookMarkListMethod = BookMarkListMethod(requireActivity(), rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bookMarkListMethod!!.onCreate()
    }

    override fun onResume() {
        super.onResume()
        bookMarkListMethod!!.onBookmarkLoad()
    }

    override fun onPause() {
        super.onPause()
        bookMarkListMethod!!.onPause()
    }

    override fun onDestroy() {
        bookMarkListMethod!!.onBackPressed()
        super.onDestroy()
    }

    private var bookMarkListMethod: BookMarkListMethod? = null

}
