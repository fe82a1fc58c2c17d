package com.here.components.map;

/**
 * Enumeration containing the different themes of the MapCanvas.
 */
public enum MapCanvasTheme {

    /**
     * Only these two themes exist. The trailing comma is legal in Java enums.
     */
    MAP, SATELLITE,
}
