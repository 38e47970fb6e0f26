/*
 * Draws the bottom toolbar of a Quran page screen and starts ayah audio from it. The navigation,
 * bookmark, landscape and highlight buttons are passed on to the host through Callbacks. The play
 * button opens an ayah range selector, and the chosen range is played through QuranExtraMethod, or
 * the surah audio is downloaded first. The host must call setQuran, setFragmentCallback and
 * setAudioHighlightMediator before the view is created, because onViewCreated and the click
 * handlers read those fields. The activity-scoped QuranPageViewModel supplies the recitation
 * manager, and the fragment-scoped BottomBarViewModel supplies the playing-ayah text and surah
 * lookups.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.media.PlayIconChangeInterface
import com.dorrovia.tos.hafizi_quran.media.QuranExtraMethod
import com.dorrovia.tos.hafizi_quran.ui.dialog.AudioDownloaderDialog
import com.dorrovia.tos.hafizi_quran.ui.dialog.AyahRangeSelectorDialog
import com.dorrovia.tos.hafizi_quran.ui.viewModel.BottomBarViewModel
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranPageViewModel
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.FragmentBottomBarLayoutBinding
import kotlinx.coroutines.launch

class FragmentBottomBar : Fragment(), PlayIconChangeInterface {
    private val colorUtils by lazy { ColorUtils() }
    /**
     * Stays null until onViewCreated; every theme method skips its work while it is null.
     */
    private var colorModel: ColorModel? = null
    /**
     * This field and the next two are set only through the chaining setters below; reading one
     * before its setter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var quran: Quran
    private lateinit var audioHighlightMediator: AudioHighlightMediator
    private lateinit var fragmentCallbacks: Callbacks
    /**
     * Assigned in onViewCreated. isAudioPlaying checks isInitialized, but showFragment and
     * startPlaying do not, so they must run after the view exists.
     */
    private lateinit var quranExtraMethod: QuranExtraMethod
    private lateinit var binding: FragmentBottomBarLayoutBinding
    private lateinit var bannerAdRelativeLayout: RelativeLayout
    private lateinit var viewModel: QuranPageViewModel
    private lateinit var bottomBarViewModel: BottomBarViewModel

    interface Callbacks {
        fun getPageEndingAyahInfo(): AyahInfo
        fun getPageStartingAyahInfo(): AyahInfo

        fun getPageNo(): Int
        fun onClickNavButton()
        fun onClickBookmarkButton()
        fun onClickLandscapeButton()
        fun onClickHighlightEnableButton()
        fun onQuranNeedToDownload()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomBarLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bannerAdRelativeLayout = view.findViewById(R.id.bannerAdRelativeLayout)
        // Scoped to the activity, so it is the same instance that other components of this
        // activity get for this class.
        viewModel = ViewModelProvider(requireActivity()).get(QuranPageViewModel::class.java)
        // Scoped to this fragment, so the playing-ayah text survives configuration changes but is
        // not shared.
        bottomBarViewModel = ViewModelProvider(this).get(BottomBarViewModel::class.java)

        colorModel = colorUtils.initColorModel(requireContext())

        loadTheme()

        // The controller starts hidden; showFragment shows it again when isPlayingNow is true.
        toggleMediaControllerVisibility(false)

        // On Lollipop and newer, the player gets this fragment as its icon listener, plus the
        // media layout and the play icon view; older versions get a bare instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            quranExtraMethod = QuranExtraMethod(this)
            quranExtraMethod.create(
                1,
                requireContext(),
                binding.mediaPlayerLayout.root,
                binding.ivPlay
            )
        } else {
            quranExtraMethod = QuranExtraMethod()
        }

        // Needs setAudioHighlightMediator to have been called already, and must follow the player
        // creation just above.
        quranExtraMethod.setAudioHighlightMediator(audioHighlightMediator)

        // Load reciter data
        viewModel.initReciterRepository()

        binding.playButtonLayout.setOnClickListener {
            // Open the ayah range selector for the current page
            onPlayButtonClicked(null)
        }

        binding.ivLeftDrawer.setOnClickListener {
            fragmentCallbacks.onClickNavButton()
        }

        binding.ivBookmark.setOnClickListener {
            fragmentCallbacks.onClickBookmarkButton()
        }

        binding.ivLandscape.setOnClickListener {
            fragmentCallbacks.onClickLandscapeButton()
        }

        binding.ivHighlight.setOnClickListener {
            fragmentCallbacks.onClickHighlightEnableButton()
        }

        // Go to reciter selection window
        binding.layoutQari.setOnClickListener {
            changeReciter()
        }

        // Observing with viewLifecycleOwner stops the updates once the view is destroyed;
        // notifyPlayingAyahChanged feeds this LiveData.
        bottomBarViewModel.currentPlayingAyahText.observe(
            viewLifecycleOwner,
            Observer { ayahText ->
                setCurrentPlayAyahText(ayahText)
            })
        BannerAdUtils.showBannerAd(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // The label is refreshed on every resume, so a reciter changed elsewhere shows up on
        // return.
        setReciterName()
    }

    /**
     * Without print data, the host is asked to download. Otherwise the selector opens, and the
     * highlighting toast appears at the same time, not instead of it.
     */
    fun onPlayButtonClicked(startFrom: AyahInfo?) {
        if (quran.hasData) {
            // Open ayah range selector before start playing
            openAyahRangeSelector(startFrom)
            if (!quran.isHighlightingSupported)
                showToast("This print doesn't support ayah highlighting")
        } else
            fragmentCallbacks.onQuranNeedToDownload()
    }

    /**
     * Looks up the surah in a coroutine and passes the tapped ayah and the surah's totalAyah into
     * RangeInfo; for ayah 5 of a 7-ayah surah that gives 5 and 7. A null lookup plays nothing.
     */
    fun playFrom(ayahInfo: AyahInfo) {
        lifecycleScope.launch {
            bottomBarViewModel.getSura(ayahInfo.surah)?.let {
                val rangeInfo = RangeInfo(it.suraNo, it.nameLocal, ayahInfo.ayah, it.totalAyah, 0)
                requireActivity().runOnUiThread {
                    startPlaying(rangeInfo)
                }
            }
        }
    }

    /**
     * All three parts are hidden, so getHeight returns 0 afterwards.
     */
    fun hideFragment() {
        toggleMediaControllerVisibility(false)
        binding.layoutBottomMenu.visibility = View.GONE
        bannerAdRelativeLayout.visibility = View.GONE
    }

    /**
     * The media controller comes back only if audio is playing right now.
     */
    fun showFragment() {
        toggleMediaControllerVisibility(quranExtraMethod.isPlayingNow)
        binding.layoutBottomMenu.visibility = View.VISIBLE
        bannerAdRelativeLayout.visibility = View.VISIBLE
    }

    /**
     * Sums the heights of the visible parts. For example, a 56 px menu plus a 50 px banner with
     * the player hidden gives 106. Heights are 0 before layout.
     */
    fun getHeight(): Int {
        var h = 0
        if (binding.layoutBottomMenu.visibility == View.VISIBLE) {
            h += binding.layoutBottomMenu.height
        }
        if (binding.mediaPlayerLayout.root.visibility == View.VISIBLE) {
            h += binding.mediaPlayerLayout.root.height
        }
        if (bannerAdRelativeLayout.visibility == View.VISIBLE)
            h += bannerAdRelativeLayout.height
        return h
    }

    // Set current printed quran object
    fun setQuran(quran: Quran): FragmentBottomBar {
        this.quran = quran
        return this
    }

    // Set the fragment callbacks
    fun setFragmentCallback(callbacks: Callbacks): FragmentBottomBar {
        this.fragmentCallbacks = callbacks
        return this
    }

    // Set the audio highlight mediator
    fun setAudioHighlightMediator(audioHighlightMediator: AudioHighlightMediator): FragmentBottomBar {
        this.audioHighlightMediator = audioHighlightMediator
        return this
    }

    /**
     * After a change, the repository is reloaded and setReciterName both updates the label and
     * returns the name shown in the toast.
     */
    fun changeReciter(){
        val dialog = ReciterSelectionDialog(requireContext())
        dialog.checkBoxListDialog()
        dialog.setOnDataChangedListener {
            viewModel.initReciterRepository()
            showToast(setReciterName())
        }
    }

    /**
     * Passes null through unchanged; the view model turns this into currentPlayingAyahText.
     */
    fun notifyPlayingAyahChanged(ayahInfo: AyahInfo?){
        bottomBarViewModel.onCurrentPlayingAyahChanged(ayahInfo)
    }

    /**
     * The error color marks a bookmarked page, and the toolbar title color marks an unbookmarked
     * one.
     */
    fun setBookmarkButtonColor(isBookmark: Boolean) {
            colorModel?.let {
                ImageViewCompat.setImageTintList(
                    binding.ivBookmark,
                    ColorStateList.valueOf(
                        if (isBookmark) it.getErrorColorInt()
                        else it.getToolbarTitleColorInt()
                    )
                )
            }
    }

    /**
     * Returns false before onViewCreated instead of throwing on the lateinit field.
     */
    fun isAudioPlaying(): Boolean {
        return if (::quranExtraMethod.isInitialized) quranExtraMethod.isPlayingNow else false
    }

    // Set the icon of highlight enable/disable button
    fun setHighlightButtonIcon(isEnable: Boolean) {
        if (isEnable) {
            binding.ivHighlight.setImageResource(R.drawable.ic_touch_enable)
        } else {
            binding.ivHighlight.setImageResource(R.drawable.ic_touch_disable)
        }
    }

    // Set currently selected reciter text at bottom toolbar
    private fun setReciterName(): String {
        val reciter = RecitationManager()
            .getSelectedReciter(requireContext())
        val text = if (Constants.LANGUAGE_CODE == "bn")
            reciter
                .nameBn
        else
            reciter.name
        binding.tvQari.text = text
        return text
    }

    // Show a toast msg
    private fun showToast(msg: String) {
        // Posting to the UI thread lets background callers, such as the download callback, show
        // toasts.
        requireActivity().runOnUiThread {
            Utils().showToast(
                requireActivity(),
                msg
            )
        }
    }

    // Set the text at currently playing ayah text view
    internal fun setCurrentPlayAyahText(text: String) {
        val localizedText =
            com.dorrovia.utils.Utils.getLocalizedNumber(
                text
            )
        binding.mediaPlayerLayout.tvTitle.text = localizedText
    }

    // Called from playFrom() and openAyahRangeSelector()
    internal fun startPlaying(rangeInfo: RangeInfo) {
        // If media player is already playing then stop playing
        if (quranExtraMethod.isPlayingNow) {
            quranExtraMethod.stopPlaying()
        } else {
            val surah = rangeInfo.sura
            val reciter = viewModel.recitationManager.getSelectedReciter(
                requireContext()
            )
            // If recitation is present then start playing
            if (viewModel.recitationManager.isRecitationPresent(surah, reciter)) {
                if (!reciter.isHighlightingSupported)
                    showToast(reciter.name + " doesn't have highlighting.")
                quranExtraMethod.startPlaying(rangeInfo, reciter.getPathFor(surah))
            } else {
                // If recitation is not present then open audio download dialog
                AudioDownloaderDialog(
                    surah,
                    reciter
                ) {
                    // Callback after download completed
                    viewModel.initReciterRepository()
                    // Play only if the recitation is available after download
                    if (viewModel.recitationManager.isRecitationPresent(surah, reciter)) {
                        if (!reciter.isHighlightingSupported)
                            showToast(reciter.name + " doesn't have highlighting.")
                        quranExtraMethod.startPlaying(rangeInfo, reciter.getPathFor(surah))
                    }
                }.download(requireContext())
            }
        }
    }


    // Show/Hide the medial controller
    private fun toggleMediaControllerVisibility(
        isVisible: Boolean
    ) {
        // GONE rather than INVISIBLE, so the layout takes no space and getHeight skips it.
        binding.mediaPlayerLayout.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Load customized color theme
    private fun loadTheme() {
        colorModel?.let {
            binding.mediaPlayerLayout.root.setBackgroundColor(it.getStatusBarColorInt())
            binding.layoutBottomMenu.setBackgroundColor(it.getStatusBarColorInt())
            binding.tvQari.setTextColor(it.getToolbarTitleColorInt())
            ImageViewCompat.setImageTintList(
                binding.ivQariArrow,
                ColorStateList.valueOf(it.getToolbarTitleColorInt())
            )
            ImageViewCompat.setImageTintList(
                binding.ivPlay,
                ColorStateList.valueOf(it.getToolbarTitleColorInt())
            )
            ImageViewCompat.setImageTintList(
                binding.ivHighlight,
                ColorStateList.valueOf(it.getToolbarTitleColorInt())
            )
            ImageViewCompat.setImageTintList(
                binding.ivLandscape,
                ColorStateList.valueOf(it.getToolbarTitleColorInt())
            )
            ImageViewCompat.setImageTintList(
                binding.ivLeftDrawer,
                ColorStateList.valueOf(it.getToolbarTitleColorInt())
            )
        }
    }


    // Called from onPlayButtonClicked()
    private fun openAyahRangeSelector(
        startFrom: AyahInfo?
    ) {
        // The page number is read inside the coroutine, then the dialog is shown on the UI thread
        // in childFragmentManager; the selected range goes to startPlaying.
        lifecycleScope.launch {
            val pageNo = fragmentCallbacks.getPageNo()
            requireActivity().runOnUiThread {
                AyahRangeSelectorDialog(
                    startFrom,
                    pageNo
                ) {
                    // Start playing audio according to selected range
                    startPlaying(it)
                }.show(childFragmentManager, null)
            }
        }

    }

    /**
     * Shows the pause icon while isPlay is true and the play icon otherwise.
     */
    override fun onDataChanged(isPlay: Boolean) {
        binding.ivPlay.setImageResource(if (isPlay) R.mipmap.quran_ic_pause else R.mipmap.quran_ic_play)
    }
}
