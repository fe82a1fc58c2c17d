// Stand-in for the map SDK's com.here.sdk.mapview.datasource.TileSource (outside code that can't be had): a source of map tiles.
package com.here.sdk.mapview.datasource;

import java.util.List;

public interface TileSource {
    interface Listener {
        void onDataUpdated();
    }

    DataVersion getDataVersion(TileKey tileKey);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    TilingScheme getTilingScheme();

    List<Integer> getStorageLevels();
}
