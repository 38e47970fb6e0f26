/*
 * Holds optional click handlers for the Quran bottom bar items; a null handler makes that item's
 * tap do nothing.
 */
package com.dorrovia.tos.quran

data class BottomClickedParams(
    var onAudioClicked:(()->Unit)? = null,
    var onTafsirClicked:(()->Unit)? = null,
    var onWordWordQuranClicked:(()->Unit)? = null,
    var onSearchClicked:(()->Unit)? = null,
    var onAutoScrollClicked:(()->Unit)? = null,
    var onMoreClicked:(()->Unit)? = null,
)
