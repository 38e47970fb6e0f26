/*
 * Pairs a schema version number with the backed-up data held as a JSON object.
 */
package com.melvolio.hafeziquran.utils.drive_backup

import com.google.gson.JsonObject

data class Backup(
        val schema_version: Int,
        val data: JsonObject
)
