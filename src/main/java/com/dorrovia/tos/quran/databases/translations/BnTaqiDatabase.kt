/*
 * Gives one shared Room connection to the fixed bn_taqi translation database, built on first use
 * or when forceLoad is true. getReferences closes any previous instance under the companion lock,
 * then getRoomDatabaseBuiler picks the data source: a copy in the translation folder first, the
 * bundled asset second. The helper takes the name as a parameter and derives the asset path
 * itself, so no shared name field is involved.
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
abstract class BnTaqiDatabase : RoomDatabase() {
    abstract val translationDao: TranslationDao
    companion object{
        @Volatile
        private var DATABASE_REF : BnTaqiDatabase ?= null
        fun getReferences(context: Context, forceLoad: Boolean = false): BnTaqiDatabase{
            synchronized(this) {
                // forceLoad closes the instance callers may still hold and builds a fresh one, so
                // they must fetch it again.
                if (DATABASE_REF == null || forceLoad){
                    DATABASE_REF?.close()
                    val dbName = "bn_taqi"
                    val dbFile = File("${Constants.TRANSLATION_DB_FOLDER}/$dbName.db")
                    val builder = getRoomDatabaseBuiler(context, dbFile, dbName)
                    builder.fallbackToDestructiveMigration().allowMainThreadQueries()
                    DATABASE_REF = builder.build()
                }
                return DATABASE_REF!!
            }
        }

        private fun getRoomDatabaseBuiler(
            context: Context,
            dbFile: File,
            dbName: String
        ): RoomDatabase.Builder<BnTaqiDatabase> {
            val builder =
                Room.databaseBuilder(context, BnTaqiDatabase::class.java, dbName)
            val dbAsset = "databases/quran/$dbName.db"
            // For bn_taqi the checks go to TRANSLATION_DB_FOLDER/bn_taqi.db, then
            // databases/quran/bn_taqi.db; with neither, Room creates an empty database called
            // bn_taqi.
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
