/*
 * Mutable data holder that pairs a verse's Arabic text and translation with sura fields.
 */
package com.melvolio.quran.model

data class BookmarkModel(
    var verse_id: Int,
    var verse_start: Int,
    var verse_count: Int,
    var sura_id: Int,
    var verse_arabic: String,
    var verse_translation: String,
    var sura_name: String
)
