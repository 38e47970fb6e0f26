package com.dorrovia.tos.hafizi_quran.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bottom bar's state: the text of the ayah being played.
 */
class BottomBarViewModel(application: Application) : AndroidViewModel(application) {
    private val helper by lazy { HafiziDatabaseHelper(getApplication()) }
    private val suras by lazy { helper.suraList }

    private val _currentPlayingAyahText = MutableLiveData<String>()
    val currentPlayingAyahText: LiveData<String> get() = _currentPlayingAyahText

    suspend fun getSura(suraNo: Int): SuraRow? = withContext(Dispatchers.IO) {
        suras.find { it.suraNo == suraNo }
    }

    /**
     * Shows "sura name ayah" for the playing ayah, and clears the text when nothing plays.
     */
    fun onCurrentPlayingAyahChanged(ayahInfo: AyahInfo?) {
        _currentPlayingAyahText.value = ayahInfo?.let { info ->
            val name = suras.find { it.suraNo == info.surah }?.nameLocal ?: ""
            "$name ${info.ayah}"
        } ?: ""
    }
}
