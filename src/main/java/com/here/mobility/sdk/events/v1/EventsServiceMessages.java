package com.here.mobility.sdk.events.v1;

import f.g.e.y;

public final class EventsServiceMessages {
  /**
   * No extensions are declared here, so registering adds nothing to registry.
   */
  public static void registerAllExtensions(y registry) {
  }
}
