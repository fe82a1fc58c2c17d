/*
 * OkHttp interceptor that appends the accessId and client query parameters to the URL of each
 * request passing through it. It then forwards the rebuilt request down the chain. Both values
 * come from the constructor. The fields are public and not final, so a new value assigned to them
 * is used from the next intercepted request on.
 */
package com.here.components.transit.nextdepartures;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This interceptor injects the client and accessId query parameters into all http requests.
 */
public final class NextDeparturesInterceptor implements Interceptor {
    public static final String CLIENT = "client";
    public static final String ACCESS_ID = "accessId";

    @NonNull
    public String m_accessId;

    @NonNull
    public String m_clientId;

    public NextDeparturesInterceptor(@NonNull String clientId, @NonNull String accessId) {
        this.m_clientId = clientId;
        this.m_accessId = accessId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl.Builder url = request.url().newBuilder();
        // addQueryParameter appends rather than replaces, so a URL that already has accessId or
        // client ends up carrying both values.
        url.addQueryParameter(ACCESS_ID, m_accessId);
        url.addQueryParameter(CLIENT, m_clientId);

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(url.build());
        return chain.proceed(requestBuilder.build());
    }
}
