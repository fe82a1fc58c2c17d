/*
 * Fixes the generic request type so that execute delivers PlaceIfc results.
 */
package com.here.components.data;

public interface PlaceRequestIfc extends RequestIfc<PlaceIfc>{
}
