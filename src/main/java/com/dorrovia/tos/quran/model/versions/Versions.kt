package com.dorrovia.tos.quran.model.versions

/**
 * The version list of the downloadable databases, as the server's options response and the saved
 * copies hold it: each entry names a database table and its version, e.g. "1.0.2".
 */
data class Versions(
    val data: List<Data>? = null
) {
    data class Data(
        val name: String,
        val value: String
    )
}
