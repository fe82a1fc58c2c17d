/*
 * Registration hook for extensions; leaves the given registry untouched, registering nothing.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.ExtensionRegistryLite;

public final class DemandCommonTypes {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
