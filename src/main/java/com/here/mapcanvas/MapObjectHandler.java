package com.here.mapcanvas;

import androidx.annotation.NonNull;

import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

/**
 * Handler for controlling which MapObjects are selected when user taps the map.
 */
public abstract class MapObjectHandler {

    /**
     * Handles the MapObjects Selection when user taps the map.
     *
     * @param mapObjectList represents the list of selected MapObjects
     * @return true if the selection was handled
     */
    public abstract boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> mapObjectList);

}
