/*
 * Adds a Retrofit converter factory that turns an HTTP response body into a SessionResponseBody
 * holding a session id. The body may be a JSON array of strings, in which case its first element
 * is used, or a single string value. Types other than SessionResponseBody, and every request body,
 * are left to other factories by returning null.
 */
package com.here.automotive.dtisdk.base.internal.converter;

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
 * Only response bodies declared exactly as SessionResponseBody are handled here, so this factory
 * can be registered next to general-purpose converters.
 */
public class SessionResponseConverter extends Converter.Factory {

    /**
     * A single Gson instance is created per factory and shared by every converter it returns; it
     * only supplies the list and string adapters.
     */
    private final Gson gson;

    public SessionResponseConverter() {
        gson = new Gson();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (SessionResponseBody.class.equals(type)) {
            return new Converter<ResponseBody, SessionResponseBody>() {
                @Override
                public SessionResponseBody convert(final ResponseBody value) throws IOException {
                    JsonReader jsonReader = new JsonReader(value.charStream());
                    // Lenient mode lets the reader accept a top-level bare string or other loosely
                    // formed JSON, which the string branch below depends on.
                    jsonReader.setLenient(true);
                    try {
                        String sessionId = null;

                        // Peeking does not consume the token, so the chosen adapter still reads
                        // the value from its start.
                        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
                            List<String> arr = (List<String>) gson.getAdapter(
                                    new TypeToken<List<String>>() {
                                    }).read(jsonReader);
                            // For a body such as ["abc","def"] the session id becomes "abc"; an
                            // empty array fails instead of yielding a null id.
                            if(arr != null && arr.size() != 0){
                                sessionId = arr.get(0);
                            } else {
                                throw new IllegalArgumentException("Session array was empty could not retrieve session id");
                            }
                        } else {
                            // Any non-array value goes through Gson's string adapter, so a body
                            // such as "abc" gives the id abc.
                            TypeAdapter<String> adapter = gson.getAdapter(String.class);
                            sessionId = adapter.read(jsonReader);
                        }

                        return new SessionResponseBody(sessionId);
                    } finally {
                        // Closing in finally releases the response body even when parsing throws.
                        value.close();
                    }
                }
            };
        }
        // Returning null tells Retrofit this factory does not handle the type, so the next
        // registered factory is tried.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // No request conversion is offered; requests fall through to the other factories.
        return null;
    }
}
