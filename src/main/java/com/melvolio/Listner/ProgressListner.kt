/*
 * Progress callbacks for completion, messages and integer progress, plus start and error hooks
 * that default to no-op.
 */
package com.melvolio.Listner

interface ProgressListner {
    fun complete()
    fun message(msg: String)
    fun progressUpdate(progress: Int)
    fun startDownload() {}
    fun downloadError(message:String) {}
}
