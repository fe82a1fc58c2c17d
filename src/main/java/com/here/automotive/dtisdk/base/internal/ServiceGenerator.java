/*
 * Builds Retrofit service proxies that all start from one configured OkHttp client. The
 * constructor derives that client from the caller's client with 30-second read and write timeouts
 * and an optional logging interceptor, then prepares a Retrofit builder with three converter
 * factories. Each createService call derives a further client whose interceptor forces a JSON
 * Content-Type header and appends fixed query pairs to every request. It then binds that client
 * and the base URL to the shared builder and returns the service proxy.
 */
package com.here.automotive.dtisdk.base.internal;

import retrofit2.converter.gson.GsonConverterFactory;
import com.here.automotive.dtisdk.base.internal.converter.SessionResponseConverter;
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

public final class ServiceGenerator {

  private static final long READ_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);
  private static final long WRITE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);

  private final OkHttpClient client;
  private final Retrofit.Builder apiBuilder;


  ServiceGenerator(OkHttpClient client, HttpLoggingInterceptor loggingInterceptor) {
    final OkHttpClient.Builder builder =
        client.newBuilder()
            .readTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    if (loggingInterceptor != null) {
      builder.addInterceptor(loggingInterceptor);
    }
    this.client = builder.build();


    // Retrofit asks converter factories in the order they were added and uses the first one that
    // returns a converter, so the two custom converters get first pick and Gson handles any type
    // they decline.
    apiBuilder = new Retrofit.Builder()
        .addConverterFactory(new SessionResponseConverter())
        .addConverterFactory(new ToStringConverter())
        .addConverterFactory(GsonConverterFactory.create());
  }

  final <S> S createService(String baseUrl, Class<S> serviceClass, String... params) {
    // Params are flat key, value pairs, so an odd count such as ("key", "a", "b") is rejected
    // before any client is built; a null or empty array means no query pairs.
    if (params != null && params.length % 2 != 0) {
      throw new IllegalArgumentException(
          "Query pairs must be a key - value parameters, thus multiple of two");
    }

    // newBuilder shares the base client's connection pool and dispatcher, so the per-service
    // interceptor is added without touching the client used by other services.
    OkHttpClient specifiedClient = client.newBuilder().addInterceptor(new Interceptor() {
      @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // header() replaces any Content-Type the request already carried rather than adding a
        // second one.
        Request.Builder requestBuilder = request.newBuilder()
            .header("Content-Type", "application/json")
            .method(request.method(), request.body());

        if (params != null && params.length > 0) {

          HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();

          // Walks the array two at a time: ("key", "a", "lang", "en") appends key=a and lang=en;
          // addQueryParameter encodes the values and adds to any existing query rather than
          // replacing it.
          for (int i = 0; i < params.length; i += 2) {
            httpUrlBuilder.addQueryParameter(params[i], params[i + 1]);
          }

          requestBuilder.url(httpUrlBuilder.build());
        }

        return chain.proceed(requestBuilder.build());
      }
    }).build();

    Retrofit retrofit = apiBuilder.baseUrl(baseUrl).client(specifiedClient).build();
    return retrofit.create(serviceClass);
  }

}
