/*
 * Creates an adaptive banner AdView, adds it to the RelativeLayout with id bannerAdRelativeLayout
 * found in the activity or in a given root view, and requests an ad into it. The banner starts
 * GONE and becomes visible only when the SDK reports a loaded ad while
 * QuranHelperKt.canShowBannerAd() returns true. The optional CompleteListener runs after each
 * successful load, and failures are only logged.
 */
package com.dorrovia.utils.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dorrovia.tos.common.quran_params.QuranHelperKt;
import com.dorrovia.utils.listeners.CompleteListener;
import com.melvolio.quranproject.R;

public class BannerAdUtils {

    /**
     * Shortcut with no listener. The cast picks the CompleteListener overload rather than the View
     * one.
     */
    public static void showBannerAd(final Activity activity) {
        showBannerAd(activity, (CompleteListener) null);
    }

    public static void showBannerAd(final Activity activity, final CompleteListener completeListener) {
        final AdView adView = initBannerAd(activity);

        // Stay hidden until an ad has loaded
        adView.setVisibility(View.GONE);

        loadBannerAd(adView, completeListener);
    }

    /**
     * Use this form when the container sits inside a given view, such as an inflated layout,
     * rather than in the activity's content.
     */
    public static void showBannerAd(final Activity activity, View rootView) {
        showBannerAd(activity, rootView, null);
    }

    public static void showBannerAd(final Activity activity, View rootView, final CompleteListener completeListener) {
        final AdView adView = initBannerAd(activity, rootView);

        // Stay hidden until an ad has loaded
        adView.setVisibility(View.GONE);

        loadBannerAd(adView, completeListener);
    }

    /**
     * If canShowBannerAd() returns false, no request is made, so the view stays GONE and neither
     * callback below runs.
     */
    private static void loadBannerAd(final AdView adView, final CompleteListener completeListener) {
        // إنشاء طلب إعلان
        AdRequest adRequest = new AdRequest.Builder().build();
        // إحضار إعلان
        if (QuranHelperKt.canShowBannerAd()) {
            adView.loadAd(adRequest);
        }


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Checked again so that a banner finishing its load after ads were switched off
                // stays hidden; the listener below is called either way.
                if (QuranHelperKt.canShowBannerAd()) {
                    adView.setVisibility(View.VISIBLE);
                }

                super.onAdLoaded();
                Log.d("DREG_BANNER", "onAdLoaded");
                if (completeListener != null) completeListener.afterComplete();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // On failure the banner stays GONE and completeListener is not called.
                super.onAdFailedToLoad(adError);
                Log.d("DREG_BANNER", "errorCode: " + adError.getCode());
                Log.d("DREG_BANNER", "errorCause: " + adError.getCause());
                Log.d("DREG_BANNER", "errorResponseInfo: " + adError.getResponseInfo());
                Log.d("DREG_BANNER", "errorMessage: " + adError.getMessage());
            }
        });
    }

    /**
     * The container must exist in the activity's current layout. If findViewById returns null,
     * addView in getAdView throws a NullPointerException.
     */
    private static AdView initBannerAd(Activity activity) {
        AdView adView;
        RelativeLayout mAdRelativeLayout = activity.findViewById(R.id.bannerAdRelativeLayout);

        adView = getAdView(activity, mAdRelativeLayout);
        return adView;
    }

    private static AdView initBannerAd(Activity activity, View rootView) {
        AdView adView;
        RelativeLayout mAdRelativeLayout = rootView.findViewById(R.id.bannerAdRelativeLayout);

        adView = getAdView(activity, mAdRelativeLayout);
        return adView;
    }

    @NonNull
    private static AdView getAdView(Activity activity, RelativeLayout mAdRelativeLayout) {
        AdView adView;
        adView = new AdView(activity);
        adView.setAdSize(getBannerAdSize(activity));
        adView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        mAdRelativeLayout.addView(adView);
        adView.setAdUnitId(QuranHelperKt.getBannerAdId());
        return adView;
    }

    /**
     * Converts the screen width from pixels to dp, the unit the adaptive size API expects. For
     * example, 1080 px at density 2.75 gives 392.7, which is truncated to 392 dp. The SDK then
     * picks a height for that width in the current orientation.
     */
    private static AdSize getBannerAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

}
