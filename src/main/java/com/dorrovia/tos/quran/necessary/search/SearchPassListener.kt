package com.dorrovia.tos.quran.necessary.search

/**
 * Receives the text the search dialog submits.
 */
interface SearchPassListener {
    fun getSearch(search: String)
}
