/*
 * Rectangle given by its top-left and bottom-right coordinates, both exposed to Gson.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

public class BoundingBox
{
    @Expose
    public GeoCoordinate topLeft;

    @Expose
    public GeoCoordinate bottomRight;
}
