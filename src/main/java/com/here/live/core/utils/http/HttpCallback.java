/*
 * Adapts OkHttp's Callback to SimpleCallback and moves each outcome onto the thread that created
 * the callback. A 2xx response body is read on OkHttp's thread, and onSuccess then gets the
 * string. Network errors and non-2xx responses give onFailure.
 */
package com.here.live.core.utils.http;

import android.os.Handler;
import android.util.Log;

import com.here.live.core.utils.io.IOUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Callback for calls to HTTP backend. */
class HttpCallback implements Callback {
    private static final String TAG = HttpCallback.class.getCanonicalName();
    /**
     * The no-argument Handler binds to the creating thread's Looper, so an HttpCallback must be
     * built on a thread that has one.
     */
    private final Handler mHandler = new Handler();
    private final SimpleCallback mCallback;

    public HttpCallback(SimpleCallback callback) {
        mCallback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.w(TAG, "onFailure", e);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onFailure();
            }
        });
    }

    @Override
    public final void onResponse(Call call, final Response response) throws IOException {
        if (response.isSuccessful()) {
            // Read before posting so no I/O runs on the handler thread; readResponse yields null
            // if reading fails, and onSuccess then receives null.
            final String responseString = IOUtils.readResponse(response);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSuccess(responseString);
                }
            });
        } else {
            Log.w(TAG, "Request not successful." + response.code() + ": " + response.message());
            response.body().close();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onFailure();
                }
            });
        }
    }
}
