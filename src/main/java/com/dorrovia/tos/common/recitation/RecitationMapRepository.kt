package com.dorrovia.tos.common.recitation

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Reads a reciter's timing database: table "timings" with sura, ayah and time (milliseconds).
 */
class RecitationMapRepository private constructor(private val database: SQLiteDatabase) {

    companion object {
        /**
         * Opens the reciter's downloaded timing database; throws when it is not there.
         */
        fun initialize(context: Context, reciter: Reciter): RecitationMapRepository {
            return RecitationMapRepository(
                SQLiteDatabase.openDatabase(reciter.timingDatabaseFile, null, SQLiteDatabase.OPEN_READONLY)
            )
        }
    }

    fun getAllTimestamps(sura: Int): List<RecitationTime> {
        val list = mutableListOf<RecitationTime>()
        database.rawQuery(
            "SELECT sura, ayah, time FROM timings WHERE sura = ? ORDER BY ayah",
            arrayOf(sura.toString())
        ).use { cursor ->
            while (cursor.moveToNext()) {
                list.add(RecitationTime(cursor.getInt(0), cursor.getInt(1), cursor.getLong(2)))
            }
        }
        return list
    }

    fun dispose() {
        database.close()
    }
}
