package com.here.components.ads;

import android.content.Context;
import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * Factory for creating {@link View MoPub ad views}.
 */
public class MoPubAdViewFactory {

    /**
     * Static factory for creating ad views.
     *
     * @param context   A context instance.
     * @param nativeAd  Ad to create view for or {@code null}.
     * @return View with prepared ad or {@code null} if ad is {@code null}.
     */
    public static View create(Context context, NativeAd nativeAd) {
        if (nativeAd == null) {
            return null;
        }

        // The view is created from the ad's layout, filled with the ad's assets, and only then
        // passed to prepare.
        View adView = nativeAd.createAdView(context, null);
        nativeAd.renderAdView(adView);
        nativeAd.prepare(adView);
        // Any padding coming from the ad layout is removed.
        adView.setPadding(0, 0, 0, 0);
        return adView;
    }

}
