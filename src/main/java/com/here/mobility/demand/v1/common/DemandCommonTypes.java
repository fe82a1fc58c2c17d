package com.here.mobility.demand.v1.common;

import f.g.e.y;

public final class DemandCommonTypes {
    /**
     * This method adds nothing to the registry, so calling it any number of times has no effect.
     */
    public static void registerAllExtensions(y registry) {
    }
}
