/*
 * Shows the tafsirs for one verse (params.suraId, params.verseId) as rows in a RecyclerView. It
 * fills each row's body from local databases, offers a download for absent data and opens PDF
 * tafsirs. onCreateViewHolder probes the two bundled tafsir databases once per holder. bindItem
 * fills the body through setTafsirDetailsText, decides whether the download strip shows, then
 * wires clicks through clickListeners. Download state lives in the companion: zipDataDownloader is
 * non-null while a download runs, and downloadStack's top holds that row's position, so at most
 * one download runs across all adapters. bindItem also writes each row's share text into
 * tafsirShareableTextList, and expandItem with mExpandedPosition opens one row on its next bind.
 */
package com.dorrovia.tos.quran

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.downloader.PRDownloader
import com.downloader.Status
import com.google.android.play.core.tasks.OnSuccessListener
import com.dorrovia.tos.common.Constants as QuranConstants
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.necessary.Utils as QuranUtils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.Utils
import com.dorrovia.utils.addOrSet
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.downloader.downloder_zip.ZipDataDownloader
import com.dorrovia.utils.hasHtmlTags
import com.dorrovia.utils.listeners.StringPassListener
import com.dorrovia.utils.pdf.PdfViewer
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.LayoutTafsirBinding

import java.io.File
import java.util.Locale
import java.util.Stack
import java.util.regex.Pattern

/**
 * Every input except successListener comes through params. successListener is called by
 * unZipSuccess with the Tafsir whose download has just been unpacked.
 */
