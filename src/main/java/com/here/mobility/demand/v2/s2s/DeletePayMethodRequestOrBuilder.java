package com.here.mobility.demand.v2.s2s;

import d.g.e.W;
import d.g.e.ea;
import d.g.e.m;

/**
 * Read accessors shared by the message and its Builder.
 */
public interface DeletePayMethodRequestOrBuilder extends W {
    String getPayMethodId();

    m getPayMethodIdBytes();

    ea getUserId();

    boolean hasUserId();
}
