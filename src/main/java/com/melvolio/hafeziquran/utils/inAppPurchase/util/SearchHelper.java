package com.melvolio.hafeziquran.utils.inAppPurchase.util;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melvolio.hafeziquran.utils.inAppPurchase.model.ListingResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchHelper {
    /**
     * Product ids of the listings that are not free.
     */
    public static List<String> getPremiumCityProductIdListing(ArrayList<ListingResponse.ProductListing> productListings) {
        List<String> ids = new ArrayList<>();
        for (ListingResponse.ProductListing listing : productListings) {
            if (!listing.getIs_free()) ids.add(listing.getProduct_id());
        }
        return ids;
    }

    public static List<String> getPurchasedProductIdListing(List<Purchase> purchases) {
        List<String> ids = new ArrayList<>();
        for (Purchase purchase : purchases) {
            ids.addAll(purchase.getSkus());
        }
        return ids;
    }

    public static ArrayList<ListingResponse.ProductListing> getAlreadyPurchasedCities(ArrayList<ListingResponse.ProductListing> productListings, List<String> productIds) {
        ArrayList<ListingResponse.ProductListing> purchased = new ArrayList<>();
        for (ListingResponse.ProductListing listing : productListings) {
            if (productIds.contains(listing.getProduct_id())) purchased.add(listing);
        }
        return purchased;
    }

    /**
     * Index of the SKU details of the product, or -1.
     */
    public static int getSkuDetailsPosition(String productId, List<SkuDetails> listSkuDetails) {
        for (int i = 0; i < listSkuDetails.size(); i++) {
            if (listSkuDetails.get(i).getSku().equals(productId)) return i;
        }
        return -1;
    }
}
