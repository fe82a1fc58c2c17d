package com.here.components.publictransit.model;

/**
 * Coverage
 * Representation of the coverage response.
 *
 */
public class CoverageResponse {

}
