/*
 * OkHttp interceptor that appends an accessId and a client query parameter to the URL of every
 * request before passing it down the chain. The access id is fixed at construction, while the
 * client id is read from the environment on each request.
 */
package com.here.app.states.nearby.api;

import com.here.components.backends.SmartMobilityEnvironment;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NearbyRequestInterceptor implements Interceptor {
    private static final String ACCESS_ID = "accessId";
    private static final String CLIENT = "client";
    private String m_accessId;
    private SmartMobilityEnvironment m_environment;

    public NearbyRequestInterceptor(SmartMobilityEnvironment environment, String accessId) {
        m_environment = environment;
        m_accessId = accessId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already carries accessId
        // or client ends up with the parameter twice.
        HttpUrl url = chain
                .request()
                .url()
                .newBuilder()
                .addQueryParameter(ACCESS_ID, m_accessId)
                .addQueryParameter(CLIENT, m_environment.getClientId())
                .build();
        return chain.proceed(originalRequest.newBuilder().url(url).build());
    }
}
