package com.dorrovia.tos.hafizi_quran.data.model

/**
 * Path of one page image without its extension; ".png" or ".jpg" is added when it is read.
 */
class Url {
    var urlName: String = ""
}
