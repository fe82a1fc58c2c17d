/*
 * OkHttp interceptor that appends the stored access id as an access_id query parameter to every
 * outgoing request URL, then passes the rebuilt request down the chain.
 */
package com.here.components.restclient.executor;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AccessIdInterceptor implements Interceptor {

    @NonNull
    public String m_accessId;

    public static final String ACCESS_ID = "access_id";

    public AccessIdInterceptor(@NonNull String accessId) {
        m_accessId = accessId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();
        // addQueryParameter appends rather than replaces, so a URL that already has access_id ends
        // up with two values.
        urlBuilder.addQueryParameter(ACCESS_ID, m_accessId);
        HttpUrl url = urlBuilder.build();

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(url);
        request = requestBuilder.build();


        return chain.proceed(request);
    }

}
