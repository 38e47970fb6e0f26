/*
 * Tests buying and restoring the remove-ad items. The purchase screen lists three products, and
 * each row's status text starts as Free or Buy. A price arriving as SkuDetails replaces Buy on the
 * row with the matching product id. A click on a row reaches billing without marking the item
 * paid. When purchase history is fed straight into AppPurchaseClass's listener, the preference
 * flag named by each owned product id is set.
 */
package com.melvolio.hafeziquran.utils.inAppPurchase

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.hafeziquran.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class PurchaseTest {
    private val interstitialKey = "hafizi_quran_remove_interstitial_add"

    private fun statuses(list: RecyclerView): List<String> {
        // A RecyclerView creates its rows only when laid out, so it is measured and laid out at a
        // fixed 1000×2000 px before the rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // Returns each visible row's status text, in list order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvPricingStatus).text.toString() }
    }

    @Test
    fun thePurchaseScreenListsTheProductsAndABuyStaysUnpaid() {
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvListing)
        // Before any price arrives, the first product reads Free and the two paid ones read Buy.
        assertEquals(listOf("Free", "Buy", "Buy"), statuses(list))

        // The store's price answer, as billing would give it once connected.
        (list.adapter as PurchaseListAdapter).setSkuList(listOf(
            SkuDetails("""{"productId":"$interstitialKey","type":"inapp","price":"$0.99"}""")))
        // Only the row whose product id matches the SkuDetails shows its price; the other paid row
        // still reads Buy.
        assertEquals(listOf("Free", "$0.99", "Buy"), statuses(list))

        // Row index 1 is the product that was just priced.
        list.getChildAt(1).findViewById<View>(R.id.root_layout).performClick()
        ShadowLooper.idleMainLooper()

        assertNull(ShadowToast.getLatestToast()) // the click reached the billing flow
        // The click alone leaves the flag false; the item is not marked paid by starting a
        // purchase.
        assertFalse(Utils.getBoolean(activity, interstitialKey, false))
    }

    @Test
    fun anOwnedRemoveAdsItemIsRestoredAtStart() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val appPurchaseClass = AppPurchaseClass(activity, activity)
        assertFalse(Utils.getBoolean(activity, interstitialKey, false))

        // The test plays the store: the account owns the interstitial remover.
        val owned = Purchase("""{"productId":"$interstitialKey","purchaseState":0,"purchaseToken":"t"}""", "signature")
        // Only the owned item's flag is set: the interstitial key becomes true while the banner
        // key stays false.
        appPurchaseClass.purchaseHelperListener.onPurchasehistoryResponse(listOf(owned))

        assertTrue(Utils.getBoolean(activity, interstitialKey, false))
        assertFalse(Utils.getBoolean(activity, "hafizi_quran_remove_banner_add", false))
    }
}
