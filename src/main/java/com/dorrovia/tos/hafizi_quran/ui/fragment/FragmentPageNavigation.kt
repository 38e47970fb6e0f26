/*
 * A drawer with three tab texts over three lists (suras, paras, bookmarks), with only one list
 * shown at a time. onViewCreated sets the texts and theme, then observes the activity's
 * QuranPageViewModel. The sura list, the bookmarks and the current page each reach this fragment
 * through an observer built with a callback on it. setAdapters builds the three adapters once and
 * marks the shown page's sura and para. A tap on a sura or para row turns its start position into
 * page info and passes it to every added listener.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter
import com.dorrovia.tos.hafizi_quran.ui.adapter.SimpleRecyclerViewAdapter
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranPageViewModel
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.FragmentPageNavigationBinding

/**
 * The page reader's drawer: sura, para and bookmark lists. Picking a row tells the listeners which
 * page to open.
 */
class FragmentPageNavigation : Fragment() {
    private val colorUtils by lazy(ColorUtilsProvider)
    private var colorModel: ColorModel? = null
    private lateinit var binding: FragmentPageNavigationBinding
    private lateinit var viewModel: QuranPageViewModel
    /**
     * Listeners stay for the fragment's life and are called in the order they were added.
     */
    private val listeners = mutableListOf<(CurrentPageInfo) -> Unit>()
    /**
     * Kept apart from the adapter's labels so that a tapped position can be mapped back to its
     * row's startIndex. It may be set before the adapter exists.
     */
    private var suraRows: List<SuraRow> = listOf()
    private var suraAdapter: SimpleRecyclerViewAdapter? = null
    private var paraAdapter: SimpleRecyclerViewAdapter? = null
    private var bookmarkAdapter: BookmarkAdapter? = null

    /**
     * Where a page sits: its para, its page within that para, its page in the print, and the sura
     * and ayah it starts with.
     */
    data class CurrentPageInfo(
        val para: Int,
        val pageInPara: Int,
        val pageInQuran: Int,
        val sura: Int,
        val ayah: Int,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPageNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The callbacks are cast to (Any?) -> Unit so that one observer type can take all three
     * LiveData; the suppression covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        colorModel = colorUtils.initColorModel(requireContext())
        viewModel = ViewModelProvider(requireActivity()).get(QuranPageViewModel::class.java)

        val localizedString = Constants.localizedString
        binding.suraListText.text = localizedString.surah
        binding.paraListText.text = localizedString.chapter
        binding.bookmarkListText.text = localizedString.bookmark
        binding.suraListText.setOnClickListener { showList(binding.rvSura, binding.suraListText) }
        binding.paraListText.setOnClickListener { showList(binding.rvPara, binding.paraListText) }
        binding.bookmarkListText.setOnClickListener { showList(binding.rvBookmark, binding.bookmarkListText) }
        // loadTheme needs colorModel, so it runs after initColorModel above. It also opens the
        // sura tab.
        loadTheme()

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again for the next view.
        viewModel.suraList.observe(
            viewLifecycleOwner,
            FragmentPageNavigationObserver(SuraListItemsCallback(this) as (Any?) -> Unit)
        )
        viewModel.bookmarks.observe(
            viewLifecycleOwner,
            FragmentPageNavigationObserver(BookmarksCallback(this) as (Any?) -> Unit)
        )
        viewModel.currentPageInfo.observe(
            viewLifecycleOwner,
            FragmentPageNavigationObserver(AdaptersCallback(this) as (Any?) -> Unit)
        )
    }

    fun addListener(listener: (CurrentPageInfo) -> Unit) {
        listeners.add(listener)
    }

