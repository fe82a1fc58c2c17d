package com.here.scbedroid.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.here.scbedroid.backends.HttpUrlConnectionWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Supports lookup of Gson instance configured to use Expose annotations, and supports utility methods.
 */

public class ScbeJsonConverter {
    /**
     * Both instances are created on first use and then reused. exposeGson serves all
     * deserialization and the one-argument serializeRemote.
     */
    public static Gson exposeGson = null;
    public static Gson localGson = null;

    /**
     * Converts a SimpleObject to a json string for local database purposes.
     *
     * @param simpleObject object to convert
     * @param <T>          SimpleObject type
     * @return json string
     */
    public static <T> String serializeLocal(T simpleObject) {
        if (localGson == null) {
            // The strategy applies to serialization only, so fields with neither Expose nor
            // ExposeLocalOnly are left out of the local json.
            localGson = new GsonBuilder()
                    .addSerializationExclusionStrategy(new ExposeAnnotationExclusionStrategy()).create();
        }

        return localGson.toJson(simpleObject);
    }

    /**
     * Converts a SimpleObject to a json string for remote database purposes, excluding certain
     * classes by name and fields without {@link Expose} annotations.
     *
     * @param simpleObject object to convert
     * @param backend      instance supplying the simple names of classes to exclude
     * @param <T>          SimpleObject type
     * @return json string
     */
    public static <T> String serializeRemote(
            T simpleObject,
            HttpUrlConnectionWrapper backend) {

        // Built on every call because the excluded class names come from the given backend and can
        // differ between calls.
        GsonBuilder ruleSet = new GsonBuilder()
                .addSerializationExclusionStrategy(new ClassNameExclusionStrategy(backend.classesToExcludeOnSerializeRemote))
                .excludeFieldsWithoutExposeAnnotation();

        return ruleSet.create().toJson(simpleObject);
    }

    /*
    Returns a Gson instance which only uses fields marked with Expose annotations for deserialization
     */
    public static Gson getExposeGson() {
        if (exposeGson == null) {
            // create exposeGson that only looks at fields with Expose annotation
            exposeGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        }

        return exposeGson;
    }

    /**
     * Reads line by line and appends a newline to each line, so CRLF input comes out as LF and
     * non-empty output always ends with a newline. The reader is closed even when reading fails,
     * and a close error is printed rather than thrown.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the parameterized type cls<cls2>. For example, List and Item give List<Item>, so Gson
     * produces Item elements instead of generic maps.
     */
    public static <R> R deserializeParamObject(InputStream inputStream, Class<?> cls, Class<?> cls2) throws IOException, Exception {
        return deserializeParamObject(readStream(inputStream), TypeToken.getParameterized(cls, cls2).getType());
    }

    public static <R> R deserializeParamObject(String str, Class<?> cls, Class<?> cls2) throws Exception {
        return deserializeParamObject(str, TypeToken.getParameterized(cls, cls2).getType());
    }

    /**
     * Gson returns null for null or empty input, so callers must handle a null result.
     */
    public static <R> R deserializeParamObject(String str, Type type) throws IOException {
        return getExposeGson().fromJson(str, type);
    }

    /*
     Reads string from input stream and uses Gson instance modified to use expose notation on fields to
     marshall object from the string
    */
    public static <T> T deserializeSimpleObject(InputStream inputStream, Class<T> cls) throws IOException {
        return getExposeGson().fromJson(readStream(inputStream), cls);
    }

    public static <T> T deserializeSimpleObject(String str, Class<T> cls) throws IOException {
        return getExposeGson().fromJson(str, cls);
    }

    // serialize an object using expose notation for field inclusion
    public static <T> String serializeRemote(T t) {
        return getExposeGson().toJson(t);
    }

    public static class ExposeAnnotationExclusionStrategy implements ExclusionStrategy {

        public ExposeAnnotationExclusionStrategy() {
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            // A field is kept if it carries either annotation; every other field is skipped.
            return fieldAttributes.getAnnotation(Expose.class) == null && fieldAttributes.getAnnotation(ExposeLocalOnly.class) == null;
        }
    }

    public static class ClassNameExclusionStrategy implements ExclusionStrategy {
        public List<String> classesToExclude;

        public ClassNameExclusionStrategy(List<String> classesToExclude) {
            this.classesToExclude = classesToExclude;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // Matches simple names only, so same-named classes in different packages are all
            // skipped. A null list skips nothing.
            return ((classesToExclude != null) && (classesToExclude.contains(clazz.getSimpleName())));
        }

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            return false;
        }
    }
}
