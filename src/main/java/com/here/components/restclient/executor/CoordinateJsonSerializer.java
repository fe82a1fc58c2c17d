package com.here.components.restclient.executor;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.here.components.restclient.common.model.input.Coordinate;

import java.lang.reflect.Type;

/**
 * Gson serializer that writes a Coordinate as one string primitive: latitude and longitude joined
 * by a comma.
 */
public class CoordinateJsonSerializer implements JsonSerializer<Coordinate> {

    public static final String DELIMITER = ",";

    public CoordinateJsonSerializer() {
    }

    @Override
    public JsonElement serialize(Coordinate src, Type typeOfSrc, JsonSerializationContext context) {

        // For lat 52.5 and lon 13.4 this produces the JSON string "52.5,13.4".
        String coordinateInPolarForm = src.getLat() + DELIMITER + src.getLon();
        return new JsonPrimitive(coordinateInPolarForm);
    }
}
