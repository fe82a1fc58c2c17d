package com.nokia.scbe.droid.datamodel;

import com.google.gson.annotations.Expose;

/// <summary>
/// Base class for the main types of images.
/// </summary>
public class Image 
{
    /**
     * Each size is optional and stays null when the JSON omits it.
     */
    @Expose
    public ImageSmall imageSmall;

    @Expose
    public ImageThumbnail imageThumbnail;

    @Expose
    public ImageMedium imageMedium;

    @Expose
    public ImageOriginal imageOriginal;
}
