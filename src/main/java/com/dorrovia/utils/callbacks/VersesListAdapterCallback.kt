/*
 * Declares the hooks a verse row calls on the screen hosting the list. They cover verse details
 * and hyperlinks, the details view's visibility, the play/pause and bookmark images, bookmarking
 * and a per-row settings dialog. Every method takes the row's adapter position. The image and
 * bookmark hooks also receive the row's ColorModel and DrawableUtils.
 */
package com.dorrovia.utils.callbacks

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dorrovia.tos.quran.MyMediaController
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

/**
 * What a verse row asks of the screen that shows the list. Positions are adapter positions.
 */
interface VersesListAdapterCallback {
    fun ayahDetailsClickableHyperlink(findText: String, translation: SpannableStringBuilder, position: Int, scrollTo: String)

    /**
     * The view parameters here and in the image hooks are nullable, so implementations must handle
     * a row whose view is absent.
     */
    fun setDetailsVisibility(viewDetails: View?, position: Int, hasTafsir: Boolean)

    fun ayahDetails(position: Int, scrollTo: String)

    fun setPlayPauseImage(playView: ImageView?, position: Int)

    fun bookmark(colorModel: ColorModel, drawableUtils: DrawableUtils, holder: RecyclerVerseListAdapter.ViewHolder, position: Int)

    fun setBookmarkedImage(colorModel: ColorModel, drawableUtils: DrawableUtils, bookmarkedImageView: AppCompatImageView?, position: Int)

    fun initSettingsDialog(
        activity: Activity, holder: RecyclerVerseListAdapter.ViewHolder, colorUtils: ColorUtils,
        colorModel: ColorModel, drawableUtils: DrawableUtils, position: Int, itemView: View,
        myMediaController: MyMediaController
    )
}
