package com.here.components.publictransit.model;

/**
 * Logos
 * Representation of the logos response.
 *
 */
public class LogosResponse {

}
