package com.here.hadroid.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * JSON of the transports: only the fields marked with Expose are written and read.
 */
public final class JsonHelper {
    private static final Gson SERIALIZER = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private JsonHelper() {
    }

    public static Gson getSerializer() {
        return SERIALIZER;
    }

    public static <T> T fromJson(InputStream stream, Class<T> clazz) throws IOException {
        return SERIALIZER.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), clazz);
    }
}
