/*
 * Hosts a bookmark list screen by inflating its layout and handing that view and the host activity
 * to a BookMarkListMethod, which the fragment then drives through its lifecycle. The helper is
 * created in onCreateView and set up in onViewCreated. It is asked to load bookmarks on each
 * resume, and is told to pause, and to run its back handling, as the fragment pauses and is
 * destroyed. A lazily built color model tints the loading spinner.
 */
package com.melvolio.quran.NewDesign

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.quran.necessary.BookMarkListMethod

class BookMarkListFragment : Fragment() {
    private var bookMarkListMethod: BookMarkListMethod? = null
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_book_mark_list, container, false)
        // Created each time the view is inflated; every later lifecycle callback unwraps it with
        // !!, so they all rely on onCreateView having run first.
        bookMarkListMethod = BookMarkListMethod(requireActivity(), view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorModel = getColorModel()
        val backgroundColorfulTitleColorInt = colorModel.backgroundColorfulTitleColorInt
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBarBookmark)
        // The MULTIPLY filter tints the spinner with the theme's colorful title color before the
        // helper's onCreate runs.
        progressBar.indeterminateDrawable.setColorFilter(backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        bookMarkListMethod!!.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this fragment loads the
        // bookmarks again.
        bookMarkListMethod!!.onBookmarkLoad()
    }

    override fun onPause() {
        super.onPause()
        bookMarkListMethod!!.onPause()
    }

    override fun onDestroy() {
        // The helper's back handling is called before super.onDestroy, while the fragment and its
        // activity are still available.
        bookMarkListMethod!!.onBackPressed()
        super.onDestroy()
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once on the first call from requireContext(), so it may only be called while the
     * fragment is attached; later calls reuse the cached model.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            val colorUtils = getColorUtils()
            colorModel = colorUtils.initColorModel(requireContext())
        }
        return colorModel!!
    }
}
