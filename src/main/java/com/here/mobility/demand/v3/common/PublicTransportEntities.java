package com.here.mobility.demand.v3.common;

import d.g.e.z;

public final class PublicTransportEntities {
    /**
     * Leaves registry unchanged, because this file adds no extensions to it.
     */
    public static void registerAllExtensions(
            z registry) {
    }
}
