/*
 * Checks whether a reciter's audio file for a sura can be reached and reports the answer to a
 * BoolListener. It can check either the whole-sura recording or the first verse of a
 * verse-by-verse set. Both public methods build the URL from a base in Constants and answer true
 * at once when that base is null or empty. Otherwise they pass the URL to checkUrl, which runs an
 * HTTP GET on a new thread.
 */
package com.dorrovia.tos.common

import android.util.Log
import com.dorrovia.tos.quran.necessary.Utils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class UrlCheck {
    fun checkFullSuraUrl(suraId: Int, listener: BoolListener) {


        val surah = Utils.getThreeDigits(suraId)
        val suffix = ".mp3"
        val sura_url = Constants.RECITER_URL_without_translation + surah + suffix
        if (Constants.RECITER_URL_without_translation.isNullOrEmpty()){
            listener.isExists(true)
            return
        }
        Log.e("DREG_URL","sura_url: "+sura_url)
        checkUrl(sura_url, listener)

    }

    fun checkVerseByVerseUrl(suraId: Int, listener: BoolListener) {

        val surah = Utils.getThreeDigits(suraId)
        Log.i("DREG", "Sura ID=" + surah +" Verse ID =1")

        // Verse 1 is the only file requested, and it stands in for the whole verse-by-verse set of
        // the sura.
        val ayah = Utils.getThreeDigits(1)
        val suffix = ".mp3"
        val verse_url = Constants.RECITER_URL + surah + ayah + suffix

        if (Constants.RECITER_URL .isNullOrEmpty()){
            listener.isExists(true)
            return
        }
        Log.e("DREG_URL","verse_url: "+verse_url)

        checkUrl(verse_url, listener)
    }

    private fun checkUrl(url: String, listener: BoolListener) {

        // The listener is called on this background thread, not on the caller's thread, so any UI
        // work inside it must be posted back.
        val thread = Thread {
            val result = try {
                exists(url)
            } catch (e: IOException) {
                Log.e("DREG_URL", "url check failed: " + url, e)
                false
            }
            listener.isExists(result)
        }
        thread.start()

    }

    private fun exists(customURL: String): Boolean {
        val con = URL(customURL).openConnection() as HttpURLConnection
        try {
            con.requestMethod = "GET"
            con.connect()
            val respCode: Int = con.getResponseCode()
            // Only a 200 response counts as existing; any other status code gives false.
            return respCode == HttpURLConnection.HTTP_OK
        } finally {
            con.disconnect()
        }
    }

}
