/*
 * Value-equal record of a title, content and two id strings; shouldShowId defaults to false and
 * can change.
 */
package com.melvolio.DataClass

data class TodayAmal(val title: String,
                     val content: String,
                     val contentId: String,
                     val subContentId: String,
                     var shouldShowId: Boolean = false)
