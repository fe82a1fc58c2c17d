/*
 * Declares how a layer reaches a map container: register the container, then add or remove single
 * map objects.
 */
package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.MapContainer;
import com.here.android.mpa.mapping.MapObject;

public interface MapContainerAdapter {

    void add(@NonNull MapObject mapObject);

    void register(@NonNull MapContainer container);

    void remove(@NonNull MapObject mapObject);
}
