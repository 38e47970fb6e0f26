/*
 * Holds one tafsir's catalog details, its related translation, and saved versus server version
 * strings and numbers. All fields are mutable; download_id defaults to -1.
 */
package com.dorrovia.tos.quran.model

class Tafsir(

    var id: Int = 0,
    var tableName: String? = null,
    var tafsirName: String? = null,
    var langCode: String? = null,
    var langName:String? = null,
    var size: String? = null,
    var type: String? = null,

    var relatedTranslation: String? = null,
    var relatedTranslator: String? = null,

    var dbType: Int? = null,
    var savedVersion: String? = null,
    var savedVersionValue: Float? = null,
    var serverVersion: String? = null,
    var serverVersionValue: Float? = null,
    var download_id: Int = -1

)
