/*
 * Gson deserializer that builds an ImmutableList by deserializing each array element through the
 * context as the list's first type argument; anything that is not an array yields an empty list.
 */
package com.here.live.core.utils.io;

import android.util.Log;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class ImmutableListDeserializer implements JsonDeserializer<ImmutableList<?>> {

    private static final String TAG = ImmutableListDeserializer.class.getCanonicalName();

    @Override
    public ImmutableList<?> deserialize(JsonElement json,
                                        Type typeOfT,
                                        JsonDeserializationContext context) throws JsonParseException {
        // The target type must be parameterized; a raw ImmutableList type fails this cast.
        final Type[] parameterizedTypeArguments = ((ParameterizedType) typeOfT).getActualTypeArguments();
        if (json == null || !json.isJsonArray() || parameterizedTypeArguments.length == 0) {
            return ImmutableList.of();
        } else {
            final Type itemType = parameterizedTypeArguments[0];
            final JsonArray array = json.getAsJsonArray();
            final ImmutableList.Builder listBuilder = ImmutableList.builder();
            for (JsonElement itemJson : array) {
                try {
                    final Object item = context.deserialize(itemJson, itemType);
                    // Guava's builder rejects null elements, so nulls are dropped. An element that
                    // throws JsonParseException is logged and skipped, so three elements with one
                    // bad one give a two-element list.
                    if (item != null) {
                        listBuilder.add(item);
                    }
                } catch (JsonParseException e) {
                    Log.w(TAG, "Failed to parse object of type '" + itemType + "': " + itemJson);
                }
            }
            return (ImmutableList<?>) listBuilder.build();
        }
    }
}
