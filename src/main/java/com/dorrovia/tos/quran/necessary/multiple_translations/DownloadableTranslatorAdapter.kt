/*
 * Lists translations that can be downloaded, one row each with its language, translator name, a
 * download button and a circular progress bar, tinted from the given ColorModel. Tapping a row
 * checks the network and then either pauses that row's running download or starts a zip download
 * through the shared ZipDataDownloader. The item's translator keeps the download id, so any later
 * bind or tap can ask PRDownloader whether that download is still running. When unzipping
 * succeeds, the adapter notifies a removal at the row's position and passes the item to
 * successListener.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast.LENGTH_SHORT

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.downloader.PRDownloader
import com.downloader.Status
import com.google.android.play.core.tasks.OnSuccessListener
import com.dorrovia.tos.common.Constants.QURAN_TRANSLATION_URL
import com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER
import com.dorrovia.tos.quran.model.TranslatorConfirmationItem
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.Utils.getBanglaFont
import com.dorrovia.utils.Utils.getEnglishFont
import com.dorrovia.utils.Utils.isFirstCharacterBangla
import com.dorrovia.utils.Utils.showToast
import com.dorrovia.utils.Utils.spannable
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.downloader.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.DownloadableTranslatorItemBinding

internal class DownloadableTranslatorAdapter(
    private val context: Context,
    private val colorModel: ColorModel,
    internal val successListener: OnSuccessListener<TranslatorConfirmationItem>
) :
    ListAdapter<TranslatorConfirmationItem, DownloadableTranslatorAdapter.ViewHolder>(FormatDiffer) {


    /**
     * One downloader reference is shared by every row and every adapter instance. Each start
     * replaces it and each finishing callback clears it. A cancel goes by the tapped row's own
     * download id instead, as another row may have started a download since.
     */
    companion object {
        var zipDataDownloader: ZipDataDownloader? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DownloadableTranslatorItemBinding.inflate(
            LayoutInflater.from(context), parent,
            false
        )
        // The binding's root view is used as the holder's itemView.
        return ViewHolder(context, binding, binding.root)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(item, colorModel)
        // The listener is set again on every bind and captures this bind's item and position. The
        // download path later uses that position for its removal notice.
        holder.itemView.setOnClickListener {
            if (Utils.isNetworkAvailable(context)) {
                holder.bindDownloadItem(item, position, this)
            } else {
                showToast(context, Constants.localizedString.checkInternet, LENGTH_SHORT)
            }
        }
    }

    internal class ViewHolder(
        internal val context: Context,
        private val binding: DownloadableTranslatorItemBinding,
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Both fonts are loaded once per holder, not on every bind.
         */
        private val banglaFont = getBanglaFont(context)
        private val englishFont = getEnglishFont(context)
        // The item this row shows now. A row recycled for another translator while a download
        // runs takes no more of that download's progress or reset.
        private var boundItem: TranslatorConfirmationItem? = null
        private fun setFont(textView: TextView) {
            // Runs after the text is set, since it picks the font from the first character of the
            // current text.
            val font = if (isFirstCharacterBangla(textView.text.toString())) {
                banglaFont
            } else englishFont

            setTypefaceStyle(textView, font)
        }

        private fun setTypefaceStyle(textView: TextView, typeface: Typeface) {
            // Keeps the view's current style, such as bold or italic, when swapping the typeface.
            // With no typeface yet, the new one is set with its own style.
            if (textView.typeface != null) {
                textView.setTypeface(typeface, textView.getTypeface().getStyle())
            } else {
                textView.setTypeface(typeface)
            }
        }

        fun bindItem(item: TranslatorConfirmationItem, colorModel: ColorModel) {
            boundItem = item
            val boldColor = colorModel.backgroundColorfulTitleColorBoldInt


            val translator = item.translator
            binding.apply {

                tvHeaderTitle.apply {
                    // Only the row at adapter position 0 shows the section header, so the title
                    // appears once, above the first translator.
                    if (bindingAdapterPosition == 0) {
                        setTextColor(boldColor)
                        visibility = VISIBLE

                        text = Constants.localizedString.downloadTranslator

                    } else {
                        visibility = GONE
                    }
                }
                tvTranslatorLanguage.apply {
                    setTextColor(boldColor)
                    text = spannable(translator.langName, .9f)
                    setFont(this)
                }
                tvTranslatorName.apply {
                    setTextColor(boldColor)
                    text = spannable(translator.translator_name, .8f)
                    setFont(this)
                }
                // Only the second layer of the progress drawable gets the bold color filter; the
                // other layers keep their own colors.
                val target = circularProgressbar.progressDrawable as LayerDrawable
                target.getDrawable(1).colorFilter =
                    PorterDuffColorFilter(boldColor, PorterDuff.Mode.SRC_IN)

                ImageViewCompat.setImageTintList(
                    downloadImg,
                    ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
                )
                ImageViewCompat.setImageTintList(
                    cancelImg,
                    ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
                )
                // Runs last, so a recycled row matches the live download state of its new item
                // rather than its old one.
                showDownloadOrProgressBar(item)
            }
        }

        private fun showDownloadOrProgressBar(item: TranslatorConfirmationItem) {
            binding.apply {
                // The status comes from PRDownloader by the stored id, not from view state. A row
                // scrolled away and back therefore still shows progress for a download that is
                // running.
                if (PRDownloader.getStatus(item.translator.download_id) == Status.RUNNING) {
                    startLayout.visibility = GONE
                    progressLayout.visibility = VISIBLE
                } else {
                    startLayout.visibility = VISIBLE
                    progressLayout.visibility = GONE
                }
            }
        }

        internal fun bindDownloadItem(
            item: TranslatorConfirmationItem,
            position: Int,
            adapter: DownloadableTranslatorAdapter
        ) {
            binding.apply {
                // A tap on a running download pauses it and resets the row. The id is then set to
                // -1, so the item no longer refers to the paused download.
                if (PRDownloader.getStatus(item.translator.download_id) == Status.RUNNING) {
                    PRDownloader.pause(item.translator.download_id)
                    circularProgressbar.progress = 0
                    startLayout.visibility = VISIBLE
                    progressLayout.visibility = GONE
                    item.translator.download_id = -1

                } else {
                    // The layouts switch before the download starts, so the progress bar appears
                    // at once.
                    startLayout.visibility = GONE
                    progressLayout.visibility = VISIBLE
                    startDownload(this, item, adapter, position)
                }

            }
        }

        private fun startDownload(
            binding: DownloadableTranslatorItemBinding,
            item: TranslatorConfirmationItem,
            adapter: DownloadableTranslatorAdapter,
            position: Int
        ) {
            // Each start replaces the shared reference. The file is fetched from
            // QURAN_TRANSLATION_URL into TRANSLATION_DB_FOLDER under the translator's table name.
            zipDataDownloader = ZipDataDownloader(TRANSLATION_DB_FOLDER,
                item.translator.table_name,
                QURAN_TRANSLATION_URL, object : OnProgressListenerFile {
                    override fun downloadProgress(progress: Int, totalSizeMb: Double) {
                        // Progress is drawn only while this holder still shows the same item
                        // instance.
                        if (boundItem === item) binding.circularProgressbar.progress = progress
                    }

                    override fun downloadSuccess() {
                    }

                    override fun downloadError(message: String) {
                        // The shared reference is cleared whether or not the row is still bound.
                        // The error toast is also shown in both cases.
                        zipDataDownloader = null
                        if (boundItem === item) {
                            binding.circularProgressbar.progress = 0

                            binding.startLayout.visibility = VISIBLE
                            binding.progressLayout.visibility = GONE
                        }
                        showToast(context, "Download Error", LENGTH_SHORT)
                    }

                    override fun unZipStart() {
                    }

                    override fun unZipSuccess() {
                        zipDataDownloader = null
                        if (boundItem === item) {
                            binding.circularProgressbar.progress = 0

                            binding.startLayout.visibility = VISIBLE
                            binding.progressLayout.visibility = GONE
                        }
                        // The position is the one captured when the row was tapped, not looked up
                        // again at completion time.
                        adapter.notifyItemRemoved(position)
                        adapter.successListener.onSuccess(item)
                    }

                    override fun unZipError(message: String) {
                        zipDataDownloader = null
                        if (boundItem === item) {
                            binding.circularProgressbar.progress = 0

                            binding.startLayout.visibility = VISIBLE
                            binding.progressLayout.visibility = GONE
                        }
                    }

                    override fun startDownload() {
                        // Stores the downloader's id on the translator, so later status checks and
                        // pauses for this item find this download. It reads the shared field,
                        // which is set before startDownload is called.
                        item.translator.download_id = zipDataDownloader!!.downloadId
                    }
                })

            // Starting only after the assignment above means the startDownload callback finds a
            // non-null reference.
            zipDataDownloader?.startDownload()

        }

    }

    /**
     * DiffUtil uses areItemsTheSame to match entries across list versions and calls
     * areContentsTheSame only for matched pairs. Here the first needs full equality and the second
     * compares translator ids.
     */
    object FormatDiffer : DiffUtil.ItemCallback<TranslatorConfirmationItem>() {
        override fun areItemsTheSame(
            oldItem: TranslatorConfirmationItem,
            newItem: TranslatorConfirmationItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TranslatorConfirmationItem,
            newItem: TranslatorConfirmationItem
        ): Boolean {
            return oldItem.translator.id == newItem.translator.id
        }

    }

}
