/*
 * Callback contract for reporting a network call's error or success message.
 */
package com.utils.zipDataDownloader

interface NetworkResponsListner{
    fun onError(message: String)
    fun onSuccess(message: String)
}
