package com.dorrovia.utils.webapi.tafsir

import android.content.Context
import com.dorrovia.utils.Utils
import com.dorrovia.utils.volley.VolleyCallback
import com.dorrovia.utils.volley.VolleyClass
import com.dorrovia.utils.webapi.RootUrl
import com.android.volley.VolleyError
import com.google.gson.Gson

/**
 * The tafsirs the server offers (RootUrl.BASE_URL + "tafsirs"). The last list fetched is kept in
 * the preferences, so every instance reads the same list; empty until a fetch succeeds.
 */
class TafsirApi(private val context: Context) {

    val tafsirs: List<TafsirData>
        get() = try {
            Gson().fromJson(Utils.getString(context, KEY_DATA), TafsirResponse::class.java)?.data?.rows
        } catch (e: Exception) {
            null
        } ?: emptyList()

    /**
     * Fetches at most once a day unless isForce; onLoaded runs on the main thread after a fetch
     * that succeeded, and not otherwise.
     */
    fun fetchTafsirFromApi(isForce: Boolean = false, onLoaded: () -> Unit) {
        if (!isForce && System.currentTimeMillis() - Utils.getLong(context, KEY_TIME) < DAY_MS) return
        VolleyClass().getVolleyResponse(context, RootUrl.BASE_URL + "tafsirs", "Tafsirs",
            object : VolleyCallback {
                override fun onSuccess(result: String) {
                    Utils.putString(context, KEY_DATA, result)
                    Utils.putLong(context, KEY_TIME, System.currentTimeMillis())
                    onLoaded()
                }

                override fun onError(error: VolleyError?) {}
            })
    }

    private companion object {
        const val KEY_DATA = "TAFSIR_LIST_DATA"
        const val KEY_TIME = "TAFSIR_LIST_LOAD_TIME"
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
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
