/*
 * Provides OkHttp clients with a 15 s connect timeout and a 20 s read timeout. A single shared
 * default client is created lazily through a holder class, and a Builder derives variants from it
 * through newBuilder, so the variants keep its settings and share its connection pool. Each
 * variant can set a redirect policy, an Authorization header interceptor and a gzip request-body
 * interceptor. Both interceptors only rewrite the outgoing request before passing it on through
 * chain.proceed; responses come back unchanged.
 */
package com.here.components.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * OkHttp Library help class.
 */
public final class OkHttpHelper {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");

    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
    public static final String GZIP_ENCODING = "gzip";

    /**
     * The connect timeout is 15 * 1000 = 15000 ms and the read timeout 20000 ms;
     * buildDefaultClient applies them, and every client the Builder derives inherits them.
     */
    public static final int CONNECTION_ESTABLISH_TIMEOUT_MS = 15 * 1000;
    public static final int CONNECTION_READ_TIMEOUT_MS = 20 * 1000;

    /**
     * Public, but it always throws, so no instance can ever be made and every member is used
     * statically.
     */
    public OkHttpHelper()	{
        throw new AssertionError("Private constructor");
    }

    private void reset() {    }

    /**
     * Build 'defaultClient' for network connection
     * @return http/https client
     */
    @NonNull
    public static OkHttpClient buildDefaultClient()   {
        // Each call makes a new, separate client; callers that want the shared instance use
        // getDefaultClient instead.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(CONNECTION_ESTABLISH_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(CONNECTION_READ_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        return clientBuilder.build();
    }

    @NonNull
    public static OkHttpClient getDefaultClient()   {
        return OkHttpClientHolder.INSTANCE;
    }

    /**
     * OkHttpClientHolder is loaded on the first execution of OkHttpHelper.getDefaultClient()
     * or the first access to OkHttpClientHolder.INSTANCE, not before.
     */
    public static class OkHttpClientHolder {
        /**
         * Class initialization runs once and the JVM makes it thread-safe, so concurrent first
         * callers all get the same client.
         */
        public static final OkHttpClient INSTANCE = buildDefaultClient();
    }

    /**
     * Compresses request bodies with gzip on the way out and marks them with a Content-Encoding
     * header.
     */
    public static class GzipRequestInterceptor implements Interceptor {

        public static final int UNKNOWN_LENGTH = -1;

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // A request with no body has nothing to compress, and a request that already names a
            // Content-Encoding is sent as is, so its body is never encoded twice.
            if (originalRequest.body() == null || originalRequest.header(CONTENT_ENCODING_HEADER) != null) {
                return chain.proceed(originalRequest);
            }

            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header(CONTENT_ENCODING_HEADER, GZIP_ENCODING)
                    .method(originalRequest.method(), gzip(originalRequest.body()));
            Request gzippedRequest = requestBuilder.build();
            return chain.proceed(gzippedRequest);
        }

        private RequestBody gzip(final RequestBody RequestInfo) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return RequestInfo.contentType();
                }

                @Override
                public long contentLength() {
                    // The compressed size is unknown before writing, so -1 makes OkHttp send the
                    // body with chunked transfer encoding.
                    return UNKNOWN_LENGTH;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = null;
                    try {
                        // The original body writes plain bytes into this buffer, and the GzipSink
                        // compresses them into the outgoing sink.
                        gzipSink = Okio.buffer(new GzipSink(sink));
                        RequestInfo.writeTo(gzipSink);

                    } finally {
                        if (gzipSink != null) {
                            // Closing finishes the gzip stream and writes its trailer. It sits in
                            // finally so this also happens when writeTo throws.
                            gzipSink.close();
                        }
                    }
                }
            };
        }
    }

    /**
     * Sets the stored string as the whole Authorization header value on each request, replacing
     * any value already present, so the caller must supply the complete value, scheme included.
     */
    public static class BasicAuthInterceptor implements Interceptor {
        public String m_authorization;

        public BasicAuthInterceptor(String authorization)  {
            m_authorization = authorization;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .header(AUTHORIZATION_HEADER, m_authorization);
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    /**
     * Collects options, then derives a client from the shared default. Redirects are followed by
     * default, gzip is off and no authorization is set.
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

        public OkHttpClient build()   {
            OkHttpClient.Builder builder = OkHttpHelper.getDefaultClient().newBuilder();
            builder.followRedirects(m_followRedirects);

            // Application interceptors run in the order they are added, so the Authorization
            // header is set before the gzip interceptor rewrites the body. A null string adds no
            // interceptor.
            if (m_authorization != null)    {
                builder.addInterceptor(new BasicAuthInterceptor(m_authorization));
            }
            if (m_gzip)	{
                builder.addInterceptor(new GzipRequestInterceptor());
            }
            return builder.build();
        }
    };
}
