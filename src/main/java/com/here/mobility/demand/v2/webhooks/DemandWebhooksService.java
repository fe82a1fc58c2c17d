/*
 * Offers a registerAllExtensions hook that adds nothing to the registry it is given.
 */
package com.here.mobility.demand.v2.webhooks;

import com.google.protobuf.ExtensionRegistryLite;

public final class DemandWebhooksService {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
