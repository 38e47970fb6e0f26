/*
 * Shows a dialog listing the languages from Constants.languageArrayList, each paired with a flag
 * bitmap read from assets, and applies the one tapped. After the view is created, a coroutine
 * builds the items and posts them to a LiveData. Its observer hands them to LanguageListAdapter
 * with the current Constants.LANGUAGE_CODE, so the active entry is marked. A tap in the adapter
 * calls setLanguage, which saves the code, updates the shared Constants fields, sets the locale
 * and then calls onLanguageChanged.
 */
package com.melvolio.core_module.localization.ui

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.melvolio.core_module.Utils
import com.melvolio.core_module.databinding.FragmentLanguageSelectBinding
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.Language
import com.melvolio.core_module.theme.ColorUtils
import kotlinx.coroutines.launch
import java.io.IOException

class FragmentLanguage(
    private val onLanguageChanged: (String) -> Unit = {}
) : DialogFragment() {
    private lateinit var adapter: LanguageListAdapter
    private lateinit var binding: FragmentLanguageSelectBinding

    // Observed with viewLifecycleOwner, so items are only handed to the adapter while the view is
    // alive.
    private val languageItemsLive = MutableLiveData<List<LanguageListAdapter.DataItem>>()

    /**
     * The default above only gives the framework its no-argument constructor. A dialog it rebuilds
     * after a rotation or a process restart has lost onLanguageChanged, so it closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLanguageSelectBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadTheme()
        adapter = LanguageListAdapter(::setLanguage)
        binding.recyclerView.adapter = adapter
        languageItemsLive.observe(viewLifecycleOwner, ::submitLanguageList)

        lifecycleScope.launch {
            val languageList = Constants.languageArrayList
            if (languageList.isEmpty()) {
                Utils.initPrefs(requireContext())
            }
            val assets = requireContext().assets
            val dataItems = languageList.map { item ->
                LanguageListAdapter.DataItem(item, getFlags(assets,item))
            }
            // postValue delivers the items on the main thread, whatever thread the coroutine ran
            // on.
            languageItemsLive.postValue(dataItems)
        }
    }

    // The preference and the shared Constants fields are written before setLocale and the
    // callback, so both see the new code.
    private fun setLanguage(langCode: String) {
        val localizedString = Utils.getLocalizedString(langCode)
        Utils.putString(requireContext(), Constants.PREFS_LANGUAGE_CODE, langCode)
        Constants.LANGUAGE_CODE = langCode
        Constants.localizedString = localizedString
        Utils.setLocale(requireActivity(), langCode)

        onLanguageChanged(langCode)
    }

    // Reads flags/ plus the language's image name. A missing or unreadable file logs the
    // IOException and returns null, and the row then shows no flag.
    private fun getFlags(assetManager: AssetManager, language: Language): Bitmap? {
        try {
            val bs = assetManager.open("flags/" + language.image)
            val drawable = Drawable.createFromStream(bs, null)
            bs.close()
            return (drawable as BitmapDrawable).bitmap
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    private fun submitLanguageList(dataItems: List<LanguageListAdapter.DataItem>) {
        if (!::adapter.isInitialized) return
        adapter.submitData(dataItems, Constants.LANGUAGE_CODE)
    }

    private fun loadTheme() {
        // A null colour model leaves the layout's own colours in place.
        val colorModel = ColorUtils().initColorModel(requireContext()) ?: return

        binding.apply {
            root.setBackgroundColor(colorModel.backgroundColorInt)

            tvCancel.setTextColor(colorModel.backgroundTitleColorInt)
            tvOk.setTextColor(colorModel.backgroundTitleColorInt)
        }
    }
}
