/*
 * Gives one shared Room connection to the fixed tafsir_mariful_quran database, created on the
 * first call or whenever forceLoad is true. It is seeded from a copy in the translation folder
 * when that file exists, and otherwise from the bundled asset of the same name. Both builders
 * allow main-thread queries and drop data on a version mismatch.
 */
package com.dorrovia.tos.quran.databases.tafsir_mariful_quran

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.common.Constants

import java.io.File

@Database(entities = [TafsirMQEntity::class], version = 1)
abstract class TafsirMarifulQuranDatabase : RoomDatabase() {
    abstract val tafsirMarifulQuranDao: TafsirMarifulQuranDao
    companion object{
        @Volatile
        private var DATABASE_REF : TafsirMarifulQuranDatabase ?= null
        fun getReferences(context: Context, forceLoad: Boolean = false): TafsirMarifulQuranDatabase{
            synchronized(this) {
                // forceLoad closes the current instance before replacing it, so references taken
                // earlier become unusable.
                if (DATABASE_REF == null || forceLoad){
                    DATABASE_REF?.close()
                    val dbName = "tafsir_mariful_quran"
                    val dbFile = File("${Constants.TRANSLATION_DB_FOLDER}/$dbName.db")
                    if (dbFile.exists()) {
                        DATABASE_REF = Room.databaseBuilder(
                            context,
                            TafsirMarifulQuranDatabase::class.java,
                            dbName
                        ).createFromFile(dbFile).fallbackToDestructiveMigration().allowMainThreadQueries().build()
                    } else {
                        // No existence check is made on this branch; the asset path is handed to
                        // Room as is.
                        DATABASE_REF = Room.databaseBuilder(
                            context,
                            TafsirMarifulQuranDatabase::class.java,
                            dbName
                        ).createFromAsset("databases/quran/$dbName.db").fallbackToDestructiveMigration().allowMainThreadQueries().build()
                    }
                }
                return DATABASE_REF!!
            }
        }
    }
}
