package com.here.mobility.demand.v1.common;

import f.g.e.o0;

/**
 * Declares no getters, since Empty has no fields.
 */
public interface EmptyOrBuilder extends
    o0 {
}
