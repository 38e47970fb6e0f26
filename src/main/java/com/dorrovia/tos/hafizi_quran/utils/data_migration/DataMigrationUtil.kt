/*
 * Moves user files from older folder layouts under a storage root into a new layout, one numbered
 * step at a time, and stores a flag for each finished step in shared preferences. runMigration
 * first runs every lower version. It then gives each source of that version's MigrationMap to
 * moveRecursively, which copies file by file, deletes each source once it is copied, rewrites
 * target paths and applies an error policy. Afterwards deleteEmptyFolderRecursively prunes the old
 * roots that are left empty. A version is flagged only when its pass ends without an exception
 * escaping, so a failed pass runs again on the next call.
 */
package com.dorrovia.tos.hafizi_quran.utils.data_migration

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.melvolio.core_module.Utils
import java.io.File
import java.io.IOException
import kotlin.io.FileAlreadyExistsException

/**
 * The context is used only to open the preference file and is not kept as a property.
 */
class DataMigrationUtil(context: Context) {
    companion object{
        private const val VERSION_1 = 1
        private const val VERSION_2 = 2
        private const val VERSION_3 = 3
        private const val VERSION_4 = 4
        private const val VERSION_5 = 5

        /**
         * Default target of runMigration. The recursion walks down from it to VERSION_1, so
         * raising it runs every step in between in ascending order. A step with no entry in map
         * still gets flagged, with nothing moved.
         */
        private const val CURRENT_VERSION = VERSION_1

        private const val TAG = "DataMigrationUtil"
        /**
         * One flag per version; for example, 1 gives is_migrated_to_v_1.
         */
        private fun getMigrationKey(version: Int) = "is_migrated_to_v_$version"
    }

    /**
     * Holds the per-version done flags that runMigration reads and sets.
     */
    private val sp: SharedPreferences = context.getSharedPreferences("quran_data_migration", Context.MODE_PRIVATE)
    /**
     * Root that every source and target path in map is resolved against.
     */
    private val extDir: File = Utils.getRoot()

    fun runMigration(version: Int = CURRENT_VERSION) {
        if(version < VERSION_1)
            return
        // This check comes before the recursion, so a flagged version returns without looking at
        // lower versions.
        val isCurrentVersionRun = sp.getBoolean(getMigrationKey(version), false)
        if(isCurrentVersionRun)
            return
        // Lower versions run before this one. For example, runMigration(3) with no flags set
        // migrates 1, then 2, then 3, and each step sets its own flag.
        runMigration(version.dec())
        Log.d(TAG, "runMigration: migrating to $version")
        // Holds the source paths, the keys of filesToMove, iterated in the order the map was
        // built. A version with no entry yields an empty set.
        val filesToDelete = map[version]?.filesToMove?.keys ?: setOf()
        try {
            for (currentFile in filesToDelete) {
                try {
                    // Overwrite is off, so when two sources share a target, as the two per-reciter
                    // sura sets do, the first file of a given name wins. Later files with that
                    // name hit FileAlreadyExistsException and are deleted from their source.
                    map[version]?.filesToMove?.get(currentFile)?.let { destFile ->
                        moveRecursively(src = File(extDir, currentFile), target = File(extDir, destFile), overwrite = false,
                            customMap = { srcPath, dest ->
                                var newDest = dest
                                map[version]?.moveRegexMap?.forEach {
                                    // containsMatchIn searches the full source path, root
                                    // included, so a key may match anywhere in it. The rewrite
                                    // always starts from dest, so if several keys match, only the
                                    // last one applies.
                                    if (it.key.toRegex().containsMatchIn(srcPath)) {
                                        // replace rewrites every match. For a source ending
                                        // /Quran_APP/TRANSLATION/en/001/001.mp3, the target ending
                                        // /sura_with_translation/en/001/001.mp3 becomes
                                        // /sura_with_translation/en/001.mp3.
                                        newDest = dest.replace(it.value.first.toRegex(), it.value.second)
                                    }
                                }
                                Log.d(TAG, "customMap: $srcPath --> $newDest")
                                newDest
                            },
                            onError = { _, err ->
                                if(err is FileAlreadyExistsException)
                                    OnErrorAction.DELETE_SRC
                                else
                                    OnErrorAction.STOP
                            })
                    }
                } catch (e: MoveTerminatedException) {
                    // An entry aborted by the STOP policy is only logged. The remaining entries
                    // still run, and the version can still be flagged done.
                    Log.d(TAG, "runMigration: ${e.message}")
                }
            }
            // Runs after all moves. Only folders left empty are removed, so anything not moved
            // keeps its folder.
            map[version]?.filesToDelete?.forEach {
                deleteEmptyFolderRecursively(File(extDir, it))
            }
            // Reached only if no exception escaped above. commit writes synchronously, so the flag
            // is stored before the method returns.
            sp.edit().putBoolean(getMigrationKey(version), true).commit()
        }catch (e: Exception) {
            // Any other failure leaves the flag unset, so the whole version runs again next time.
            // Sources already moved no longer exist, and on the rerun they count as moved.
            Log.e(TAG, "runMigration: ", e)
        }
    }

