/*
 * Turns queue entries into UTF-8 JSON bytes and back with Gson, so that an ObjectQueue can store
 * objects of one fixed class.
 */
package com.here.automotive.research.tape;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class GsonConverter<T> implements ObjectQueue.Converter<T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson m_gson;
    private final Class<T> m_type;

    /**
     * Create an instance using {@code gson} for serialization and {@code type} for deserialization.
     */
    public GsonConverter(Gson gson, Class<T> type) {
        m_gson = gson;
        m_type = type;
    }

    @Override public T from(byte[] bytes) {
        // Decodes the bytes as UTF-8 to match toStream, then parses them into an instance of
        // m_type.
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes), UTF_8);
        return m_gson.fromJson(reader, m_type);
    }

    @Override public void toStream(T o, OutputStream bytes) throws IOException {
        Writer writer = new OutputStreamWriter(bytes, UTF_8);
        m_gson.toJson(o, writer);
        // Closing the writer flushes its buffered characters into the stream; without it the
        // output could be empty or cut off. It also closes the stream that was passed in.
        writer.close();
    }
}
