/*
 * Registers no extensions: registerAllExtensions leaves the given registry unchanged.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class CommonMessages {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
