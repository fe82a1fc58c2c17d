package com.here.live.core.utils.http;

import android.content.Context;

import java.util.Map;

import okhttp3.aa;
import okhttp3.ab;
import okhttp3.internal.b_2;
import okhttp3.s;
import okhttp3.v;
import okhttp3.x;
import okhttp3.z;

/**
 * Replies arrive through SimpleCallback on the thread that called post, get or delete, and that
 * thread needs a Looper because HttpCallback is created there.
 */
public class LiveAsyncHttpClient {
    static final String JSON_CONTENT_TYPE = "application/json";
    private final x mClient;

    public LiveAsyncHttpClient(Context context) {
        this(ClientSingleton.getClient(context));
    }

    /**
     * Lets a prepared x be used instead of the shared one.
     */
    LiveAsyncHttpClient(x client) {
        mClient = client;
    }

    public boolean post(final String url,
                        final String body,
                        final Map<String, String> headers,
                        final SimpleCallback callback) {

        final aa httpRequest = new okhttp3.aa.a_2()
                .a(url)
                .a(s.a(headers))
                .a("POST", ab.create(v.a(JSON_CONTENT_TYPE), body))
                .a();

        z.a(mClient, httpRequest, false).a(new HttpCallback(callback));
        // Always true; success or failure is reported only through the callback.
        return true;
    }

    public void get(final String url,
                    final Map<String, String> headers,
                    final SimpleCallback callback) {
        final aa httpRequest = new okhttp3.aa.a_2()
                .a(url)
                .a(s.a(headers))
                .a("GET", (ab) null)
                .a();

        z.a(mClient, httpRequest, false).a(new HttpCallback(callback));
    }

    public void delete(final String url,
                       final Map<String, String> headers,
                       final SimpleCallback callback) {
        final aa httpRequest = new okhttp3.aa.a_2()
                .a(url)
                .a(s.a(headers))
                .a("DELETE", b_2.d)
                .a();

        z.a(mClient, httpRequest, false).a(new HttpCallback(callback));
    }
}
