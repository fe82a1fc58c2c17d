package com.here.components.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.a.a.c_2;

import j.c0;
import j.d0;
import j.e0;
import j.j0.b;
import j.j0.e.g_2;
import j.w;
import j.x;
import j.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import k.f_2;
import k.m_2;

/**
 * OkHttp Library help class.
 */
public final class OkHttpHelper {

    /**
     * Content type for JSON bodies encoded as UTF-8, shared by all callers.
     */
    public static final x MEDIA_TYPE_JSON = x.f_3.b("application/json; charset=utf-8");

    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    public static final String GZIP_ENCODING = "gzip";

    /**
     * 15 s and 20 s expressed in milliseconds; buildDefaultClient applies both to the shared
     * client.
     */
    public static final int CONNECTION_ESTABLISH_TIMEOUT_MS = 15 * 1000;
    public static final int CONNECTION_READ_TIMEOUT_MS = 20 * 1000;

    public OkHttpHelper()	{
        throw new AssertionError("Private constructor");
    }

    private void reset() {    }

    /**
     * Build 'defaultClient' for network connection
     * @return http/https client
     */
    @NonNull
    public static z buildDefaultClient()   {
        z.a clientBuilder = new z.a();
        clientBuilder.x = b.a("timeout", CONNECTION_ESTABLISH_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        clientBuilder.y = b.a("timeout", CONNECTION_READ_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        return new z(clientBuilder);
    }

    @NonNull
    public static z getDefaultClient()   {
        // Every call returns the same instance, created once by OkHttpClientHolder.
        return OkHttpClientHolder.INSTANCE;
    }

    /**
     * OkHttpClientHolder is loaded on the first execution of OkHttpHelper.getDefaultClient()
     * or the first access to OkHttpClientHolder.INSTANCE, not before.
     */
    public static class OkHttpClientHolder {
        /**
         * The JVM runs this initializer once, on first access to the holder, so the shared client
         * is built lazily without explicit locking.
         */
        public static final z INSTANCE = buildDefaultClient();
    }

    /**
     * Compresses request bodies and marks them with "Content-Encoding: gzip" before passing them
     * down the chain.
     */
    public static class GzipRequestInterceptor implements w {

        public static final int UNKNOWN_LENGTH = -1;

        @Override
        public e0 intercept(w.a chain) throws IOException {
            c0 originalRequest = ((g_2) chain).f_3;
            // Requests with no body, or with a Content-Encoding header already set, pass through
            // unchanged, so a body is never compressed twice.
            if (originalRequest.e == null || originalRequest.a(CONTENT_ENCODING_HEADER) != null) {
                return ((g_2) chain).a(originalRequest);
            }

            // Copies the original request, adds the gzip header and replaces the body with the
            // compressing wrapper below.
            c0.a requestBuilder = new c0.a(originalRequest)
                    .b(CONTENT_ENCODING_HEADER, GZIP_ENCODING)
                    .a(originalRequest.c_4, gzip(originalRequest.e));
            c0 gzippedRequest = requestBuilder.a();
            return ((g_2) chain).a(gzippedRequest);
        }

        private d0 gzip(final d0 RequestInfo) {
            return new d0() {
                @Override
                public x contentType() {
                    return RequestInfo.contentType();
                }

                @Override
                public long contentLength() {
                    // The compressed size is not known until the body has been written, so -1 is
                    // reported instead of the original length.
                    return UNKNOWN_LENGTH;
                }

                @Override
                public void writeTo(f_2 sink) throws IOException {
                    f_2 gzipSink = null;
                    try {
                        // The original body writes into gzipSink, which wraps sink; it is closed
                        // in finally so it is released even when writeTo throws.
                        gzipSink = c_2.a(new m_2(sink));
                        RequestInfo.writeTo(gzipSink);

                    } finally {
                        if (gzipSink != null) {
                            gzipSink.close();
                        }
                    }
                }
            };
        }
    }

    /**
     * Sets the Authorization header on every request to the string given to the constructor, used
     * exactly as passed with no encoding added.
     */
    public static class BasicAuthInterceptor implements w {
        public String m_authorization;

        public BasicAuthInterceptor(String authorization)  {
            m_authorization = authorization;
        }

        @Override
        public e0 intercept(w.a chain) throws IOException {
            c0 original = ((g_2) chain).f_3;
            c0.a requestBuilder = original.c()
                    .b(AUTHORIZATION_HEADER, m_authorization);
            c0 request = requestBuilder.a();
            return ((g_2) chain).a(request);
        }
    }

    /**
     * Builds clients that start from getDefaultClient() and apply only the options set here;
     * redirects are followed unless disabled.
     */
    public static final class Builder   {
        public boolean m_gzip;
        public boolean m_followRedirects = true;

        public @Nullable String m_authorization;

        public Builder() {}

        public Builder withEnabledGzip(boolean enable) {
            m_gzip = enable;
            return this;
        }

        public Builder withAuthorization(@Nullable String authString)   {
            m_authorization = authString;
            return this;
        }

        public Builder withFollowRedirects(boolean enable) {
            m_followRedirects = enable;
            return this;
        }

        public z build()   {
            z.a builder = OkHttpHelper.getDefaultClient().e();
            builder.h_3 = m_followRedirects;

            // A null authorization adds no interceptor at all.
            if (m_authorization != null)    {
                builder.a(new BasicAuthInterceptor(m_authorization));
            }
            if (m_gzip)	{
                builder.a(new GzipRequestInterceptor());
            }
            return new z(builder);
        }
    };
}
