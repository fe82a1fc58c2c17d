package com.here.components.restclient.executor;

import androidx.annotation.NonNull;

import j.c0;
import j.e0;
import j.j0.e.g_2;
import j.v;
import j.w;

import java.io.IOException;

/**
 * Adds an access_id query parameter with the id given at construction to every request passing
 * through.
 */
public class AccessIdInterceptor implements w {

    @NonNull
    public String m_accessId;

    public static final String ACCESS_ID = "access_id";

    public AccessIdInterceptor(@NonNull String accessId) {
        m_accessId = accessId;
    }

    @Override
    public e0 intercept(w.a chain) throws IOException {

        c0 request = ((g_2) chain).f_3;
        v.a urlBuilder = ((g_2) chain).f_3.b_3.f();
        urlBuilder.a(ACCESS_ID, m_accessId);
        v url = urlBuilder.a();

        // The request is rebuilt around the new URL, and only the rebuilt request is passed on.
        c0.a requestBuilder = request.c();
        requestBuilder.a_4 = url;
        request = requestBuilder.a();


        return ((g_2) chain).a(request);
    }

}
