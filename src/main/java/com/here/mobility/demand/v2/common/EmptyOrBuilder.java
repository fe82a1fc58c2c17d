package com.here.mobility.demand.v2.common;

import f.g.e.o0;

/**
 * Implemented by both Empty and Empty.Builder; adds no methods of its own.
 */
public  interface EmptyOrBuilder extends
    o0 {
}
