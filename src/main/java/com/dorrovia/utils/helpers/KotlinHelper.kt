/*
 * Extension helpers for Android views and contexts: tinting an EditText cursor, converting dp to
 * pixels, filling the invisible Quran header layout, resolving the launcher icon, and writing and
 * sharing a JPEG. setQuranInvisibleLayout relies on getLauncherResId for its icon and on two asset
 * JSON files for its colour strips. saveImage and shareImageUri work as a pair: the content URI
 * returned by the first is what the second sends with read permission.
 */
package com.dorrovia.utils.helpers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.melvolio.core_module.Utils
import com.melvolio.core_module.theme.ThemeModel
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.isMuslimDawahApp
import com.melvolio.quranproject.databinding.InvisibleQuranLayoutBinding
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import com.melvolio.core_module.theme.ColorModel

/**
 * Builds a solid rectangle, 2dp wide, in the given colour to use as the cursor.
 */
fun EditText.setCursorColor(context: Context, @ColorInt color: Int) {
    val drawable: GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setSize(2.dpToPixels(context), 0)
        setColor(color)
    }
    // API 29 added a public setter for the cursor drawable.
    if (android.os.Build.VERSION.SDK_INT >= 29) {
        textCursorDrawable = drawable
    } else {
        // Older platforms only expose the cursor drawable through private fields
        try {
            // Any missing field or access failure in this block is swallowed, and the platform's
            // default cursor stays in place.
            val drawableResField: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            drawableResField.isAccessible = true
            // Reads the resource id of the current cursor drawable, loads it and tints it with
            // SRC_IN, then stores it in both slots of the editor's cursor drawable array.
            val drawableFieldId: Int = drawableResField.getInt(this)
            val drawableField: Field = TextView::class.java.getDeclaredField("mEditor")
            drawableField.isAccessible = true
            val editor: Any = drawableField.get(this)
            val cursorColorResDrawable = ContextCompat.getDrawable(this.context, drawableFieldId)
            cursorColorResDrawable?.apply {
                setColorFilter(
                    PorterDuffColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
            val drawablesField = editor.javaClass.getDeclaredField("mCursorDrawable")
            drawablesField.isAccessible = true
            drawablesField[editor] =
                arrayOf(cursorColorResDrawable, cursorColorResDrawable)
        } catch (ignored: Exception) {
        }
    }
}

/**
 * Truncates rather than rounds, e.g. 2dp at a density of 2.625 is 5.25 and so gives 5 pixels.
 */
fun Int.dpToPixels(context: Context): Int {
    val value = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
    return value
}


/**
 * Colours the header and sets the icon, the title and a fixed URL label chosen by app flavour. It
 * then paints theme colours onto eight strip views in random order and returns the header layout.
 */
fun InvisibleQuranLayoutBinding.setQuranInvisibleLayout(
    context: Context,
    colorModel: ColorModel,
    title: String,
): ViewGroup {
    this.quranHeaderLayout.setBackgroundColor(colorModel.backgroundColorInt)
    
    try {
        // If setting the icon throws, the icon view is hidden instead.
        val id = context.getLauncherResId()
        ivAppIcon.setImageResource(id)
        ivAppIcon.isVisible = true
    }catch (e: Exception){
        ivAppIcon.isVisible = false
    }
    val tvTitle = this.tvTitle
    tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
    tvTitle.text = title

    val tvUrl = this.tvUrl
    tvUrl.setTextColor(colorModel.backgroundColorfulTitleColorInt)
    tvUrl.text = if (isMuslimBanglaApp(context)) "first-app.example" else if (isMuslimDawahApp(context)) "second-app.example" else "publisher.example"
    this.viewBottom.setBackgroundColor(colorModel.toolbarColorInt)


    // Shuffling changes which strip gets which theme colour on every call.
    val views = listOf(
        view1, view2, view3, view4,
        view5, view6, view7, view8
    ).shuffled()

    val themeListModel = ArrayList<ThemeModel>()
    val jsonObject = JSONArray(Utils.loadFileFromAsset(context, "colors/theme_list.json"))
    for (i in 0 until jsonObject.length()) {
        themeListModel.add(Gson().fromJson(jsonObject.get(i).toString(), ThemeModel::class.java))
    }

    // Each theme's name is looked up in colors.json for its background_color. A theme missing
    // there, or a colour that cannot be parsed, throws. theme_list.json must hold no more than
    // eight entries, or views[index] goes out of range.
    themeListModel.forEachIndexed { index, color ->
        val colorName = color.theme
        val colorsFile = Utils.loadFileFromAsset(context, "colors/colors.json")
        val colorJson = JSONObject(colorsFile).getJSONObject(colorName).getString("background_color")
        val colorInt = Color.parseColor(colorJson)
        views[index].setBackgroundColor(colorInt)
    }

    return this.quranHeaderLayout
}

/**
 * Tries mipmap ic_launcher_foreground, then mipmap ic_launcher, then drawable ic_launcher, moving
 * on whenever getIdentifier returns 0. Returns 0 if none of them exists.
 */
private fun Context.getLauncherResId(): Int {
    val packageName = this.packageName
    val resDrawable =  this.resources.getIdentifier(
        "ic_launcher_foreground",
        "mipmap",
        packageName
    )
    Log.d("DREG_IMG", "id: "+resDrawable)
    val resMipmap = if (resDrawable == 0){
        this.resources.getIdentifier(
            "ic_launcher",
            "mipmap",
            packageName
        )
    }else {
        resDrawable
    }
    return if (resMipmap == 0){
        this.resources.getIdentifier(
            "ic_launcher",
            "drawable",
            packageName
        )
    }
    else {
        resMipmap
    }
}


///// image things //////////////////////////////////////////////////////////////////////////////////////////////////////////////

fun Context.saveImage(image: Bitmap): Uri? {
    // Writes to one fixed file under cacheDir/images, replacing it on each call, at JPEG quality
    // 100. Returns a FileProvider content URI whose authority is packageName plus .fileProvider,
    // or null if writing throws an IOException.
    val imagesFolder = File(cacheDir, "images")
    var uri: Uri? = null
    try {
        if (!imagesFolder.exists())
            imagesFolder.mkdirs()
        val file = File(imagesFolder, "quran_verse_image.jpeg")
        if (file.exists()){
            file.delete()
        }
        val stream = FileOutputStream(file)
        image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.flush()
        stream.close()
        uri = FileProvider.getUriForFile(this, packageName + ".fileProvider", file)
    } catch (e: IOException) {
        Log.d("DREG_VERSE_IMAGE", "IOException while trying to write file for sharing: " + e.message)
    }
    return uri
}

fun Context.shareImageUri(uri: Uri) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // Lets the receiving app read the content URI without holding storage permission.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.type = "image/jpeg"
    startActivity(intent)
}
