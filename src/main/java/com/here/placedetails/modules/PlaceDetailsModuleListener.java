package com.here.placedetails.modules;

/**
 * It is a base interface for Place Details modules
 * to call their receiver with any pre or post events.
 */
public interface PlaceDetailsModuleListener {

}
