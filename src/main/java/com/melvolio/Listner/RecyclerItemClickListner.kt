/*
 * Callback reporting a clicked item by its integer position only.
 */
package com.melvolio.Listner

interface RecyclerItemClickListner {
    fun click(position: Int)
}
