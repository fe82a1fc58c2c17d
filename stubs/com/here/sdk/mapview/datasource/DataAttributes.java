// Stand-in for the map SDK's com.here.sdk.mapview.datasource.DataAttributes (outside code that can't
// be had): named values that go with a piece of map data.
package com.here.sdk.mapview.datasource;

import java.util.Collections;
import java.util.Map;

public final class DataAttributes {
    final Map<String, Object> values;

    DataAttributes(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }
}
