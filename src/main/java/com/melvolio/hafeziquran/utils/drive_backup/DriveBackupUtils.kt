/*
 * Saves the app's default SharedPreferences to a Drive file and loads them back through
 * GoogleDriveBackupManager. Both entry points sign in first and then chain the manager's
 * callbacks. Backup writes a JSON file in the cache folder and uploads it. Restore lists the
 * files, takes the first one with the backup name, downloads it and writes its values into the
 * preferences. Every failure goes to one onFailed, which puts the exception's message into the
 * text passed to callback.
 */
package com.melvolio.hafeziquran.utils.drive_backup

import android.app.Activity
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import media.uqab.libdrivebackup.GoogleDriveBackupManager
import java.io.File

/**
 * Backs the app's default preferences up to Drive as a Backup JSON file, and restores the newest
 * one. Both sign in first; the callback gets the message to show.
 */
object DriveBackupUtils {
    private const val SCHEMA_VERSION = 1
    private const val FILE_NAME = "hafezi_quran_backup.json"

    // Set only by a purchase (restored from billing at start), so a backup never carries them.
    private val PURCHASE_KEYS = setOf("hafizi_quran_remove_interstitial_add", "hafizi_quran_remove_banner_add")

    fun backupToDrive(activity: Activity, backupManager: GoogleDriveBackupManager, callback: (String) -> Unit) {
        val onFailed: (Exception) -> Unit = { callback("Backup failed: ${it.message}") }
        backupManager.signIn(onFailed) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            val file = File(activity.cacheDir, FILE_NAME)
            // The file holds the schema version next to the typed groups; restore reads only the
            // groups.
            file.writeText(Gson().toJson(Backup(SCHEMA_VERSION, prefsToJson(prefs))))
            backupManager.uploadFile(file, onFailed) { callback("Backup complete") }
        }
    }

    fun restoreBackup(activity: Activity, backupManager: GoogleDriveBackupManager, callback: (String) -> Unit) {
        val onFailed: (Exception) -> Unit = { callback("Restore failed: ${it.message}") }
        backupManager.signIn(onFailed) {
            backupManager.getFiles(onFailed) { files ->
                val newest = files.firstOrNull { it.name == FILE_NAME }
                // The first file with the backup name is taken, in the order getFiles returns
                // them; with no match nothing is downloaded and the preferences stay as they are.
                if (newest == null) {
                    callback("No backup found")
                    return@getFiles
                }
                backupManager.downloadFile(newest, File(activity.cacheDir, FILE_NAME), onFailed) { file ->
                    val backup = Gson().fromJson(file.readText(), Backup::class.java)
                    jsonToPrefs(backup.data, PreferenceManager.getDefaultSharedPreferences(activity))
                    callback("Restore complete")
                }
            }
        }
    }

    /** {"boolean": {key: value}, "int": {...}, "long", "float", "string", "set"}: the types survive. */
    private fun prefsToJson(prefs: SharedPreferences): JsonObject {
        val data = JsonObject()
        val gson = Gson()
        for ((key, value) in prefs.all) {
            // Null values are skipped, so they leave no key in the file.
            if (key in PURCHASE_KEYS || value == null) continue
            // Values are grouped by type so restore can call the matching put method; for example
            // a Long 42 under "lastRead" becomes {"long": {"lastRead": 42}}, and anything not
            // matched above, such as a String, goes under "string".
            val type = when (value) {
                is Boolean -> "boolean"
                is Int -> "int"
                is Long -> "long"
                is Float -> "float"
                is Set<*> -> "set"
                else -> "string"
            }
            // A group is created on its first key, so a type with no values leaves no group in the
            // file.
            val group = data.getAsJsonObject(type) ?: JsonObject().also { data.add(type, it) }
            group.add(key, gson.toJsonTree(value))
        }
        return data
    }

    private fun jsonToPrefs(data: JsonObject, prefs: SharedPreferences) {
        val editor = prefs.edit()
        for ((type, group) in data.entrySet()) {
            for ((key, value) in group.asJsonObject.entrySet()) {
                // The purchase flags are skipped here as well, so a file that holds them still
                // can't set them.
                if (key in PURCHASE_KEYS) continue
                // A group name not listed here falls to the else branch, and its values are
                // written as strings.
                when (type) {
                    "boolean" -> editor.putBoolean(key, value.asBoolean)
                    "int" -> editor.putInt(key, value.asInt)
                    "long" -> editor.putLong(key, value.asLong)
                    "float" -> editor.putFloat(key, value.asFloat)
                    "set" -> editor.putStringSet(key, value.asJsonArray.map { it.asString }.toSet())
                    else -> editor.putString(key, value.asString)
                }
            }
        }
        // apply saves every change in one batch and writes to disk in the background; keys missing
        // from the backup keep their current values.
        editor.apply()
    }
}
