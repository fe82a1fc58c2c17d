package com.nokia.scbe.droid.datamodel;

/**
 * Background image of the user.
 */
public class BackgroundImage extends Image
{

}
