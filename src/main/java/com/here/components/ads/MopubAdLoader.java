/*
 * Fetches native ads from the MoPub SDK for one placement and hands each result or failure to the
 * listener supplied by the preloading base class. Each request builds a fresh MoPubNative bound to
 * that listener, registers a static renderer that uses the placement's view binder, then sends the
 * shared request parameters.
 */
package com.here.components.ads;

import android.content.Context;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.EnumSet;

/**
 * Loads ads using MoPub SDK.
 */
class MopubAdLoader extends PreloadAdLoader<NativeAd, NativeErrorCode> {
    private static final String LOG_TAG = MopubAdLoader.class.getSimpleName();

    private final Context m_context;
    private final String m_adPlacementId;
    /**
     * Built once per loader and reused for every request; it asks for a title, body text, icon
     * image and call-to-action text.
     */
    private final RequestParameters m_requestParameters = createRequestParameters();
    private final ViewBinder m_viewBinder;

    MopubAdLoader(Context context, String adPlacementId) {
        m_context = context;
        m_adPlacementId = adPlacementId;
        // The layout depends on the placement ID; see MopubViewBinderFactory.
        m_viewBinder = MopubViewBinderFactory.createViewBinder(adPlacementId);
    }

    private static RequestParameters createRequestParameters() {
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT
        );

        return new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();
    }

    @Override
    protected void makeRequest(final AdLoadListener<NativeAd, NativeErrorCode> listener) {
        MoPubNative moPubNative = getMoPubNative(listener);
        // The renderer is registered before makeRequest, so it is in place when the request goes
        // out.
        moPubNative.registerAdRenderer(getAdRenderer());
        moPubNative.makeRequest(m_requestParameters);
    }

    MoPubNative getMoPubNative(
            final AdLoadListener<NativeAd, NativeErrorCode> listener) {

        // Forwards success and failure from the SDK unchanged to the given listener.
        MoPubNative.MoPubNativeNetworkListener networkListener =
                new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(NativeAd nativeAd) {
                        listener.onAdLoaded(nativeAd);
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        listener.onAdLoadError(errorCode);
                    }
                };

        return new MoPubNative(m_context, m_adPlacementId, networkListener);
    }

    MoPubStaticNativeAdRenderer getAdRenderer() {
        return new MoPubStaticNativeAdRenderer(m_viewBinder);
    }
}
