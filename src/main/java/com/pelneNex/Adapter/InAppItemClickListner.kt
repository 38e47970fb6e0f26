/*
 * Callback that receives the index of the tapped in-app row.
 */
package com.pelneNex.Adapter

interface InAppItemClickListner {
    fun click(position: Int)
}
