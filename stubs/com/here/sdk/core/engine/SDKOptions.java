// Stand-in for the map SDK's com.here.sdk.core.engine.SDKOptions (outside code that can't be had):
// what the SDK engine is made with.
package com.here.sdk.core.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SDKOptions {
    public final AuthenticationMode authenticationMode;
    public LayerConfiguration layerConfiguration = new LayerConfiguration();
    public String cachePath;
    public String persistentMapStoragePath;
    public String scope;
    public String politicalView;
    public boolean offlineMode;
    public MapStorageMethod storageMethod;
    public List<CatalogConfiguration> catalogConfigurations = new ArrayList<>();
    public Map<EngineBaseURL, EngineOptions> customEngineOptions = new HashMap<>();

    public SDKOptions(AuthenticationMode authenticationMode) {
        this.authenticationMode = authenticationMode;
    }
}
