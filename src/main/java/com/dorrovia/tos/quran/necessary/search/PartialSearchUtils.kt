/*
 * Decides whether `searchText` loosely occurs in `fullText`, first by a case-insensitive substring
 * check and then by trying variants of the query. `getPartialSearchList` builds the variants by
 * putting '?' at one or more positions. `escapeLiterals` quotes every other character for regex
 * use. Each variant is run as a regex against the text until one yields a non-empty match. The
 * `StringBuilder` and `Log` calls only collect trace output.
 */
package com.dorrovia.tos.quran.necessary.search

import android.util.Log

class PartialSearchUtils {
    fun hasPartialSearchExists(
        fullText: String = "\u098f\u09b6\u09be\u09b0 \u09a8\u09be\u09ae\u09be\u09af\u09c7\u09b0 \u09b8\u09ae\u09df",
        searchText: String = "নামাজের"
    ): Boolean {
        val fullTextSequence: CharSequence = fullText
        var contains = fullText.contains(searchText, true)
        val sb = StringBuilder()
        //== Checking existence of same /full search
        if (contains) {
            return true
        } else {
            //== Checking existence of partial search
            val stringList = getPartialSearchStringArray(searchText)
            for (sQuery in stringList) {
                Log.d("DREG", "searchQuery: $sQuery")
                // A '?' is left unescaped, so it acts as the regex "optional" quantifier on the
                // quoted character before it. For example, the variant "ab?d" matches "abd" or
                // "ad". A run of three '?' collapses to one '*'.
                var mySearchQuery = escapeLiterals(sQuery).replace("???", "*", ignoreCase = false)
                // A pattern cannot begin with a quantifier, which is a regex syntax error, so
                // leading '?' or '*' characters are stripped one per loop step.
                if (mySearchQuery.startsWith("?") || mySearchQuery.startsWith("*")) {
                    mySearchQuery.forEach {
                        if (mySearchQuery.startsWith("?") || mySearchQuery.startsWith("*")) {
                            mySearchQuery = mySearchQuery.substring(1)
                        }
                    }
                }
                Log.d("DREG", "mySearchQuery: $mySearchQuery")
                // Empty matches are ignored because a pattern made only of optional parts can
                // match the empty string anywhere.
                contains = mySearchQuery.toRegex().findAll(fullTextSequence).any { it.value.isNotEmpty() }
                Log.d("DREG", "isMatch: $contains")
                sb.append("searchQuery: $sQuery" + "\nmySearchQuery: $mySearchQuery" + "\nisMatch: $contains\n\n")
                if (contains) {
                    break
                }
            }
        }

        Log.d("DREG", "isMatch: $contains")

        Log.d("DREG", "fullText: $fullText\nsearchText: $searchText")
        Log.d("DREG", "sb: $sb")
        return contains
    }

    /**
     * Quotes each non-'?' character separately, so regex metacharacters in the query are matched
     * literally.
     */
    private fun escapeLiterals(query: String): String =
        query.map { if (it == '?') "?" else Regex.escape(it.toString()) }.joinToString("")

    private fun getPartialSearchStringArray(searchString: String): ArrayList<String> {
        val searchStringLength = searchString.length
        if (searchStringLength < 2) {
            return arrayListOf(searchString)
        }
        return getPartialSearchList(searchString, searchStringLength)
    }

    /**
     * The result always starts with one variant per index, with that character replaced by '?'.
     * For "abcd" these are "?bcd", "a?cd", "ab?d" and "abc?". Lengths 2, 3 and 8 or more get only
     * these variants.
     */
    private fun getPartialSearchList(
        searchString: String,
        searchStringLength: Int
    ): ArrayList<String> {
        val searchQueryList = arrayListOf<String>()
        val searchStringCharArray = searchString.toCharArray()
        searchStringCharArray.forEachIndexed { index, _ ->
            val qMarkOnCurrentIndexChar = searchStringCharArray.toCollection(ArrayList())
            qMarkOnCurrentIndexChar[index] = '?'
            val charArraySearchQuery = qMarkOnCurrentIndexChar.joinToString("")
            searchQueryList.add(charArraySearchQuery)
        }

        when (searchStringLength) {
            // For length 4, every ordered pair of distinct indices adds a two-'?' variant: 12 more
            // entries, each pair appearing twice, for 16 in total.
            4 -> {
                var currentIndex1 = 0
                searchStringCharArray.forEach { _ ->
                    currentIndex1++
                    val qMarkOnCurrentIndexChar1 = searchStringCharArray.toCollection(ArrayList())
                    qMarkOnCurrentIndexChar1[currentIndex1 - 1] = '?'
                    var currentIndex2 = 0
                    searchStringCharArray.forEach {
                        currentIndex2++
                        if ((currentIndex2 - 1) != (currentIndex1 - 1)) {
                            val qMarkOnCurrentIndexChar2 = qMarkOnCurrentIndexChar1.toCollection(ArrayList())
                            qMarkOnCurrentIndexChar2[currentIndex2 - 1] = '?'
                            val charArraySearchQuery = qMarkOnCurrentIndexChar2.joinToString("")
                            searchQueryList.add(charArraySearchQuery)
                        }

                    }
                }
            }

            in 5..7 -> {
                //5,6,7
                var currentIndex1 = 0
                searchStringCharArray.forEach { _ ->
                    currentIndex1++
                    val qMarkOnCurrentIndexChar1 = searchStringCharArray.toCollection(ArrayList())
                    qMarkOnCurrentIndexChar1[currentIndex1 - 1] = '?'
                    var currentIndex2 = 0
                    searchStringCharArray.forEach {
                        currentIndex2++
                        if ((currentIndex2 - 1) != (currentIndex1 - 1)) {
                            val qMarkOnCurrentIndexChar2 = qMarkOnCurrentIndexChar1.toCollection(ArrayList())
                            qMarkOnCurrentIndexChar2[currentIndex2 - 1] = '?'
                            if ((currentIndex2 - 1) != (searchStringLength - 1)) {
                                qMarkOnCurrentIndexChar2[currentIndex2] = '?'
                            }
                            val charArraySearchQuery = qMarkOnCurrentIndexChar2.joinToString("")
                            searchQueryList.add(charArraySearchQuery)
                        }

                    }
                }
            }
        }
        return searchQueryList
    }
}
