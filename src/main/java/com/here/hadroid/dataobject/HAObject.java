package com.here.hadroid.dataobject;

/**
 * Marker name for data object used to pass data to and from HAService.
 */
public abstract class HAObject {

}
