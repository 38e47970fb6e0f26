/*
 * Puts verse text into a TextView, coloured with the naskh tajweed rules. The colouring is used
 * only when the KEY_WILL_SHOW_TAJWEED preference is on and the device runs API 24 or newer. In
 * every other case, and whenever building the spannable throws, the plain text is set instead. In
 * that failure case the error message is also logged.
 */
package com.melvolio.model

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.TextView
import com.melvolio.tajweedquran.tajweed.model.TajweedRule
import com.utils.Utils
import com.melvolio.quran.necessary.Utils as QuranUtils

class TajweedRules {

    companion object {
        fun setTajweedText(context: Context, tv: TextView, text: String) {
            if (Utils.getBoolean(context, "KEY_WILL_SHOW_TAJWEED", false)) {
                try {
                    if (Build.VERSION.SDK_INT > 23) {
                        tv.setText(
                            QuranUtils.getAllTajweedSpannableString(
                                text,
                                TajweedRule.NASKH_RULES
                            )
                        )
                    } else {
                        tv.setText(text)
                    }
                } catch (e: Exception) {
                    tv.setText(text)
                    Log.e("TAjweed", "tajweed error :" + e.message)
                }
            } else {
                tv.setText(text)
            }
        }
    }
}
