/*
 * Shared I/O helpers: reading streams and OkHttp responses to strings, JSON parsing and writing
 * through two Gson instances, and binary object copies through Kryo. The parsing Gson rejects null
 * values via NonNullTypeAdapterFactory, builds ImmutableLists and turns bad Double, Long and Float
 * values into zero. The writing Gson only drops fields chosen by FieldExclusionStrategy. parseJSON
 * turns empty input and parse errors into a caller-given default, and serialize and deserialize
 * pair up over one Kryo per thread.
 */
package com.here.live.core.utils.io;

import android.text.TextUtils;
import android.util.Log;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.here.live.core.utils.LogUtils;

import de.javakaffee.kryoserializers.guava.ImmutableListSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import okhttp3.Response;

public class IOUtils {
    private static final String TAG = IOUtils.class.getCanonicalName();
    private static final Gson GSON_DESERIALIZER = getGsonDeserializer();
    private static final Gson GSON_SERIALIZER = getGsonSerializer();
    private static final int READ_BUFFER_SIZE = 1024;

    /**
     * The number adapters are registered for the boxed classes, so they apply to Double, Long and
     * Float but not to primitive double, long and float fields.
     */
    private static Gson getGsonDeserializer() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new NonNullTypeAdapterFactory())
                .registerTypeAdapter(ImmutableList.class, new ImmutableListDeserializer())
                .registerTypeAdapter(Double.class, new DoubleDeserializer())
                .registerTypeAdapter(Long.class, new LongDeserializer())
                .registerTypeAdapter(Float.class, new FloatDeserializer())
                .serializeNulls()
                .create();
    }

    private static Gson getGsonSerializer() {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new FieldExclusionStrategy())
                .create();
    }

    /**
     * Read from an input stream to the end, interpreting as UTF-8 encoded string.
     *
     * @param stream to read from
     * @return string read from the stream
     * @throws IOException if reading from the given stream fails
     */
    public static String readFully(InputStream stream) throws IOException {
        // Naming the charset as a string means a missing charset would surface as
        // UnsupportedEncodingException, which is an IOException.
        final byte[] data = readStreamFully(stream);
        return new String(data, "UTF-8");
    }

    /**
     * Read from an input stream to the end.
     *
     * @param stream to read from
     * @return data read from the stream
     * @throws IOException if reading from the given stream fails
     */
    public static byte[] readStreamFully(InputStream stream) throws IOException {
        // Copies in 1024-byte chunks until read returns -1; the stream is left open for the caller
        // to close.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final byte[] buffer = new byte[READ_BUFFER_SIZE];
        while (true) {
            final int read = stream.read(buffer);
            if (read == -1) {
                break;
            }
            baos.write(buffer, 0, read);
        }
        return baos.toByteArray();
    }

    /**
     * Read from a response stream to the end.
     *
     * @param response to read from
     * @return string read from the response
     */
    public static String readResponse(Response response) {
        String responseString = null;
        InputStream responseStream = null;
        try {
            // A read error is logged and null is returned; the finally block closes the body
            // stream in every case, including that one.
            responseStream = response.body().byteStream();
            responseString = IOUtils.readFully(responseStream);
        } catch (IOException e) {
            Log.e(TAG, "Error reading response", e);
        } finally {
            closeQuietly(responseStream);
        }
        return responseString;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // Ignored.
        }
    }

    public static <T> T parseJSON(String jsonString, Class<T> classOfT) {
        return parseJSON(jsonString, classOfT, null);
    }

    public static <T> T parseJSON(String jsonString, Type typeOfT) {
        return parseJSON(jsonString, typeOfT, null);
    }

    /**
     * Empty or null input, a null the non-null factory detects, and malformed JSON all return
     * defaultValue, which is null for the two-argument overloads. Other JsonParseException
     * subclasses are not caught and reach the caller.
     */
    public static <T> T parseJSON(String jsonString, Class<T> classOfT, T defaultValue) {
        if (TextUtils.isEmpty(jsonString)) {
            Log.e(TAG, "parseJSON cannot parse empty string");
            return defaultValue;
        }
        try {
            return GSON_DESERIALIZER.fromJson(jsonString, classOfT);
        } catch (NonNullTypeAdapterFactory.JsonNullException e) {
            Log.e(TAG, "parseJSON failed", e);
            // For the null case the offending JSON is pretty-printed and logged with one #
            // prefixed log entry per line.
            final String[] lines = LogUtils.prettyPrintJson(jsonString).split("(\\n)");
            for (String line : lines) {
                Log.e(TAG, "#" + line);
            }
            return defaultValue;
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "parseJSON failed", e);
            return defaultValue;
        }
    }

    public static <T> T parseJSON(String jsonString, Type typeOfT, T defaultValue) {
        if (TextUtils.isEmpty(jsonString)) {
            Log.e(TAG, "parseJSON cannot parse empty string");
            return defaultValue;
        }
        try {
            // Same handling as the Class overload, for generic targets such as a parameterized
            // list type.
            return GSON_DESERIALIZER.fromJson(jsonString, typeOfT);
        } catch (NonNullTypeAdapterFactory.JsonNullException e) {
            Log.e(TAG, "parseJSON failed", e);
            final String[] lines = LogUtils.prettyPrintJson(jsonString).split("(\\n)");
            for (String line : lines) {
                Log.e(TAG, "#" + line);
            }
            return defaultValue;
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "parseJSON failed", e);
            return defaultValue;
        }
    }

    public static String stringifyJSON(Object source) {
        return GSON_SERIALIZER.toJson(source);
    }

    // Kryo is not thread safe, and multithreaded use requires one instance per thread.
    public static final ThreadLocal<Kryo> KRYO = new ThreadLocal<Kryo>() {
        @Override
        protected final Kryo initialValue() {
            // Each thread lazily gets its own Kryo with Guava ImmutableList serializers
            // registered, so objects holding ImmutableList fields can be written and read back.
            Kryo kryo = new Kryo();
            ImmutableListSerializer.registerSerializers(kryo);
            return kryo;
        }
    };

    public static byte[] serialize(final Object object) {
        if (object != null) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final Output output = new Output(byteArrayOutputStream);
            // writeObject stores no class name, so deserialize must be given the same class that
            // was written. close flushes Output's buffer into the byte stream, which is why it
            // comes before toByteArray.
            KRYO.get().writeObject(output, object);
            output.close();
            return byteArrayOutputStream.toByteArray();
        }

        return null;
    }

    public static <T> T deserialize(final byte[] bytes, final Class<T> type) {
        // Null bytes give null, mirroring serialize's null for a null object.
        if (bytes == null) {
            return null;
        }

        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        final Input input = new Input(byteArrayInputStream);
        final T object = KRYO.get().readObject(input, type);
        input.close();
        return object;
    }
}
