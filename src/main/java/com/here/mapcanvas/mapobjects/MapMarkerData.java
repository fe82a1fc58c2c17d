package com.here.mapcanvas.mapobjects;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

/**
 * This is data class for map marker
 */
public class MapMarkerData extends MapObjectInfo {

    public interface IconDataListener extends DataChangedListener {
        void onIconChanged(Image icon);
    }
    
    public Image m_icon;

    /**
     * Create instance of MapMarkerData class
     */
    public MapMarkerData(GeoCoordinate position) {
        super(position);
    }    
    
    private void notifyIconChanged(Image icon) {
        // Only IconDataListener instances are told; plain DataChangedListener entries are skipped.
        // The copy-on-write list lets listeners unregister during this loop.
        for (DataChangedListener listener : m_listeners) {
            if (listener instanceof IconDataListener) {
                ((IconDataListener)listener).onIconChanged(icon);
            }
        }
    }

    /**
     * Get icon
     * @return The Icon
     */
    public Image getIcon() {
        return m_icon;
    }

    /**
     * Set icon
     * @param icon The icon
     */
    public void setIcon(Image icon) {
        // Listeners are notified even when the same icon is set again.
        m_icon = icon;
        notifyIconChanged(icon);
    }

}
