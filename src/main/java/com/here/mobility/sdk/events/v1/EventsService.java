/*
 * Registers no extensions, so calling it leaves the registry unchanged.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.ExtensionRegistryLite;

public final class EventsService {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
