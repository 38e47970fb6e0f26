// Stand-in for the ad SDK (not served, not rebuilt): a load error; no response info.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public String getResponseInfo() {
        return null;
    }
}
