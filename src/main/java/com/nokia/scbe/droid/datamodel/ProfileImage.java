package com.nokia.scbe.droid.datamodel;

/// <summary>
/// Profile image of the user.
/// </summary>
public class ProfileImage extends Image
{

}
