package com.here.mapcanvas.mapobjects;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapObject;
import com.here.components.data.MapObjectData;

/**
 * Base class for map marker views
 */
public abstract class MapMarkerView<T extends MapObjectData> extends MapObjectView<T>
        implements MapMarkerDelegate, MapMarkerData.IconDataListener, MapSizable {

    public MapMarkerView(@NonNull T data,
                         @NonNull MapObject mapMarker) {
        super(data, mapMarker);
    }

    /**
     * Create new instance of MapMarkerView
     * @return New instance of MapMarkerView
     */
    public static <T extends MapObjectData> MapMarkerView<T> newInstance(@NonNull T data) {
        // The marker starts without an icon, so getSize reports 0x0 until setIcon.
        return new MapMarkerViewImpl<>(data);
    }

    /**
     * Create new instance of MapMarkerView
     * @param resource The icon image
     * @return New instance of MapMarkerView
     */
    public static <T extends MapObjectData> MapMarkerView<T> newInstance(@NonNull T data, @NonNull Image resource) {
        // Icon and position are given to the native marker at construction.
        return new MapMarkerViewImpl<>(data, resource);
    }
}
