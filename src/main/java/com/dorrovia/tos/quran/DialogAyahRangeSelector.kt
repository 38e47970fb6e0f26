/*
 * Shows a dialog for choosing a start and end ayah from two lists, a whole-sura flag and a repeat
 * count, then passes the choice to onConfirm. The state lives in four LiveData fields: list taps,
 * the checkbox row and the repeat arrows post new values, and the observers registered in
 * setObservers redraw the selections, the repeat label and the disabling mask. onViewCreated
 * themes the views and sets up and fills both adapters before calling setListeners and
 * setObservers, because the observers work through those lateinit adapters. Confirming passes the
 * range low to high, calls onConfirm once and dismisses.
 */
package com.dorrovia.tos.quran

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.tos.hafizi_quran.ui.adapter.SimpleRecyclerViewAdapter
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.databinding.ViewAudioRangeBinding

private const val TAG = "DialogAyahRangeSelector"

class DialogAyahRangeSelector(
    private val starting: Int = 1,
    private val totalAyah: Int = 1,
    private val onConfirm: (starting: Int, ending: Int, repeat: Int) -> Unit = { _, _, _ -> }
) : DialogFragment() {

    private lateinit var binding: ViewAudioRangeBinding

    private val colorModel by lazy { ColorUtils().initColorModel(requireContext()) }

    private val drawableUtils by lazy(::DrawableUtils)

    // Built when the dialog is constructed, so index i holds the localized form of ayah i + 1; a
    // totalAyah below 1 gives an empty list.
    private val ayahNumberList = (1..totalAyah).map { Utils.getLocalizedNumber(it) }

    private lateinit var fromListAdapter: SimpleRecyclerViewAdapter

    private lateinit var toListAdapter: SimpleRecyclerViewAdapter

    // While true, taps on either list are ignored and the mask view covers them.
    private val playFullSura = MutableLiveData(false)

    // Kept at zero or above by repeatDown; repeatUp has no upper limit.
    private val repeat = MutableLiveData(0)

    // Start and end are held as 1-based ayah numbers, while the adapters work with 0-based
    // positions.
    private val selectedStarting = MutableLiveData(starting)

    private val selectedEnding = MutableLiveData(totalAyah)

    /**
     * The defaults above only give the framework its no-argument constructor. A dialog it rebuilds
     * after a rotation or a process restart has lost its range and onConfirm, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewAudioRangeBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no color model is available, the rest of setup is skipped, including the adapters,
        // listeners and observers.
        val colorModel = colorModel ?: return

        binding.run {
            root.setBackgroundColor(colorModel.backgroundColorInt)
            recyclerViewContainer.setBackgroundColor(colorModel.backgroundColorSelectedInt)

            fromAyahText.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            toAyahText.setTextColor(colorModel.backgroundColorfulTitleColorInt)

            playFullSuraText.setTextColor(colorModel.backgroundTitleColorInt)
            CompoundButtonCompat.setButtonTintList(
                fullSuraCheckbox,
                ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
            )

            ImageViewCompat.setImageTintList(
                repeatDown,
                ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
            )
            repeatText.setTextColor(colorModel.backgroundTitleColorInt)
            ImageViewCompat.setImageTintList(
                repeatUp,
                ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
            )

            confirmButton.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.backgroundColorfulTitleColorInt,
                0,
                colorModel.toolbarColorInt,
                1
            )

            confirmButton.setTextColor(colorModel.backgroundColorfulTitleColorInt)


            fromAyahText.text = Constants.localizedString.from
            toAyahText.text = Constants.localizedString.to

            fromListAdapter = SimpleRecyclerViewAdapter { position ->
                if (playFullSura.value == true) return@SimpleRecyclerViewAdapter
                // The adapter reports a 0-based position, so tapping the third row selects ayah 3;
                // postValue delivers it on the main thread later, and the observer then redraws
                // both lists.
                selectedStarting.postValue(position + 1)
            }
            toListAdapter = SimpleRecyclerViewAdapter { position ->
                if (playFullSura.value == true) return@SimpleRecyclerViewAdapter
                selectedEnding.postValue(position + 1)
            }

            startingRecyclerView.adapter = fromListAdapter
            endingRecyclerView.adapter = toListAdapter

            fromListAdapter.setItems(ayahNumberList)
            toListAdapter.setItems(ayahNumberList)

            // Matches the LiveData start values: with starting 5 and totalAyah 20, rows 4 and 19
            // are highlighted.
            fromListAdapter.setSelectedItem(starting - 1)
            toListAdapter.setSelectedItem(ayahNumberList.size - 1)


            setListeners()
            setObservers()
            setTheme()
            setLocalization()
        }
    }

    // Posts the opposite of the checkbox's current state for taps on the surrounding row; the
    // playFullSura observer then updates the checkbox itself.
    private fun toggleCheckbox() = playFullSura.postValue(!binding.fullSuraCheckbox.isChecked)


    private fun setLocalization(): Unit = with(binding) {
        Constants.localizedString.run {
            confirmButton.text = playAudio
            playFullSuraText.text = fullSura
            repeatText.text = repeatVerses
        }
    }


    private fun setTheme() {
        colorModel ?: return
        // An alpha of 50 out of 255 gives a faint tint of the toolbar color.
        binding.disabledMaskView.setBackgroundColor(
            androidx.core.graphics.ColorUtils.setAlphaComponent(
                colorModel!!.toolbarColorInt,
                50
            )
        )
    }

    private fun setListeners() = binding.run {
        repeatDown.setOnClickListener {
            var repeatValue = repeat.value ?: 0
            // Clamped so that pressing down at 0 gives -1 and then back to 0.
            repeatValue -= 1
            if (repeatValue < 0) repeatValue = 0
            repeat.postValue(repeatValue)
        }

        repeatUp.setOnClickListener {
            var repeatValue = repeat.value ?: 0
            repeatValue += 1
            repeat.postValue(repeatValue)
        }


        checkboxLayout.setOnClickListener {
            toggleCheckbox()
        }

        // A direct tap has already flipped the checkbox, so its new state is posted as it is
        // rather than inverted.
        fullSuraCheckbox.setOnClickListener {
            playFullSura.postValue(fullSuraCheckbox.isChecked)
        }

        confirmButton.setOnClickListener {
            // Each value falls back to the whole-sura range and no repeats if the LiveData holds
            // null.
            val starting = selectedStarting.value ?: 1
            val ending = selectedEnding.value ?: totalAyah
            val repeatValue = repeat.value ?: 0

            // the range is always passed in ascending order
            if (starting > ending)
                // For example, start 12 and end 4 reach onConfirm as (4, 12, repeat).
                onConfirm(ending, starting, repeatValue)
            else
                onConfirm(starting, ending, repeatValue)

            // Runs after the callback, so onConfirm is called once per confirm.
            dismiss()
        }

        // swallows touches so the lists can't be used while the full sura is selected
        disabledMaskView.setOnClickListener { }
    }

    private fun setObservers(): Unit = binding.run {
        val localizedString = Constants.localizedString
        // Without a color model, no observers are registered.
        val colorModel = colorModel ?: return

        // Both observers call setListPositions, which refreshes both lists from their current
        // values, so a change on either side redraws both.
        selectedStarting.observe(viewLifecycleOwner) {
            setListPositions()
        }

        selectedEnding.observe(viewLifecycleOwner) {
            setListPositions()
        }

        repeat.observe(viewLifecycleOwner) {
            // Rebuilds the label on each change: the repeatVerses text, two spaces, then the
            // localized count passed to spannable with a 1.3 size factor, the colorful title color
            // and bold.
            binding.repeatText.text = TextUtils.concat(
                Constants.localizedString.repeatVerses,
                "  ",
                com.dorrovia.utils.Utils.spannable(
                    Utils.getLocalizedNumber(it),
                    1.3f,
                    colorModel.backgroundColorfulTitleColorInt,
                    Typeface.BOLD
                )
            )
        }

        playFullSura.observe(viewLifecycleOwner) {
            // Keeps the checkbox in step when the change came from toggleCheckbox.
            fullSuraCheckbox.isChecked = it

            if (it) {
                disabledMaskView.visibility = View.VISIBLE
                // Checking the box resets the range to 1 through totalAyah. Unchecking leaves that
                // range in place for the user to narrow.
                selectedStarting.postValue(1)
                selectedEnding.postValue(totalAyah)
            } else {
                disabledMaskView.visibility = View.INVISIBLE
            }

            // The lists are disabled as well as covered by the mask.
            val enable = !it
            startingRecyclerView.isEnabled = enable
            startingRecyclerView.isClickable = enable
            startingRecyclerView.isLongClickable = enable

            endingRecyclerView.isEnabled = enable
            endingRecyclerView.isClickable = enable
            endingRecyclerView.isLongClickable = enable

        }


    }

    private fun setListPositions(): Unit = binding.run {

        selectedStarting.value?.let {
            // Clamps to 1..totalAyah and converts to a 0-based row. With totalAyah 7, a value of 9
            // becomes 7 and then row 6, and 0 becomes 1 and then row 0.
            val correctStarting = it.coerceAtLeast(1).coerceAtMost(totalAyah) - 1
            fromListAdapter.setSelectedItem(correctStarting)
            (startingRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                correctStarting,
                50
            )
        }

        selectedEnding.value?.let {
            // The same clamping applies to the end list; each list scrolls its selected row into
            // view 50 pixels below the top.
            val correctEnding = it.coerceAtLeast(1).coerceAtMost(totalAyah) - 1
            toListAdapter.setSelectedItem(correctEnding)
            (endingRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                correctEnding,
                50
            )
        }

    }
}
