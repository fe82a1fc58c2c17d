package com.here.mobility.sdk.events.v1;

import f.g.e.y;

public final class CommonMessages {
  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      y registry) {
  }
}
