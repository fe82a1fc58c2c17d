/*
 * Lets callers watch a layer through observers, which are map-object attach listeners under a
 * layer-specific name.
 */
package com.here.mapcanvas.layer;

import androidx.annotation.NonNull;

import com.here.mapcanvas.mapobjects.MapObjectDelegate;

public interface ObservableMapLayer {
    interface Observer extends MapObjectDelegate.AttachListener {
    }

    void addObserver(@NonNull Observer observer);

    void removeObserver(@NonNull Observer observer);
}
