package com.dorrovia.utils.webapi.tafsir

import android.content.Context
import com.dorrovia.utils.webapi.DailyListApi

/** The tafsirs the server offers, fetched at most once a day. */
class TafsirApi(context: Context) : DailyListApi<TafsirResponse>(
    context, "tafsirs", "TAFSIR_LIST_DATA", "TAFSIR_LIST_LOAD_TIME", TafsirResponse::class.java
) {

    val tafsirs: List<TafsirData>
        get() = cached()?.data?.rows ?: emptyList()

    fun fetchTafsirFromApi(isForce: Boolean = false, onLoaded: () -> Unit) = fetch(isForce, onLoaded)
}

/** {"data": {"rows": [...]}} */
class TafsirResponse(val data: Rows? = null) {
    class Rows(val rows: List<TafsirData>? = null)
}

/**
 * type is "db" or "pdf"; db_type the database layout (1-5) as text.
 */
class TafsirData(
    val db_name: String? = null,
    val translator_name: String? = null,
    val lang_code: String? = null,
    val lang_name: String? = null,
    val type: String? = null,
    val db_type: String = ""
)
