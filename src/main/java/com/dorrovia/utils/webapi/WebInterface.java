/*
 * Retrofit service with one GET that returns the reciter list as a Call of ReciterData.
 */
package com.dorrovia.utils.webapi;

import com.dorrovia.utils.webapi.reciter.ReciterData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebInterface {

    @GET(WebMethod.RECITER_DATA)
    Call<ReciterData> getReciterData();

}
