package com.here.components.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.here.components.restclient.common.model.input.Mode;
import com.here.components.restclient.executor.ModeJsonSerializer;

/**
 * The Gson instances that read and write the REST services' models.
 */
public class GsonFactory {

    /**
     * Gson with the models' own names only, for parsing a response body.
     */
    @NonNull
    public static Gson createRaw() {
        return new Gson();
    }

    /**
     * Gson for the REST clients: also writes a request's transport modes in the services' form.
     */
    @NonNull
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Mode.class, new ModeJsonSerializer())
                .create();
    }
}
