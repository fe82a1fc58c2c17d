package com.here.components.utils;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;

import j.c0;
import j.e0;
import j.j0.e.g_2;
import j.w;
import j.z;

import java.io.IOException;

/**
 * Controls usage of cache by all HTTP requests.
 */
public final class CacheController {

    /**
     * 24 * 60 * 60 = 86400 seconds; passing it as stalenessInSec sends max-stale=86400.
     */
    public static final int DEFAULT_MAX_STALENESS_IN_SEC = 24 * 60 * 60;               // one day
    public static final String CACHE_CONTROL_HEADER = "Cache-Control";
    public static final String ONLY_IF_CACHED = "only-if-cached";
    public static final String MAX_STALE = "max-stale=";

    /**
     * Holds only static helpers; creating an instance always throws.
     */
    public CacheController() {
        throw new AssertionError("Private constructor");
    }

    /**
     * Enables usage of cache for given <code>client</code> regardless of
     * {@link GeneralPersistentValueGroup#AllowOnlineConnection} flag value.
     *
     * @param client instance of OkHttpClient which usage of cache is going to be enabled.
     */
    public static z enableCache(
            @NonNull z client
    ) {

        // A new client is returned, so callers must use the result for the interceptor to apply.
        z.a builder = client.e();
        builder.b(new CacheControlInterceptor());
        return new z(builder);
    }

    /**
     * Enables usage of cache for given <code>client</code> only when
     * {@link GeneralPersistentValueGroup#AllowOnlineConnection} flag is false.
     *
     * @param client instance of OkHttpClient which usage of cache is going to be enabled.
     */
    public static z enableCacheWhenOfflineMode(
            @NonNull z client
    ) {
        z result;

        // In online mode the same instance comes back and no interceptor is added.
        if (GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            result = client;
        } else {
            z.a builder = client.e();
            builder.b(new CacheControlInterceptor());
            result = new z(builder);
        }

        return result;
    }

    /**
     * Enables usage of cache for given <code>client</code> only when
     * {@link GeneralPersistentValueGroup#AllowOnlineConnection} flag is true.
     * In that case, a client will accept stale responses for specified staleness.
     *
     * @param client         instance of OkHttpClient which usage of cache is going to be enabled.
     * @param stalenessInSec client can accept responses that become stale maximum for
     *                       <code>stalenessInSec</code> seconds.
     */
    public static z enableAcceptingStaleResponsesWhenOnlineMode(
            @NonNull z client,
            int stalenessInSec
    ) {
        z result;

        if (GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            z.a builder = client.e();
            // stalenessInSec goes into the header unchecked, e.g. 3600 gives max-stale=3600.
            builder.b(new StalenessInterceptor(stalenessInSec));
            result = new z(builder);
        } else {
            result = client;
        }

        return result;
    }

    public static class CacheControlInterceptor implements w {

        private CacheControlInterceptor() {
        }

        @Override
        public e0 intercept(
                @NonNull w.a chain
        ) throws IOException {
            c0.a requestBuilder = ((g_2) chain).f_3.c();
            // Under HTTP caching rules, only-if-cached lets a request be answered from a stored
            // response only. With nothing stored, it yields a 504 instead of a network fetch.
            requestBuilder.a(CacheController.CACHE_CONTROL_HEADER, CacheController.ONLY_IF_CACHED);
            c0 request = requestBuilder.a();
            return ((g_2) chain).a(request);
        }
    }

    public static class StalenessInterceptor implements w {

        public int m_stalenessInSec;

        public StalenessInterceptor(int stalenessInSec) {
            m_stalenessInSec = stalenessInSec;
        }

        @Override
        public e0 intercept(
                @NonNull w.a chain
        ) throws IOException {
            c0.a requestBuilder = ((g_2) chain).f_3.c();
            // max-stale=N accepts a cached response up to N seconds past its expiry instead of
            // revalidating it.
            requestBuilder.a(
                    CacheController.CACHE_CONTROL_HEADER,
                    CacheController.MAX_STALE + m_stalenessInSec
            );
            c0 request = requestBuilder.a();
            return ((g_2) chain).a(request);
        }
    }

}
