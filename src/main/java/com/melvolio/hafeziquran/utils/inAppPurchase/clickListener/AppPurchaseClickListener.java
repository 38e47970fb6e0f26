package com.melvolio.hafeziquran.utils.inAppPurchase.clickListener;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

/**
 * Row clicks of PurchaseListAdapter: any row, and a row whose product can be bought.
 */
public interface AppPurchaseClickListener {
    void onItemClick(View view, int position);

    void onItemPurchaseClick(View view, int position, SkuDetails skuDetails);
}
