package com.here.live.core.utils.io;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads a JSON primitive as a string and converts it through the subclass, yielding the default
 * instead of failing.
 */
abstract class DefaultValueDeserializer<T> implements JsonDeserializer<T> {
    private final T mDefaultValue;

    public DefaultValueDeserializer(T defaultValue) {
        mDefaultValue = defaultValue;
    }

    @Override
    public final T deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        try {
            // An absent element, JSON null, an empty string, a null from the subclass or a value
            // that is no number, such as an object, all give the default.
            final String jsonString = json != null && !json.isJsonNull() ? json.getAsString() : null;
            if (!TextUtils.isEmpty(jsonString)) {
                final T object = deserialize(jsonString);
                if (object != null) {
                    return object;
                }
            }
        } catch (JsonParseException | NumberFormatException | IllegalStateException
                | UnsupportedOperationException e) {
            // Fall back to the default value.
        }
        return mDefaultValue;
    }

    protected abstract T deserialize(final String jsonString);
}
