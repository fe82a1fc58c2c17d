/*
 * Extension hook that adds nothing to the given registry.
 */
package com.here.mobility.demand.v3.api;

import com.google.protobuf.ExtensionRegistryLite;

public final class WebhooksMessages {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
