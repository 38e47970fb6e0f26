/*
 * Holds a translator's table, name, language and size details; download_id defaults to -1.
 */
package com.dorrovia.tos.quran.model

import java.io.Serializable

class Translator (
    var id:Int =0,

    var table_name:String? = null,
    var translator_name:String? = null,
    var langCode:String? = null,
    var langName:String? = null,
    var size:String? = null,
    var download_id:Int = -1
) : Serializable
