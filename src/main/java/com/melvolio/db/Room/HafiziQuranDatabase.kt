/*
 * Keeps one shared Room database copied from the bundled hafizi_quran.db asset on first creation.
 * It declares no entities, so all reads go through the DAO's raw cursor queries.
 */
package com.melvolio.db.Room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.melvolio.db.Room.Dao.HafiziDatabaseDao

import java.io.File

@Database(
    entities = [],
    version = 1,
    exportSchema = false
)

abstract class HafiziQuranDatabase : RoomDatabase() {

    abstract fun getHafiziDatabaseDao(): HafiziDatabaseDao

    companion object {

        @Volatile
        private var hafiziDatabaseRef: HafiziQuranDatabase? = null

        fun getReferences(context: Context): HafiziQuranDatabase {
            synchronized(this) {
                var instance =
                    hafiziDatabaseRef

                if (instance == null) {
                    // Prepopulated from the bundled asset on first creation
                    instance = Room.databaseBuilder(
                        context,
                        HafiziQuranDatabase::class.java,
                        "hafizi_quran.db"
                    )
                        .createFromAsset("databases" + File.separator + "hafizi_quran.db")
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                    hafiziDatabaseRef = instance
                }

                return instance
            }
        }
    }


}
