package com.dorrovia.utils.webapi.reciter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reciters list of WebInterface.getReciterData: {"data": {"count": n, "rows": [...]}}.
 */
public class ReciterData {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("count")
        public int count;
        @SerializedName("rows")
        public List<Row> rows;
    }
}
