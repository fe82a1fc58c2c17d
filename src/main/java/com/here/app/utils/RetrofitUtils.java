/*
 * Builds Retrofit instances for a given base URL that decode JSON with Gson and send requests
 * through an OkHttp client configured here. Both public entry points go through createRetrofit,
 * which makes a new Gson and a new OkHttpClient on every call. The client has the timeouts,
 * redirect handling, body logging and any caller-supplied network interceptors.
 */
package com.here.app.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitUtils {

    private static final int CONNECT_TIME_OUT = 15;
    /**
     * Read and write timeouts are counted in minutes, because createBuilder applies them with
     * TimeUnit.MINUTES, while the connect timeout is counted in seconds.
     */
    private static final int READ_TIME_OUT = 1;
    private static final int WRITE_TIME_OUT = 1;

    public static Retrofit defaultRetrofit(String url){
        return createRetrofit(url);
    }

    public static Retrofit defaultRetrofit(String url, Interceptor... interceptors){
        return createRetrofit(url, interceptors);
    }

    private static Retrofit createRetrofit(String url, Interceptor... interceptors){
        // Dates are read and written with this pattern, which has no time zone and no fractional
        // seconds.
        final Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createBuilder(interceptors).build())
                .build();

        return retrofit;
    }

    private static OkHttpClient.Builder createBuilder(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followSslRedirects(true);
        builder.connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIME_OUT, TimeUnit.MINUTES);
        builder.writeTimeout(WRITE_TIME_OUT, TimeUnit.MINUTES);

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // Bodies are logged only when the platform log level for this tag allows DEBUG. Otherwise
        // the logger stays at NONE.
        logger.setLevel(Log.isLoggable("RetrofitUtils", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // The logger is added before the caller's interceptors, so it runs first in the network
        // chain and logs each request before those interceptors can change it.
        builder.addNetworkInterceptor(logger);
        for(Interceptor interceptor: interceptors){
            builder.addNetworkInterceptor(interceptor);
        }
        return builder;
    }
}
