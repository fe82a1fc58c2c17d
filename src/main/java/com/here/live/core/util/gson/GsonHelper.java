package com.here.live.core.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.here.live.core.data.deserializer.GsonMessageContentDeserializer;
import com.here.live.core.data.message.content.MessageContent;

/**
 * One Gson for the Live message types: message content goes through its deserializer, which
 * picks the payload class from the mime type.
 */
public final class GsonHelper {
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(MessageContent.class, new GsonMessageContentDeserializer())
            .create();

    private GsonHelper() {
    }

    public static <T> T parse(JsonElement json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    /**
     * Null when the text is no JSON object of that class.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * True for a JSON object or array; plain text, even where a lenient parser would read it as a
     * string, is not JSON.
     */
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        try {
            final JsonElement element = new JsonParser().parse(text);
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
