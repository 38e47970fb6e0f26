package com.dorrovia.utils.webapi

import android.content.Context
import com.dorrovia.utils.Utils
import com.dorrovia.utils.volley.VolleyCallback
import com.dorrovia.utils.volley.VolleyClass
import com.android.volley.VolleyError
import com.google.gson.Gson

/**
 * A list the server offers at RootUrl.BASE_URL + path. The last list fetched is kept in the
 * preferences under keyData, so every instance reads the same list; rows are empty until a fetch
 * succeeds.
 */
open class DailyListApi<T>(
    private val context: Context,
    private val path: String,
    private val keyData: String,
    private val keyTime: String,
    private val type: Class<T>
) {

    protected fun cached(): T? = try {
        Gson().fromJson(Utils.getString(context, keyData), type)
    } catch (e: Exception) {
        null
    }

    /**
     * Fetches at most once a day unless isForce; onLoaded runs on the main thread after a fetch
     * that succeeded, and not otherwise.
     */
    protected fun fetch(isForce: Boolean, onLoaded: () -> Unit) {
        if (!isForce && System.currentTimeMillis() - Utils.getLong(context, keyTime) < DAY_MS) return
        VolleyClass().getVolleyResponse(context, RootUrl.BASE_URL + path, path,
            object : VolleyCallback {
                override fun onSuccess(result: String) {
                    Utils.putString(context, keyData, result)
                    Utils.putLong(context, keyTime, System.currentTimeMillis())
                    onLoaded()
                }

                override fun onError(error: VolleyError?) {}
            })
    }

    private companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
