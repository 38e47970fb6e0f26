package com.dorrovia.utils.webapi.userResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as stored in the preferences (JSON); data.token is the bearer token.
 */
public class UserResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("token")
        public String token;
    }
}
