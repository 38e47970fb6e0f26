/*
 * Stand-in for the Play Core library's success callback (com.google.android.play.core.tasks),
 * which the build cannot fetch: the one member the app calls, written from its callers.
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
