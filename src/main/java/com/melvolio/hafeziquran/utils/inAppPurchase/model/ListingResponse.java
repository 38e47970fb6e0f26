package com.melvolio.hafeziquran.utils.inAppPurchase.model;

import java.util.ArrayList;

/**
 * The product list as read from assets/product_list.json: {"data": [ProductListing, ...]}.
 */
public class ListingResponse {
    private ArrayList<ProductListing> data;

    public ArrayList<ProductListing> getData() {
        return data;
    }

    public static class ProductListing {
        private int id;
        private String name;
        private String product_id;
        private boolean is_free;
        private boolean is_purchase;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public boolean getIs_free() {
            return is_free;
        }

        public boolean getIs_purchase() {
            return is_purchase;
        }

        public void setIs_purchase(boolean is_purchase) {
            this.is_purchase = is_purchase;
        }
    }
}
