package com.here.mobility.demand.v2.webhooks;

import f.g.e.y;

public final class DemandWebhooksService {
  /**
   * This file defines no extensions, so this registers nothing and leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      y registry) {
  }
}
