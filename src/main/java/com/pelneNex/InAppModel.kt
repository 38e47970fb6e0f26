/*
 * One in-app product as parsed by Gson, with its id, name, purchased flag and price text, plus
 * optional billing details.
 */
package com.pelneNex

import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName

data class InAppModel(@SerializedName("id")
                 var id : String,
                 @SerializedName("itemName")
                 var itemName: String,
                 @SerializedName("isPurchase")
                 var isPurchase: Boolean,
                 @SerializedName("price")
                 var price: String,
                 var skuDetails: SkuDetails?
){

}
