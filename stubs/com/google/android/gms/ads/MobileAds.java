// Stand-in for the ad SDK (not served, not rebuilt): the global request settings are kept nowhere.
package com.google.android.gms.ads;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
