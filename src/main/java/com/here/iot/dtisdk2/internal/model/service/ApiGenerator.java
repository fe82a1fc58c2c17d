package com.here.iot.dtisdk2.internal.model.service;

import retrofit2.converter.gson.GsonConverterFactory;
import com.here.iot.dtisdk2.internal.model.converter.SessionResponseConverter;
import com.here.automotive.dtisdk.base.internal.converter.ToStringConverter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Class that generate API interfaces for each type of service.
 */
final class ApiGenerator {
    /**
     * Read and write timeouts are 30 s for every generated API. All other settings, including the
     * connect timeout, come from the base client.
     */
    private static final long READ_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);
    private static final long WRITE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);

    private final OkHttpClient client;
    private final Retrofit.Builder apiBuilder;

    ApiGenerator(OkHttpClient baseClient, HttpLoggingInterceptor loggingInterceptor) {
        // newBuilder leaves baseClient unchanged and shares its connection pool and dispatcher
        // with the derived client.
        OkHttpClient.Builder httpBuilder = baseClient.newBuilder()
                                           .readTimeout(READ_TIMEOUT_MILLIS,  TimeUnit.MILLISECONDS)
                                           .writeTimeout(WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        if (loggingInterceptor != null) {
            httpBuilder.addInterceptor(loggingInterceptor);
        }
        client = httpBuilder.build();
        // Retrofit asks converter factories in the order they are added and uses the first that
        // accepts the type. Gson accepts almost any type, so it stays last.
        apiBuilder = new Retrofit.Builder()
                .addConverterFactory(new SessionResponseConverter())
                .addConverterFactory(new ToStringConverter())
                .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Creates the API for a specific service API interface. Adds some static query parameter to
     * each request.
     *
     * @param baseUrl The base url of server endpoint
     * @param apiClass The specific API interface class.
     * @param staticQueryPairs The query parameters to be added to each request.
     * @param <S> Generic type that extends from internal related API
     * @return Built API
     */
    final <S> S createApi(String baseUrl, Class<S> apiClass, final String... staticQueryPairs) {
        // Odd-length arrays are rejected before any client is built. Null or empty means no extra
        // query parameters.
        if (staticQueryPairs != null && staticQueryPairs.length % 2 != 0) {
            throw new IllegalArgumentException("Query pairs must be a " +
                    "key - value parameters, thus multiple of two");
        }

        // Each API gets its own derived client, so every interface carries only the query pairs
        // passed here.
        OkHttpClient httpClient = client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // header() replaces any Content-Type already on the request instead of adding a
                // second one.
                Request.Builder reqBuilder = original.newBuilder()
                        .header("Content-Type", "application/json")
                        .method(original.method(), original.body());

                if (staticQueryPairs != null && staticQueryPairs.length > 0) {
                    HttpUrl.Builder urlBuilder = original.url().newBuilder();

                    // Stepping by two is safe because the length was checked to be even. For
                    // example, {"app_id","a","app_code","b"} appends app_id=a&app_code=b after any
                    // existing query.
                    for (int i = 0; i < staticQueryPairs.length; i += 2) {
                        urlBuilder.addQueryParameter(staticQueryPairs[i], staticQueryPairs[i + 1]);
                    }

                    reqBuilder.url(urlBuilder.build());
                }

                Request updated = reqBuilder.build();
                return chain.proceed((updated));
            }
        }).build();

        // The shared builder keeps the last baseUrl and client set, so each call overwrites the
        // previous call's values.
        Retrofit build = apiBuilder.baseUrl(baseUrl).client(httpClient).build();

        return build.create(apiClass);
    }
}
