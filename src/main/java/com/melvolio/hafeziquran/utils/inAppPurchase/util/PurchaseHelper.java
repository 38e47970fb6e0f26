package com.melvolio.hafeziquran.utils.inAppPurchase.util;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

/**
 * Connects to billing at construction and passes its answers to the listener. Only answers with
 * the OK code reach the listener, except purchase updates, which carry their code.
 */
public class PurchaseHelper {
    public interface PurchaseHelperListener {
        void onServiceConnected(int resultCode);

        void onPurchasehistoryResponse(List<Purchase> purchases);

        void onSkuQueryResponse(List<SkuDetails> skuDetails);

        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
    }

    private final Activity activity;
    private final PurchaseHelperListener listener;
    private final BillingClient billingClient;

    public PurchaseHelper(Context context, Activity activity, PurchaseHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this::onPurchasesUpdated).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    listener.onServiceConnected(billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void getPurchasedItems(String skuType) {
        billingClient.queryPurchasesAsync(skuType, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                listener.onPurchasehistoryResponse(purchases);
        });
    }

    public void getSkuDetails(List<String> productIds, String skuType) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetails) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetails != null)
                listener.onSkuQueryResponse(skuDetails);
        });
    }

    public void launchBillingFlow(SkuDetails skuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    /**
     * Bought items are acknowledged, or the store refunds them after three days.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                    });
                }
            }
        }
        listener.onPurchasesUpdated(billingResult.getResponseCode(), purchases);
    }
}
