/*
 * Offers an extension-registration hook that adds nothing to the given registry.
 */
package com.here.mobility.sdk.probes.v2;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProbeService {

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

}
