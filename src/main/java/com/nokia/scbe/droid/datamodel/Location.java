/*
 * Combines an id, text, a GeoCoordinate position, an Address and a BoundingBox, all exposed to
 * Gson.
 */
package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

public class Location
{
    @Expose
    public String locationId;

    @Expose
    public String text;

    @Expose
    public GeoCoordinate position;

    @Expose
    public Address address;

    @Expose
    public BoundingBox boundingBox;
}
