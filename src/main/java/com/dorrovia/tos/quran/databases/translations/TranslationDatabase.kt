/*
 * Keeps one shared Room connection to a translation database chosen by name. getReferences, under
 * the companion lock, decides whether to rebuild, sets dbName and asks getRoomDatabaseBuiler for a
 * builder. That builder prefers a copy in the translation folder over a bundled asset, and
 * getReferences then adds destructive-migration fallback and main-thread queries. The helper names
 * the Room database from the dbName field, so that field must be assigned before the helper is
 * called.
 */
package com.dorrovia.tos.quran.databases.translations

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.Utils

import java.io.File

@Database(entities = [TranslationEntity::class], version = 1)
abstract class TranslationDatabase : RoomDatabase() {

    /**
     * Room supplies the implementation; take it from the instance returned by getReferences each
     * time, since a name switch closes the instance behind an older DAO.
     */
    abstract val translationDao: TranslationDao

    companion object {
        @Volatile
        private var DATABASE_REF: TranslationDatabase? = null

        // When you want to directly access datbase
        var dbName: String = ""

        /**
         * One instance at a time. Asking for another databaseName closes and replaces the shared
         * reference.
         */
        fun getReferences(context: Context, databaseName: String, forceLoad: Boolean = false): TranslationDatabase {
            synchronized(this) {
                // forceLoad rebuilds even when the name is unchanged; the same name without it
                // returns the existing instance untouched.
                if (DATABASE_REF == null || dbName != databaseName || forceLoad) {
                    DATABASE_REF?.close()
                    dbName = databaseName
                    // Try direct database on asset directly
                    val dbAsset = "databases/quran/$dbName.db"

                    // Try load the database from Appilcation Folder
                    val dbFile = File("${Constants.TRANSLATION_DB_FOLDER}/$dbName.db")
                    val builder = getRoomDatabaseBuiler(context, dbFile, dbAsset)
                    builder.fallbackToDestructiveMigration().allowMainThreadQueries()
                    DATABASE_REF = builder.build()
                }
                // Never null here, because the branch above either kept a built instance or just
                // assigned one.
                return DATABASE_REF!!
            }
        }

        private fun getRoomDatabaseBuiler(
            context: Context,
            dbFile: File,
            dbAsset: String
        ): RoomDatabase.Builder<TranslationDatabase> {
            val builder =
                Room.databaseBuilder(context, TranslationDatabase::class.java, dbName)
            // Example: for dbName "x", the file TRANSLATION_DB_FOLDER/x.db wins over
            // databases/quran/x.db; if neither exists, Room opens an empty database named x.
            if (dbFile.exists()) {
                Log.d("DREG_TRANSLATION", "dbFile: ${dbFile.absolutePath}")
                Log.d("DREG_TRANSLATION", "dbFile.$dbName.exists: ${dbFile.exists()}")
                builder.createFromFile(dbFile)
            } else if (Utils.isAssetExists(dbAsset)) {
                Log.d("DREG_TRANSLATION", "dbAsset: ${dbAsset}")
                Log.d("DREG_TRANSLATION", "dbAsset.$dbName.exists: ${true}")
                builder.createFromAsset(dbAsset)
            }
            return builder
        }
    }

}
