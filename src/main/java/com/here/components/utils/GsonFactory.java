package com.here.components.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.restclient.common.model.input.Mode;
import com.here.components.restclient.common.model.response.common.RPrice;
import com.here.components.restclient.executor.CoordinateJsonSerializer;
import com.here.components.restclient.executor.ModeJsonSerializer;
import com.here.components.restclient.executor.RPriceResponseJsonDeserializer;

/**
 * Gson instances for the REST clients: coordinates as "lat,lon", modes as objects, prices read as
 * a value or a range, dates in {@link #DATE_FORMAT}.
 */
public final class GsonFactory {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private GsonFactory() {
    }

    /** The Gson that the Retrofit clients convert request and response bodies with. */
    @NonNull
    public static Gson createGson() {
        return createRaw();
    }

    /** A Gson for parsing response text that was stored or received outside Retrofit. */
    @NonNull
    public static Gson createRaw() {
        return new GsonBuilder()
                .registerTypeAdapter(Coordinate.class, new CoordinateJsonSerializer())
                .registerTypeHierarchyAdapter(Mode.class, new ModeJsonSerializer())
                .registerTypeAdapter(RPrice.class, new RPriceResponseJsonDeserializer())
                .setDateFormat(DATE_FORMAT)
                .create();
    }
}
