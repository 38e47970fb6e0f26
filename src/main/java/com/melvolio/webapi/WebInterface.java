/*
 * Declares one GET call that fetches reciter data ordered by sequence, ascending, and returns it
 * as ReciterData.
 */
package com.melvolio.webapi;

import com.melvolio.webapi.reciter.ReciterData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebInterface {

    @GET(WebMethod.RECITER_DATA)
    Call<ReciterData> getReciterData();

}
