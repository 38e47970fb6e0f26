/*
 * Generic item-click callback for data of type T, both overloads defaulting to no-op.
 */
package com.melvolio.Listner

import android.view.View

interface RecyclerDataPassListner <T>{
    fun itemClickListner(data: T?,view: View) {}
    fun itemClickListner(data: T?) {}
}
