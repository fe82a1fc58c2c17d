/*
 * Entry point that owns one ServiceCache built from the base URL and credentials and hands it to
 * each ApiMethod, for queued, blocking or caller-run execution.
 */
package com.here.components.publictransit.executor;

import java.io.IOException;

import retrofit2.Call;

public class MethodExecutor {

    private ServiceCache m_serviceCache;

    public MethodExecutor(String baseUrl, String appCode, String appId) {
        m_serviceCache = new ServiceCache(baseUrl, appCode, appId);
    }

    public <T> void execute(ApiMethod<T> apiMethod) {
        // The queued path passes the listener to enqueue, so it is checked up front; the blocking
        // and prepareCall paths need no listener.
        if (apiMethod.getListener() == null) {
            throw new IllegalStateException("Listener is null. "
                    + "You must set listener before method execute async.");
        }
        apiMethod.execute(m_serviceCache);
    }

    public <T> T executeSync(ApiMethod<T> apiMethod) throws IOException {
        return apiMethod.executeSync(m_serviceCache);
    }

    public <T> Call<T> prepareCall(ApiMethod<T> apiMethod) {
        return apiMethod.createCall(m_serviceCache);
    }
}
