/*
 * Opens the Quran reading screens for a sura, choosing the screen from the stored
 * Constants.TELWAT_MODE_IS_ON flag. Before each launch it sets shared static state in SuraHelper
 * and VersesListActivity.
 */
package com.dorrovia.utils.helpers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.SuraDetailsActivity
import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.utils.Utils

fun openVersesListOrSuraDetailsActivity(
    activity: Activity,
    suraId: String,
    verseId: String = ""
){
    if (Utils.getBoolean(activity, Constants.TELWAT_MODE_IS_ON)){
        // suraId must be numeric, because toInt throws NumberFormatException otherwise.
        startSuraDetailsActivity(activity, suraId.toInt())
    }
    else{
        startVersesListActivity(activity, suraId,verseId)
    }
}
fun startSuraDetailsActivity(
    activity: Activity,
    suraId: Int
){
    // Resets the from-chapter flag and the selection index, and records the sura id in static
    // fields, before launching.
    SuraHelper.setIsfromChapter(false)
    VersesListActivity.indexforselection = 0
    SuraHelper.suraId = suraId
    val intent =
        Intent(activity, SuraDetailsActivity::class.java)
    intent.putExtra("suraID", suraId)
    Log.v("myage", "index $suraId")
    activity.startActivity(intent)
}
fun startVersesListActivity(
    activity: Activity,
    suraId: String,
    verseId: String = ""
){
    SuraHelper.setIsfromChapter(false)
    VersesListActivity.indexforselection = 0
    SuraHelper.suraId = suraId.toInt()
    val intent =
        Intent(activity, VersesListActivity::class.java)
    val bundle = Bundle()
    bundle.putString("key_sura_id", suraId)
    // The default blank verseId leaves key_verses_id out of the bundle; a non-blank one must parse
    // as an Int.
    if (verseId.isNotBlank()){
        bundle.putInt("key_verses_id", verseId.toInt())
    }
    intent.putExtras(bundle)
    activity.startActivity(intent)
}
