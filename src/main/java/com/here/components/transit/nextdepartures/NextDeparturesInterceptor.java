package com.here.components.transit.nextdepartures;

import androidx.annotation.NonNull;

import j.c0;
import j.e0;
import j.j0.e.g_2;
import j.v;
import j.w;

import java.io.IOException;

/**
 * This interceptor injects the client and accessId query parameters into all http requests.
 */
public final class NextDeparturesInterceptor implements w {
    /**
     * These are the literal query keys, so renaming them changes every outgoing request.
     */
    public static final String CLIENT = "client";
    public static final String ACCESS_ID = "accessId";

    @NonNull
    public String m_accessId;

    @NonNull
    public String m_clientId;

    /**
     * Client id comes first here, then access id. Swapping them at a call site sends each value
     * under the other key.
     */
    public NextDeparturesInterceptor(@NonNull String clientId, @NonNull String accessId) {
        this.m_clientId = clientId;
        this.m_accessId = accessId;
    }

    @Override
    public e0 intercept(w.a chain) throws IOException {
        g_2 realChain = (g_2) chain;
        c0 request = realChain.f_3;

        v.a url = request.b_3.f();
        url.a(ACCESS_ID, m_accessId);
        url.a(CLIENT, m_clientId);

        c0.a requestBuilder = request.c();
        requestBuilder.a_4 = url.a();
        return realChain.a(requestBuilder.a());
    }
}
