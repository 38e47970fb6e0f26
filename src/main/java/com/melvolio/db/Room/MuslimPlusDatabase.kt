/*
 * Keeps one shared Room database copied from the bundled muslim_plus.db asset on first creation.
 * It declares no entities, so every read goes through the muslimPlusDao returned by getDao.
 */
package com.melvolio.db.Room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.melvolio.db.Room.Dao.muslimPlusDao

import java.io.File

@Database(
    entities = [],
    version = 1,
    exportSchema = false
)

abstract class MuslimPlusDatabase : RoomDatabase() {

    abstract fun getDao(): muslimPlusDao

    companion object {

        @Volatile
        private var databaseRef: MuslimPlusDatabase? = null

        fun getReferences(context: Context): MuslimPlusDatabase {
            synchronized(this) {
                var instance =
                    databaseRef

                if (instance == null) {
                    // Prepopulated from the bundled asset on first creation
                    instance = Room.databaseBuilder(
                        context,
                        MuslimPlusDatabase::class.java,
                        "muslim_plus.db"
                    )
                        .createFromAsset("databases" + File.separator + "muslim_plus.db")
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                    databaseRef = instance
                }

                return instance
            }
        }
    }


}