class TafsirAdapter(
    private val params: TafsirAdapterParams,
    private val successListener: OnSuccessListener<Tafsir>,
) : ListAdapter<Tafsir, TafsirAdapter.ViewHolder>(FormatDiffer) {

    /**
     * These fields are shared by every adapter instance and every holder. Download and expand
     * state therefore outlive rebinds and the re-creation of an adapter within the process.
     */
    companion object {
        /**
         * Non-null only while a download runs: startDownload sets it, and cancel, downloadError,
         * unZipError and unZipSuccess set it back to null. bindDownloadItem uses null versus
         * non-null to choose between starting and cancelling.
         */
        var zipDataDownloader: ZipDataDownloader? = null
        /**
         * Position to open on its next bind, or -1 for none. expandItem sets it, and detailsItem
         * resets it to -1 as it opens the row, so the open happens only once.
         */
        var mExpandedPosition = -1
        /**
         * startDownload pushes the row position of each download it starts, so peek gives the
         * latest one. Error and unzip callbacks clear it, but a cancel leaves it as is. It is read
         * only while zipDataDownloader is non-null, so peek always has at least one entry.
         */
        val downloadStack = Stack<Int>()
        /**
         * The share text of each row at its adapter position, "" for rows with nothing to share.
         * DetailsActivity appends the entries to the verse it shares.
         */
        val tafsirShareableTextList = ArrayList<Any>()
    }

    /**
     * areItemsTheSame compares whole Tafsir values with ==, while areContentsTheSame compares only
     * the id field.
     */
    object FormatDiffer : DiffUtil.ItemCallback<Tafsir>() {
        override fun areItemsTheSame(
            oldItem: Tafsir,
            newItem: Tafsir
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Tafsir,
            newItem: Tafsir
        ): Boolean = oldItem.id == newItem.id
    }

    /**
     * Probes both tafsir databases each time a holder is created and passes the results in as
     * flags. bindItem can then tell whether they hold data without querying on every bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            LayoutTafsirBinding.inflate(LayoutInflater.from(params.activity!!), parent, false)


        // Reads the text for sura "1", verse "1". A null result fails the !!, and that or any
        // other exception makes the flag false, so an absent or unreadable database counts the
        // same as an empty one.
        val hasMuhiTafsirDbExists = try {
            val muhiTafsirText =
                params.tafsirMarifulDb.marifulQuranTafsirText(
                    "1",
                    "1"
                )!!
            val isMuhiTafsirTextNotEmpty = !Utils.isEmpty(muhiTafsirText)
            Log.d("DREG_TAFSIR", "marifulTafsirText: $muhiTafsirText")
            isMuhiTafsirTextNotEmpty
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        // Same probe against the tawzihul database; the flag feeds the tafsir_tawzihul_quran
        // branch of bindItem.
        val hasTaqiTafsirDbExists = try {
            val taqiTafsirText =
                params.tafsirTawzihulDb.tawzihulQuranTafsirText(
                    "1",
                    "1"
                )!!
            val isTaqiTafsirTextNotEmpty = !Utils.isEmpty(taqiTafsirText)
            Log.d("DREG_TAFSIR", "taqiTafsirText: $taqiTafsirText")
            isTaqiTafsirTextNotEmpty
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // The holder gets the flags as fixed values, so a database that later gains data is only
        // seen by holders created after that.
        return ViewHolder(
            params,
            hasMuhiTafsirDbExists,
            hasTaqiTafsirDbExists,
            binding,
            binding.root
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val itemTafsir = getItem(position)
        Log.d("DREG_TAFSIR", "itemTafsirSize: " + itemTafsir.size)
        // Passes this adapter in so the holder can reach successListener once a download finishes.
        holder.bindItem(itemTafsir, position, this)
    }


    /**
     * Marks the row to open and rebinds only that row; detailsItem then shows its details and
     * clears the mark. Only db rows whose file exists read the mark, so for any other row it stays
     * set until such a row at that position is bound.
     */
    fun expandItem(position: Int) {
        Log.d("DREG_TAFSIR_ADAPTER", "position: $position")
        mExpandedPosition = position
        notifyItemChanged(position)
    }

    /**
     * Holders are recycled across rows, so apart from the two database flags and the fonts, each
     * bind recomputes the whole row from the Tafsir it is given.
     */
    class ViewHolder(
        private val params: TafsirAdapterParams,
        private val hasMuhiTafsirDbExists: Boolean,
        private val hasTaqiTafsirDbExists: Boolean,
        private val binding: LayoutTafsirBinding,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both typefaces are loaded once per holder; setFont picks one per bind from the first
         * character of the text.
         */
        private val banglaFont = Utils.getBanglaFont(params.activity)
        private val englishFont = Utils.getEnglishFont(params.activity)

        /**
         * Order matters here. setTafsirDetailsText sets the body and its visibility first, then
         * clickListeners lets detailsItem override that visibility by expand state, and
         * showDownloadOrProgressBar runs last to choose between the icon and the progress ring.
         */
        fun bindItem(
            itemTafsir: Tafsir,
            position: Int,
            tafsirAdapter: TafsirAdapter
        ) {
            val binding = binding
            val params = params
            setTafsirDetailsText(binding, itemTafsir)
            // Only the layer at index 1 of the ring's LayerDrawable gets the theme color with
            // SRC_IN; the other layers keep their own colors.
            val layerDrawable =
                binding.circularProgressbar.progressDrawable as LayerDrawable
            val progressDrawable = layerDrawable.getDrawable(1)
            progressDrawable.colorFilter =
                PorterDuffColorFilter(
                    params.colorModel.backgroundColorfulTitleColorBoldInt,
                    PorterDuff.Mode.SRC_IN
                )
            // The title bar gets a ripple built from the selected-background and toolbar colors of
            // the current theme.
            binding.layoutTafsirTitle.background =
                params.drawableUtils.getAdaptiveRippleDrawable(
                    params.colorModel.backgroundColorSelectedInt,
                    params.colorModel.toolbarColorInt
                )
            binding.tvExpandCollapse.setTextColor(params.colorModel.backgroundColorfulTitleColorBoldInt)

            binding.tvTafsirLanguage.setTextColor(params.colorModel.backgroundColorfulTitleColorBoldInt)
            binding.tvTafsirLanguage.text =
                Utils.spannable(itemTafsir.langName, 0.9f)

            binding.tvTafsirTitle.setTextColor(params.colorModel.backgroundColorfulTitleColorBoldInt)
            // type must be non-null here because of the !!. Non-db types are added to the title as
            // an upper-case suffix, so type "pdf" gives "Name (PDF)".
            val tafsirName =
                itemTafsir.tafsirName + if (itemTafsir.type!! != "db") {
                    " (${itemTafsir.type!!.uppercase(Locale.ROOT)})"
                } else {
                    ""
                }
            // A title whose first character is Bangla keeps size factor 1.0; any other title is
            // scaled to 0.8.
            binding.tvTafsirTitle.text =
                Utils.spannable(
                    tafsirName,
                    if (Utils.isFirstCharacterBangla(tafsirName)) 1.0f else 0.8f
                )

            // Runs after both texts are set, because setFont reads the text to pick the face.
            setFont(binding.tvTafsirLanguage)
            setFont(binding.tvTafsirTitle)

            binding.tvTafsirDetails.setTextColor(
                params.colorModel.backgroundTitleColorInt
            )

            // Tints the download and cancel images on every bind, so a recycled holder always
            // follows the current theme colors.
            ImageViewCompat.setImageTintList(
                binding.ivDownloadOrUpdate,
                ColorStateList.valueOf(params.colorModel.backgroundColorfulTitleColorInt)
            )
            ImageViewCompat.setImageTintList(
                binding.cancelImg,
                ColorStateList.valueOf(params.colorModel.backgroundColorfulTitleColorInt)
            )

            // Decides whether the download/update strip shows. For db rows, a newer server version
            // shows it: server 3 over saved 2 gives VISIBLE, while server 2 with saved 2 gives
            // GONE. A null version on either side also shows it.
            if (itemTafsir.type.equals("db")) {
                Log.d("DREG_TAFSIR_VERSION", "itemTafsir.serverVersionValue: " + itemTafsir.serverVersionValue)
                Log.d("DREG_TAFSIR_VERSION", "itemTafsir.savedVersionValue: " + itemTafsir.savedVersionValue)
                if (itemTafsir.serverVersionValue != null && itemTafsir.savedVersionValue != null) {
                    if (itemTafsir.serverVersionValue!! > itemTafsir.savedVersionValue!!) {
                        binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                    } else {
                        binding.layoutDownloadOrUpdate.visibility = View.GONE
                    }
                } else {
                    binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                }

                Log.d("DREG_TAFSIR", "tafsirName1: " + itemTafsir.tableName)
                // Only the up-to-date case is checked again. The two bundled tafsirs use the flags
                // from onCreateViewHolder; any other table checks for its .db file in the download
                // folder or in assets, and shows the strip if neither exists.
                if (binding.layoutDownloadOrUpdate.visibility == View.GONE) {
                    if (itemTafsir.tableName.equals("tafsir_mariful_quran")) {
                        if (!hasMuhiTafsirDbExists) {
                            binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                        } else {
                            binding.layoutDownloadOrUpdate.visibility = View.GONE
                        }
                    } else if (itemTafsir.tableName.equals("tafsir_tawzihul_quran")) {
                        if (!hasTaqiTafsirDbExists) {
                            binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                        } else {
                            binding.layoutDownloadOrUpdate.visibility = View.GONE
                        }
                    } else {
                        if (!isTafsirExists(itemTafsir.tableName)) {
                            binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                        } else {
                            binding.layoutDownloadOrUpdate.visibility = View.GONE
                        }
                    }
                }
            } else {
                // A PDF row shows the strip until this sura's PDF file exists; any other non-db
                // type always shows it.
                if (itemTafsir.type.equals("pdf")) {
                    if (tafsirPdfFile(itemTafsir).exists()) {
                        binding.layoutDownloadOrUpdate.visibility = View.GONE
                    } else {
                        binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                    }
                } else {
                    binding.layoutDownloadOrUpdate.visibility = View.VISIBLE
                }
            }

            clickListeners(binding, itemTafsir, position, tafsirAdapter)

            // Reflects a download still running for this row's download_id, for example after the
            // row scrolls away and back.
            showDownloadOrProgressBar(itemTafsir)
        }

        /**
         * Picks the face from the text already in the view, so it has to be called after the text
         * is assigned.
         */
        private fun setFont(textView: TextView) {
            if (Utils.isFirstCharacterBangla(textView.text.toString())) {
                setTypefaceStyle(textView, banglaFont)
            } else {
                setTypefaceStyle(textView, englishFont)
            }
        }

        /**
         * Keeps the current style, such as bold set by the layout, while swapping the face; with
         * no current typeface the face is set without a style.
         */
        private fun setTypefaceStyle(
            textView: TextView,
            font: Typeface
        ) {
            if (textView.typeface != null) {
                textView.setTypeface(font, textView.typeface.style)
            } else {
                textView.typeface = (font)
            }
        }

        /**
         * Fills the details text according to the database type:
         * 1 = single translation
         * 2 = numbered tafsir entries
         * 3 = tawzihul quran tafsir
         * 4 = tafsir with intro, summary and accessories
         * 5 = mariful quran tafsir
         */
        private fun setTafsirDetailsText(binding: LayoutTafsirBinding, itemTafsir: Tafsir) {
            // The body is only ever filled for db rows. For other types the cleared text stays
            // empty and the view is hidden further down.
            val params = params
            // A recycled holder still holds the text of the row it showed before. A row that finds
            // no text below, such as one whose table is not downloaded, stays empty.
            binding.tvTafsirDetails.text = ""

            if (itemTafsir.type.equals("db")) {
                when (itemTafsir.dbType) {
                    // Type 1 shows one translation from the downloaded table. When the table file
                    // is absent, the text stays empty and the share entry becomes "".
                    1 -> {
                        layoutTafsirVisibility(true)
                        if (isTafsirExists(itemTafsir.tableName)) {
                            val multipleTranslations = MultipleTranslations(
                                params.activity!!
                            )
                            val translation = multipleTranslations.getTranslationBySuraIdVerseId(
                                itemTafsir.tableName!!,
                                params.suraId,
                                params.verseId
                            )
                            // A null translation and empty content are treated alike, and both
                            // show a fixed Bangla message instead of the body.
                            val content = translation?.content ?: ""
                            if (content.isNotEmpty()) {
                                binding.tvTafsirDetails.text = content
                            } else {
                                binding.tvTafsirDetails.text = "এই আয়াতের জন্য কোন তাফসীর নেই।"
                            }
                            // Only rows whose langCode is "ar" switch the body to the Arabic
                            // typeface.
                            if (itemTafsir.langCode.equals("ar")) {
                                binding.tvTafsirDetails.typeface = Utils.getArabicTypeface(params.activity)
                            }
                        }
                    }
                    // Type 2 joins every entry for the verse. Each entry sits on its own line and
                    // starts with a bold, highlighted prefix made from the localized tafsirId
                    // followed by ". ".
                    2 -> {
                        Log.d("DREG_TAFSIR_ADAPTER", "tafsir_other")
                        Log.d("DREG_TAFSIR_ADAPTER", "tableName: " + itemTafsir.tableName)
                        layoutTafsirVisibility(true)
                        val isTafsirExists = isTafsirExists(itemTafsir.tableName)
                        Log.d("DREG_TAFSIR_ADAPTER", "isTafsirExists: $isTafsirExists")
                        if (isTafsirExists) {
                            val multipleTranslations = MultipleTranslations(
                                params.activity!!
                            )
                            val otherTafsirs = multipleTranslations.getAllTafsirBySuraIdVerseId(
                                itemTafsir.tableName!!,
                                params.suraId,
                                params.verseId
                            )
                            Log.d("DREG_TAFSIR_ADAPTER", "otherTafsirsSize: " + otherTafsirs.size)
                            val builder = SpannableStringBuilder()
                            // With no entries for the verse, the localized no-tafsir message is
                            // shown instead, and no links or touch listener are added.
                            if (otherTafsirs.size > 0) {
                                for (tafsir in otherTafsirs) {
                                    // isNotBlank keeps a newline from being placed before the
                                    // first entry.
                                    if (builder.isNotBlank()) {
                                        builder.append("\n")
                                    }
                                    val styleSpan = StyleSpan(Typeface.BOLD)
                                    val styleSpanStart = builder.length
                                    val colorSpan =
                                        ForegroundColorSpan(params.colorModel.backgroundHighlightedTitleColorInt)
                                    // start and styleSpanStart hold the same offset, so the color
                                    // and bold spans cover exactly the number prefix.
                                    // SPAN_INCLUSIVE_EXCLUSIVE does not stretch a span over text
                                    // appended after its end, so the content that follows stays
                                    // plain.
                                    val start = builder.length
                                    builder.append(QuranUtils.getLocalizedNumber(tafsir.tafsirId!!) + ". ")
                                    builder.setSpan(
                                        colorSpan,
                                        start,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        styleSpan,
                                        styleSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    val content = tafsir.content
                                    // Content that carries HTML tags is parsed into styled text;
                                    // plain content is appended unchanged.
                                    if (content.hasHtmlTags()) {
                                        builder.append(QuranUtils.fromHtml(content))
                                    } else {
                                        builder.append(content)
                                    }
                                }
                                // Adds links only after the whole text is built, because the span
                                // offsets come from the final text. A reference such as "2:255"
                                // then opens verse 255 of sura 2.
                                suraVerseLink(params, builder, "\\d+:\\d+", ":")
                                binding.tvTafsirDetails.text =
                                    Utils.getArabicBanglaText(
                                        params.activity,
                                        builder, 1.2f, 1f
                                    )
                                // The listener is given the builder that holds the ClickableSpans,
                                // not the text returned by getArabicBanglaText.
                                binding.tvTafsirDetails.setOnTouchListener(TouchTextView(builder))
                            } else {
                                binding.tvTafsirDetails.text =
                                    Constants.localizedString.noTafsir
                            }
                        }
                    }
                    // Type 3 reads the tawzihul database only when its count for this verse is
                    // above 0. A null count fails the !!, and like any other exception that counts
                    // as none, so the no-tafsir message is shown.
                    3 -> {
                        Log.d("DREG_TAFSIR", "tafsir_tawzihul_quran")
                        layoutTafsirVisibility(true)
                        val hasTaqiTafsir = try {
                            val taqiTafsirCounter =
                                params.tafsirTawzihulDb.checkTawzihulQuranTafsirCount(params.suraId, params.verseId)!!
                            Log.d("DREG_TAFSIR", "taqiTafsirCounter: $taqiTafsirCounter")
                            taqiTafsirCounter > 0
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                        if (hasTaqiTafsir) {
                            // Entries are prefixed and styled in the same way as in type 2.
                            val allTafsir = params.tafsirTawzihulDb.getAllTafsir(
                                params.suraId,
                                params.verseId
                            )
                            val builder = SpannableStringBuilder()
                            // An empty list after a positive count leaves the builder empty, and
                            // that empty text is still set on the view.
                            if (allTafsir.isNotEmpty()) {
                                for (tafsir in allTafsir) {
                                    if (builder.isNotBlank()) {
                                        builder.append("\n")
                                    }
                                    val styleSpan = StyleSpan(Typeface.BOLD)
                                    val styleSpanStart = builder.length
                                    val colorSpan =
                                        ForegroundColorSpan(params.colorModel.backgroundHighlightedTitleColorInt)
                                    val start = builder.length
                                    builder.append(QuranUtils.getLocalizedNumber(tafsir.tafsirId!!) + ". ")
                                    builder.setSpan(
                                        colorSpan,
                                        start,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        styleSpan,
                                        styleSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    val content = tafsir.content
                                    if (content.hasHtmlTags()) {
                                        builder.append(QuranUtils.fromHtml(content))
                                    } else {
                                        builder.append(content)
                                    }
                                }
                            }
                            // References in this source are written with spaces around the colon,
                            // as in "2 : 255", so both the pattern and the splitter include the
                            // spaces.
                            suraVerseLink(params, builder, "\\d+ : \\d+", " : ")
                            binding.tvTafsirDetails.text =
                                Utils.getArabicBanglaText(
                                    params.activity,
                                    builder, 1.2f, 1f
                                )
                            binding.tvTafsirDetails.setOnTouchListener(TouchTextView(builder))
                        } else {
                            binding.tvTafsirDetails.text =
                                Constants.localizedString.noTafsir
                        }
                    }
                    // Type 4 builds one block from the table's row for this verse: the intro, then
                    // a verse-range heading, then the summary and accessories sections, each with
                    // a bold, enlarged, colored heading.
                    4 -> {
                        Log.d("DREG_TAFSIR", "tafsir_mariful_quran")
                        layoutTafsirVisibility(true)
                        val isTafsirExists = isTafsirExists(itemTafsir.tableName)
                        Log.d("DREG_TAFSIR_ADAPTER", "isTafsirExists: $isTafsirExists")
                        if (isTafsirExists) {
                            val multipleTranslations = MultipleTranslations(
                                params.activity!!
                            )
                            // suraId and verseId are converted with toInt here, so they must hold
                            // plain integer strings.
                            val tafsir4 = multipleTranslations.getTafsir4(
                                itemTafsir.tableName!!,
                                params.suraId.toInt(),
                                params.verseId.toInt()
                            )
                            // A null row skips the block and falls through to the no-tafsir
                            // message further down.
                            if (tafsir4 != null) {
                                val text = binding.tvTafsirDetails
                                val builder = SpannableStringBuilder()

                                // The intro is not given a heading, and two newlines separate it
                                // from what follows.
                                if (!Utils.isEmpty(tafsir4.intro)) {
                                    if (tafsir4.intro.hasHtmlTags()) {
                                        builder.append(QuranUtils.fromHtml(tafsir4.intro))
                                    } else {
                                        builder.append(tafsir4.intro)
                                    }
                                    builder.append("\n\n")
                                }
                                // The range heading appears only when there is a summary or
                                // accessories text and the row spans more than one verse. A row
                                // with verseStart 4 and verseEnd 4 gets no range heading.
                                if ((!Utils.isEmpty(tafsir4.summary) || !Utils.isEmpty(tafsir4.accessories)) &&
                                    tafsir4.verseStart != tafsir4.verseEnd
                                ) {
                                    val colorSpan =
                                        ForegroundColorSpan(params.colorModel.backgroundTitleColorBoldInt)

                                    var styleSpanStart = builder.length
                                    var styleSpan = StyleSpan(Typeface.BOLD)

                                    var relativeSizeSpanStart = builder.length
                                    var relativeSizeSpan = RelativeSizeSpan(1.1f)

                                    var start = builder.length
                                    // Covering verse 1 through params.totalVerses gives the fixed
                                    // whole-sura heading, for example verses 1 to 7 in a 7-verse
                                    // sura. Otherwise the localized "start - end" range, such as 3
                                    // - 5, is followed by a fixed Bangla suffix.
                                    if (tafsir4.verseStart == 1 && tafsir4.verseEnd == params.totalVerses) {
                                        builder.append("সম্পূর্ন সূরার তাফসীরঃ")
                                    } else {
                                        builder.append(
                                            QuranUtils.getLocalizedNumber(
                                                "${tafsir4.verseStart} - ${tafsir4.verseEnd}"
                                            ) + " নং আয়াতের তাফসীরঃ"
                                        )
                                    }
                                    // All three spans start at the same offset and end at the
                                    // current length. Size 1.1, bold and color therefore cover the
                                    // heading text only, not the newline appended after it.
                                    builder.setSpan(
                                        relativeSizeSpan,
                                        relativeSizeSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        styleSpan,
                                        styleSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        colorSpan,
                                        start,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.append("\n")
                                }

                                // Summary section: the heading on its own line, then the text,
                                // then a blank line before the accessories.
                                if (!Utils.isEmpty(tafsir4.summary)) {
                                    val colorSpan =
                                        ForegroundColorSpan(params.colorModel.backgroundTitleColorBoldInt)

                                    var styleSpanStart = builder.length
                                    var styleSpan = StyleSpan(Typeface.BOLD)

                                    var relativeSizeSpanStart = builder.length
                                    var relativeSizeSpan = RelativeSizeSpan(1.1f)

                                    var start = builder.length
                                    builder.append("তাফসীরের সার-সংক্ষেপঃ")
                                    builder.setSpan(
                                        relativeSizeSpan,
                                        relativeSizeSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        styleSpan,
                                        styleSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        colorSpan,
                                        start,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.append("\n")

                                    if (tafsir4.summary.hasHtmlTags()) {
                                        builder.append(QuranUtils.fromHtml(tafsir4.summary))
                                    } else {
                                        builder.append(tafsir4.summary)
                                    }
                                    builder.append("\n\n")
                                }

                                // The accessories section comes last and adds no trailing newline.
                                if (!Utils.isEmpty(tafsir4.accessories)) {
                                    val colorSpan =
                                        ForegroundColorSpan(params.colorModel.backgroundTitleColorBoldInt)

                                    var styleSpanStart = builder.length
                                    var styleSpan = StyleSpan(Typeface.BOLD)

                                    var relativeSizeSpanStart = builder.length
                                    var relativeSizeSpan = RelativeSizeSpan(1.1f)

                                    var start = builder.length
                                    builder.append("আনুষঙ্গিক জ্ঞাতব্য বিষযঃ")
                                    builder.setSpan(
                                        relativeSizeSpan,
                                        relativeSizeSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        styleSpan,
                                        styleSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        colorSpan,
                                        start,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.append("\n")

                                    if (tafsir4.accessories.hasHtmlTags()) {
                                        builder.append(QuranUtils.fromHtml(tafsir4.accessories))
                                    } else {
                                        builder.append(tafsir4.accessories)
                                    }
                                }
                                // Uses the same factors, 1.2 and 1, as the other types. Type 4
                                // adds no verse links and sets no touch listener.
                                text.text =
                                    Utils.getArabicBanglaText(
                                        params.activity,
                                        builder, 1.2f, 1f
                                    )
                            }

                            if (tafsir4 == null) {
                                binding.tvTafsirDetails.text =
                                    Constants.localizedString.noTafsir
                            }
                        }
                    }
                    // Type 5 uses type 4's layout, filled from the mariful database and gated by a
                    // verse count as in type 3. A zero count, a failed count or a null row leaves
                    // the text empty, with no message shown.
                    5 -> {
                        Log.d("DREG_TAFSIR", "tafsir_mariful_quran")
                        layoutTafsirVisibility(true)
                        val hasMuhiTafsir = try {
                            val muhiTafsirCounter =
                                params.tafsirMarifulDb.checkMarifulQuranTafsirCount(params.suraId, params.verseId)!!
                            Log.d("DREG_TAFSIR", "muhiTafsirCounter: $muhiTafsirCounter")
                            muhiTafsirCounter > 0
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                        if (hasMuhiTafsir) {
                            // Converts with toInt like type 4, so the sura and verse ids must be
                            // integer strings here as well.
                            val tafsirMarifulQuran = params.tafsirMarifulDb.getTafsirMarifulQuran(
                                params.suraId.toInt(),
                                params.verseId.toInt()
                            )
                            if (tafsirMarifulQuran != null) {
                                val builder = SpannableStringBuilder()
                                if (!Utils.isEmpty(tafsirMarifulQuran.intro)) {
                                    if (tafsirMarifulQuran.intro.hasHtmlTags()) {
                                        builder.append(QuranUtils.fromHtml(tafsirMarifulQuran.intro))
                                    } else {
                                        builder.append(tafsirMarifulQuran.intro)
                                    }
                                    builder.append("\n\n")
                                }
                                // Same rule as type 4: the range heading needs a summary or
                                // accessories text and a span of more than one verse.
                                if ((!Utils.isEmpty(tafsirMarifulQuran.summary) || !Utils.isEmpty(
                                        tafsirMarifulQuran.accessories
                                    ))
                                    && tafsirMarifulQuran.verseStart != tafsirMarifulQuran.verseEnd
                                ) {
                                    val color =
                                        ForegroundColorSpan(params.colorModel.backgroundTitleColorBoldInt)

                                    var styleSpanStart = builder.length
                                    var styleSpan = StyleSpan(Typeface.BOLD)

                                    var relativeSizeSpanStart = builder.length
                                    var relativeSizeSpan = RelativeSizeSpan(1.1f)

                                    var start = builder.length
                                    if (
                                        tafsirMarifulQuran.verseStart == 1 &&
                                        tafsirMarifulQuran.verseEnd == params.totalVerses
                                    )
                                        builder.append("সম্পূর্ন সূরার তাফসীরঃ")
                                    else
                                        builder.append(
                                            QuranUtils.getLocalizedNumber(
                                                "${tafsirMarifulQuran.verseStart} - ${tafsirMarifulQuran.verseEnd}"
                                            ) + " নং আয়াতের তাফসীরঃ"
                                        )
                                    builder.setSpan(
                                        relativeSizeSpan,
                                        relativeSizeSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        styleSpan,
                                        styleSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        color,
                                        start,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.append("\n")
                                }
                                if (!Utils.isEmpty(tafsirMarifulQuran.summary)) {
                                    val color =
                                        ForegroundColorSpan(params.colorModel.backgroundTitleColorBoldInt)

                                    var styleSpanStart = builder.length
                                    var styleSpan = StyleSpan(Typeface.BOLD)

                                    var relativeSizeSpanStart = builder.length
                                    var relativeSizeSpan = RelativeSizeSpan(1.1f)

                                    var start = builder.length
                                    builder.append("তাফসীরের সার-সংক্ষেপঃ")
                                    builder.setSpan(
                                        relativeSizeSpan,
                                        relativeSizeSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        styleSpan,
                                        styleSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        color,
                                        start,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.append("\n")

                                    if (tafsirMarifulQuran.summary.hasHtmlTags()) {
                                        builder.append(QuranUtils.fromHtml(tafsirMarifulQuran.summary))
                                    } else {
                                        builder.append(tafsirMarifulQuran.summary)
                                    }
                                    builder.append("\n\n")
                                }
                                if (!Utils.isEmpty(tafsirMarifulQuran.accessories)) {
                                    val color =
                                        ForegroundColorSpan(params.colorModel.backgroundTitleColorBoldInt)

                                    var styleSpanStart = builder.length
                                    var styleSpan = StyleSpan(Typeface.BOLD)

                                    var relativeSizeSpanStart = builder.length
                                    var relativeSizeSpan = RelativeSizeSpan(1.1f)

                                    var start = builder.length
                                    builder.append("আনুষঙ্গিক জ্ঞাতব্য বিষযঃ")
                                    builder.setSpan(
                                        relativeSizeSpan,
                                        relativeSizeSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        styleSpan,
                                        styleSpanStart,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.setSpan(
                                        color,
                                        start,
                                        builder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    builder.append("\n")

                                    if (tafsirMarifulQuran.accessories.hasHtmlTags()) {
                                        builder.append(QuranUtils.fromHtml(tafsirMarifulQuran.accessories))
                                    } else {
                                        builder.append(tafsirMarifulQuran.accessories)
                                    }
                                }
                                // The body is set only when a row was found; otherwise it keeps
                                // the empty text set at the top.
                                binding.tvTafsirDetails.text =
                                    Utils.getArabicBanglaText(
                                        params.activity,
                                        builder,
                                        1.2f, 1f
                                    )
                            }
                        }
                    }
                }
            }

            if (params.activity is DetailsActivity) {
                binding.tvTafsirDetails.setLineSpacing(
                    (params.activity as DetailsActivity).binding.tvMeaning.paint.textSize * 0.5f, 1f
                )
            }
            binding.tvTafsirDetails.setLineSpacing(1.15f, 1.15f)

            // The body shows only for db rows at this point; detailsItem runs after this and may
            // hide it again for a collapsed row.
            binding.tvTafsirDetails.visibility = if (itemTafsir.type.equals("db")) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The share text is read back from the view, so a db row with no text, and every
            // non-db row, store an empty entry at this holder's binding position. Any other db row
            // stores "Name (Lang)", a blank line, then the body.
            val shareTitle = itemTafsir.tafsirName + " (${itemTafsir.langName})"
            val shareText = binding.tvTafsirDetails.text.toString()
            tafsirShareableTextList.addOrSet(
                bindingAdapterPosition,
                if (itemTafsir.type == "db") {
                    if (!Utils.isEmpty(shareText)) {
                        "$shareTitle\n\n$shareText"
                    } else
                        ""
                } else {
                    ""
                }
            )
        }


        /**
         * Turns every match of regex in the built text into a link that opens DetailsActivity for
         * that verse. splitter must be the separator used in regex, because each match is split on
         * it and parts 0 and 1 become the sura and the verse.
         */
        private fun suraVerseLink(
            params: TafsirAdapterParams,
            tafsirTQSS: SpannableStringBuilder,
            regex: String,
            splitter: String
        ) {
            clickableSpan(params.colorModel, tafsirTQSS, regex,
                object : StringPassListener {
                    override fun getString(data: String) {
                        // A match that lacks the splitter would leave a single part, and reading
                        // index 1 would then throw; the regex and splitter pairs passed here
                        // always produce two parts.
                        val suraVerse = data!!.split(splitter)
                        val suraNo = suraVerse[0]
                        val verseNo = suraVerse[1]
                        // Loads the translators and verse details for the linked verse from
                        // params.db; only the first verse detail is put into the intent, as
                        // verseItem.
                        val (translatorList, verseDetailsList) = MultipleTranslations(
                            params.activity!!
                        ).loadListViewComponents(
                            params.db,
                            suraNo,
                            verseNo
                        )
                        // Starts from params.activity, so a link click leaves the current screen
                        // for a new DetailsActivity.
                        val detailsIntent =
                            Intent(params.activity!!, DetailsActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("verseItem", verseDetailsList[0])
                        bundle.putSerializable("translator_list", translatorList)
                        bundle.putString(
                            "SCROLL_TO",
                            "SCROLL_TO_TRANSLATION"
                        )
                        detailsIntent.putExtras(bundle)
                        params.activity.startActivity(detailsIntent)
                    }
                }
            )
        }

        /**
         * Matching runs on a copy whose numerals are converted by getEnglishNumber, because \d in
         * Java regex matches only ASCII digits by default. The match offsets are applied to
         * textSSB directly, so the converted copy must keep the same length and positions as the
         * builder's text.
         */
        private fun clickableSpan(
            colorModel: ColorModel,
            textSSB: SpannableStringBuilder,
            regex: String,
            listener: StringPassListener
        ) {
            try {
                val t = QuranUtils.getEnglishNumber(textSSB.toString())
                Log.d("DREG_TAFSIR", "t: $t")
                val p = Pattern.compile(regex)
                val m = p.matcher(t)
                var matches: String
                // Each match gets its own clickable span and a highlight color over the same
                // range.
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    matches = t.substring(start, end)
                    Log.d("DREG_TAFSIR", "matches: $matches")
                    textSSB.setSpan(object : ClickableSpan() {
                        // start and end are fresh vals on each pass of the loop, so every span
                        // reports its own match, such as "2:255", to the listener.
                        override fun onClick(textView: View) {
                            val matched = t.substring(start, end)
                            listener.getString(matched)
                        }
                    }, start, end, 0)
                    textSSB.setSpan(
                        ForegroundColorSpan(
                            colorModel.backgroundHighlightedTitleColorInt
                        ), start, end, 0
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A table counts as present when "<tableName>.db" exists in the download folder, or is
         * bundled under databases/quran in assets.
         */
        private fun isTafsirExists(tableName: String?): Boolean {
            val fileName = "$tableName.db"
            return File(QuranConstants.TRANSLATION_DB_FOLDER, fileName).exists()
                    ||
                    Utils.isAssetExists(
                        "databases/quran/$fileName"
                    )
        }

        /**
         * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the false branch shrinks the
         * row to 0 by 0 so that it takes no space. All the calls shown pass true, which also
         * restores a row hidden on an earlier bind.
         */
        private fun layoutTafsirVisibility(isTafsirVisibility: Boolean) {
            val param: RecyclerView.LayoutParams
            if (isTafsirVisibility) {
                itemView.visibility = View.VISIBLE
                param = RecyclerView.LayoutParams(-1, -2)
            } else {
                itemView.visibility = View.GONE
                param = RecyclerView.LayoutParams(0, 0)
            }
            itemView.layoutParams = param
        }

        /**
         * Header clicks are set up by detailsItem. The download icon and the progress ring both go
         * to downloadCancelClick, which starts or cancels a download depending on the shared
         * state.
         */
        private fun clickListeners(
            binding: LayoutTafsirBinding,
            itemTafsir: Tafsir,
            position: Int,
            tafsirAdapter: TafsirAdapter
        ) {
            val params = params
            detailsItem(params, itemTafsir, position, tafsirAdapter)
            binding.ivDownloadOrUpdate.setOnClickListener {
                downloadCancelClick(
                    binding,
                    params.activity,
                    itemTafsir,
                    position,
                    tafsirAdapter
                )
            }
            binding.progressLayout.setOnClickListener {
                downloadCancelClick(
                    binding,
                    params.activity, itemTafsir, position, tafsirAdapter
                )
            }
        }

        /**
         * Gives the header one of two behaviours. A db row whose file exists toggles its details;
         * any other row opens the PDF or starts a download. isVisible is captured by the listener,
         * so each bind starts a fresh toggle state.
         */
        private fun detailsItem(
            params: TafsirAdapterParams,
            itemTafsir: Tafsir,
            position: Int,
            tafsirAdapter: TafsirAdapter
        ) {
            val binding = binding
            if (itemTafsir.type.equals("db") && isTafsirExists(itemTafsir.tableName)) {
                var isVisible = false
                // Clears the mark from expandItem, so later binds of this position start
                // collapsed.
                if (mExpandedPosition == position) {
                    isVisible = true
                    mExpandedPosition = -1
                }
                detailsVisibility(isVisible)
                binding.layoutTafsirHeader.setOnClickListener {
                    // Checks the file again when clicked, using hasDbAvailable; when it is absent,
                    // the click downloads instead of toggling.
                    if (hasDbAvailable(itemTafsir)) {
                        isVisible = !isVisible
                        detailsVisibility(isVisible)
                    } else {
                        // While a download runs and this row is on top of the stack, a click only
                        // shows a fixed Bangla toast with the tafsir name. With another row
                        // downloading, downloadCancelClick ends in the wait toast.
                        zipDataDownloader?.let {
                            if (downloadStack.peek().equals(position)) {
                                Utils.showToast(
                                    params.activity,
                                    itemTafsir.tafsirName + " ডাউনলোড হচ্ছে।",
                                    Toast.LENGTH_SHORT
                                )
                                return@setOnClickListener
                            }
                        }
                        downloadCancelClick(
                            binding,
                            params.activity,
                            itemTafsir,
                            position,
                            tafsirAdapter
                        )
                    }
                }
            } else {
                // db rows without their file show "+", other types show an arrow, and neither ever
                // shows body text.
                if (itemTafsir.type.equals("db")) {
                    binding.tvExpandCollapse.text = "+"
                } else {
                    binding.tvExpandCollapse.text = "➤"
                }
                binding.tvTafsirDetails.visibility = View.GONE
                binding.layoutTafsirHeader.setOnClickListener {
                    // The click looks for this sura's PDF in the row's tableName folder. When the
                    // file is there, PdfViewer opens it with the sura details; otherwise the same
                    // running-download check as above applies.
                    if (tafsirPdfFile(itemTafsir).exists()) {
                        PdfViewer.openQuranPDF(
                            params.activity,
                            itemTafsir,
                            params.suraId,
                            params.suraTitle,
                            params.suraInfo
                        )
                    } else {
                        zipDataDownloader?.let {
                            if (downloadStack.peek().equals(position)) {
                                Utils.showToast(
                                    params.activity,
                                    itemTafsir.tafsirName + " ডাউনলোড হচ্ছে।",
                                    Toast.LENGTH_SHORT
                                )
                                return@setOnClickListener
                            }
                        }
                        downloadCancelClick(
                            binding,
                            params.activity,
                            itemTafsir,
                            position,
                            tafsirAdapter
                        )
                    }
                }
            }
        }

        /**
         * Looks for "<tableName>.<type>" in the download folder or in assets. It is called only
         * for db rows, so it checks the same name as isTafsirExists.
         */
        private fun hasDbAvailable(itemTafsir: Tafsir): Boolean {
            return File(
                "${QuranConstants.TRANSLATION_DB_FOLDER}/${itemTafsir.tableName}" +
                        ".${itemTafsir.type}"
            ).exists() ||
                    Utils.isAssetExists(
                        "databases/quran/" +
                                "${itemTafsir.tableName}" +
                                ".${itemTafsir.type}"
                    )
        }

        /**
         * The "+" and "-" sign always follows whether the body is visible.
         */
        private fun detailsVisibility(isVisible: Boolean) {
            val binding = binding
            if (isVisible) {
                binding.tvExpandCollapse.text = "-"
                binding.tvTafsirDetails.visibility = View.VISIBLE
            } else {
                binding.tvExpandCollapse.text = "+"
                binding.tvTafsirDetails.visibility = View.GONE
            }
        }

        /**
         * Without a network connection nothing starts or cancels, and a localized toast is shown,
         * so cancelling also needs the network here.
         */
        private fun downloadCancelClick(
            binding: LayoutTafsirBinding,
            context: Context,
            itemTafsir: Tafsir,
            position: Int,
            tafsirAdapter: TafsirAdapter
        ) {
            if (QuranUtils.isNetworkAvailable(context)) {
                bindDownloadItem(binding, itemTafsir, position, tafsirAdapter)
            } else {
                Utils.showToast(context, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
            }
        }


        /**
         * Shows the ring only when PRDownloader reports RUNNING for the row's download_id; any
         * other status shows the download icon.
         */
        private fun showDownloadOrProgressBar(
            itemTafsir: Tafsir
        ) {
            val binding = binding
            if (PRDownloader.getStatus(itemTafsir.download_id) ==
                Status.RUNNING
            ) {
                binding.ivDownloadOrUpdate.visibility = View.GONE
                binding.progressLayout.visibility = View.VISIBLE
            } else {
                binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.GONE
            }
        }


        /**
         * Allows one download at a time. With no active downloader it starts one. An active
         * download whose stacked position is this row is cancelled and the row is reset. An active
         * download for another row only gives the wait toast.
         */
        private fun bindDownloadItem(
            binding: LayoutTafsirBinding,
            itemTafsir: Tafsir,
            position: Int,
            tafsirAdapter: TafsirAdapter
        ) {
            if (zipDataDownloader == null) {
                startDownload(binding, itemTafsir, position, tafsirAdapter)
            } else {
                if (downloadStack.peek().equals(position)) {
                    zipDataDownloader?.cancelDownload()
                    // Clearing the reference lets the next click start a new download. The stack
                    // keeps its entries, and the next push goes on top of them.
                    zipDataDownloader = null
                    binding.circularProgressbar.progress =
                        0
                    binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                    binding.progressLayout.visibility = View.GONE
                } else {
                    Utils.showToast(
                        params.activity,
                        Constants.localizedString.anotherFileDownloadingWait,
                        Toast.LENGTH_LONG
                    )
                }
            }
        }

        /**
         * Pushes the position and switches to the ring before the downloader exists, then creates
         * one ZipDataDownloader whose callbacks update this holder's binding and the shared
         * companion state.
         */
        private fun startDownload(
            binding: LayoutTafsirBinding,
            itemTafsir: Tafsir,
            position: Int,
            tafsirAdapter: TafsirAdapter
        ) {
            downloadStack.push(position)
            binding.ivDownloadOrUpdate.visibility = View.GONE
            binding.progressLayout.visibility = View.VISIBLE
            val fileFolder: String
            val fileName: String?
            val downloadUrl: String
            // db rows fetch "<tableName>" into the translation folder from QURAN_TRANSLATION_URL.
            // Other rows fetch "tafsir_<suraId>" into a folder per tableName: suraId "2" gives
            // tafsir_2, matching the tafsir_2.pdf that tafsirPdfFile checks.
            if (itemTafsir.type.equals("db")) {
                fileFolder =
                    QuranConstants.TRANSLATION_DB_FOLDER
                fileName = itemTafsir.tableName
                downloadUrl = QuranConstants.QURAN_TRANSLATION_URL
            } else {
                fileFolder = tafsirPdfFolder(itemTafsir)
                fileName = tafsirFileName()
                downloadUrl = tafsirPdfUrl(itemTafsir)
            }
            zipDataDownloader =
                ZipDataDownloader(
                    fileFolder,
                    fileName,
                    downloadUrl,
                    object : OnProgressListenerFile {
                        // Stores the downloader's id in the item, so showDownloadOrProgressBar can
                        // find the running download on later binds.
                        override fun startDownload() {
                            itemTafsir.download_id =
                                zipDataDownloader!!.downloadId
                        }

                        // The progress value goes straight into the ring of the binding captured
                        // when the download started.
                        override fun downloadProgress(
                            progress: Int,
                            fileSize: Double
                        ) {
                            binding.circularProgressbar.progress =
                                progress
                        }

                        // Each failure or success callback resets the shared state the same way: a
                        // null downloader, an empty stack, the ring at 0 and the icon shown. Only
                        // this error callback shows a toast.
                        override fun downloadError(errorMessage: String?) {
                            zipDataDownloader = null
                            downloadStack.clear()
                            binding.circularProgressbar.progress =
                                0
                            binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                            binding.progressLayout.visibility = View.GONE
                            Utils.showToast(params.activity, "Download Error", Toast.LENGTH_SHORT)
                        }

                        override fun unZipStart() {}
                        // An unzip error resets the row like a download error but shows no
                        // message.
                        override fun unZipError(errorMessage: String) {
                            zipDataDownloader = null
                            downloadStack.clear()
                            binding.circularProgressbar.progress =
                                0
                            binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                            binding.progressLayout.visibility = View.GONE
                        }

                        override fun downloadSuccess() {}
                        // The owner is told only once unpacking has finished; the downloadSuccess
                        // callback itself does nothing.
                        override fun unZipSuccess() {
                            zipDataDownloader = null
                            downloadStack.clear()
                            binding.circularProgressbar.progress =
                                0
                            binding.ivDownloadOrUpdate.visibility = View.VISIBLE
                            binding.progressLayout.visibility = View.GONE
                            Log.d("DREG_TAFSIR", "unZipSuccess")
                            tafsirAdapter.successListener.onSuccess(itemTafsir)
                        }
                    })

            // Started through the field only after assignment, because the startDownload callback
            // reads zipDataDownloader!!.downloadId.
            zipDataDownloader?.startDownload()
        }

        /**
         * The PDF path combines the per-table folder with "tafsir_<suraId>.pdf", so each sura of a
         * tafsir has its own file.
         */
        private fun tafsirPdfFile(itemTafsir: Tafsir): File {
            return File(tafsirPdfFolder(itemTafsir), tafsirPdfFileName())
        }

        private fun tafsirPdfFileName(): String {
            return tafsirFileName() + ".pdf"
        }

        /**
         * The name depends only on the sura, so rows of different tafsirs are kept apart by their
         * tableName folders.
         */
        private fun tafsirFileName(): String {
            return "tafsir_" + params.suraId
        }

        /**
         * The folder ends with "/" and is used both for the existence check and as the download
         * target.
         */
        private fun tafsirPdfFolder(itemTafsir: Tafsir): String {
            return QuranConstants.TAFSIR_PDF_FOLDER + itemTafsir.tableName + "/"
        }

        /**
         * The base URL plus tableName and a trailing slash; startDownload passes it to
         * ZipDataDownloader together with the file name.
         */
        private fun tafsirPdfUrl(itemTafsir: Tafsir): String {
            return QuranConstants.QURAN_HADITH_PDF_URL + itemTafsir.tableName + "/"
        }
    }
}
