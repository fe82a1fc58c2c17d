package com.here.mobility.demand.v2.s2s;

import d.g.e.W;
import d.g.e.ea;

/**
 * Read accessors shared by the message and its Builder.
 */
public interface GetCurrentPayMethodRequestOrBuilder extends W {
    ea getUserId();

    boolean hasUserId();
}
