/*
 * Stores the position, name and bounding box of a map object and notifies the registered listeners
 * when the position changes. setPosition keeps its own copy of the coordinate and updates it in
 * place. getPosition falls back to the center of the bounding box when no coordinate is set.
 * Changes to the name and the bounding box notify no one.
 */
package com.here.mapcanvas.mapobjects;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.MapObjectData;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This is data class for map object
 */
public class MapObjectInfo implements MapObjectData {

    public GeoCoordinate m_coordinate;
    public String m_title;
    public GeoBoundingBox m_boundingBox;
    /**
     * Copy-on-write, so a listener can add or remove listeners while a notification loop is
     * running.
     */
    public final CopyOnWriteArrayList<DataChangedListener> m_listeners = new CopyOnWriteArrayList<>();

    public MapObjectInfo(GeoCoordinate geoCoordinate) {
        // Goes through setPosition so that the coordinate is copied. The listener list is still
        // empty here, so no one is notified.
        setPosition(geoCoordinate);
    }

    public MapObjectInfo(GeoBoundingBox geoBoundingBox) {
        // Leaves the coordinate null, so getPosition returns the center of the box.
        setBoundingBox(geoBoundingBox);
    }

    @Override
    public void addListener(DataChangedListener listener) {
        // Adding the same listener twice has no effect.
        m_listeners.addIfAbsent(listener);        
    }

    @Override
    public GeoBoundingBox getBoundingBox() {
        return m_boundingBox;
    }

    @Override
    public String getName() {
        return m_title;
    }

    @Override
    public GeoCoordinate getPosition() {
        if (m_coordinate == null && m_boundingBox != null) {
            return m_boundingBox.getCenter();
        }
        return m_coordinate;
    }

    public void notifyCoordinateChanged(GeoCoordinate geoCoordinate) {
        for (DataChangedListener listener : m_listeners) {            
            // Passes the stored instance, which later calls to setPosition change in place.
            listener.onPositionChanged(geoCoordinate);
        }
    }

    @Override
    public void removeListener(DataChangedListener listener) {
        m_listeners.remove(listener);
    }

    @Override
    public void setBoundingBox(GeoBoundingBox geoBoundingBox) { 
        m_boundingBox = geoBoundingBox;
    }

    @Override
    public void setName(String title) {
        m_title = title;
    }
    
    @Override
    public void setPosition(GeoCoordinate geoCoordinate) {
        // An equal coordinate changes nothing and sends no notification. Setting null when the
        // coordinate is already null still notifies the listeners.
        if (m_coordinate != null && geoCoordinate != null && m_coordinate.equals(geoCoordinate)) {
            return;
        }
        if (geoCoordinate != null) {
            if (m_coordinate == null) {
                // The first coordinate is copied so that callers cannot change it afterwards.
                m_coordinate = new GeoCoordinate(geoCoordinate);
            } else {
                // Updated in place, so references returned earlier by getPosition also see the new
                // values.
                m_coordinate.setLatitude(geoCoordinate.getLatitude());
                m_coordinate.setLongitude(geoCoordinate.getLongitude());
                m_coordinate.setAltitude(geoCoordinate.getAltitude());
            }
        } else {
            // Clearing the coordinate makes getPosition fall back to the bounding box, and the
            // listeners receive null.
            m_coordinate = null;
        }
        notifyCoordinateChanged(m_coordinate);
    }
}
