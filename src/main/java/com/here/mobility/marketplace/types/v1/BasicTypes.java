/*
 * Empty extension-registration hook: registerAllExtensions adds nothing to the registry.
 */
package com.here.mobility.marketplace.types.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class BasicTypes {
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
