package com.here.components.publictransit.model;

/**
 * Line information
 * Representation of the line information response.
 *
 */
public class LineInfoResponse {

}
