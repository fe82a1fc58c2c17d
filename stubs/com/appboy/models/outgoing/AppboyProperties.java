// Stand-in for the Appboy SDK's event properties (see com.appboy.Appboy here).
package com.appboy.models.outgoing;

import org.json.JSONObject;

public class AppboyProperties {
    private final JSONObject properties;

    public AppboyProperties(JSONObject properties) {
        this.properties = properties;
    }
}
