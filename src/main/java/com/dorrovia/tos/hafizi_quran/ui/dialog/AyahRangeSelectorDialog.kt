/*
 * Lets the user choose a start ayah, an end ayah and a repeat count within one sura, then reports
 * them as a RangeInfo. onViewCreated reads the page's first and last ayah from the activity's
 * QuranPageViewModel and picks the sura. It fills two ayah lists running from 1 to that sura's
 * count and preselects the start and end. The list callbacks and repeat buttons only change
 * starting, ending and repeat, which the play button reads last.
 */
package com.dorrovia.tos.hafizi_quran.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.ui.adapter.SimpleRecyclerViewAdapter
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranPageViewModel
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R

/**
 * Picks the ayah range to recite, in the sura of startFrom or else the sura the page starts with,
 * and a repeat count; play hands the range to onRangeSelected.
 */
class AyahRangeSelectorDialog(
    private val startFrom: AyahInfo? = null,
    private val pageNo: Int = 1,
    private val onRangeSelected: (RangeInfo) -> Unit = {},
) : DialogFragment() {
    // starting and ending are 1-based ayah numbers, and list positions are these minus one. They
    // may cross, since each list is chosen on its own.
    private var starting = 1
    private var ending = 1
    private var repeat = 0
    private lateinit var fromAdapter: SimpleRecyclerViewAdapter
    private lateinit var toAdapter: SimpleRecyclerViewAdapter

    /**
     * The defaults above only give the framework its no-argument constructor. A dialog it rebuilds
     * after a rotation or a process restart has lost its page and onRangeSelected, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_ayah_range_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same instance the page screen filled with
        // loadPrint.
        val viewModel = ViewModelProvider(requireActivity()).get(QuranPageViewModel::class.java)
        val pageStart = viewModel.getPageStartingAyahInfo(pageNo)
        val pageEnd = viewModel.getPageEndingAyahInfo(pageNo)
        val start = startFrom ?: pageStart
        // With no loaded sura list or no matching sura, the dialog closes before any view is set
        // up.
        val sura = viewModel.suraList.value?.find { it.suraNo == start.surah } ?: return dismiss()
        starting = start.ayah
        // When the page ends inside the same sura, the end defaults to the page's last ayah; when
        // the page runs into a later sura, it defaults to this sura's last ayah. E.g. a page from
        // sura 4 ayah 12 to sura 5 ayah 3 preselects 12 to sura 4's total.
        ending = if (pageEnd.surah == sura.suraNo) pageEnd.ayah else sura.totalAyah

        val localizedString = Constants.localizedString
        // Item i is ayah i + 1, so both lists share one set of labels.
        val ayahNumbers = (1..sura.totalAyah).map { Utils.getLocalizedNumber(it.toString()) }
        view.findViewById<TextView>(R.id.tvRangeSura).text = sura.nameLocal
        view.findViewById<TextView>(R.id.tvRangeFrom).text = localizedString.from
        view.findViewById<TextView>(R.id.tvRangeTo).text = localizedString.to
        val repeatText = view.findViewById<TextView>(R.id.tvRepeat)
        val showRepeat = { repeatText.text = Utils.getLocalizedNumber("${localizedString.repeatVerses} $repeat") }
        showRepeat()

        // The callback reads fromAdapter, which is assigned by this same statement before any tap
        // can happen.
        fromAdapter = SimpleRecyclerViewAdapter { position ->
            starting = position + 1
            fromAdapter.setSelectedItem(position)
        }
        toAdapter = SimpleRecyclerViewAdapter { position ->
            ending = position + 1
            toAdapter.setSelectedItem(position)
        }
        // Both lists are set up alike: each scrolls to and marks the position of its preselected
        // ayah.
        listOf(
            Triple(R.id.rvRangeFrom, fromAdapter, starting),
            Triple(R.id.rvRangeTo, toAdapter, ending)
        ).forEach { (id, adapter, selected) ->
            view.findViewById<RecyclerView>(id).apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
                scrollToPosition(selected - 1)
            }
            adapter.setItems(ayahNumbers)
            adapter.setSelectedItem(selected - 1)
        }
        view.findViewById<TextView>(R.id.tvRepeatDown).setOnClickListener {
            // The down button stops at 0, so the count never goes negative.
            if (repeat > 0) repeat -= 1
            showRepeat()
        }
        view.findViewById<TextView>(R.id.tvRepeatUp).setOnClickListener {
            repeat += 1
            showRepeat()
        }
        view.findViewById<Button>(R.id.btnRangePlay).apply {
            text = localizedString.playAudio
            setOnClickListener {
                // The range is always passed in ascending order.
                onRangeSelected(
                    RangeInfo(sura.suraNo, sura.nameLocal, minOf(starting, ending), maxOf(starting, ending), repeat)
                )
                // The callback runs before the dialog closes.
                dismiss()
            }
        }
    }
}
