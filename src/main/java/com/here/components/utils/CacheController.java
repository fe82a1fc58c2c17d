package com.here.components.utils;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
    public static OkHttpClient enableCache(
            @NonNull OkHttpClient client
    ) {

        // A new client is returned, so callers must use the result for the interceptor to apply.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.addInterceptor(new CacheControlInterceptor());
        return builder.build();
    }

    /**
     * Enables usage of cache for given <code>client</code> only when
     * {@link GeneralPersistentValueGroup#AllowOnlineConnection} flag is false.
     *
     * @param client instance of OkHttpClient which usage of cache is going to be enabled.
     */
    public static OkHttpClient enableCacheWhenOfflineMode(
            @NonNull OkHttpClient client
    ) {
        OkHttpClient result;

        // In online mode the same instance comes back and no interceptor is added.
        if (GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            result = client;
        } else {
            OkHttpClient.Builder builder = client.newBuilder();
            builder.addInterceptor(new CacheControlInterceptor());
            result = builder.build();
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
    public static OkHttpClient enableAcceptingStaleResponsesWhenOnlineMode(
            @NonNull OkHttpClient client,
            int stalenessInSec
    ) {
        OkHttpClient result;

        if (GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            OkHttpClient.Builder builder = client.newBuilder();
            // stalenessInSec goes into the header unchecked, e.g. 3600 gives max-stale=3600.
            builder.addInterceptor(new StalenessInterceptor(stalenessInSec));
            result = builder.build();
        } else {
            result = client;
        }

        return result;
    }

    public static class CacheControlInterceptor implements Interceptor {

        private CacheControlInterceptor() {
        }

        @Override
        public Response intercept(
                @NonNull Interceptor.Chain chain
        ) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // Under HTTP caching rules, only-if-cached lets a request be answered from a stored
            // response only. With nothing stored, it yields a 504 instead of a network fetch.
            requestBuilder.addHeader(CacheController.CACHE_CONTROL_HEADER, CacheController.ONLY_IF_CACHED);
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    public static class StalenessInterceptor implements Interceptor {

        public int m_stalenessInSec;

        public StalenessInterceptor(int stalenessInSec) {
            m_stalenessInSec = stalenessInSec;
        }

        @Override
        public Response intercept(
                @NonNull Interceptor.Chain chain
        ) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // max-stale=N accepts a cached response up to N seconds past its expiry instead of
            // revalidating it.
            requestBuilder.addHeader(
                    CacheController.CACHE_CONTROL_HEADER,
                    CacheController.MAX_STALE + m_stalenessInSec
            );
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

}
