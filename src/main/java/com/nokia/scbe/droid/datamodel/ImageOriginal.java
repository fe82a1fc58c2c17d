package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Class containing properties of the original size image.
/// </summary>
public class ImageOriginal extends ImageEmbedded
{

}
