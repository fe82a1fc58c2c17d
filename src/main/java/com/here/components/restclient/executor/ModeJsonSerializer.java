package com.here.components.restclient.executor;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.here.components.restclient.common.model.input.Mode;

import f.c.a.a;
import f.c.a.c_2;
import f.c.a.d_2;
import f.c.a.e.f_2;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Writes a Mode as an object holding mode, enabled as 1 or 0, and each additional-data entry as
 * its own field.
 */
public class ModeJsonSerializer implements JsonSerializer<Mode> {

    public ModeJsonSerializer() {
    }

    @Override
    public JsonElement serialize(Mode src, Type typeOfSrc, JsonSerializationContext context) {

        c_2<Mode> optionalMode = src == null ? c_2.b : new c_2<>(src);
        c_2<JsonElement> modeJson = optionalMode.a(ModeJsonSerializer::createModeJsonObject);
        return modeJson.a == null ? JsonNull.INSTANCE : modeJson.a;
    }

    public static JsonElement createModeJsonObject(@NonNull Mode mode) {
        JsonObject rootObject = new JsonObject();
        rootObject.add("mode", new JsonPrimitive(mode.getModeType().getRequestCode()));
        rootObject.add("enabled", new JsonPrimitive(mode.isEnabled() ? 1 : 0));

        Map<String, String> additionalData = mode.getAdditionalData();

        // Extra entries are added after mode and enabled, so a key named mode or enabled replaces
        // that field.
        if (!additionalData.isEmpty()) {
            for (Map.Entry<String, String> entry : additionalData.entrySet()) {
                rootObject.add(entry.getKey(), resolveValue(entry.getKey(), entry.getValue()));
            }
        }

        return rootObject;
    }

    public static JsonElement resolveValue(String key, String value) {
        // operators is a comma-separated list sent as a JSON array of strings: "a,b" becomes
        // ["a","b"], "a,b," also gives ["a","b"], and an empty value gives [""]. Any other key
        // stays a plain string.
        if ("operators".equals(key)) {
            return d_2.a(value.split(","))
                    .a(JsonPrimitive::new)
                    .a(toJsonArray());
        } else {
            return new JsonPrimitive(value);
        }
    }

    /**
     * Collects the primitives into one JsonArray, keeping their order.
     */
    public static a<JsonPrimitive, ?, JsonArray> toJsonArray() {
        return new a<JsonPrimitive, JsonArray, JsonArray>() {
            @Override
            public f_2<JsonArray> supplier() {
                return JsonArray::new;
            }

            @Override
            public f.c.a.e.a<JsonArray, JsonPrimitive> accumulator() {
                return JsonArray::add;
            }

            @Override
            public f.c.a.e.d_2<JsonArray, JsonArray> finisher() {
                return null;
            }
        };
    }
}
