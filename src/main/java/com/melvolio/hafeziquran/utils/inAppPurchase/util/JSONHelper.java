package com.melvolio.hafeziquran.utils.inAppPurchase.util;

import android.content.Context;

import com.google.gson.Gson;
import com.melvolio.core_module.Utils;
import com.melvolio.hafeziquran.utils.inAppPurchase.model.ListingResponse;

import java.util.ArrayList;

public class JSONHelper {
    /**
     * Reads the listings of assets/{name}.json.
     */
    public static ArrayList<ListingResponse.ProductListing> getCityListings(Context context, String name) {
        String json = Utils.loadFileFromAsset(context, name + ".json");
        return new Gson().fromJson(json, ListingResponse.class).getData();
    }
}
