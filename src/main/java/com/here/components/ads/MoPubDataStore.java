package com.here.components.ads;

import android.content.Context;
import android.text.TextUtils;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps loaded MoPub ads and their loaders by ad placement ID.
 */
public class MoPubDataStore {
    public static final Class<MoPubDataStore> STORE = MoPubDataStore.class;

    private final MoPubAdLoaderFactory m_adLoaderFactory;
    /**
     * Holds the latest ad per placement ID; a newer load replaces the older one.
     */
    private final Map<String, NativeAd> m_loadedAds = new HashMap<String, NativeAd>();
    /**
     * At most one preloader per placement ID. It is created on the first allowed preloadAd and
     * reused by later getAd calls.
     */
    private final Map<String, PreloadAdLoader<NativeAd, NativeErrorCode>> m_preloaders
            = new HashMap<String, PreloadAdLoader<NativeAd, NativeErrorCode>>();

    public MoPubDataStore(MoPubAdLoaderFactory adLoaderFactory) {
        m_adLoaderFactory = adLoaderFactory;
    }

    private void doGetAd(final String adPlacementId) {
        PreloadAdLoader<NativeAd, NativeErrorCode> preloader = m_preloaders.get(adPlacementId);
        // Without an earlier preloadAd, getAd can only return an already cached ad.
        if (preloader == null) {
            return;
        }

        // A new logger per request, so each request starts with an empty set of already logged
        // errors.
        final MoPubAdLoadLogger moPubAdLoadLogger = new MoPubAdLoadLogger(adPlacementId);

        AdLoader.AdLoadListener<NativeAd, NativeErrorCode> listener =
                new AdLoader.AdLoadListener<NativeAd, NativeErrorCode>() {
                    @Override
                    public void onAdLoaded(NativeAd object) {
                        // The logger is attached before the ad is cached, so every ad returned by
                        // getAd reports impressions and clicks.
                        object.setMoPubNativeEventListener(moPubAdLoadLogger);
                        m_loadedAds.put(adPlacementId, object);
                    }

                    @Override
                    public void onAdLoadError(NativeErrorCode error) {
                        moPubAdLoadLogger.logAdError(error);
                    }
                };

        preloader.loadAd(listener);
    }

    private void doPreloadAd(Context applicationContext, String adPlacementId) {
        PreloadAdLoader<NativeAd, NativeErrorCode> preloader = m_preloaders.get(adPlacementId);
        if (preloader == null) {
            preloader = m_adLoaderFactory.create(applicationContext, adPlacementId);
            m_preloaders.put(adPlacementId, preloader);
        }
        preloader.preloadAd();
    }

    private static boolean hasConnection() {
        return NetworkManager.getInstance().isConnected();
    }

    private static boolean isEnabled(String adPlacementId) {
        return !TextUtils.isEmpty(adPlacementId);
    }

    private static boolean isOnline() {
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
    }

    private static boolean shouldLoadAd(String adPlacementId) {
        // Loading needs a connected network, permission for online connections, and a non-empty
        // placement ID. A null or empty ID disables the placement.
        return hasConnection() && isOnline() && isEnabled(adPlacementId);
    }


    /**
     * @param adPlacementId Identifier of the ad placement.
     *
     * @return Cached ad by the given ad placement ID, or {@code null} if
     * no such ad are cached.
     */
    public NativeAd getAd(String adPlacementId) {
        if (shouldLoadAd(adPlacementId)) {
            doGetAd(adPlacementId);
        }
        // The cached ad is returned even when loading is not allowed, for example while offline.
        return m_loadedAds.get(adPlacementId);
    }

    /**
     * Creates an ad loader for the given ad placement ID if there is none yet.
     *
     * @param context               Context whose application context is used by the loader.
     * @param adPlacementId         Ad placement id.
     */
    public void preloadAd(Context context, String adPlacementId) {
        if (shouldLoadAd(adPlacementId)) {
            // The loader is kept in this store, so it gets the application context rather than the
            // caller's context.
            doPreloadAd(context.getApplicationContext(), adPlacementId);
        }
    }
}
