package com.dorrovia.utils.versions

import android.content.Context
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.model.versions.Versions
import com.dorrovia.utils.Utils
import com.google.gson.Gson

/**
 * Versions of the downloadable databases (tafsirs, translations), each a list of table name and
 * version: the ones bundled in the assets, the ones on this device, and the server's last answer.
 */
object VersionHelper {
    /** The bundled databases' versions, next to the bundled databases. */
    private const val ASSET_VERSIONS = "databases/quran/versions.json"

    @JvmStatic
    fun getAssetVersions(context: Context): Versions =
        parse(com.melvolio.core_module.Utils.loadFileFromAsset(context, ASSET_VERSIONS))

    @JvmStatic
    fun getSavedVersions(context: Context): Versions =
        parse(Utils.getString(context, Constants.KEY_SAVED_VERSIONS))

    @JvmStatic
    fun getServerVersions(context: Context): Versions =
        parse(Utils.getString(context, Constants.KEY_SERVER_VERSIONS))

    /** Keeps the server's answer as it came (the same JSON shape). */
    @JvmStatic
    fun saveServerVersions(context: Context, response: String) =
        Utils.putString(context, Constants.KEY_SERVER_VERSIONS, response)

    /** Records that the database of this table is now at this version on the device. */
    @JvmStatic
    fun updateSavedVersions(context: Context, name: String, value: String) =
        updateSavedVersions(context, Versions.Data(name, value))

    @JvmStatic
    fun updateSavedVersions(context: Context, versionData: Versions.Data) {
        val saved = getSavedVersions(context).data.orEmpty().filter { it.name != versionData.name }
        Utils.putString(context, Constants.KEY_SAVED_VERSIONS, Gson().toJson(Versions(saved + versionData)))
    }

    private fun parse(json: String?): Versions =
        try {
            if (json.isNullOrBlank()) Versions() else Gson().fromJson(json, Versions::class.java) ?: Versions()
        } catch (e: Exception) {
            Versions()
        }
}
