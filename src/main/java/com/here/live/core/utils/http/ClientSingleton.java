package com.here.live.core.utils.http;

import android.content.Context;

import com.here.live.core.settings.LiveConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.c_2;
import okhttp3.j;
import okhttp3.n;
import okhttp3.t;
import okhttp3.u;
import okhttp3.x;

/**
 * Holds one x per process, built on the first getClient call. Logging level, parallel request
 * limit and cache directory are read only then, so later LiveConfig changes never reach the
 * client.
 */
class ClientSingleton {
    private static final int CONNECTION_TIMEOUT_IN_MINUTES = 1;
    private static final int MAX_IDLE_CONNECTIONS = 5;
    private static final long CACHE_SIZE = 1024;
    private static final String APP_ID = "app_id";
    private static final String APP_CODE = "app_code";
    private static x sClient;

    /**
     * Returns singleton instance of {@link x}.
     *
     * @param context used only for locating the cache directory.
     */
    public static synchronized x getClient(Context context) {
        // Synchronized so that concurrent first calls build only one client. The context of every
        // later call is ignored.
        if (sClient == null) {
            sClient = createHttpClient(context);
        }
        return sClient;
    }

    private static x createHttpClient(Context context) {
        okhttp3.a.a_2 interceptor = new okhttp3.a.a_2();
        // Log full request and response only if configured.
        interceptor.a(LiveConfig.getInstance().logRequestAndResponse()
                ? okhttp3.a.a_2.a_3.BODY : okhttp3.a.a_2.a_3.NONE);
        x.a_2 clientBuilder = new x.a_2();
        clientBuilder.u = true;

        // Sets default timeouts for connect, read and write operations on network I/O.
        clientBuilder.a(5L, TimeUnit.SECONDS);
        clientBuilder.b(10L, TimeUnit.SECONDS);
        clientBuilder.c(10L, TimeUnit.SECONDS);

        clientBuilder.a(new CredentialsInterceptor());
        clientBuilder.f.add(interceptor);

        clientBuilder.s = new j(MAX_IDLE_CONNECTIONS, CONNECTION_TIMEOUT_IN_MINUTES, TimeUnit.MINUTES);
        n dispatcher = createDispatcher();
        if (dispatcher == null) {
            throw new IllegalArgumentException("dispatcher == null");
        }
        clientBuilder.a = dispatcher;
        // The context must be non-null on the first call. Its cache directory is the only thing
        // taken from it.
        clientBuilder.a(new c_2(context.getCacheDir(), CACHE_SIZE));
        return clientBuilder.a();
    }

    private static n createDispatcher() {
        final int maxNumberOfParallelNetworkRequests = LiveConfig.getInstance().getMaxNumberOfParallelHttpRequests();
        final n dispatcher = new n();
        dispatcher.a(maxNumberOfParallelNetworkRequests);
        return dispatcher;
    }

    /**
     * Adds App ID/Code query params to a request.
     */
    private static class CredentialsInterceptor implements u {
        @Override
        public ac intercept(u.a_2 chain)
                throws IOException {

            aa request = chain.a();

            // Read on every request, so new credentials take effect without rebuilding the client.
            String appId = LiveConfig.getInstance().getLiveAppId();
            String appCode = LiveConfig.getInstance().getLiveAppCode();

            t url = request.a.h().a(APP_ID, appId).a(APP_CODE, appCode).b();

            request = request.a().a(url).a();

            return chain.a(request);
        }
    }
}
