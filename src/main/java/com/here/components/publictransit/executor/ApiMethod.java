/*
 * Holds one remote call: subclasses build a Retrofit Call from a ServiceCache, which then runs
 * either queued with the stored listener or blocking.
 */
package com.here.components.publictransit.executor;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class ApiMethod<T> {

    private Callback<T> m_listener;

    void execute(ServiceCache cache) {
        Call<T> call = createCall(cache);
        call.enqueue(m_listener);
    }

    T executeSync(ServiceCache cache) throws IOException {
        Call<T> call = createCall(cache);
        // Retrofit gives a null body for non-2xx replies, so on those the caller gets null, not an
        // exception.
        return call.execute().body();
    }

    public void setListener(Callback<T> listener) {
        m_listener = listener;
    }

    Callback<T> getListener(){
        return m_listener;
    }

    protected abstract Call<T> createCall(ServiceCache cache);
}
