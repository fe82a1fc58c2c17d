package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

/**
 * Common class to represent images
 */
public class ImageEmbedded
{
    /**
     * Reference to an image resource
     */
    @Expose
    public String url;

    /**
     * Image width
     */
    @Expose
    public int width;

    /**
     * Image height
     */
    @Expose
    public int height;
}
