/*
 * OkHttp interceptor that appends the app_code and app_id query parameters, both fixed at
 * construction, to every outgoing request URL before passing the request on.
 */
package com.here.components.publictransit.executor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class AppIdAndCodeInterceptor implements Interceptor {

    private static final String APP_CODE = "app_code";
    private static final String APP_ID = "app_id";
    private String m_appCode;
    private String m_appId;

    AppIdAndCodeInterceptor(String appCode, String appId) {
        m_appCode = appCode;
        m_appId = appId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends rather than replaces, so a URL that already carries these keys
        // ends up with both values.
        HttpUrl url = chain.request().url().newBuilder()
                .addQueryParameter(APP_CODE, m_appCode)
                .addQueryParameter(APP_ID, m_appId)
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
