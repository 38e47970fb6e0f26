/*
 * Holds one shared Room connection to a tafsir database chosen by name, and swaps it when the name
 * differs or forceLoad is true. getReferences sets dbName and prepares a builder through
 * getRoomDatabaseBuiler, which prefers a file in the translation folder over a bundled asset. It
 * then closes the previous instance just before building the new one. The helper reads the dbName
 * field, so the assignment must come before the helper runs.
 */
package com.dorrovia.tos.quran.databases.tafsir_4

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.Utils

import java.io.File

@Database(entities = [Tafsir4Entity::class], version = 1)
abstract class Tafsir4Database : RoomDatabase() {

    abstract val tafsir4Dao: Tafsir4Dao

    companion object {
        @Volatile
        private var DATABASE_REF: Tafsir4Database? = null

        // When you want to directly access datbase
        var dbName: String = ""
        fun getReferences(context: Context, databaseName: String, forceLoad: Boolean = false): Tafsir4Database {
            synchronized(this) {
                if (DATABASE_REF == null || dbName != databaseName || forceLoad) {
                    dbName = databaseName

                    // Try direct database on asset directly
                    val dbAsset = "databases/quran/$dbName.db"

                    // Try to get database from translation folder
                    val dbFile = File("${Constants.TRANSLATION_DB_FOLDER}/$dbName.db")
                    val builder = getRoomDatabaseBuiler(context, dbFile, dbAsset)
                    builder.fallbackToDestructiveMigration().allowMainThreadQueries()
                    // The old instance stays open while the builder is prepared and is closed only
                    // right before the replacement is built; code holding it must call
                    // getReferences again afterwards.
                    DATABASE_REF?.close()
                    DATABASE_REF = builder.build()
                }
                return DATABASE_REF!!
            }
        }

        private fun getRoomDatabaseBuiler(context: Context, dbFile: File, dbAsset: String): RoomDatabase.Builder<Tafsir4Database> {
            val builder =
                Room.databaseBuilder(context, Tafsir4Database::class.java, dbName)
            // If neither file nor asset is found, no prepackaged source is set and Room creates an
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
