package com.dorrovia.utils.listeners

/**
 * This interface is used to handle click events for items by position.
 */
fun interface ItemClickListener {
    /**
     * The position is the index of the clicked item in its list.
     */
    fun click(position: Int)
}
