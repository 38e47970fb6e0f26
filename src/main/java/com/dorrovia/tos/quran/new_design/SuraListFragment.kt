/*
 * Shows the sura list in a fast-scrolling RecyclerView and can jump straight to the verses screen
 * when the host activity's intent asks for it. When the view is created, the fragment tints the
 * progress bar and reads the intent extras to decide whether to open VersesListActivity at once.
 * Each onResume reads the suras from the Hafizi database, or reuses the cached suraList when it is
 * non-empty. It then wraps them with theme helpers and click callbacks in a SuraModel for a new
 * SuraAdapter, and scrolls near the stored "Last_Index_Sura" value.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.helpers.openVersesListOrSuraDetailsActivity
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.databinding.FragmentSuraListBinding
import kotlin.math.roundToInt

class SuraListFragment : Fragment() {
    private lateinit var binding: FragmentSuraListBinding
    private lateinit var suraAdapter: SuraAdapter
    private lateinit var myContext: Context

    private var bundle: Bundle? = null
    private var suraNo = 0
    /**
     * Stays -1 unless a notification intent supplies a verse id, and is only sent to the verses
     * screen on that path.
     */
    private var versesNo = -1
    private var canShareVerse = false
    private var action: String? = null
    /**
     * Is null until onViewCreated sets an empty list, and loadSura treats null and empty alike as
     * needing a database read.
     */
    private var suraList: MutableList<com.dorrovia.tos.quran.databases.SuraModel>? = null

    private val hafiziQuranDbAccessor: HafiziQuranDbAccessor by lazy {
        HafiziQuranDbAccessor(requireContext())
    }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    private val colorModel: ColorModel by lazy {
        // Built on first access, which needs an attached activity, and the !! throws if
        // initColorModel gives back null.
        colorUtils.initColorModel(requireActivity())!!
    }
    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSuraListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myContext = requireContext()

        SuraHelper.setIsfromChapter(false)
        suraList = ArrayList()
        binding.progressBarSura.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                colorModel.getBackgroundColorfulTitleColorInt(),
                PorterDuff.Mode.MULTIPLY
            )
        )

        // Runs after the binding and progress bar are set up, once per view creation, so it can
        // start VersesListActivity before the list is filled.
        openVersesFromNotification()
    }

    override fun onResume() {
        super.onResume()

        // Any exception from the database read or the list setup is printed, so the fragment stays
        // open with whatever view state it had.
        try {
            loadSura(requireActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadSura(activity: Activity) {
        Log.d("DREG_SURA", "suraList isNullOrEmpty: ${suraList == null || suraList!!.isEmpty()}")
        // If the database returns null, the progress bar stays visible and no adapter is attached;
        // an empty result is read again on the next resume.
        if (suraList == null || suraList!!.isEmpty()) {
            binding.progressBarSura.visibility = View.VISIBLE

            val suras = hafiziQuranDbAccessor.suras
            if (suras != null) {
                suraList = suras
                Log.d(
                    "DREG_SURA",
                    "suraList isNullOrEmpty: ${suraList!!.isEmpty()}, " +
                            "suraList Size: ${suraList!!.size}"
                )

                suraLoad(activity)
            }
        } else {
            suraLoad(activity)
        }
    }

    private fun suraLoad(activity: Activity) {
        // The stored index is shifted down by 2 for the adapter's lastRead, so a stored 5 becomes
        // 3.
        val tempLastRead = Utils.getInt(requireContext(), "Last_Index_Sura")

        binding.progressBarSura.visibility = View.GONE
        val model = SuraModel(
            activity = requireActivity(),
            suraList = suraList ?: mutableListOf(),
            lastRead = tempLastRead - 2,
            colorModel = colorModel,
            drawableUtils = drawableUtils,
            onSuraClicked = { suraNo -> openVersesListOrSuraDetailsActivity(activity, suraNo.toString()) },
            onSuraVerseClicked = { suraNo, versesNo ->
                openVersesListOrSuraDetailsActivity(
                    activity,
                    suraNo.toString(),
                    versesNo.toString()
                )
            },
        )
        // A new adapter is built on every resume, so the last-read value and callbacks reflect the
        // current stored index.
        suraAdapter = SuraAdapter(model)

        binding.suraRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@SuraListFragment.activity)
            adapter = suraAdapter
        }

        // The list scrolls to the same shifted position, with a 1-pixel top offset, so a stored 5
        // scrolls to adapter position 3.
        val lastSeenSura = Utils.getInt(requireContext(), "Last_Index_Sura")
        (binding.suraRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            lastSeenSura - 2,
            1
        )

        initRecyclerViewFastScroller(binding.suraRecyclerView)
    }

    /**
     * The sura id always goes as a String; the verse id, share flag and action are only added for
     * the notification path, and the latter two only when they are set.
     */
    private fun openVersesActivity(fromNotification: Boolean) {
        val intent = Intent(requireContext(), VersesListActivity::class.java)
        val extras = Bundle()
        extras.putString("key_sura_id", suraNo.toString())

        if (fromNotification) {
            extras.putInt("key_verses_id", versesNo)
            if (canShareVerse) extras.putBoolean("key_share_dua_or_verse", true)
            if (!TextUtils.isEmpty(action)) extras.putString("key_action", action)
        }
        intent.putExtras(extras)
        startActivity(intent)
    }

    private fun openVersesFromNotification() {
        bundle = requireActivity().intent.extras
        if (bundle != null) { // check for whether opening from notification
            if (bundle!!.containsKey("key_will_show_verses")) {
                if (bundle!!.containsKey(Constants.KEY_OPEN_TIME)) {
                    // Constants.OPEN_TIME remembers the last handled open time, so a recreated
                    // fragment seeing the same intent again does not reopen the verses screen.
                    if (bundle!!.getLong(Constants.KEY_OPEN_TIME) != Constants.OPEN_TIME) {
                        Constants.OPEN_TIME = bundle!!.getLong(Constants.KEY_OPEN_TIME)
                        if (bundle!!.containsKey("key_sura_id")) {
                            // Both sura and verse ids must be present, or nothing opens, although
                            // OPEN_TIME has already been updated.
                            if (bundle!!.containsKey("key_verses_id")) {
                                suraNo = bundle!!.getInt("key_sura_id")
                                SuraHelper.suraId = suraNo // set which sura to load for versesList activity
                                versesNo = bundle!!.getInt("key_verses_id")
                                Log.d("DREG", "suraNo: $suraNo, versesNo: $versesNo")

                                if (bundle!!.containsKey("key_share_dua_or_verse")) {
                                    canShareVerse =
                                        bundle!!.getBoolean("key_share_dua_or_verse")
                                }

                                if (bundle!!.containsKey("key_action")) {
                                    action = bundle!!.getString("key_action")
                                }

                                openVersesActivity(true)
                            }
                        }
                    }
                }
            } else {
                // The home path needs the flag to be true and willShowQuranDetailsScreen to pass
                // before it reads the last-read sura.
                if (bundle!!.containsKey("KEY_OPEN_FROM_HOME")) {
                    if (bundle!!.getBoolean("KEY_OPEN_FROM_HOME")) {
                        if (KotlinUtils.willShowQuranDetailsScreen(requireContext())) {
                            suraNo = Utils.getInt(requireContext(), "Last_Index_Sura")

                            // Only real sura numbers open the screen, so a stored 0 is skipped
                            // while 114 opens sura 114 without a verse id.
                            if (suraNo in 1..114) {
                                SuraHelper.suraId = suraNo // set which sura to load for versesList activity
                                openVersesActivity(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Themes the fast-scroll thumb and popup from colorModel, and is called after the adapter is
     * attached on each load.
     */
    private fun initRecyclerViewFastScroller(fastScroller: FastScrollRecyclerView) {
        // thumb color
        fastScroller.setFastScrollEnabled(true)
        fastScroller.setThumbColor(colorModel.getBackgroundColorfulTitleColorInt())

        fastScroller.setThumbInactiveColor(colorModel.getBackgroundTitleColorLightInt())

        // popup position
        fastScroller.setPopupPosition(1)

        // colors
        fastScroller.setPopupBgColor(colorModel.getToolbarColorInt())
        fastScroller.setPopupTextColor(colorModel.getToolbarTitleColorInt())

        // fonts
        fastScroller.setPopUpTypeface(KotlinUtils.getLocalizedTypeface(requireContext()))
        // The 19sp popup text size is converted to pixels and rounded to the nearest whole pixel.
        fastScroller.setPopupTextSize(com.dorrovia.utils.Utils.spToPx(19f).roundToInt())
    }
}