    /**
     * Moves by copying and then deleting the source. Returns true when src is gone or was handled
     * by the error policy, and false on failures the policy never sees. Throws
     * MoveTerminatedException to abort the whole call tree. By default there is no path rewrite,
     * and onError rethrows the error it is given.
     */
    private fun moveRecursively(
        src: File,
        target: File,
        overwrite: Boolean = false,
        customMap: (String, String) -> String = { _, dest -> dest },
        onError: (file: File, exception: Exception) -> OnErrorAction = { _, e -> throw e }
    ): Boolean {
        // A missing source counts as already moved and returns true. A SecurityException while
        // checking returns false.
        if (try { !src.exists() } catch (e: SecurityException) { return false })
            return true

        // terminate is called only from catch blocks, so the IOException catch below never
        // swallows this IOException subclass.
        fun terminate(msg: String? = "") : Nothing = throw MoveTerminatedException(msg)

        return when {
            // The mapped target is computed from the full src and target paths. copyTo creates
            // missing parent folders, and with overwrite false it throws
            // FileAlreadyExistsException when the target exists.
            src.isFile -> when (try {
                src.copyTo(File(customMap(src.path, target.path)), overwrite).exists()
            } catch (e: FileAlreadyExistsException) {
                // The policy receives an exception that names the unmapped target. SKIP leaves src
                // in place, DELETE_SRC drops the source as a duplicate and DELETE_TARGET removes
                // the existing mapped target without copying again; each of these returns true.
                // STOP and both _IF_SAME values reach the else branch and abort.
                return onError(src, FileAlreadyExistsException(target)).run {
                    when (this) {
                        OnErrorAction.SKIP -> true
                        OnErrorAction.DELETE_SRC -> try {
                            src.delete()
                            true
                        } catch (e: Exception) { false }
                        OnErrorAction.DELETE_TARGET -> try {
                            File(customMap(src.path, target.path)).delete()
                            true
                        } catch (e: Exception) { false }
                        else -> terminate(e.message)
                    }
                }
            } catch (e: IOException) {
                // For other I/O errors only SKIP continues; any other action aborts the move.
                return if (onError(src, IOException(e.message)) == OnErrorAction.SKIP) true
                else terminate(e.message)
            } catch (e: Exception) {
                // Failures that are not I/O errors return false without asking the policy.
                return false
            }) {
                // The source is deleted only after the copied target exists. If that delete fails,
                // both copies stay and the result is false.
                true -> try { src.delete() } catch (e: SecurityException) { false }
                else -> false
            }

            else -> {
                // only the result of the last child decides whether the folder itself is deleted
                var isMoved = false
                // Each child moves into target/child.name, so the target tree mirrors the source.
                // customMap and onError are passed on, but overwrite is not, so it falls back to
                // false. A null listing leaves isMoved false.
                src.listFiles()?.forEach { child ->
                    isMoved = try {
                        moveRecursively(child, File(target, child.name), customMap = customMap, onError = onError)
                    } catch (e: NullPointerException) { false }
                }
                // delete() removes only an empty folder, so a folder with leftover entries stays
                // even when isMoved is true.
                if (isMoved) {
                    try { src.delete() } catch (e: SecurityException) { false }
                } else false
            }
        }
    }

