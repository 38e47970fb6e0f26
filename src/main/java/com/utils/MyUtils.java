/*
 * Switches the shared locale pair in MyConstants to the Bangla values when the country code is BD
 * in any letter case. Null, empty or other codes leave the defaults as they are.
 */
package com.utils;

import android.content.Context;
import android.text.TextUtils;

public class MyUtils {
    public static void initSalatValue(Context activityContext, String countryCode) {
        if (!TextUtils.isEmpty(countryCode) && countryCode.equalsIgnoreCase("BD")) {
            MyConstants.localOrUniversal = new String[]{"bn", "bn_muhi"};
            MyConstants.cityCountryCodeCalcMethod = new String[]{"Dhaka", "BD", "Karachi"};
        }
    }
}
