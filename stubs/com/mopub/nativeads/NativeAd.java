// Stand-in for MoPub's loaded native ad (see MoPubNative here: none is ever loaded): it inflates
// its renderer's layout.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike MoPub, renderAdView fills in nothing and prepare fires onImpression at once, not once
 * shown.
 */
public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final ViewBinder viewBinder;
    private MoPubNativeEventListener eventListener;

    public NativeAd(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    public void renderAdView(View view) {
    }

    public void prepare(View view) {
        if (eventListener != null) {
            eventListener.onImpression(view);
        }
    }
}
