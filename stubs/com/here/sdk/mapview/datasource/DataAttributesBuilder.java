// Stand-in for the map SDK's com.here.sdk.mapview.datasource.DataAttributesBuilder (outside code that
// can't be had). Values set under the same name replace the earlier one.
package com.here.sdk.mapview.datasource;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataAttributesBuilder {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DataAttributesBuilder with(String name, String value) {
        values.put(name, value);
        return this;
    }

    public DataAttributesBuilder with(String name, double value) {
        values.put(name, value);
        return this;
    }

    public DataAttributes build() {
        return new DataAttributes(new LinkedHashMap<>(values));
    }
}
