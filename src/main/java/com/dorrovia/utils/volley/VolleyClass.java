package com.dorrovia.utils.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * GET requests through one Volley queue per application; the answer reaches the callback on the
 * main thread. The tag marks the request in the queue.
 */
public class VolleyClass {

    private static RequestQueue requestQueue;
    private static Context queueContext;

    public void getVolleyResponse(Context context, String url, String tag, VolleyCallback callback) {
        StringRequest request = new StringRequest(Request.Method.GET, url, callback::onSuccess, callback::onError);
        request.setTag(tag);
        getRequestQueue(context.getApplicationContext()).add(request);
    }

    private static synchronized RequestQueue getRequestQueue(Context appContext) {
        if (requestQueue == null || queueContext != appContext) {
            queueContext = appContext;
            requestQueue = Volley.newRequestQueue(appContext);
        }
        return requestQueue;
    }
}
