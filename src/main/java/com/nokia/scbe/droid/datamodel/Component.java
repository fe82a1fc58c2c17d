package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

/**
 * Base class of the map components
 */
public class Component
{
    /**
     * The component should  be visible for the current route or not.
     */
    @Expose
    public boolean visible;

    /**
     * x coordinate position.
     */
    @Expose
    public int xcoord;

    /**
     * y coordinate position.
     */
    @Expose
    public int ycoord;
}
