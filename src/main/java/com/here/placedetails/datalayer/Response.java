package com.here.placedetails.datalayer;

/**
 * The base response class.
 */
public interface Response {
}
