package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Class containing properties of the Medium size image.
/// </summary>
public class ImageMedium extends ImageEmbedded
{

}