    /**
     * Prunes empty directories bottom-up and returns true only if folder itself was removed. Files
     * are never deleted: a non-directory returns false, so any remaining file keeps all its
     * ancestors. For example, /Quran_APP holding only empty db and pdf folders loses both, then
     * itself.
     */
    private fun deleteEmptyFolderRecursively(folder: File): Boolean {
        if (!folder.isDirectory)
            return false
        val children = folder.listFiles() ?: emptyArray()
        for (child in children) {
            deleteEmptyFolderRecursively(child)
        }
        // Listed again after the children were pruned. A failed listing is treated as empty, and
        // delete() then fails if entries remain.
        return if ((folder.listFiles() ?: emptyArray()).isEmpty()) folder.delete() else false
    }

    /**
     * Unwinds the whole moveRecursively call tree up to the per-entry catch in runMigration.
     */
    private class MoveTerminatedException(msg: String? = "") : IOException(msg)

    /**
     * Actions returned by onError. On an existing target, SKIP, DELETE_SRC and DELETE_TARGET are
     * handled and the rest abort; on other I/O errors only SKIP continues.
     */
    private enum class OnErrorAction {
        SKIP,
        STOP,
        DELETE_SRC,
        DELETE_SRC_IF_SAME,
        DELETE_TARGET,
        DELETE_TARGET_IF_SAME
    }

