/*
 * Loads product listings from the bundled "product_list" data, connects a purchase helper, and
 * once billing is connected asks for the owned in-app items. When those purchases arrive, any
 * listing whose product id is both premium and owned is passed on to be saved as a preference
 * flag. The premium ids that are still unowned are sent on for a SKU details query. The
 * constructor gives the helper the listener built by getPurchaseHelperListener, and that listener
 * reads the productListings and purchaseHelper fields, so both must be set before any callback
 * runs.
 */
package com.melvolio.hafeziquran.utils.inAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.hafeziquran.utils.inAppPurchase.model.ListingResponse;
import com.melvolio.hafeziquran.utils.inAppPurchase.util.JSONHelper;
import com.melvolio.hafeziquran.utils.inAppPurchase.util.PurchaseHelper;
import com.melvolio.hafeziquran.utils.inAppPurchase.util.SearchHelper;

import java.util.ArrayList;
import java.util.List;

public class AppPurchaseClass {
    private static final String TAG = "AppPurchaseClass";
    PurchaseHelper purchaseHelper;
    ArrayList<ListingResponse.ProductListing> productListings;
    Context context;
    Activity activity;
    public AppPurchaseClass(Context context, Activity activity) {
        this.context=context;
        this.activity=activity;
        // The context is cast to Activity here, so callers must pass an Activity as the context or
        // construction throws ClassCastException.
        productListings = JSONHelper.getCityListings((Activity) context, "product_list");
        purchaseHelper = new PurchaseHelper(context,activity,getPurchaseHelperListener());
    }

    public PurchaseHelper.PurchaseHelperListener getPurchaseHelperListener() {
        return new PurchaseHelper.PurchaseHelperListener() {

            @Override
            public void onServiceConnected(int resultCode) {
                Log.e(TAG, "onServiceConnected: ");
                // Connecting is what triggers the owned-items request; the purchase-list callback
                // below does the rest of the work.
                purchaseHelper.getPurchasedItems(BillingClient.SkuType.INAPP);
            }

            @Override
            public void onPurchasehistoryResponse(List<Purchase> purchases) {
                // A null list skips everything: no flags are saved and no SKU query is made.
                if (purchases != null) {
                    /**
                     * Get a list of already purchased cities at initial stage.
                     * */
                    List<String> premiumCityProductIdListing = SearchHelper.getPremiumCityProductIdListing(productListings);
                    // A copy is filtered so that premiumCityProductIdListing stays whole for the
                    // removeAll below. For example, premium [a, b, c] and owned [b, x] give [b]
                    // here, and later [a, c] as the yet-to-buy list.
                    List<String> allListingOfPremiumCities = new ArrayList<>(premiumCityProductIdListing);
                    List<String> purchasedProductIdListing = SearchHelper.getPurchasedProductIdListing(purchases);

                    /**
                     * Filter IDs of purchased items.
                     * */
                    allListingOfPremiumCities.retainAll(purchasedProductIdListing);

                    /**
                     * Get those items
                     * */
                    ArrayList<ListingResponse.ProductListing> alreadyPurchasedCities = SearchHelper.getAlreadyPurchasedCities(productListings, allListingOfPremiumCities);

                    /*
                     * Save the already purchased items in the preferences.
                     * */
                    for (int i = 0; i < alreadyPurchasedCities.size(); i++) {
                        Log.e(TAG, "--> " + alreadyPurchasedCities.get(i).getProduct_id() + "\n" + alreadyPurchasedCities.get(i).getId());
                        // Only owned ids that match one of the two ad-removal products set a flag;
                        // other owned premium items are logged but not stored by this class.
                        dataSaveOnPreferenceManager(alreadyPurchasedCities.get(i).getProduct_id());
                    }

                    /**
                     * Get left items of premium city list by removing already purchased items.
                     * */
                    premiumCityProductIdListing.removeAll(purchasedProductIdListing);
                    System.out.println("Yet to purchase " + premiumCityProductIdListing);

                    // If every premium id is already owned, the list is empty and no SKU query is
                    // sent.
                    if (premiumCityProductIdListing.size() > 0) {
                        /**
                         * Query the sku details of the items not yet purchased.
                         * */
                        purchaseHelper.getSkuDetails(premiumCityProductIdListing, BillingClient.SkuType.INAPP);
                    }
                }
            }

            // SKU details that arrive here are dropped, so this class keeps no prices.
            @Override
            public void onSkuQueryResponse(List<SkuDetails> skuDetails) {

            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                Log.d(TAG, "onPurchasesUpdated: "+responseCode);
            }
        };
    }
    /**
     * Only these two product ids, compared ignoring case, change anything; others are ignored. The
     * preference persists across launches; the ad checks read it on every call.
     */
    private void dataSaveOnPreferenceManager(String product_id) {
        if (product_id.equalsIgnoreCase("hafizi_quran_remove_interstitial_add")){
            Utils.putBoolean(context,"hafizi_quran_remove_interstitial_add",true);
        }
        else if (product_id.equalsIgnoreCase("hafizi_quran_remove_banner_add")){
            Utils.putBoolean(context,"hafizi_quran_remove_banner_add",true);
        }
    }
}
