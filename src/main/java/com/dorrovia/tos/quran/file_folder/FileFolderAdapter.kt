/*
 * A RecyclerView adapter lists files and folders from a shared ArrayList and lets the user open or
 * delete each entry. It tints every row from a ColorModel that it builds once and then reuses. The
 * holder gets the same list and click listener, reports row taps by position, and calls back into
 * the adapter to delete. A delete may first show a confirmation dialog whose checkbox stores a
 * preference that skips the dialog later. The entry is then removed from disk and from the list,
 * and all rows are redrawn.
 */
package com.dorrovia.tos.quran.file_folder

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.alertdialog.MyAlertDialog
import com.dorrovia.utils.listeners.ItemClickListener
import com.dorrovia.utils.prefs.MySharedPreference
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.FolderDesignBinding
import java.io.File

class FileFolderAdapter(
    private val list: ArrayList<File>,
    private val clickListener: ItemClickListener
) :
    RecyclerView.Adapter<FileFolderAdapter.FileFolderViewHolder>() {

    /**
     * Both are built on first use by getcolorModel and reused for every row, so theme colors are
     * read only once per adapter.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FileFolderViewHolder(
        FolderDesignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        list,
        clickListener
    )

    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: FileFolderViewHolder, position: Int) {
        val context = holder.itemView.context
        // The delete callback captures the position at bind time. deleteFile redraws every row, so
        // the remaining rows are rebound with their new positions.
        holder.bind(position, getcolorModel(context)) {
            showADialog(context, position)
        }
    }


    private fun showADialog(context: Context, position: Int) {
        // The default of true shows the dialog until the user ticks its checkbox. That stores
        // false, and later deletes go straight to deleteFile.
        if (MySharedPreference.getInstance(context).getBoolean(Constants.DELETE_NEED_SHOW, true))
            MyAlertDialog.Builder(context)
                .setCheckBoxListener {
                    if (it)
                        MySharedPreference.getInstance(context).edit().putBoolean(Constants.DELETE_NEED_SHOW, false)
                            .apply()
                }
                .setOkListener("ঠিক আছে") {
                    deleteFile(position)
                }.setCancelable(true)
                .setTitle("Delete")
                .setMessage("আপনি কি  ফাইলটি ডিলিট করতে চান ?")
                .build().show()
        else deleteFile(position)
    }

    /**
     * If the file no longer exists, nothing happens and the list stays as it is.
     */
    private fun deleteFile(position: Int) {
        val file = list[position]
        if (file.exists()) {
            if (file.isDirectory) {
                // Delete each file in the folder
                val pp = file.list()
                // Children are removed recursively before the folder itself, because File.delete
                // fails on a non-empty directory.
                for (i in pp.indices) {
                    File(file, pp[i]).deleteRecursively()
                }

                file.delete()
            } else {
                file.delete()
            }
            // The entry leaves the list whatever the delete calls returned.
            list.remove(file)
            notifyDataSetChanged()
        }

    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null)
            colorUtils = ColorUtils()
        return colorUtils!!
    }

    private fun getcolorModel(context: Context): ColorModel {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(context)
        return colorModel!!
    }


    /**
     * The holder indexes the adapter's own list, so a position passed to bind points to the same
     * File the adapter sees.
     */
    class FileFolderViewHolder(
        private val binding: FolderDesignBinding,
        private val list: ArrayList<File>,
        private val clickListener: ItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int, colorModel: ColorModel, afterClickDelete: () -> Unit
        ) {

            ImageViewCompat.setImageTintList(
                binding.deleteImg,
                ColorStateList.valueOf(colorModel.backgroundTitleColorInt)
            )
            ImageViewCompat.setImageTintList(
                binding.image,
                ColorStateList.valueOf(colorModel.backgroundTitleColorInt)
            )
            binding.folderName.setTextColor(colorModel.backgroundColorfulTitleColorInt)
            binding.dividerId.setBackgroundColor(colorModel.menuSeparatorColorInt)

            binding.deleteLayout.visibility = View.VISIBLE
            // For example, "surah_1_without_translation.mp3" is displayed as "surah_1".
            binding.folderName.text = list[position].nameWithoutExtension.replace("_without_translation", "")
            binding.root.setOnClickListener {
                clickListener.click(position)
            }

            binding.deleteLayout.setOnClickListener {
                afterClickDelete()
            }
        }
    }

}