    /**
     * Migration steps by version, built lazily on first use. mapOf keeps insertion order, and that
     * order matters: /Quran_APP/db/dua, /Quran_APP/db/translations and the *_without_translation
     * folders come before /Quran_APP/db and /Quran_APP/TRANSLATION. They therefore reach their own
     * targets before the parent's move takes whatever remains.
     */
    private val map: Map<Int, MigrationMap> by lazy {
        mapOf(
        VERSION_1 to MigrationMap(VERSION_1,
            filesToMove = mapOf(
                // quran pages
                "/Hafizi_Quran/QURAN/PAGES/NASKH/naskh_1152/" to "/islamic/quran/mushaf/naskh_1152/",
                "/Hafizi_Quran/QURAN/PAGES/NURANI/nurani_670/" to "/islamic/quran/mushaf/nurani_670/",
                "/Hafizi_Quran/QURAN/PAGES/COLOR_HAFIZI/color_hafizi_560/" to "/islamic/quran/mushaf/color_hafizi_560/",
                "/Hafizi_Quran/QURAN/PAGES/HAFIZI/" to "/islamic/quran/mushaf/hafizi/",
                "/Hafizi_Quran/QURAN/PAGES/HAFIZI_EMDADIA/hafizi_emdadia_1152/" to "/islamic/quran/mushaf/hafizi_emdadia_1152/",
                "/Hafizi_Quran/QURAN/PAGES/MADANI/madani_1352/" to "/islamic/quran/mushaf/madani_1352/",
                "/Hafizi_Quran/QURAN/PAGES/TAJWEED/tajweed_720/" to "/islamic/quran/mushaf/tajweed_720/",

                // audio recitation
                "/Hafizi_Quran/Audio/abdul-basit/recitations" to "/islamic/quran/audio/abdul-basit/sura",
                "/Hafizi_Quran/Audio/alafasy/recitations" to "/islamic/quran/audio/alafasy/sura",
                "/Hafizi_Quran/Audio/dosari/recitations" to "/islamic/quran/audio/dosari/sura",
                "/Hafizi_Quran/Audio/ghamidi/recitations" to "/islamic/quran/audio/ghamidi/sura",
                "/Hafizi_Quran/Audio/hudhaify/recitations" to "/islamic/quran/audio/hudhaify/sura",
                "/Hafizi_Quran/Audio/islam-sobhi/recitations" to "/islamic/quran/audio/islam-sobhi/sura",
                "/Hafizi_Quran/Audio/jaber/recitations" to "/islamic/quran/audio/jaber/sura",
                "/Hafizi_Quran/Audio/juhany/recitations" to "/islamic/quran/audio/juhany/sura",
                "/Hafizi_Quran/Audio/khalid-al-jaleel/recitations" to "/islamic/quran/audio/khalid-al-jaleel/sura",
                "/Hafizi_Quran/Audio/maher/recitations" to "/islamic/quran/audio/maher/sura",
                "/Hafizi_Quran/Audio/raad-mohammad-al-kurdi/recitations" to "/islamic/quran/audio/raad-mohammad-al-kurdi/sura",
                "/Hafizi_Quran/Audio/shuraim/recitations" to "/islamic/quran/audio/shuraim/sura",
                "/Hafizi_Quran/Audio/siddiq-minshawi/recitations" to "/islamic/quran/audio/siddiq-minshawi/sura",
                "/Hafizi_Quran/Audio/sudais/recitations" to "/islamic/quran/audio/sudais/sura",
                "/Hafizi_Quran/Audio/suwaid/recitations" to "/islamic/quran/audio/suwaid/sura",

                "/Hafizi_Quran/Audio/abdul-basit/timeMap" to "/islamic/quran/audio/abdul-basit/time_map",
                "/Hafizi_Quran/Audio/alafasy/timeMap" to "/islamic/quran/audio/alafasy/time_map",
                "/Hafizi_Quran/Audio/dosari/timeMap" to "/islamic/quran/audio/dosari/time_map",
                "/Hafizi_Quran/Audio/ghamidi/timeMap" to "/islamic/quran/audio/ghamidi/time_map",
                "/Hafizi_Quran/Audio/hudhaify/timeMap" to "/islamic/quran/audio/hudhaify/time_map",
                "/Hafizi_Quran/Audio/islam-sobhi/timeMap" to "/islamic/quran/audio/islam-sobhi/time_map",
                "/Hafizi_Quran/Audio/jaber/timeMap" to "/islamic/quran/audio/jaber/time_map",
                "/Hafizi_Quran/Audio/juhany/timeMap" to "/islamic/quran/audio/juhany/time_map",
                "/Hafizi_Quran/Audio/khalid-al-jaleel/timeMap" to "/islamic/quran/audio/khalid-al-jaleel/time_map",
                "/Hafizi_Quran/Audio/maher/timeMap" to "/islamic/quran/audio/maher/time_map",
                "/Hafizi_Quran/Audio/raad-mohammad-al-kurdi/timeMap" to "/islamic/quran/audio/raad-mohammad-al-kurdi/time_map",
                "/Hafizi_Quran/Audio/shuraim/timeMap" to "/islamic/quran/audio/shuraim/time_map",
                "/Hafizi_Quran/Audio/siddiq-minshawi/timeMap" to "/islamic/quran/audio/siddiq-minshawi/time_map",
                "/Hafizi_Quran/Audio/sudais/timeMap" to "/islamic/quran/audio/sudais/time_map",
                "/Hafizi_Quran/Audio/suwaid/timeMap" to "/islamic/quran/audio/suwaid/time_map",

                // Quran app
                "/Quran_APP/RECITER/TRANSLATION/ABDUL-BASIT_without_translation" to "/islamic/quran/audio/abdul-basit/sura",
                "/Quran_APP/RECITER/TRANSLATION/ALAFASY_without_translation" to "/islamic/quran/audio/alafasy/sura",
                "/Quran_APP/RECITER/TRANSLATION/DOSARI_without_translation" to "/islamic/quran/audio/dosari/sura",
                "/Quran_APP/RECITER/TRANSLATION/GHAMIDI_without_translation" to "/islamic/quran/audio/ghamidi/sura",
                "/Quran_APP/RECITER/TRANSLATION/HUDHAIFY_without_translation" to "/islamic/quran/audio/hudhaify/sura",
                "/Quran_APP/RECITER/TRANSLATION/ISLAM-SOBHI_without_translation" to "/islamic/quran/audio/islam-sobhi/sura",
                "/Quran_APP/RECITER/TRANSLATION/JABER_without_translation" to "/islamic/quran/audio/jaber/sura",
                "/Quran_APP/RECITER/TRANSLATION/JUHANY_without_translation" to "/islamic/quran/audio/juhany/sura",
                "/Quran_APP/RECITER/TRANSLATION/KHALID-AL-JALEEL_without_translation" to "/islamic/quran/audio/khalid-al-jaleel/sura",
                "/Quran_APP/RECITER/TRANSLATION/MAHER_without_translation" to "/islamic/quran/audio/maher/sura",
                "/Quran_APP/RECITER/TRANSLATION/RAAD-MOHAMMAD-AL-KURDI_without_translation" to "/islamic/quran/audio/raad-mohammad-al-kurdi/sura",
                "/Quran_APP/RECITER/TRANSLATION/SHURAIM_without_translation" to "/islamic/quran/audio/shuraim/sura",
                "/Quran_APP/RECITER/TRANSLATION/SIDDIQ-MINSHAWI_without_translation" to "/islamic/quran/audio/siddiq-minshawi/sura",
                "/Quran_APP/RECITER/TRANSLATION/SUDAIS_without_translation" to "/islamic/quran/audio/sudais/sura",
                "/Quran_APP/RECITER/TRANSLATION/SUWAID_without_translation" to "/islamic/quran/audio/suwaid/sura",

                "/Quran_APP/TRANSLATION/ABDUL_BASIT_without_translation" to "/islamic/quran/audio/abdul-basit/time_map",
                "/Quran_APP/TRANSLATION/ALAFASY_without_translation" to "/islamic/quran/audio/alafasy/time_map",
                "/Quran_APP/TRANSLATION/DOSARI_without_translation" to "/islamic/quran/audio/dosari/time_map",
                "/Quran_APP/TRANSLATION/GHAMIDI_without_translation" to "/islamic/quran/audio/ghamidi/time_map",
                "/Quran_APP/TRANSLATION/HUDHAIFY_without_translation" to "/islamic/quran/audio/hudhaify/time_map",
                "/Quran_APP/TRANSLATION/ISLAM-SOBHI_without_translation" to "/islamic/quran/audio/islam-sobhi/time_map",
                "/Quran_APP/TRANSLATION/JABER_without_translation" to "/islamic/quran/audio/jaber/time_map",
                "/Quran_APP/TRANSLATION/JUHANY_without_translation" to "/islamic/quran/audio/juhany/time_map",
                "/Quran_APP/TRANSLATION/KHALID-AL-JALEEL_without_translation" to "/islamic/quran/audio/khalid-al-jaleel/time_map",
                "/Quran_APP/TRANSLATION/MAHER_without_translation" to "/islamic/quran/audio/maher/time_map",
                "/Quran_APP/TRANSLATION/RAAD-MOHAMMAD-AL-KURDI_without_translation" to "/islamic/quran/audio/raad-mohammad-al-kurdi/time_map",
                "/Quran_APP/TRANSLATION/SHURAIM_without_translation" to "/islamic/quran/audio/shuraim/time_map",
                "/Quran_APP/TRANSLATION/SIDDIQ-MINSHAWI_without_translation" to "/islamic/quran/audio/siddiq-minshawi/time_map",
                "/Quran_APP/TRANSLATION/SUDAIS_without_translation" to "/islamic/quran/audio/sudais/time_map",
                "/Quran_APP/TRANSLATION/SUWAID_without_translation" to "/islamic/quran/audio/suwaid/time_map",

                //other new locations
                "/Quran_APP/TRANSLATION" to "/islamic/quran/audio/sura_with_translation",
                "/Quran_APP/db/translations" to "/islamic/quran/databases",
                "/Quran_APP/pdf" to "/islamic/quran/pdf",
                "/Quran_APP/asmaulhusna" to "/islamic/asmaulhusna",
                "/haz" to "/islamic/haz",
                "/duatos" to "/islamic/dua",
                "/Quran_APP/db/dua" to "/islamic/databases",
                "/Quran_APP/db" to "/islamic/databases",
                "/SalatTime/BOOKS" to "/islamic/books",
                "/SalatTime/Makhraj" to "/islamic/makhraj",
            ),
            filesToDelete = listOf(
                "/Hafizi_Quran/",
                "/Quran_APP/",
            ),
            moveRegexMap = mapOf(
                "/Quran_APP/TRANSLATION/[a-z]{2}/\\d{3}/" to
                        Pair("/\\d{3}/", "/")
            )
        )
        )
    }
    /**
     * One migration step. filesToMove maps source to target paths under extDir, and filesToDelete
     * lists old roots pruned afterwards if empty. moveRegexMap maps a regex searched in the source
     * path to a pattern and replacement pair applied to the target path.
     */
    private data class MigrationMap(
        val version: Int,
        val filesToMove: Map<String, String>,
        val filesToDelete: List<String>,
        val moveRegexMap: Map<String, Pair<String, String>>
    )
}
