package com.here.components.restclient.executor;

import androidx.annotation.NonNull;

import com.here.components.utils.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Retrofit;

/**
 * Holds one Retrofit instance configured with the base URL and an access id interceptor. It
 * creates one service proxy per interface class on first request and reuses it afterwards.
 */
public class ServiceCache {

    public final Retrofit m_retrofit;
    public HashMap<Class, Object> m_services;

    public ServiceCache(@NonNull String baseUrl, @NonNull String accessId) {
        m_retrofit = RetrofitUtils.defaultRetrofit(baseUrl, new AccessIdInterceptor(accessId));
        m_services = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> clazz) {
        Object service = m_services.get(clazz);
        if (service == null) {
            service = m_retrofit.create(clazz);
            m_services.put(clazz, service);
        }
        // clazz.cast checks the stored proxy against the requested interface, so the unchecked
        // lookup cannot return a value of the wrong type.
        return clazz.cast(service);
    }
}
