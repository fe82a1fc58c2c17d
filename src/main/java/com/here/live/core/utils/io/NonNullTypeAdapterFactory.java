/*
 * Wraps the adapter Gson would otherwise pick for each type, so that reading a null result throws
 * JsonNullException, which IOUtils.parseJSON catches to log the JSON; writing passes through
 * unchanged.
 */
package com.here.live.core.utils.io;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class NonNullTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapped adapter is the next one in line
        // rather than this wrapper again.
        final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                final T value = (T) delegate.read(in);
                if (value == null) {
                    final String message = "JSON contains invalid (null?) value for type " + type;
                    throw new JsonNullException(message);
                }
                return value;
            }
        };
    }

    /**
     * Extends JsonParseException, so callers that only handle that type still catch it.
     */
    static class JsonNullException extends JsonParseException {
        public JsonNullException(String msg) {
            super(msg);
        }
    }
}
