/*
 * Wraps a Play Billing client for one-time in-app products and reports results through LiveData.
 * Building the view model creates the client with itself as purchase listener. startService
 * connects, and once setup succeeds it queries product details and purchase history for the fixed
 * id list, publishing them into availableItem and purchaseItemId. Status and error text go to
 * message. The request methods return their LiveData at once and the values arrive later from
 * billing callbacks. Completed purchases reach onPurchasesUpdated, which acknowledges them and
 * then refreshes the purchased list.
 */
package com.pelneNex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class InAppViewModel(application: Application) : AndroidViewModel(application),PurchasesUpdatedListener{

    /**
     * Becomes true only after a successful setup and false again on disconnect; it gates both
     * queries and stops startService from reconnecting while connected.
     */
    private var isServiceStart = false
    private val billingClient: BillingClient
    val message = MutableLiveData<String>()
    private val purchaseItemId = MutableLiveData<List<String>>()
    private val availableItem = MutableLiveData<List<SkuDetails>>()



  init {
      // setListener(this) sends every purchase result to onPurchasesUpdated below.
      billingClient = BillingClient.newBuilder(application as Context).enablePendingPurchases().setListener(this).build()
  }


     fun startService(){
         if(!isServiceStart){
             billingClient.startConnection(object : BillingClientStateListener{
                 override fun onBillingSetupFinished(billingResult: BillingResult) {
                     if(billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                         // This flag must be set before the two queries, because each query checks
                         // it and would otherwise call startService again instead of querying.
                         isServiceStart = true
                         requestAvailableItem()
                         requestPurchaseItem()
                     }else {
                         message.value = "Servece Started Failed...!"+billingResult.responseCode
                     }
                 }

                 override fun onBillingServiceDisconnected() {
                     // After a disconnect, the next request call goes through startService and
                     // reconnects.
                     isServiceStart = false
                 }
             }
             )
         }
     }

   //get Purchase histroy from google
    fun requestPurchaseItem() : MutableLiveData<List<String>> {
        // When not connected, this only starts the connection; successful setup then runs this
        // query itself.
        if(isServiceStart){
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP){
                billingResult,historyRecords ->
               if(billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                   var list = ArrayList<String>()
                   historyRecords?.let {
                       for ( record in historyRecords) {
                           // Keeps only the known ids. For example, a record whose skus hold just
                           // the banner id adds that one id, and an id is added once per record
                           // that contains it.
                           for (uid in skuIds()) {
                               if (uid in record.skus) {
                                   Log.e("LLLLLL","---"+uid)
                                   list.add(uid)
                               }
                           }
                       }
                       purchaseItemId.value = list
                   }?:run {
                       message.value = "Purchase history record Null"
                   }
               } else {
                   message.value = "Purchase history respons failed"
               }
            }
            // This is the same LiveData object on every call, so observers see the new list
            // whenever the callback sets it.
            return purchaseItemId
        } else {
            startService()
            return purchaseItemId
        }
    }

  //get ready for available item form google
    fun requestAvailableItem() : MutableLiveData<List<SkuDetails>>{
        if(isServiceStart){
            val prams = SkuDetailsParams.newBuilder()
            // The query is limited to the two ids from skuIds, as one-time INAPP products.
            prams.setSkusList(skuIds()).setType(BillingClient.SkuType.INAPP)
            billingClient.querySkuDetailsAsync(prams.build()){
                billingResult,skuDetailsList ->
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    skuDetailsList?.let {
                        var availbleSkUDetailsList = ArrayList<SkuDetails>()
                        // All returned details are copied unfiltered, in the order the library
                        // returned them.
                        for ((i, e) in skuDetailsList.withIndex()) {
                            availbleSkUDetailsList.add(e)
                        }
                        availableItem.value = availbleSkUDetailsList
                    }?:run {
                        message.value = "Query Result Null"
                    }
                } else {
                    message.value = "Repons Failed"
                }
            }
            return availableItem
        } else {
            startService()
            return availableItem
        }
    }

    fun purchaseAnItem(context: AppCompatActivity,flowParams: BillingFlowParams){
        // An OK result here only means the purchase screen opened, and the outcome arrives in
        // onPurchasesUpdated; non-OK results set no message.
        val responseCode = billingClient.launchBillingFlow(context as Activity,flowParams).responseCode
        if(responseCode == BillingClient.BillingResponseCode.OK){
            message.setValue("Ok")
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK){
            purchases?.let{
                for (purchase in purchases){
                    // Purchases that are not in the PURCHASED state, such as pending ones, are not
                    // acknowledged.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        continue
                    }

                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams){
                        if(it.responseCode == BillingClient.BillingResponseCode.OK){
                            message.value = "Item Already Purchase"
                            // After a successful acknowledgement, the history is queried again so
                            // that purchaseItemId includes the new item; a failed acknowledgement
                            // posts nothing.
                            requestPurchaseItem()
                        }
                    }
                }
            }?:run {
                // This branch runs when the result was OK but no purchase list came with it.
                message.value = "No Item Found"
            }
        } else if(billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED){
            message.value = "You've cancelled the Purchase process..."

        }
        else if(billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE){
            message.value = "Purchase Service Unavailable..."
        }
        else{
            message.value = "Unknown Error..."
        }
    }


    /**
     * A new list of the two fixed product ids is built on each call; it serves both as the detail
     * query and as the filter for purchase history.
     */
    private fun skuIds() : List<String>{
        var list  = ArrayList<String>()
        list.add("muslim_plus_banner_ads_remove")
        list.add("muslim_plus_interstitial_ads_remove")
        return list
    }
}
