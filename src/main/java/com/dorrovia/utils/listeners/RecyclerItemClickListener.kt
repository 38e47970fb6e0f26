package com.dorrovia.utils.listeners

/**
 * A listener interface for handling generic item clicks.
 */
interface RecyclerItemClickListener<T> {
    /**
     * Gives the position, a check flag and the item itself, so no lookup by index is needed.
     */
    fun click(position: Int, check: Boolean, item: T)
}
