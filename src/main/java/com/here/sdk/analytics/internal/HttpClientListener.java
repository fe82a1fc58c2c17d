/*
 * Receives the outcome of an HTTP request: either the response as a String or a failure with no
 * details. CppProxy forwards each outcome with its native handle and frees the native object at
 * most once.
 */
package com.here.sdk.analytics.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HttpClientListener {
    /**
     * Complete http request with latest response
     */
    public abstract void httpClientDidCompleteRequest(String server_response);

    /** Invoked when the request failed with an error */
    public abstract void httpClientDidFailWithError();

    /**
     * Same lifetime rules as the other proxies: the handle is non-zero, and the AtomicBoolean lets
     * only the first destroy call nativeDestroy.
     */
    public static final class CppProxy extends HttpClientListener
    {
        public final long nativeRef;
        public final AtomicBoolean destroyed = new AtomicBoolean(false);

        public CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            if (destroyed.getAndSet(true)) return;
            nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        public void httpClientDidCompleteRequest(String server_response)
        {
            // The response String is passed on unchanged; null is not checked here.
            native_httpClientDidCompleteRequest(this.nativeRef, server_response);
        }
        private native void native_httpClientDidCompleteRequest(long _nativeRef, String server_response);

        @Override
        public void httpClientDidFailWithError()
        {
            native_httpClientDidFailWithError(this.nativeRef);
        }
        private native void native_httpClientDidFailWithError(long _nativeRef);
    }
}
