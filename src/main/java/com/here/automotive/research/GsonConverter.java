/*
 * Converts queue entries of one fixed class to and from UTF-8 JSON bytes with Gson, acting as the
 * ObjectQueue converter for stored events.
 */
package com.here.automotive.research;

import com.google.gson.Gson;

import com.here.automotive.research.tape.ObjectQueue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class GsonConverter<T> implements ObjectQueue.Converter<T> {

    public final Gson mGson;

    public final Class<T> mType;

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public GsonConverter(Gson gson, Class<T> type) {
        mGson = gson;
        mType = type;
    }

    @Override
    public T from(byte[] bytes) {
        // The charset must match the one in toStream, so bytes written earlier decode to the same
        // JSON text.
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes), UTF_8);
        return mGson.fromJson(reader, mType);
    }

    @Override
    public void toStream(T object, OutputStream bytes) throws IOException {
        Writer writer = new OutputStreamWriter(bytes, UTF_8);
        mGson.toJson(object, writer);
        // Closing the writer flushes its buffered characters into the stream; without it, output
        // could be lost, and it also closes the passed stream.
        writer.close();
    }
}
