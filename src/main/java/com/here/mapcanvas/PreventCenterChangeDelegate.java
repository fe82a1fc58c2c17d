/*
 * Adds nothing to TrackingMapPropertiesDelegate and only gives it another type.
 */
package com.here.mapcanvas;

public class PreventCenterChangeDelegate extends TrackingMapPropertiesDelegate {

}
