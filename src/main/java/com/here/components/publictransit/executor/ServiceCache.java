/*
 * Builds one Retrofit instance with the credential interceptor, then lazily creates one service
 * proxy per interface class and reuses it on later lookups.
 */
package com.here.components.publictransit.executor;

import com.here.components.utils.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Retrofit;

public class ServiceCache {

    private final Retrofit m_retrofit;

    private HashMap<Class, Object> m_serviceMap;

    ServiceCache(String baseUrl, String appCode, String appId) {

        m_retrofit = RetrofitUtils.defaultRetrofit(baseUrl,
                new AppIdAndCodeInterceptor(appCode, appId));
        m_serviceMap = new HashMap<>();
    }

    public <T> T getService(Class<T> clazz){
        Object service = m_serviceMap.get(clazz);
        if (service == null) {
            service = m_retrofit.create(clazz);
            m_serviceMap.put(clazz, service);
        }
        // cast checks the stored proxy against the requested class, because the map values are
        // typed as Object.
        return clazz.cast(service);
    }
}
