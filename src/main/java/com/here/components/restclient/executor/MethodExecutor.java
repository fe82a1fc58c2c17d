/*
 * Process-wide entry point that owns one ServiceCache and passes it to ApiMethods. createInstance
 * must run before getInstance, which otherwise throws. Calling createInstance again replaces the
 * instance and its cache, and reset clears it.
 */
package com.here.components.restclient.executor;

import androidx.annotation.NonNull;

public final class MethodExecutor {

    public ServiceCache m_serviceCache;
    public static MethodExecutor s_instance;

    public MethodExecutor(@NonNull String baseUrl, @NonNull String accessId) {
        m_serviceCache = new ServiceCache(baseUrl, accessId);
    }

    public static void createInstance(@NonNull String baseUrl, @NonNull String accessId) {
        s_instance = new MethodExecutor(baseUrl, accessId);
    }

    @NonNull
    public static MethodExecutor getInstance() {
        if (s_instance != null) {
            return MethodExecutor.s_instance;
        } else {
            throw new IllegalStateException("Initialize MethodExecutor first with MethodExecutor.createInstance(...)");
        }
    }

    public <T> void execute(ApiMethod<T> method) {
        // Async runs need a listener up front, because ApiMethod.execute captures it at
        // subscription and results would otherwise be dropped.
        if (method.getListener() == null) {
            throw new IllegalStateException("Listener is null. You must set listener before method execute async.");
        }
        method.execute(m_serviceCache);
    }

    @SuppressWarnings("unchecked")
    public <T> T executeSync(ApiMethod<T> method) {
        return method.executeSync(m_serviceCache);
    }

    public static void reset() {
        s_instance = null;
    }
}
