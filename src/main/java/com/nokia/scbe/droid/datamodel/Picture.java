package com.nokia.scbe.droid.datamodel;

/**
 * Picture as an inherited type associated to interest
 */
public class Picture extends ImageEmbedded
{

}
