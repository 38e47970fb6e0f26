package com.dorrovia.utils.settings

import android.content.Context
import android.util.Log
import com.dorrovia.utils.Utils

/**
 * A missing key reads as 0, so the first call stores 1.
 */
private fun counter(context: Context, key: String) {
    var counter = Utils.getInt(context, key, 0)
    Log.d("DREG_COUNTER", "counter")
    Log.d("DREG_COUNTER", "counter: $counter")
    //add 1
    Utils.putInt(context, key, ++counter)

}

/** Increments the number of times the verses list is opened */
fun verseOpenCounter(context: Context) {
    counter(context, "VERSES_LIST_ACTIVITY_OPEN_COUNTER")
}

/** checks if we should open the word by word dialog */
fun willShowWordWordQuranDialog(context: Context): Boolean {
    val counter = verseCounter(context)
    // True on opens 2, 7, 12 and so on; a count of 0 gives -2 % 5 = -2, which is false.
    val remainder = (counter - 2) % 5

    return remainder == 0
}

private fun verseCounter(context: Context): Int {
    val counter = Utils.getInt(context, "VERSES_LIST_ACTIVITY_OPEN_COUNTER")
    Log.d("DREG_COUNTER", "counter: $counter")
    return counter
}
