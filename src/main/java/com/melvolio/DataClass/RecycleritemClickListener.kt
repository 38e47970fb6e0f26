/*
 * Generic callback that receives a clicked item, its position and a check flag.
 */
package com.melvolio.DataClass

interface RecycleritemClickListener<T> {
    fun click(position: Int, check: Boolean, item: T)
}
