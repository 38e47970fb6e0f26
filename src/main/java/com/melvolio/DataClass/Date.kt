/*
 * Groups three read-only date strings: Arabic, localized and English forms.
 */
package com.melvolio.DataClass

class Date(
        val arabicDate: String,
        val localizedDate: String,
        val englishDate: String
)
