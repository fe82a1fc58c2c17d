/*
 * Provides a registerAllExtensions hook that adds nothing to the given registry.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.ExtensionRegistryLite;

public final class PublicTransportEntities {
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
