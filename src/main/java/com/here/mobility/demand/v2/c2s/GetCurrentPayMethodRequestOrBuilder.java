package com.here.mobility.demand.v2.c2s;

import d.g.e.W;

/**
 * Declares no accessors, because the message has no fields.
 */
public interface GetCurrentPayMethodRequestOrBuilder extends W {

}
