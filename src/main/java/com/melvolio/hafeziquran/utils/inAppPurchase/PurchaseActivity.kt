package com.melvolio.hafeziquran.utils.inAppPurchase

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.hafeziquran.databinding.InAppActivityPurchaseBinding
import com.melvolio.hafeziquran.utils.inAppPurchase.clickListener.AppPurchaseClickListener
import com.melvolio.hafeziquran.utils.inAppPurchase.model.ListingResponse
import com.melvolio.hafeziquran.utils.inAppPurchase.util.JSONHelper
import com.melvolio.hafeziquran.utils.inAppPurchase.util.PurchaseHelper
import com.melvolio.hafeziquran.utils.inAppPurchase.util.SearchHelper

/**
 * Lists the "product_list" products (Free, Purchased or the store's price). Tapping a product for
 * sale starts the billing flow; a finished purchase is saved by the start-up restore.
 */
class PurchaseActivity : AppCompatActivity(), AppPurchaseClickListener {

    private lateinit var binding: InAppActivityPurchaseBinding
    private lateinit var productListings: ArrayList<ListingResponse.ProductListing>
    private lateinit var adapter: PurchaseListAdapter
    private lateinit var purchaseHelper: PurchaseHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InAppActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val colorModel = ColorUtils().getColorModel(this)
        val textColor = colorModel?.backgroundTitleColorInt ?: Color.BLACK
        val backgroundColor = colorModel?.backgroundColorInt ?: Color.WHITE
        binding.rootLayout.setBackgroundColor(backgroundColor)

        productListings = JSONHelper.getCityListings(this, "product_list")
        adapter = PurchaseListAdapter(this, productListings, this, textColor, backgroundColor)
        binding.rvListing.layoutManager = LinearLayoutManager(this)
        binding.rvListing.adapter = adapter

        purchaseHelper = PurchaseHelper(this, this, object : PurchaseHelper.PurchaseHelperListener {
            override fun onServiceConnected(resultCode: Int) {
                purchaseHelper.getPurchasedItems(BillingClient.SkuType.INAPP)
            }

            override fun onPurchasehistoryResponse(purchases: List<Purchase>) {
                showPurchased(purchases)
            }

            override fun onSkuQueryResponse(skuDetails: List<SkuDetails>) {
                adapter.setSkuList(skuDetails)
            }

            override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
                if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    showPurchased(purchases)
                    AppPurchaseClass(this@PurchaseActivity, this@PurchaseActivity)
                }
            }
        })
    }

    /**
     * Marks the owned products and asks the store for the prices of the others.
     */
    private fun showPurchased(purchases: List<Purchase>) {
        val purchasedIds = SearchHelper.getPurchasedProductIdListing(purchases)
        SearchHelper.getAlreadyPurchasedCities(productListings, purchasedIds).forEach { it.setIs_purchase(true) }
        adapter.notifyDataSetChanged()
        val forSale = SearchHelper.getPremiumCityProductIdListing(productListings) - purchasedIds.toSet()
        if (forSale.isNotEmpty()) purchaseHelper.getSkuDetails(forSale, BillingClient.SkuType.INAPP)
    }

    override fun onItemClick(view: View, position: Int) {
    }

    override fun onItemPurchaseClick(view: View, position: Int, skuDetails: SkuDetails) {
        purchaseHelper.launchBillingFlow(skuDetails)
    }
}
