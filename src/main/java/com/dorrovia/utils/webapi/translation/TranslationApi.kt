/*
 * Ties the shared daily fetch to the translations path and to its own two preference keys, and
 * reads the stored JSON back as TranslationResponse. fetchTranslationsFromApi must succeed once
 * before translations holds any rows.
 */
package com.dorrovia.utils.webapi.translation

import android.content.Context
import com.dorrovia.utils.webapi.DailyListApi

/** The translations the server offers, fetched at most once a day. */
class TranslationApi(context: Context) : DailyListApi<TranslationResponse>(
    context, "translations", "TRANSLATION_LIST_DATA", "TRANSLATION_LIST_LOAD_TIME", TranslationResponse::class.java
) {

    /**
     * Parses the stored JSON on each read, so a missing data or rows field gives an empty list.
     */
    val translations: List<TranslationData>
        get() = cached()?.data?.rows ?: emptyList()

    fun fetchTranslationsFromApi(isForce: Boolean = false, onLoaded: () -> Unit) = fetch(isForce, onLoaded)
}

/** {"data": {"rows": [...]}} */
class TranslationResponse(val data: Rows? = null) {
    class Rows(val rows: List<TranslationData>? = null)
}

class TranslationData(
    val db_name: String? = null,
    val translator_name: String? = null,
    val lang_code: String? = null,
    val lang_name: String? = null
)
