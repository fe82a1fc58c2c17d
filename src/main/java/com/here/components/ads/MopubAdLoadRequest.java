/*
 * Fetches one MoPub native ad on behalf of an ad loader. The request parameters are built once at
 * construction. makeRequest takes a MoPubNative instance from the loader, tied to the given
 * listener, registers the loader's renderer on it and issues the request. Results therefore come
 * back through that listener into the base class's storing and delivery logic.
 */
package com.here.components.ads;

import androidx.annotation.NonNull;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;

import java.util.EnumSet;

class MopubAdLoadRequest extends AdLoadRequest<NativeAd, NativeErrorCode> {
    private static final String LOG_TAG = MopubAdLoadRequest.class.getSimpleName();

    @NonNull
    private final MopubAdLoader m_mopubAdLoader;
    @NonNull
    private final RequestParameters m_requestParameters;

    MopubAdLoadRequest(@NonNull MopubAdLoader mopubAdLoader) {
        m_mopubAdLoader = mopubAdLoader;
        m_requestParameters = createRequestParameters();

        StringBuilder builder = new StringBuilder();
        builder.append("request created: ").append(this);
    }

    @Override
    protected void makeRequest(@NonNull final AdLoader.AdLoadListener<NativeAd, NativeErrorCode>
            adLoadListener) {
        // Each call asks the loader for an instance bound to this listener, and the renderer is
        // registered on it before the request is sent.
        MoPubNative moPubNative = m_mopubAdLoader.getMoPubNative(adLoadListener);
        moPubNative.registerAdRenderer(m_mopubAdLoader.getAdRenderer());
        moPubNative.makeRequest(m_requestParameters);
    }

    @NonNull
    private static RequestParameters createRequestParameters() {
        // Only title, text, icon image and call-to-action text are requested, so other native
        // assets are not asked for.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets =
                EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                        RequestParameters.NativeAdAsset.TEXT,
                        RequestParameters.NativeAdAsset.ICON_IMAGE,
                        RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
        return new RequestParameters.Builder().desiredAssets(desiredAssets).build();
    }
}
