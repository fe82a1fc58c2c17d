/*
 * Stand-in for the map SDK's group of map objects (outside code that can't be had).
 */
package com.here.android.mpa.mapping;

import java.util.ArrayList;
import java.util.List;

public class MapContainer extends MapObject {
    private final List<MapObject> m_objects = new ArrayList<>();

    public synchronized boolean addMapObject(MapObject object) {
        return !m_objects.contains(object) && m_objects.add(object);
    }

    public synchronized boolean removeMapObject(MapObject object) {
        return m_objects.remove(object);
    }

    public synchronized boolean removeAllMapObjects() {
        m_objects.clear();
        return true;
    }

    synchronized List<MapObject> getAllMapObjects() {
        return new ArrayList<>(m_objects);
    }
}
