/*
 * Keeps one shared Room connection to a tafsir database chosen by name, and rebuilds it when the
 * name changes or a reload is forced. getReferences holds the companion lock while it closes the
 * old instance, stores the name in dbName and builds through getRoomDatabaseBuiler. The helper
 * seeds the database from a copy in the translation folder, or else from a bundled asset. The
 * helper reads dbName rather than a parameter, so dbName must be set before it is called.
 */
package com.dorrovia.tos.quran.databases.tafsir_2

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.Utils

import java.io.File

@Database(entities = [Tafsir2Entity::class], version = 1)
abstract class Tafsir2Database : RoomDatabase() {

    abstract val tafsir2Dao: Tafsir2Dao

    companion object {
        @Volatile
        private var DATABASE_REF: Tafsir2Database? = null

        // When you want to directly access datbase
        var dbName: String = ""
        fun getReferences(context: Context, databaseName: String, forceLoad: Boolean = false): Tafsir2Database {
            synchronized(this) {
                // Calling with "a", then "b", then "b" builds twice and reuses the instance on the
                // third call; any instance a caller kept from before a rebuild is closed.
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
                return DATABASE_REF!!
            }
        }

        private fun getRoomDatabaseBuiler(context: Context, dbFile: File, dbAsset: String): RoomDatabase.Builder<Tafsir2Database> {
            val builder =
                Room.databaseBuilder(context, Tafsir2Database::class.java, dbName)
            // With neither source present, the builder has no prepackaged data, so Room opens an
            // empty database named dbName.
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
