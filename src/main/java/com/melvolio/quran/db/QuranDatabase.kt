/*
 * Builds and caches two Room handles: one from a per-language file under
 * Files.Dirs.LANGUAGE_TRANSLATION_DB, and one from the bundled default.db asset. Both are read
 * through the raw-query DAO. Each getter runs under the companion's lock. Passing forceNewInstance
 * closes the cached handle and replaces it.
 */
package com.melvolio.quran.db

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melvolio.hafizi_quran.list.Files
import java.io.File

/**
 * No entities are declared, so the prebuilt tables are reached only through raw queries.
 */
@Database(
    entities = [],
    autoMigrations = [],
    version = 2,
)
abstract class QuranDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var quranBanglaDatabaseRef: QuranDatabase? = null

        @Volatile
        private var quranDatabaseRef: QuranDatabase? = null

        /**
         * @param context application context
         * @param langCode language code
         * @param forceNewInstance: true for creating new database instance
         */
        fun getReferences(
            context: Context,
            langCode: String,
            forceNewInstance: Boolean
        ): QuranDatabase? {

            return synchronized(this) {
                // The cached handle is returned whatever langCode is passed. For example, with
                // en.db cached, a call with "bn" and false still returns en.db.
                if (quranDatabaseRef == null || forceNewInstance) {
                    val databaseName = "$langCode.db"
                    // The path is plain string joining, so the directory constant must end with a
                    // separator.
                    val file = File(Files.Dirs.LANGUAGE_TRANSLATION_DB + databaseName)
                    Log.e("FILLLL", file.absolutePath)

                    // Closed before replacement, so callers still holding the old handle see a
                    // closed database.
                    quranDatabaseRef?.close()
                    quranDatabaseRef = Room.databaseBuilder(
                        context, QuranDatabase::class.java, databaseName
                    ).apply {
                        // Room copies the file into app storage only when no database named
                        // databaseName exists there yet.
                        this.createFromFile(file)
                        this.fallbackToDestructiveMigration()
                        this.allowMainThreadQueries()
                    }.build()

                }
                quranDatabaseRef
            }
        }

        fun getBanglaReferences(
            context: Context,
            forceNewInstance: Boolean
        ): QuranDatabase? {

            // Uses the same lock as getReferences, so the two builders never run at once.
            return synchronized(this) {
                if (quranBanglaDatabaseRef == null || forceNewInstance) {
                    val databaseName = "default.db"
                    quranBanglaDatabaseRef?.close()
                    quranBanglaDatabaseRef = Room.databaseBuilder(
                        context, QuranDatabase::class.java, databaseName
                    ).apply {
                        this.createFromAsset(databaseName)
                        this.fallbackToDestructiveMigration()
                        this.allowMainThreadQueries()
                    }.build()

                }
                quranBanglaDatabaseRef
            }
        }


    }

    abstract fun getQuranDatabaseDao(): QuranDao
}
