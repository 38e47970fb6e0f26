/*
 * Record whose nullable fields hold serial, lang_code, table_name, translator and language values.
 */
package com.melvolio.quran.db.Entity

data class EntityQuran(
        val serial: Int?,
        val lang_code: String?,
        val table_name: String?,
        val translator: String?,
        val language: String?
)
