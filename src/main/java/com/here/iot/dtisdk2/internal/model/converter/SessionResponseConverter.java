package com.here.iot.dtisdk2.internal.model.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.here.automotive.dtisdk.base.internal.body.SessionResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Class to convert response to {@link SessionResponseBody}.
 *
 * <p> The response contains sessionId inside a json array. This class is to handle that case.
 */
public class SessionResponseConverter extends Converter.Factory {

  /** {@link Gson} object to get reflected type adapter to parse body. */
  private final Gson gson = new Gson();

  /**
   * Returns a response body converter for {@link SessionResponseBody}.
   *
   * @param type the whole object type
   * @param annotations annotations on the parameter
   * @param retrofit Retrofit properties and behaviour
   * @return Converter to convert {@link ResponseBody} to {@link SessionResponseBody}, or
   *     {@code null} for any other type
   */
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // Only SessionResponseBody is handled here; every other type falls through to null.
    if (SessionResponseBody.class.equals(type)) {
      return new Converter<ResponseBody, SessionResponseBody>() {
        @Override
        public SessionResponseBody convert(ResponseBody value) throws IOException {
          JsonReader jsonReader = new JsonReader(value.charStream());
          // Lenient mode lets the reader accept a bare top-level string, which the else branch
          // reads.
          jsonReader.setLenient(true);
          try {
            // The body may be either a JSON array of ids or a single string; peek does not consume
            // the token, so either adapter starts at the value.
            if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
              TypeAdapter<List<String>> adapter =
                  (TypeAdapter<List<String>>)
                      gson.getAdapter(new TypeToken<List<String>>() {});
              List<String> sessionsList = adapter.read(jsonReader);
              // A JSON null or an empty array gives no id, so parsing fails instead of building a
              // body without one.
              if (sessionsList == null || sessionsList.size() == 0) {
                throw new IllegalArgumentException(
                    "Session array was empty could not retrieve session id");
              }
              // Only the first id is used; any further entries are ignored.
              return new SessionResponseBody(sessionsList.get(0));
            } else {
              TypeAdapter<String> adapter = (TypeAdapter<String>) gson.getAdapter(String.class);
              return new SessionResponseBody(adapter.read(jsonReader));
            }
          } finally {
            // Closed in finally so the body is released even when parsing throws.
            value.close();
          }
        }
      };
    }

    // Returning null tells Retrofit this factory cannot convert the type, so the next factory is
    // asked.
    return null;
  }

  /**
   * No request body conversion is provided by this factory.
   *
   * @param type the whole object type
   * @param parameterAnnotations annotations on the parameter
   * @param methodAnnotations other annotations
   * @param retrofit Retrofit properties and behaviour
   * @return always {@code null}
   */
  @Override
  public Converter<?, RequestBody> requestBodyConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
      Retrofit retrofit) {
    return null;
  }
}
