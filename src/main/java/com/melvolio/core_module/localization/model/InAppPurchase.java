/*
 * Gson model for in-app purchase text. Each private field is filled from the snake_case JSON key
 * named in its @SerializedName. @Expose marks the field for Gson instances built to require that
 * annotation. Every field has a getter, and only UnlockBannerAd has a setter.
 */
package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppPurchase {

    @SerializedName("unlock_banner_ad")
    @Expose
    private String UnlockBannerAd;
    @SerializedName("buy_ad_free_message")
    @Expose
    private String BuyAdFreeMessage;
    @SerializedName("remove_ads")
    @Expose
    private String RemoveAds;
    /**
     * The JSON key must match the incoming data's spelling exactly. If the key is absent, Gson
     * leaves this field null and getUnlockInterstialAd returns null.
     */
    @SerializedName("unlock_interstial_ad")
    @Expose
    private String UnlockInterstialAd;
    @SerializedName("free")
    @Expose
    private String Free;
    @SerializedName("buy")
    @Expose
    private String Buy;
    @SerializedName("explore")
    @Expose
    private String Explore;
    @SerializedName("app_already_purchased")
    @Expose
    private String AppAlreadyPurchased;

    public String getBuyAdFreeMessage() {
        return BuyAdFreeMessage;
    }


    public String getRemoveAds() {
        return RemoveAds;
    }



    public String getUnlockInterstialAd() {
        return UnlockInterstialAd;
    }



    public String getFree() {
        return Free;
    }



    public String getBuy() {
        return Buy;
    }



    public String getExplore() {
        return Explore;
    }



    public String getAppAlreadyPurchased() {
        return AppAlreadyPurchased;
    }



    public String getUnlockBannerAd() {
        return UnlockBannerAd;
    }

    /**
     * This is the one way to change a value after parsing, and it only affects the banner text.
     */
    public void setUnlockBannerAd(String unlockBannerAd) {
        UnlockBannerAd = unlockBannerAd;
    }
}
