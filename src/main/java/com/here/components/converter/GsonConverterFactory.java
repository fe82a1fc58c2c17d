/*
 * Plugs Gson into Retrofit as the converter for request and response bodies. For each declared
 * body type the factory asks its single Gson instance for a TypeAdapter and wraps it in a
 * converter. The request converter writes JSON as UTF-8 into an in-memory buffer, leaving out null
 * fields, and sends it with the JSON media type. The response converter parses the body's
 * character stream leniently and always closes the body, even when parsing fails.
 */
package com.here.components.converter;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.here.utils.Preconditions;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A converter factory which uses Gson to convert HTTP response bodies
 * from and to JSON values.
 */
@Deprecated
public class GsonConverterFactory extends Converter.Factory {
    public static final MediaType MEDIA_TYPE
            = MediaType.get("application/json; charset=UTF-8");

    /**
     * Charset used when encoding request JSON; it agrees with the charset declared in MEDIA_TYPE.
     */
    public static final Charset UTF_8 = Charset.forName(StandardCharsets.UTF_8.name());

    /**
     * Creates a new {@link GsonConverterFactory} with the given Gson instance.
     */
    @NonNull
    public static GsonConverterFactory create(@NonNull Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public final Gson m_gson;

    public GsonConverterFactory(@NonNull Gson gson) {
        // The Gson instance is fixed here and shared by every converter this factory creates.
        m_gson = Preconditions.checkNotNull(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // TypeToken.get keeps the full declared type, so a generic type such as List<Foo> resolves
        // to an adapter for its element type as well.
        TypeAdapter<?> adapter = m_gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                              Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = m_gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(adapter);
    }

    public static final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public final TypeAdapter<T> m_adapter;

        public GsonRequestBodyConverter(TypeAdapter<T> adapter) {
            m_adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter osw = new OutputStreamWriter(
                    buffer.outputStream(),
                    UTF_8);
            JsonWriter jsonWriter = new JsonWriter(osw);
            // Fields whose value is null are left out of the written JSON instead of being written
            // as null.
            jsonWriter.setSerializeNulls(false);
            m_adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before
            // this could give truncated JSON.
            jsonWriter.close();
            // readByteString drains the whole buffer into the body's bytes.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    public static final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final TypeAdapter<T> m_adapter;

        public GsonResponseBodyConverter(TypeAdapter<T> adapter) {
            m_adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            JsonReader jsonReader = new JsonReader(value.charStream());
            // Lenient mode accepts input that strict parsing rejects, such as a top-level
            // primitive or unquoted names.
            jsonReader.setLenient(true);
            try {
                return m_adapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }
}
