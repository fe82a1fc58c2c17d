/*
 * Orders map layers by ascending z-index, returning -1, 0 or 1, so sorting puts lower z-index
 * layers first. It is serializable with serialVersionUID 1.
 */
package com.here.mapcanvas.layer;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator to sort layers by their z-index property.
 */
public class LayerZIndexComparator implements Comparator<MapLayer<?>>, Serializable {

    public static final long serialVersionUID = 1;

    @Override
    public int compare(MapLayer<?> layer, MapLayer<?> comparedTo) {
        return layer.getZIndex() > comparedTo.getZIndex() ? 1 :
                (layer.getZIndex() < comparedTo.getZIndex() ? -1 : 0);
    }
}
