/*
 * Builds the shared HTTP stack. createBuilder assembles an OkHttpClient.Builder with timeouts,
 * debug logging, a response-code interceptor and the caller's network interceptors. createRetrofit
 * wraps a client built from it in a Retrofit with JSON, enum and date converters and RxJava 2 call
 * adapters. defaultRetrofit only forwards to createRetrofit, and each call creates a fresh client
 * and Gson.
 */
package com.here.components.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.here.components.converter.GsonConverterFactory;
import com.here.components.restclient.executor.ErrorXmlResponseCodeChangeInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtils {

    /**
     * Units differ: connect is in seconds while read and write are in minutes, so a call may wait
     * 15 s to connect and up to 1 min between reads or writes.
     */
    public static final int CONNECT_TIME_OUT = 15;
    public static final int READ_TIME_OUT = 1;
    public static final int WRITE_TIME_OUT = 1;

    @NonNull
    public static OkHttpClient.Builder createBuilder(@NonNull final Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIME_OUT, TimeUnit.MINUTES);
        builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.MINUTES);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies are logged only when enabled for the tag, e.g. "adb shell setprop log.tag.RetrofitUtils DEBUG".
        logging.setLevel(Log.isLoggable("RetrofitUtils", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addNetworkInterceptor(logging);
        // Added as an application interceptor, so it runs once per call, outside the network
        // interceptors and around OkHttp's retries and redirects.
        builder.addInterceptor(new ErrorXmlResponseCodeChangeInterceptor());

        // Caller interceptors are network interceptors added after logging, so logging wraps them:
        // it logs the request before they change it and the response after.
        for (Interceptor interceptor : interceptors) {
            builder.addNetworkInterceptor(interceptor);
        }

        return builder;
    }

    /**
     * A Retrofit for the base URL (which must end in /) with the Gson, enum and date converters,
     * RxJava 2 calls and the client of {@link #createBuilder}.
     */
    @NonNull
    public static Retrofit createRetrofit(@NonNull final String baseUrl,
                                          @NonNull final Interceptor... interceptors) {
        Gson gson = GsonFactory.createGson();
        // Converter factories are asked in the order added, so the Gson factory gets the first
        // chance at each type, ahead of the enum and date factories.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new EnumRetrofitConverterFactory())
                .addConverterFactory(new DateRetrofitConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createBuilder(interceptors).build())
                .build();
    }

    /**
     * Gives the same result as createRetrofit for the same arguments.
     */
    @NonNull
    public static Retrofit defaultRetrofit(final @NonNull String baseUrl,
                                     final @NonNull Interceptor... interceptors) {
        return createRetrofit(baseUrl, interceptors);
    }
}
