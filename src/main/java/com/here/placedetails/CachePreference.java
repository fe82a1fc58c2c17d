package com.here.placedetails;

import androidx.annotation.NonNull;

/**
 * Cache preference to be used for requests.
 */
public enum CachePreference {
    /**
     * Only two states, so fromBoolean maps every input: true to USE_CACHE, false to NO_CACHE.
     */
    NO_CACHE,
    USE_CACHE;

    /**
     * Creates {@link CachePreference} instance.
     * @param useCache when true, {@link CachePreference#USE_CACHE} is returned; when false, {@link CachePreference#NO_CACHE}
     * @return {@link CachePreference} instance.
     */
    @NonNull
    public static CachePreference fromBoolean(boolean useCache) {
        return useCache ? CachePreference.USE_CACHE : CachePreference.NO_CACHE;
    }
}
