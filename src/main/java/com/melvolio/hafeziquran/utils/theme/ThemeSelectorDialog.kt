/*
 * Bottom sheet that lists the available themes through a ThemeRecyclerViewAdapter and paints its
 * root with the current background color. The selection listener must be set before the view is
 * created, because onViewCreated copies it into the adapter only once.
 */
package com.melvolio.hafeziquran.utils.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.hafeziquran.databinding.ThemeDialogBinding

class ThemeSelectorDialog : BottomSheetDialogFragment() {
    private lateinit var binding: ThemeDialogBinding
    var onThemeSelectListener: OnThemeSelectListener? = null
    private val colorUtils = ColorUtils()

    /**
     * Wraps a plain lambda so callers need not implement the interface themselves.
     */
    fun setOnThemeSelectListener(onSelect: (String) -> Unit) {
        onThemeSelectListener = object : OnThemeSelectListener {
            override fun onSelect(themeName: String) = onSelect(themeName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThemeDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = ThemeRecyclerViewAdapter().apply {
            // Copies the current reference, so reassigning the dialog's listener afterwards does
            // not reach the adapter.
            onThemeSelectListener = this@ThemeSelectorDialog.onThemeSelectListener
            // A null theme list leaves the adapter empty.
            colorUtils.initThemeList(requireContext())?.let { setThemes(it.toList()) }
        }
        colorUtils.initColorModel(requireContext())?.run {
            binding.root.setBackgroundColor(backgroundColorInt)

        }
    }
}
