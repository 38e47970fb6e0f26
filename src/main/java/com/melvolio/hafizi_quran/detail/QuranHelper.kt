/*
 * Loads one Quran page image into a PhotoView, taking it from device storage first and from the
 * bundled assets otherwise, and inverting it in dark mode. loadPhotoView sets the background at
 * once, then decodes on a GlobalScope coroutine and posts the finished bitmap back to the view.
 * processBitMap indexes both URL lists with the same position, so the lists must line up and hold
 * at least position + 1 entries.
 */
package com.melvolio.hafizi_quran.detail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.melvolio.Theme.ColorModel
import com.melvolio.hafizi_quran.utils.ImageUtils
import com.melvolio.hafizi_quran.utils.Theme
import com.melvolio.quran.Url
import com.utils.photoview.PhotoView
import java.io.File
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QuranHelper(
    private val activity: Activity,
    private val arraylistUrl: ArrayList<Url>,
    private val arraylistUrlAsset: ArrayList<Url>,
    private val colorModel: ColorModel,
    private val imageUtils: ImageUtils
) {

    fun loadPhotoView(
        photoView: PhotoView,
        position: Int
    ) {
        // The theme is read once here, so the background colour and the inversion use the same
        // value even if the theme changes while decoding.
        val isDarkTheme: Boolean = Theme.isQuranDarkMode(activity)

        photoView.setBackgroundColor(
            if (isDarkTheme) colorModel.backgroundColorQuranDarkInt else colorModel.backgroundColorQuranLightInt
        )

        // No dispatcher is given, so decoding runs on Dispatchers.Default and is not tied to the
        // activity's lifecycle.
        GlobalScope.launch {
            val bitmapCommon = processBitMap(
                position = position,
                isInvertNeeded = isDarkTheme,
            )

            // When nothing is found, nothing is posted and the view keeps its previous image.
            if (bitmapCommon != null) {
                // setImageBitmap touches the view, so it is posted to the view's thread instead of
                // being called from the coroutine.
                photoView.post {
                    photoView.setImageBitmap(bitmapCommon)
                }
            }
        }
    }

    private fun processBitMap(
        position: Int,
        isInvertNeeded: Boolean
    ): Bitmap? {
        var bitmap: Bitmap? = null

        // urlName is used as a path without an extension, and .jpg is tried before .png. For
        // example, "/p/qm5" checks "/p/qm5.jpg" first.
        val fileName = "${arraylistUrl[position].urlName}"
        Log.e("DREG", "fileName: $fileName")
        if (File("$fileName.jpg").exists()) {
            // decodeFile gives null for a file it cannot decode, and that also leads to the asset
            // fallback below.
            bitmap = BitmapFactory.decodeFile("$fileName.jpg")
        } else if (File("$fileName.png").exists()) {
            bitmap = BitmapFactory.decodeFile("$fileName.png")
        }

        // Fall back to the bundled asset when the page is not on storage
        if (bitmap == null) {
            try {
                val fileNameAsset = "${arraylistUrlAsset[position].urlName}"

                Log.e("DREG", "fileName: $fileNameAsset")
                // A missing .jpg asset throws IOException, so .png is tried next. If that also
                // throws, the outer catch handles it and bitmap stays null.
                val inputStream = try {
                    activity.assets.open("$fileNameAsset.jpg")
                        .also { Log.e("DREG_1", "inputStream") }
                } catch (e: IOException) {
                    Log.e("DREG_2", "e: $e")
                    activity.assets.open("$fileNameAsset.png")
                        .also { Log.e("DREG_2", "inputStream") }
                }

                Log.e("DREG_3", "inputStream")
                // use closes the stream even if decoding throws.
                bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                Log.e("DREG_4", "e: $e")
            }
        }

        return if (isInvertNeeded) {
            imageUtils.changeBitmap(bitmap, ImageUtils.INVERT)
        } else {
            bitmap
        }
    }
}
