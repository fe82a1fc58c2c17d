package com.here.live.core.data.sensor;

import com.google.common.base.Strings;

/**
 * The context received from the backend server, carrying a descriptor of the
 * weather.
 */
public class ServerContext {

    public final String weather; //Weather description used on server

    /**
     * Defaults to an empty string, so a context built without arguments still has a non-null
     * weather.
     */
    public ServerContext() {
        this.weather = "";
    }

    public ServerContext(String weather) {
        this.weather = Strings.nullToEmpty(weather);
    }

}
