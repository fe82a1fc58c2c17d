package com.here.components.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.here.components.converter.GsonConverterFactory;
import com.here.components.restclient.executor.ErrorXmlResponseCodeChangeInterceptor;

import f.j.a.a.a.g_2;

import j.j0.b;
import j.k0.a;
import j.v;
import j.w;
import j.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import m.a0;
import m.e0;
import m.i0;

/**
 * This is helper class for preconfigured Retrofit
 */
public class RetrofitUtils {

    /**
     * Connect is in seconds, read and write in minutes (see the TimeUnit values below), so 15
     * means 15 s and 1 means 1 min.
     */
    public static final int CONNECT_TIME_OUT = 15;
    public static final int READ_TIME_OUT = 1;
    public static final int WRITE_TIME_OUT = 1;

    @NonNull
    public static z.a createBuilder(@NonNull final w... interceptors) {
        z.a builder = new z.a();
        builder.i = true;
        builder.x = b.a("timeout", CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.y = b.a("timeout", READ_TIME_OUT, TimeUnit.MINUTES);
        builder.z_2 = b.a("timeout", WRITE_TIME_OUT, TimeUnit.MINUTES);

        a logging = new a();
        logging.b_3 = a.a_2.BODY;
        builder.b(logging);
        builder.a(new ErrorXmlResponseCodeChangeInterceptor());

        // Caller interceptors are registered after the two above, in the order they were passed.
        for (w interceptor : interceptors) {
            builder.b(interceptor);
        }

        return builder;
    }

    @NonNull
    public static e0 createRetrofit(@NonNull final String baseUrl,
                                    @NonNull final w... interceptors) {
        Gson gson = GsonFactory.createGson();
        a0 platform = a0.a;
        List converterFactoryList = new ArrayList<>();
        List adapterFactories = new ArrayList<>();

        i0.a(baseUrl, "baseUrl == null");
        v baseUrll = v.l.b(baseUrl);
        i0.a(baseUrll, "baseUrl == null");
        List<String> pathSegments = baseUrll.g;
        // The last path segment must be empty, i.e. the base URL ends in "/": a path ending in
        // /api/ passes, /api throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrll);
        }
        // The Gson, enum and date factories are added in this order and stay in this order between
        // the built-in factory and the platform ones.
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        i0.a(factory, "factory == null");
        converterFactoryList.add(factory);

        EnumRetrofitConverterFactory enumRetrofitConverterFactory =
                new EnumRetrofitConverterFactory();
        i0.a(enumRetrofitConverterFactory, "factory == null");
        converterFactoryList.add(enumRetrofitConverterFactory);

        DateRetrofitConverterFactory dateRetrofitConverterFactory =
                new DateRetrofitConverterFactory();
        i0.a(dateRetrofitConverterFactory, "factory == null");
        converterFactoryList.add(dateRetrofitConverterFactory);

        g_2 callAdapterFactory = new g_2(null);
        i0.a(callAdapterFactory, "factory == null");
        adapterFactories.add(callAdapterFactory);

        z client = createBuilder(interceptors).a();

        i0.a(client, "client == null");
        i0.a(client, "factory == null");

        if (baseUrll == null) {
            throw new IllegalStateException("Base URL required.");
        }
        z callFactory = client == null ? new z() : client;
        Executor callbackExecutor = platform.a();
        // Make a defensive copy of the adapters and add the default Call adapter.
        List adapterFactoriesCopy = new ArrayList<>(adapterFactories);
        adapterFactoriesCopy.addAll(platform.a(callbackExecutor));

        // Make a defensive copy of the converters.
        List converterFactoriesCopy = new ArrayList<>(1 + converterFactoryList.size() +
                platform.c());

        // Add the built-in converter factory first. This prevents overriding its behavior but also
        // ensures correct behavior when using converters that consume all types.
        converterFactoriesCopy.add(new m.a());
        converterFactoriesCopy.addAll(converterFactoryList);
        converterFactoriesCopy.addAll(platform.b());

        // Both lists are wrapped unmodifiable so the returned instance's factory lists cannot be
        // changed afterwards.
        List converterFactories = Collections.unmodifiableList(converterFactoriesCopy);
        return new e0(callFactory, baseUrll, converterFactories, Collections.unmodifiableList
                (adapterFactoriesCopy), callbackExecutor, false);
    }

    @NonNull
    public static e0 defaultRetrofit(final @NonNull String baseUrl,
                                     final @NonNull w... interceptors) {
        // Same configuration as createRetrofit.
        return createRetrofit(baseUrl, interceptors);
    }
}
