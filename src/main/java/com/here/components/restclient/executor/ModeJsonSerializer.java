/*
 * Gson serializer that writes a Mode as a JSON object. The object holds its request code under
 * mode, its enabled flag as 1 or 0, and each additional data entry as an extra member. Values
 * under the operators key are split on commas into a JSON array of strings; all other values stay
 * single strings.
 */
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

import com.annimon.stream.Collector;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiConsumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;

import java.lang.reflect.Type;
import java.util.Map;

public class ModeJsonSerializer implements JsonSerializer<Mode> {

    public ModeJsonSerializer() {
    }

    @Override
    public JsonElement serialize(Mode src, Type typeOfSrc, JsonSerializationContext context) {

        // A null Mode is written as JSON null instead of an object.
        return Optional.ofNullable(src)
                .map(ModeJsonSerializer::createModeJsonObject)
                .orElse(JsonNull.INSTANCE);
    }

    public static JsonElement createModeJsonObject(@NonNull Mode mode) {
        JsonObject rootObject = new JsonObject();
        rootObject.add("mode", new JsonPrimitive(mode.getModeType().getRequestCode()));
        rootObject.add("enabled", new JsonPrimitive(mode.isEnabled() ? 1 : 0));

        Map<String, String> additionalData = mode.getAdditionalData();

        if (!additionalData.isEmpty()) {
            for (Map.Entry<String, String> entry : additionalData.entrySet()) {
                // Entries are added after mode and enabled, so an additional key named mode or
                // enabled overwrites that member.
                rootObject.add(entry.getKey(), resolveValue(entry.getKey(), entry.getValue()));
            }
        }

        return rootObject;
    }

    public static JsonElement resolveValue(String key, String value) {
        if ("operators".equals(key)) {
            // For operators "a,b" this gives ["a","b"]; String.split drops trailing empty pieces,
            // so "a," gives ["a"].
            return Stream.of(value.split(","))
                    .map(JsonPrimitive::new)
                    .collect(toJsonArray());
        } else {
            return new JsonPrimitive(value);
        }
    }

    public static Collector<JsonPrimitive, ?, JsonArray> toJsonArray() {
        return new Collector<JsonPrimitive, JsonArray, JsonArray>() {
            @Override
            public Supplier<JsonArray> supplier() {
                return JsonArray::new;
            }

            @Override
            public BiConsumer<JsonArray, JsonPrimitive> accumulator() {
                // Each split piece is appended in turn, so the array keeps the order of the source
                // string.
                return JsonArray::add;
            }

            @Override
            public Function<JsonArray, JsonArray> finisher() {
                return null;
            }
        };
    }
}
