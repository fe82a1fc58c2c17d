package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Class containing properties of the thumbnail image.
/// </summary>
public class ImageThumbnail extends ImageEmbedded
{

}
