// Stand-in for the map SDK's com.here.sdk.core.engine.LayerConfiguration (outside code that can't
// be had): the map data features the engine loads.
package com.here.sdk.core.engine;

import java.util.ArrayList;
import java.util.List;

public final class LayerConfiguration {
    public enum Feature { OFFLINE_SEARCH_GLOBAL, TRUCK }

    public List<Feature> enabledFeatures = new ArrayList<>();
}
