/*
 * Nullable verse row with sura and para numbers, modified_content, special_chars and bookmark.
 */
package com.melvolio.quran.db.Entity

data class VersesPlain(
        val id: Int?,
        val sura_id: Int?,
        val para_no: Int?,
        val modified_content: String?,
        val special_chars: String?,
        val bookmark: Int?
)
