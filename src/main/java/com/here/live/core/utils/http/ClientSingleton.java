package com.here.live.core.utils.http;

import android.content.Context;

import com.here.live.core.settings.LiveConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds one OkHttpClient per process, built on the first getClient call. Logging level, parallel request
 * limit and cache directory are read only then, so later LiveConfig changes never reach the
 * client.
 */
class ClientSingleton {
    private static final int CONNECTION_TIMEOUT_IN_MINUTES = 1;
    private static final int MAX_IDLE_CONNECTIONS = 5;
    private static final long CACHE_SIZE = 10L * 1024 * 1024;
    private static final String APP_ID = "app_id";
    private static final String APP_CODE = "app_code";
    private static OkHttpClient sClient;

    /**
     * Returns singleton instance of {@link OkHttpClient}.
     *
     * @param context used only for locating the cache directory.
     */
    public static synchronized OkHttpClient getClient(Context context) {
        // Synchronized so that concurrent first calls build only one client. The context of every
        // later call is ignored.
        if (sClient == null) {
            sClient = createHttpClient(context);
        }
        return sClient;
    }

    private static OkHttpClient createHttpClient(Context context) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Log full request and response only if configured.
        interceptor.setLevel(LiveConfig.getInstance().logRequestAndResponse()
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.followSslRedirects(true);

        // Sets default timeouts for connect, read and write operations on network I/O.
        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);

        clientBuilder.addInterceptor(new CredentialsInterceptor());
        clientBuilder.addNetworkInterceptor(interceptor);

        clientBuilder.connectionPool(new ConnectionPool(MAX_IDLE_CONNECTIONS, CONNECTION_TIMEOUT_IN_MINUTES, TimeUnit.MINUTES));
        Dispatcher dispatcher = createDispatcher();
        if (dispatcher == null) {
            throw new IllegalArgumentException("dispatcher == null");
        }
        clientBuilder.dispatcher(dispatcher);
        // The context must be non-null on the first call. Its cache directory is the only thing
        // taken from it.
        clientBuilder.cache(new Cache(context.getCacheDir(), CACHE_SIZE));
        return clientBuilder.build();
    }

    private static Dispatcher createDispatcher() {
        final int maxNumberOfParallelNetworkRequests = LiveConfig.getInstance().getMaxNumberOfParallelHttpRequests();
        final Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(maxNumberOfParallelNetworkRequests);
        return dispatcher;
    }

    /**
     * Adds App ID/Code query params to a request.
     */
    private static class CredentialsInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain)
                throws IOException {

            Request request = chain.request();

            // Read on every request, so new credentials take effect without rebuilding the client.
            String appId = LiveConfig.getInstance().getLiveAppId();
            String appCode = LiveConfig.getInstance().getLiveAppCode();

            HttpUrl url = request.url().newBuilder().addQueryParameter(APP_ID, appId).addQueryParameter(APP_CODE, appCode).build();

            request = request.newBuilder().url(url).build();

            return chain.proceed(request);
        }
    }
}
