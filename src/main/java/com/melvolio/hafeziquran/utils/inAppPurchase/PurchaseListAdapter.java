/*
 * Shows each product listing as a card row with its name and a status text, and passes taps to an
 * AppPurchaseClickListener. The status comes from the listing's free and purchased flags. For
 * items still to buy, the price text comes from the SkuDetails list handed in later through
 * setSkuList, which also rebinds every row. A tap on the root card sends free items to
 * onItemClick, and sends paid items to onItemPurchaseClick once a matching SkuDetails is found and
 * the network is up. Binding a purchased row sets the shared Constants.ALREADY_PURCHASED flag,
 * which the click error handler reads.
 */
package com.melvolio.hafeziquran.utils.inAppPurchase;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.dorrovia.tos.common.Constants;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.hafeziquran.R;
import com.melvolio.hafeziquran.utils.inAppPurchase.clickListener.AppPurchaseClickListener;
import com.melvolio.hafeziquran.utils.inAppPurchase.model.ListingResponse;
import com.melvolio.hafeziquran.utils.inAppPurchase.util.SearchHelper;

import java.util.ArrayList;
import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter {
    private String TAG = "PurchaseListAdapter";
    private  int textColor;
    private  int backgroundColor;
    ArrayList<ListingResponse.ProductListing> productListings;
    private Context context;
    private Activity activity;
    /**
     * Null until setSkuList is called, so rows bound before that show the generic purchase label
     * instead of a price.
     */
    private List<SkuDetails> listSkuDetails;
    private AppPurchaseClickListener appPurchaseClickListener;

    public PurchaseListAdapter(Context context, ArrayList<ListingResponse.ProductListing> productListings,
                               AppPurchaseClickListener appPurchaseClickListener, int textColor, int backgroundColor) {
        this.context = context;
        this.productListings = productListings;
        this.appPurchaseClickListener = appPurchaseClickListener;
        this.textColor=textColor;
        this.backgroundColor=backgroundColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.in_app_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ListingResponse.ProductListing productListing = productListings.get(position);
        viewHolder.tvCollectionName.setText(productListing.getName());
        viewHolder.tvCollectionName.setTextColor(textColor);
        // setPriceStatus overrides this color in each of its three cases, so this call only
        // matters if that method changes.
        viewHolder.tvPricingStatus.setTextColor(textColor);
        viewHolder.root_layout.setBackgroundColor(backgroundColor);
        setPriceStatus(viewHolder.tvPricingStatus, getPriceStatus(productListing.getIs_free(), productListing.getIs_purchase()), productListing.getProduct_id(), "");
        // The inner item view forwards a plain item click for every row, free or paid, with no
        // network or SKU check.
        viewHolder.cvCollectionItem.setOnClickListener(view1 -> {
            if (appPurchaseClickListener != null)
                appPurchaseClickListener.onItemClick(view1, viewHolder.getBindingAdapterPosition());
        });

        viewHolder.root_layout.setOnClickListener(view -> {
            try {
                if (appPurchaseClickListener != null) {
                    if (productListing.getIs_free()) {
                        try {
                            Toast.makeText(context, "It is free", Toast.LENGTH_SHORT).show();
                            appPurchaseClickListener.onItemClick(view, viewHolder.getBindingAdapterPosition());
                        } catch (Exception e) {
                            Log.e(TAG, "Error " + e.getMessage());
                        }
                    }
                    else {
                        // The position is read at click time rather than captured, so a row that
                        // has moved since binding still maps to its current listing. That
                        // listing's product id is then matched against the SKU list to find its
                        // details.
                        int skuDetailsPosition = SearchHelper.getSkuDetailsPosition(productListings.get(viewHolder.getBindingAdapterPosition()).getProduct_id(), listSkuDetails);
                        // A negative result means no matching SkuDetails was found, and that raw
                        // value is shown in a toast.
                        if (skuDetailsPosition >= 0) {
                            // A purchase is started only while a network is available; otherwise a
                            // localized no-internet message is shown.
                            if (Utils.isNetworkAvailable(context)) {
                                Log.e(TAG, "onBindViewHolder: Working" + view.getId() + "     " + viewHolder.getBindingAdapterPosition() + "   " + listSkuDetails.get(skuDetailsPosition));
                                appPurchaseClickListener.onItemPurchaseClick(view, viewHolder.getBindingAdapterPosition(), listSkuDetails.get(skuDetailsPosition));
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.no_internet_bn), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "else " + skuDetailsPosition, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "onBindViewHolder: " + e.getMessage());
                if (Constants.ALREADY_PURCHASED)
                    Toast.makeText(context, "You already purchased the item", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return productListings.size();
    }

    /**
     * Free wins over purchased: (true, true) gives FREE, (false, true) gives AVAILABLE and (false,
     * false) gives PURCHASE.
     */
    private PriceStatus getPriceStatus(boolean isFree, boolean isPurchased) {
        if (isFree)
            return PriceStatus.FREE;
        else if (isPurchased)
            return PriceStatus.AVAILABLE;
        else return PriceStatus.PURCHASE;
    }

    private void setPriceStatus(TextView tvPricingStatus, PriceStatus priceState, String productID, String tag) {
        switch (priceState) {
            case FREE:
                tvPricingStatus.setText("Free");
                tvPricingStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.cl_free_text_color, null));
                break;
            case AVAILABLE:
                // This flag is set as a side effect of binding, so its value depends on which rows
                // have been displayed.
                Constants.ALREADY_PURCHASED = true;
                tvPricingStatus.setText("Purchased");
                tvPricingStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.cl_explore_text_color, null));
                break;
            case PURCHASE:
                tvPricingStatus.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.primaryColor, null));
                if (listSkuDetails != null) {
                    // When details exist, the row shows the store's formatted price for the
                    // matching product id. When there are no details or no match, it falls back to
                    // the purchase string.
                    int skuDetailsPosition = SearchHelper.getSkuDetailsPosition(productID, listSkuDetails);
                    if (skuDetailsPosition >= 0) {
                        Log.e("PriceLog", "price -> " + listSkuDetails.get(skuDetailsPosition).getPrice());
                        tvPricingStatus.setText(listSkuDetails.get(skuDetailsPosition).getPrice());
                        return;
                    } else {
                        tvPricingStatus.setText(context.getResources().getString(R.string.li_pricing_state_purchase));
                        break;
                    }
                } else {
                    tvPricingStatus.setText(context.getResources().getString(R.string.li_pricing_state_purchase));
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Passing null throws NullPointerException at the size log. The full notifyDataSetChanged
     * rebinds every row so that prices replace the placeholder text.
     */
    public void setSkuList(List<SkuDetails> listSkuDetails) {
        this.listSkuDetails = listSkuDetails;
        Log.d(TAG, "setSkuList: " + listSkuDetails.size());
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCollectionName;
        TextView tvPricingStatus;
        RelativeLayout llPurchase;
        LinearLayout cvCollectionItem;
        CardView root_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            root_layout = (CardView) itemView.findViewById(com.melvolio.hafeziquran.R.id.root_layout);
            tvCollectionName = (TextView) itemView.findViewById(R.id.tvCollectionName);
            tvPricingStatus = (TextView) itemView.findViewById(R.id.tvPricingStatus);
            llPurchase = (RelativeLayout) itemView.findViewById(R.id.llPurchase);
            cvCollectionItem = (LinearLayout) itemView.findViewById(R.id.cvCollectionItem);
        }
    }

    /**
     * AVAILABLE marks an owned item and is shown as "Purchased".
     */
    public enum PriceStatus {
        FREE, PURCHASE, AVAILABLE

    }
}