    /**
     * Builds the lists on first use and marks the sura and para of the shown page.
     */
    fun setAdapters(info: CurrentPageInfo?) {
        // Each adapter is built only once, so later page updates only move the selection.
        if (suraAdapter == null) {
            // startIndex is a 0-based page position, so + 1 gives the page number getPageInfo
            // expects; a sura starting at position 0 opens page 1. A position beyond the rows, as
            // before the sura list arrives, does nothing.
            suraAdapter = SimpleRecyclerViewAdapter { position ->
                suraRows.getOrNull(position)?.let { notifyListeners(viewModel.getPageInfo(it.startIndex + 1)) }
            }.also { setUpList(binding.rvSura, it) }
            suraAdapter?.setItems(suraRows.map { Utils.getLocalizedNumber("${it.suraNo}. ${it.nameLocal}") })
        }
        if (paraAdapter == null) {
            paraAdapter = SimpleRecyclerViewAdapter { position ->
                viewModel.paraList.getOrNull(position)?.let { notifyListeners(viewModel.getPageInfo(it.startIndex + 1)) }
            }.also { setUpList(binding.rvPara, it) }
            paraAdapter?.setItems(viewModel.paraList.mapIndexed { index, para ->
                Utils.getLocalizedNumber("${index + 1}. ${para.name}")
            })
        }
        if (bookmarkAdapter == null) {
            bookmarkAdapter = BookmarkAdapter(colorModel) { bookmark ->
                BookmarkSelected(bookmark, this).invoke()
            }.also { setUpList(binding.rvBookmark, it) }
            // Takes whatever bookmarks the ViewModel already holds; later changes come in through
            // setBookmarks.
            bookmarkAdapter?.setItems(viewModel.bookmarks.value ?: listOf())
        }
        // A null page only builds the lists, and nothing is selected.
        info ?: return
        // Sura and para numbers are 1-based and positions are 0-based, so sura 2 selects and
        // scrolls to row 1.
        suraAdapter?.setSelectedItem(info.sura - 1)
        paraAdapter?.setSelectedItem(info.para - 1)
        binding.rvSura.scrollToPosition(info.sura - 1)
        binding.rvPara.scrollToPosition(info.para - 1)
    }

    fun setBookmarks(bookmarks: List<BookmarkAdapter.Bookmark>) {
        // Does nothing until setAdapters has built the bookmark adapter.
        bookmarkAdapter?.setItems(bookmarks)
    }

    fun setSuraListItems(list: List<SuraRow>) {
        suraRows = list
        // Before setAdapters runs, this only stores the rows, and setAdapters labels them later.
        suraAdapter?.setItems(list.map { Utils.getLocalizedNumber("${it.suraNo}. ${it.nameLocal}") })
    }

    fun notifyListeners(info: CurrentPageInfo) {
        listeners.forEach { it(info) }
    }

    /**
     * Adds the page to the bookmarks, or removes it when it is there, with a toast either way.
     */
    fun toggleBookmark(page: Int) {
        // The ViewModel runs exactly one of the two toasts, then reloads its bookmark list, which
        // this fragment observes.
        viewModel.toggleBookmark(page, AddBookmarkToast(this), RemoveBookmarkToast(this))
    }

    private fun setUpList(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    private fun showList(list: RecyclerView, tab: TextView) {
        listOf(binding.rvSura, binding.rvPara, binding.rvBookmark).forEach {
            // The identity check makes exactly one list visible: the one passed in.
            it.visibility = if (it === list) View.VISIBLE else View.GONE
        }
        // Without a colour model the tab colours stay as they are, but the list still switches.
        colorModel?.let { colorModel ->
            listOf(binding.suraListText, binding.paraListText, binding.bookmarkListText).forEach {
                it.setTextColor(
                    if (it === tab) colorModel.toolbarTitleColorInt else colorModel.toolbarSubTitleColorInt
                )
            }
        }
    }

    private fun loadTheme() {
        colorModel?.let {
            binding.root.setBackgroundColor(it.backgroundColorInt)
            binding.tabLayout.setBackgroundColor(it.toolbarColorInt)
        }
        // The sura list is the one shown first.
        showList(binding.rvSura, binding.suraListText)
    }
}
