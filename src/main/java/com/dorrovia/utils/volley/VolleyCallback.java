/*
 * Receives a request's outcome: the response body as a string, or the VolleyError.
 */
package com.dorrovia.utils.volley;

import com.android.volley.VolleyError;

public interface VolleyCallback {

    void onSuccess(String result);

    void onError(VolleyError error);
}
