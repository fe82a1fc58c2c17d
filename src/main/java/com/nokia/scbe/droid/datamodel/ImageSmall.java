package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Class containing properties of the Small size image.
/// </summary>
public class ImageSmall extends ImageEmbedded
{

}
